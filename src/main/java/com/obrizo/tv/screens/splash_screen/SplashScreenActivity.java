/*
 * Launcher screen: applies the launcher theme, gets a SplashViewModel scoped to this activity,
 * routes each change of its state to a dispatcher, and posts a second callback to run 500 ms later
 * on the creating thread's looper.
 */
package com.obrizo.tv.screens.splash_screen;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.widget.z0_2;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;
import app.callbacks.CallbackDispatcher;
import app.splash.SplashViewModel;

import com.iliria.tv.R;

public class SplashScreenActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    public SplashViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setTheme has to run before super.onCreate so the theme is in place before any window
        // content is created.
        setTheme(R.style.AppTheme_Launcher);
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        viewModel.state.observe(this, new CallbackDispatcher(this, 17));
        new Handler().postDelayed(
                new z0_2(this, 6),
                500);
    }
}
