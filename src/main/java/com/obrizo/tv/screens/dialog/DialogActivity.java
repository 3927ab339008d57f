/*
 * Shows one of several small dialogs chosen by the "dialog_type" extra, fills its texts from the
 * session language, and reveals either the two-button confirm layout or the single-button success
 * layout. Listeners go on all three buttons before the switch, and type 3 replaces one of them
 * afterwards. A type that matches no case changes no text, visibility or focus.
 */
package com.obrizo.tv.screens.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.DetailBaseBinding;
import com.obrizo.tv.models.model.Language;
import com.iliria.tv.R;

import dialogs.DialogButtonListener;
import dialogs.DialogCloseListener;
import pin.ActionClickListener;
import session.UserSession;
import base.BaseActivity;

public class DialogActivity extends BaseActivity
{
    /**
     * Used when the intent has no "dialog_type", so a bare launch shows the exit question.
     */
    public static final int defaultDialogType = 0;

    public int dialogType;
    public String infoMessage;
    public Language language;

    public DetailBaseBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dialog);

        dialogType = getIntent().getIntExtra("dialog_type", defaultDialogType);
        // This is null when the extra is absent; only type 2 displays it.
        infoMessage = getIntent().getStringExtra("info_message");

        language = UserSession.getLanguage();

        // These listeners apply to every type; apart from type 3, the switch changes only texts,
        // visibility and focus.
        binding.mTextOne.setOnClickListener(new DialogButtonListener(this, 0));
        binding.mTextThree.setOnClickListener(new DialogCloseListener(this, 0));
        binding.mTextTwo.setOnClickListener(new ActionClickListener(this, 1));

        // 0: exit, 1: logout, 2: subscription ending, 3: m3u8 list added, 4: login expired
        switch(dialogType)
        {
            // Exit: mTextOne carries the cancel label and mTextThree the confirm label.
            case 0:
            {
                binding.mTextEight.setText(language.exit_popup.question);
                binding.mTextOne.setText(language.exit_popup.cancel_btn);
                binding.mTextThree.setText(language.exit_popup.confirm_btn);
                showConfirmLayout();
                break;
            }
            case 1:
            {
                binding.mTextEight.setText(language.settings.logout.question);
                binding.mTextThree.setText(language.settings.logout.confirm);
                binding.mTextOne.setText(language.exit_popup.cancel_btn);
                showConfirmLayout();
                break;
            }
            case 2:
            {
                // Example: with type 2 and an info message, the message goes into mTextSeven,
                // which showSuccessLayout then makes visible.
                binding.mTextEight.setText(language.expire_popup.subscription_ends_label);
                binding.mTextSeven.setText(infoMessage);
                binding.mTextTwo.setText(language.expire_popup.ok_btn);
                showSuccessLayout();
                break;
            }
            case 3:
            {
                binding.mTextEight.setText(language.internet_channels.add_m3u8_list.success_text);
                binding.mTextTwo.setText(language.internet_channels.add_m3u8_list.watch_channel_btn);
                showSuccessLayout();
                // This replaces the ActionClickListener set before the switch, so for this type
                // the watch button runs DialogButtonListener with code 1.
                binding.mTextTwo.setOnClickListener(new DialogButtonListener(this, 1));
                break;
            }
            case 4:
            {
                // Unlike showSuccessLayout, this reveals only mTextTwo and mViewSix and leaves
                // mTextSeven hidden, then focuses the button itself.
                binding.mTextEight.setText(language.login.expired_error);
                binding.mTextTwo.setText(language.expire_popup.ok_btn);
                binding.mTextTwo.setVisibility(View.VISIBLE);
                binding.mViewSix.setVisibility(View.VISIBLE);
                binding.mTextTwo.requestFocus();
                break;
            }
        }
    }

    /**
     * Reveals the single-button layout and focuses its button so a center press acts on it.
     */
    public void showSuccessLayout()
    {
        binding.mTextTwo.setVisibility(View.VISIBLE);
        binding.mTextSeven.setVisibility(View.VISIBLE);
        binding.mViewSix.setVisibility(View.VISIBLE);

        binding.mTextTwo.requestFocus();
    }

    /**
     * Reveals both buttons and their two views, then focuses mTextOne, which holds the cancel
     * label for types 0 and 1.
     */
    public void showConfirmLayout()
    {
        binding.mTextOne.setVisibility(View.VISIBLE);
        binding.mTextThree.setVisibility(View.VISIBLE);
        binding.mViewFive.setVisibility(View.VISIBLE);
        binding.mViewFour.setVisibility(View.VISIBLE);

        binding.mTextOne.requestFocus();
    }
}
