/*
 * Shows the change-PIN popup with three labels from the session language, then puts focus on the
 * middle one and gives it a click listener.
 */
package com.obrizo.tv.screens.change_pin;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.databinding.ThreeTextBaseBinding;
import com.obrizo.tv.models.model.Language;
import com.iliria.tv.R;

import pin.ActionClickListener;
import session.UserSession;
import base.BaseActivity;

public class ChangePinPop extends BaseActivity
{
    public static final int defaultValue = 0;
    public ThreeTextBaseBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_pin_pop);

        // The labels come from the session language, so they follow the user's chosen language
        // rather than text in the layout.
        Language language = UserSession.getLanguage();

        binding.mTextOne.setText(language.settings.parental.default_pin_label);
        binding.mTextTwo.setText(language.settings.change_pin.old_pin_placeholder);
        binding.mTextThree.setText(language.settings.parental.change_pin);

        // Focus starts on mTextTwo so the remote's center key acts on it first.
        binding.mTextTwo.requestFocus();
        binding.mTextTwo.setOnClickListener(new ActionClickListener(this, 0));
    }
}
