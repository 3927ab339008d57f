package app.click;

import android.view.View;

import app.radio.RadioFragment;

/**
 * The radio screen's favourite button (merged lambda, kind 5): adds the selected radio to the
 * favourites, or removes it when it is one already.
 */
public final class ClickListener implements View.OnClickListener {

    public final RadioFragment fragment;
    public final int kind;

    public ClickListener(RadioFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.viewModel.toggleFavorite(fragment.selectedRadio, null);
    }
}
