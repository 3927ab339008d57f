package clicks;

import android.view.View;

import com.obrizo.tv.screens.movies.MovieDetailsActivity;

import session.UserSession;

/**
 * The more/less button of the movie details (merged lambda, kind 4): expands or collapses the
 * plot; flag holds the expanded state.
 */
public final class ButtonClickListener implements View.OnClickListener {

    public final MovieDetailsActivity activity;
    public final int kind;

    public ButtonClickListener(MovieDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.flag = !activity.flag;
        activity.binding.text1.setMaxLines(activity.flag ? Integer.MAX_VALUE : 4);
        activity.binding.button2.setText(activity.flag
                ? UserSession.getLanguage().movies.see_less_btn
                : UserSession.getLanguage().movies.see_more_btn);
    }
}
