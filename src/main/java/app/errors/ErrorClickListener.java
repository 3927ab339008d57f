package app.errors;

import android.content.Intent;
import android.view.View;

import app.settings.SettingsFragment;

import com.obrizo.tv.screens.parental_categories.ParentalCategoriesPopActivity;

/**
 * The settings' parental "remove" row (merged lambda, kind 5): opens the parental categories in
 * remove mode, the counterpart of SettingsItemClickListener kind 0 (add mode).
 */
public final class ErrorClickListener implements View.OnClickListener {

    public final SettingsFragment fragment;
    public final int kind;

    public ErrorClickListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), ParentalCategoriesPopActivity.class);
        intent.putExtra("is_add", false);
        fragment.startActivity(intent);
    }
}
