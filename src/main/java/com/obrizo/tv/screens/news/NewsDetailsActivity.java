/*
 * Shows one news item and pages through the list held in UserSession's news cache with D-pad left
 * and right. onCreate seeds NewsViewModel from the "news" and "news_index" extras and that list.
 * onKeyDown moves the index, and toggleEpg animates the description panel. onDestroy clears the
 * shared cache, so the list only lives as long as this screen.
 */
package com.obrizo.tv.screens.news;

import android.os.Bundle;
import android.os.Handler;
import android.transition.TransitionManager;
import android.view.KeyEvent;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.emoji2.text.k_2;
import androidx.lifecycle.ViewModelProvider;

import pin.ActionClickListener;
import base.BaseActivity;
import com.obrizo.tv.models.model.NewsModel;
import com.iliria.tv.R;
import app.databinding.MovieInfoBinding;

import java.util.List;

import newsdetails.NewsViewModel;

import session.UserSession;

import app.ui2.AppUtils;

public class NewsDetailsActivity extends BaseActivity {


  public NewsViewModel viewModel;
  public MovieInfoBinding binding;
  public boolean epgExpanded;


  /**
   * Expanded shows arena_logo and logo (0 is VISIBLE, 4 INVISIBLE) and ties background_container's
   * bottom to guideline's bottom. Collapsed hides both and ties it to the top of
   * limit_popup_container. The argument only picks the constraints: epgExpanded is flipped rather
   * than set, and it alone decides the line limit (10 or 4) and the button label.
   */
  public final void toggleEpg(boolean expanded) {
    ConstraintSet cs;
    TransitionManager.beginDelayedTransition(binding.container);
    (cs = new ConstraintSet()).clone(binding.container);
    cs.setVisibility(R.id.arena_logo, (!expanded) ? 4 : 0);
    cs.setVisibility(R.id.logo, (expanded) ? 0 : 4);
    cs.connect(R.id.background_container, 4, expanded ? R.id.guideline : R.id.limit_popup_container,
        expanded ? 4 : 3);
    cs.applyTo(binding.container);
    epgExpanded = !epgExpanded;
    if (epgExpanded) {
      binding.textView2.setMaxLines(10);
    } else {
      binding.textView2.setMaxLines(4);
    }

    binding.actionButton.setText(epgExpanded ? UserSession.getLanguage().channels.epg_less_btn
        : UserSession.getLanguage().channels.epg_more_btn);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_news_details);
    viewModel = new ViewModelProvider(this).get(NewsViewModel.class);
    bindViewModel(viewModel);
    NewsModel newsModel = getIntent().getParcelableExtra("news");
    int index = getIntent().getIntExtra("news_index", 0);
    viewModel.selectedNews.set(newsModel);
    viewModel.index = index;
    // The list object from the cache is used directly, so remove(null) drops the first null entry
    // from the cached list as well.
    viewModel.newsList = (List) UserSession.getNewsCache().get();
    viewModel.newsList.remove(null);

    viewModel.selectNews(viewModel.selectedNews.get());
    for (NewsModel news : viewModel.newsList) {
      viewModel.selectNews(news);
    }
    binding.setViewModel(viewModel);
    binding.titleView.setText(UserSession.getLanguage().news.back_btn);
    binding.textView3.setText(UserSession.getLanguage().news.next_btn);
    binding.textView4.setText(UserSession.getLanguage().news.previous_btn);
    binding.actionButton.setOnClickListener(new ActionClickListener(this, 4));
    scheduleDelayedUpdate();
  }

  @Override
  public void onDestroy() {
    UserSession.getNewsCache().set(null);
    super.onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (AppUtils.isDpadRightKey(keyCode)) {
      if (epgExpanded) {
        toggleEpg(false);
      }
      // The bounds keep the index in range. With five items, a right press at index 4 stays at 4
      // and a left press at index 0 stays at 0, yet the delayed update is still scheduled.
      if (viewModel.index != viewModel.newsList.size() - 1) {
        viewModel.index++;
        viewModel.selectedNews.set(viewModel.newsList.get(viewModel.index));
      }
      scheduleDelayedUpdate();
    } else if (AppUtils.isDpadLeftKey(keyCode)) {
      if (epgExpanded) {
        toggleEpg(false);
      }
      if (viewModel.index != 0) {
        viewModel.index--;
        viewModel.selectedNews.set(viewModel.newsList.get(viewModel.index));
      }
      scheduleDelayedUpdate();
    }
    // The return value comes from the default handling, so paging never consumes the key on its
    // own.
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Each call posts a fresh k_2 500 ms later, so rapid presses queue several.
   */
  public final void scheduleDelayedUpdate() {
    new Handler().postDelayed(new k_2(this, 3), 500L);
  }
}
