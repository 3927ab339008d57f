/*
 * Collects a four-digit PIN across four EditText fields and reports the outcome to the caller.
 * onCreate reads "type" (default -1) and "category_id" (default 0), chains each field's text
 * changes to the next field and picks labels by type. Results arrive through
 * viewModel.resultEvent. Type 2 is a multi-step flow tracked by pinStep, which onBackPressed walks
 * backwards.
 */
package com.obrizo.tv.screens.pin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import app.callbacks.CallbackDispatcher;

import com.iliria.tv.R;

import app.databinding.PinDialogBinding;

import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;

import kotlin.jvm.internal.Intrinsics;

import app.category.ActionRunner;
import app.category.ParentalSettingsViewModel;

public class PinPopActivity extends BaseActivity {


  public static final int DEFAULT_TYPE = 0;
  public PinDialogBinding binding;
  public ParentalSettingsViewModel viewModel;
  public CompositeDisposable disposables = new CompositeDisposable();
  public String pin;
  public int pinStep = 0;
  public int pinType;
  public long categoryId;


  /**
   * ActionRunner gets every text change of the first field along with the next field, which is
   * null for the last digit. The Intrinsics check throws on a null first field. The subscription
   * is held in this activity's own CompositeDisposable.
   */
  public final void observeTextChanges(EditText prevAwareEditText, EditText nextAwareEditText) {
    CompositeDisposable compositeDisposable = disposables;
    Intrinsics.checkParameterIsNotNull(prevAwareEditText, "$this$textChanges");

    compositeDisposable.add(
        RxTextView.textChanges(prevAwareEditText).subscribe(new ActionRunner(this, nextAwareEditText, 0), Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION));
  }

  @Override
  public void onBackPressed() {
    // In type 2, back moves pinStep one stage down and restores that stage's placeholder: 2 goes
    // to 1 (new PIN), 1 goes to 0 (old PIN), and at 0 the screen closes. Other pinStep values do
    // nothing.
    if (pinType == 2) {
      switch (pinStep) {

        case 0:
          finish();
          break;

        case 1:

          pinStep = 0;
          binding.defaultPinText.setText(
              viewModel.languageObservable.get().settings.change_pin.old_pin_placeholder);
          break;

        case 2:
          pinStep = 1;
          binding.defaultPinText.setText(
              viewModel.languageObservable.get().settings.change_pin.new_pin_placeholder);
          break;
      }
    } else {
      // Every other type returns RESULT_OK with password_exit true, so the caller can tell a back
      // press from a PIN result.
      Intent intent = new Intent();
      intent.putExtra("password_exit", true);
      setResult(Activity.RESULT_OK, intent);
      finish();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_pin_pop);

    viewModel = new ViewModelProvider(this).get(ParentalSettingsViewModel.class);
    binding.setViewModel(viewModel);
    pinType = getIntent().getIntExtra("type", -1);
    categoryId = getIntent().getLongExtra("category_id", 0L);
    bindViewModel(viewModel);
    observeTextChanges(binding.digitInput1, binding.digitInput2);
    observeTextChanges(binding.digitInput2, binding.digitInput3);
    observeTextChanges(binding.digitInput3, binding.digitInput4);
    observeTextChanges(binding.digitInput4, null);
    // Type 1 shows the default-PIN title. Every other type, including the -1 default, shows the
    // plain password label.
    switch (pinType) {

      case 2:
        binding.defaultPinText.setText(
            viewModel.languageObservable.get().settings.change_pin.old_pin_placeholder);
        break;

      case 1:
        binding.titleText.setVisibility(View.VISIBLE);
        binding.titleText.setText(
            viewModel.languageObservable.get().settings.parental.default_pin_label);
        break;
      default:
        binding.defaultPinText.setText(viewModel.parentalLabels.get().password);
        break;
    }
    viewModel.resultEvent.observe(this, new CallbackDispatcher(this, 13));
  }
}
