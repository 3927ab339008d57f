/*
 * Shows one program-guide entry in a popup. It copies the channel name, image and Epg from the
 * intent into the view model's observable fields, which the layout is bound to, and wires the
 * action button to a close listener.
 */
package com.obrizo.tv.screens.epg_details;

import android.os.Bundle;
import android.os.Handler;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.arena.data.o_2;
import app.databinding.BaseEpgItemBinding;

import com.obrizo.tv.models.model.Epg;
import com.iliria.tv.R;

import dialogs.DialogCloseListener;
import epg.EpgViewModel;
import base.BaseActivity;

public class EpgDetailsPopActivity extends BaseActivity
{
    public boolean isLoaded;
    public EpgViewModel viewModel;
    public BaseEpgItemBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_epg_details_pop);

        viewModel = new ViewModelProvider(this).get(EpgViewModel.class);
        binding.setViewModel(viewModel);
        registerViewModel(viewModel);

        String channelName = getIntent().getStringExtra("channel_name");
        String channelImage = getIntent().getStringExtra("channel_image");
        // The Epg comes as a Serializable extra; if it is missing the cast yields null, which is
        // stored as is.
        Epg epg = (Epg) getIntent().getSerializableExtra("epg");

        viewModel.channelName.set(channelName);
        viewModel.epg.set(epg);
        viewModel.channelImage.set(channelImage);

        binding.actionButton.setOnClickListener(new DialogCloseListener(this, 1));
        // Handler() binds to the looper of the thread running onCreate, so o_2 with code 2 runs on
        // the main thread 500 ms later.
        new Handler().postDelayed(new o_2(this, 2), 500);
    }
}
