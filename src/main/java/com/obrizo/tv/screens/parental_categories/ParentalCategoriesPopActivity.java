/*
 * Lists parental-control categories in a leanback grid and sends the chosen one to PinPopActivity
 * for PIN entry. The "is_add" extra picks one of two RxJava pipelines. Each loads the categories,
 * filters them against the locally stored CategoryIds and hands the list to the view model, whose
 * categoriesLiveData refills the adapter. Grid selection keeps viewModel.selectedIndex current, a
 * click reads the item at that index, and a successful PIN result finishes this screen.
 */
package com.obrizo.tv.screens.parental_categories;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BindingListAdapter;

import base.BaseActivity;

import app.callbacks.CallbackDispatcher;

import com.obrizo.tv.models.model.CategoryIds;
import com.obrizo.tv.screens.pin.PinPopActivity;
import com.iliria.tv.R;

import app.databinding.FrameBinding;
import app.databinding.VerticalGridBinding;

import app.arena.data.Dispatcher;
import app.arena.data.TagDispatcher;

import app.channels.ui.BranchFocusListener;

import io.reactivex.internal.operators.observable.ObservableFilter;

import java.util.ArrayList;

import parental.AdapterUpdater;
import parental.ListCallback;
import parental.ListViewModel;

import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.disposables.CompositeDisposable;

public class ParentalCategoriesPopActivity extends BaseActivity {

  public static final int DEFAULT_VALUE = 0;
  public VerticalGridBinding binding;
  public ListViewModel viewModel;
  public boolean isAdd;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_parental_categories_pop);
    viewModel = new ViewModelProvider(this).get(ListViewModel.class);
    binding.setViewModel(viewModel);

    bindViewModel(viewModel);

    // Window alignment 0 ties the focused item to neither edge. The item's alignment point is
    // taken at 60% of its height.
    binding.gridView.setWindowAlignment(0);
    binding.gridView.setItemAlignmentOffsetPercent(60.0f);
    isAdd = getIntent().getBooleanExtra("is_add", false);
    viewModel.addModeLiveData.set(isAdd);
    // The two branches differ only in the filter predicate and in the success and error callbacks.
    // The load, flatMap, toList and subscription are the same in both.
    if (isAdd) {
      CategoryIds ids = viewModel.repository.localStore.getCategoryIds();
      CompositeDisposable disposables = viewModel.disposables;
      // The loaded result is flatMapped through Dispatcher.modeFive with errors not delayed and no
      // concurrency limit. ObservableFilter then tests each emitted item, and toList gathers the
      // kept ones into one Single.
      Observable categories = viewModel.repository.loadCategories("").toObservable()
          .flatMap(Dispatcher.modeFive, false, Integer.MAX_VALUE);
      TagDispatcher transform = new TagDispatcher(ids, 8);
      Single categoryList = new ObservableFilter<>(categories, transform).toList();
      CallbackDispatcher onSuccess = new CallbackDispatcher(viewModel, 11);
      ListCallback onError = new ListCallback(viewModel, 0);
      io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(onSuccess, onError);
      categoryList.subscribe(observer);
      // The observer joins the view model's CompositeDisposable, so disposing that container
      // cancels a load still in flight.
      disposables.add(observer);
    } else {
      CategoryIds ids = viewModel.repository.localStore.getCategoryIds();
      CompositeDisposable disposables = viewModel.disposables;
      Observable categories = viewModel.repository.loadCategories("").toObservable()
          .flatMap(Dispatcher.modeFive, false, Integer.MAX_VALUE);
      CallbackDispatcher transform = new CallbackDispatcher(ids, 12);
      Single categoryList = new ObservableFilter<>(categories, transform).toList();
      ListCallback onSuccess = new ListCallback(viewModel, 1);
      TagDispatcher onError = new TagDispatcher(viewModel, 9);
      io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(onSuccess, onError);
      categoryList.subscribe(observer);
      disposables.add(observer);
    }


    // The adapter starts empty and is filled by AdapterUpdater from categoriesLiveData. Each item
    // is bound as a String.
    BindingListAdapter adapter = new BindingListAdapter(new ArrayList<>(),
        R.layout.rv_parental_categories_item) {
      @Override
      public void bindItem(Object item, int position, ViewDataBinding binding) {
        ((FrameBinding) binding).frameText.setText((String) item);

      }

      @Override
      public void onBindingCreated(ViewDataBinding binding) {
        FrameBinding frameBinding = (FrameBinding) binding;
        frameBinding.frameLayout.setOnFocusChangeListener(
            new BranchFocusListener(frameBinding, 3));
      }

      // The clicked item is ignored; the category comes from viewModel.items at selectedIndex.
      // PinPopActivity gets type 0 in add mode and 3 otherwise. Request code 7777 links its result
      // to onActivityResult.
      @Override
      public void onItemClicked(Object item, int position) {
        Intent intent = new Intent(ParentalCategoriesPopActivity.this, PinPopActivity.class);
        intent.putExtra("type", isAdd ? 0 : 3);
        intent.putExtra("category_id", viewModel.items.get(viewModel.selectedIndex).id);
        startActivityForResult(intent, 7777);
      }
    };
    binding.gridView.setAdapter(adapter);

    viewModel.categoriesLiveData.observe(this, new AdapterUpdater(adapter, 0));
    viewModel.finishEvent.observe(this, new TagDispatcher(this, 7));

    binding.gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
      @Override
      public void onChildViewHolderSelected(final RecyclerView parent, RecyclerView.ViewHolder view,
          int position, int subposition) {
        // -1 is RecyclerView.NO_POSITION; skipping it keeps the last real selection for the next
        // click.
        if (position == -1) {
          return;
        }
        viewModel.selectedIndex = position;
      }
    });
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK && requestCode == 7777) {


      // A null intent finishes the screen. Finishing is skipped only when password_exit is true,
      // which PinPopActivity sets on a back press outside type 2.
      if (data != null ? !data.getBooleanExtra("password_exit", false)
          : true) {
        finish();
      }
    }
  }
}
