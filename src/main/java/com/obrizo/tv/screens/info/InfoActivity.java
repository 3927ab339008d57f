/*
 * Shows one info item taken from the launching intent's "info" extra: its title, a scrollable
 * description that takes focus, and an image when the item has an image address. The back button's
 * text comes from the session language. An InfoKeyListener built on this activity handles key
 * presses on the description.
 */
package com.obrizo.tv.screens.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import base.BaseActivity;

import app.databinding.InfoPopupBinding;

import com.obrizo.tv.models.model.InfoModel;
import com.iliria.tv.R;

import app.binding.ImageBindingAdapter;

import info.InfoKeyListener;

import session.UserSession;

public class InfoActivity extends BaseActivity {
    public InfoModel infoModel;
    public static final int DEFAULT_FLAG = 0;
    public InfoPopupBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_info);
        infoModel = getIntent().getParcelableExtra("info");
        // Without a model there is nothing to show, so the activity closes at once and returns
        // before any view reads a field of the null model.
        if (infoModel == null) {
            finish();
            return;
        }


        binding.txtDetails.setMovementMethod(new ScrollingMovementMethod());

        binding.txtDetails.requestFocus();

        binding.backButton.setText(UserSession.getLanguage().news.back_btn);

        binding.txtTitle.setText(infoModel.title);
        binding.txtDetails.setText(infoModel.description);

        // The image view is made visible only when there is an address; otherwise it keeps
        // whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(infoModel.img_url)) {
            binding.imgInfo.setVisibility(View.VISIBLE);
            ImageBindingAdapter.loadImage(binding.imgInfo, infoModel.img_url);
        }

        binding.txtDetails.setOnKeyListener(new InfoKeyListener(this));
    }
}
