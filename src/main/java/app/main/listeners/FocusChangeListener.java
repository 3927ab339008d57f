/*
 * Reacts to focus changes on two kinds of item view, picked by the id each constructor fixes: 1
 * for a movie card and 0 for a channel category. A focused movie card shows its info icon and
 * panel, and hides them when it loses focus. A focused category updates the screen's info text,
 * paints itself in the focused color and becomes the activity's selected category. The adapter and
 * binding are stored as Object and cast back in onFocusChange, so each id must come with the
 * matching types, as the two constructors supply.
 */
package app.main.listeners;

import android.view.View;

import app.databinding.ChannelCategoryBinding;
import app.databinding.MovieCardBinding;
import app.movies.MovieAdapter;
import app.movies.MovieKeyListener;

import com.obrizo.tv.screens.main.MainActivity;
import com.iliria.tv.R;

import java.util.Objects;

public final class FocusChangeListener implements View.OnFocusChangeListener {
  /**
   * 1 for movie cards and 0 for categories; any value other than 0 falls into the movie-card
   * branch.
   */
  public final int id;
  
  public final Object adapter;
  
  public final Object binding;
  
  public final int position;
  
  /**
   * Position is the card's index; only indexes 0 and 1 get a key listener on focus.
   */
  public FocusChangeListener(MovieAdapter movieAdapter, MovieCardBinding movieCardBinding, int position) {
    this.id = 1;
    this.adapter = movieAdapter;
    this.binding = movieCardBinding;
    this.position = position;
  }
  
  public FocusChangeListener(ChannelCategoryAdapter2 channelCategoryAdapter, int position, ChannelCategoryBinding channelCategoryBinding) {
    this.id = 0;
    this.adapter = channelCategoryAdapter;
    this.position = position;
    this.binding = channelCategoryBinding;
  }
  
  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    switch (this.id) {
      default: {
        MovieAdapter movieAdapter = (MovieAdapter)this.adapter;
        MovieCardBinding cardBinding = (MovieCardBinding)this.binding;
        int cardPosition = this.position;
        // This runs on both focus gain and focus loss, before the visibility changes.
        movieAdapter.fragment.channelViewModel.pageState.set(24);
        if (hasFocus) {
          // 0 is View.VISIBLE and 8 is View.GONE, so focus shows the info icon and panel and blur
          // removes them from the layout.
          cardBinding.imgInfo.setVisibility(0);
          cardBinding.layoutInfo.setVisibility(0);
          cardBinding.titleText.setSelected(true);
          // Only the first two cards get a MovieKeyListener, and it is removed again on blur so no
          // card keeps one after losing focus.
          if (cardPosition == 0 || cardPosition == 1)
            cardBinding.cardView.setOnKeyListener(new MovieKeyListener(movieAdapter, cardBinding)); 
        } else {
          cardBinding.titleText.setSelected(false);
          cardBinding.imgInfo.setVisibility(8);
          cardBinding.layoutInfo.setVisibility(8);
          cardBinding.cardView.setOnKeyListener(null);
        } 
        return;
      }
      case 0: {
        ChannelCategoryAdapter2 yearMonth = (ChannelCategoryAdapter2)this.adapter;
        int categoryPosition = this.position;
        ChannelCategoryBinding tabAdapter1 = (ChannelCategoryBinding)this.binding;
        Objects.requireNonNull(yearMonth);
        if (hasFocus) {
          HomeViewModel homeViewModel = yearMonth.activity.viewModel;
          // Shows the guide text for the focused internet channels section
          if (homeViewModel.selectedTab.get() == 2) {
            // Category positions 0, 2, 3 and 4 each map to one screen_info text; any other
            // position, such as 1, leaves infoBoxMessage unchanged.
            if (categoryPosition != 0) {
              if (categoryPosition != 2) {
                if (categoryPosition != 3) {
                  if (categoryPosition == 4)
                    homeViewModel.infoBoxMessage.set(homeViewModel.languageObservable.get().guide.internet_channels.add_channels.screen_info); 
                } else {
                  homeViewModel.infoBoxMessage.set(homeViewModel.languageObservable.get().guide.internet_channels.add_m3u8_list.screen_info);
                } 
              } else {
                homeViewModel.infoBoxMessage.set(homeViewModel.languageObservable.get().guide.internet_channels.m3u8_lists.screen_info);
              } 
            } else {
              homeViewModel.infoBoxMessage.set(homeViewModel.languageObservable.get().guide.internet_channels.channels.screen_info);
            } 
          } 
          tabAdapter1.categoryName.setSelected(true);
          MainActivity mainActivity = yearMonth.activity;
          ChannelCategoryBinding channelCategoryBinding = mainActivity.selectedCategory;
          // This is null until some category has been focused; otherwise the previously
          // highlighted category is painted back to the unfocused color before the new one is
          // painted as focused.
          if (channelCategoryBinding != null) {
            channelCategoryBinding.categoryIcon.setColorFilter(mainActivity.getResources().getColor(R.color.rv_color_unfocused));
            MainActivity mainActivity1 = yearMonth.activity;
            channelCategoryBinding = mainActivity1.selectedCategory;
            channelCategoryBinding.categoryName.setTextColor(mainActivity1.getResources().getColor(R.color.rv_color_unfocused));
          } 
          tabAdapter1.categoryIcon.setColorFilter(yearMonth.activity.getResources().getColor(R.color.rv_color_focused));
          tabAdapter1.categoryName.setTextColor(yearMonth.activity.getResources().getColor(R.color.rv_color_focused));
          // Storing this binding lets the next focused category find it and unhighlight it.
          mainActivity.selectedCategory = tabAdapter1;
          homeViewModel.isInitialized = true;
          // pageState is written only when it differs from 1, so moving focus within the category
          // list does not set it again.
          if (homeViewModel.pageState.get() != 1) {
            homeViewModel.pageState.set(1);
            Objects.requireNonNull(yearMonth.activity);
          } 
        } else {
          // Blur only clears the selected state; the colors stay focused until another category
          // takes focus and resets them through selectedCategory.
          tabAdapter1.categoryName.setSelected(false);
        } 
        return;
      }
    } 
  }
}
