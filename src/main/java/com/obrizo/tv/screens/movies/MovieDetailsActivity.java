/*
 * Shows one movie passed in the launching intent's "movie" extra and lets the user act on it
 * through three buttons. onCreate copies the movie and its watched and favorite flags into an
 * activity-scoped FavoriteViewModel, then wires click and focus listeners and localized labels
 * from UserSession. Favorite results come back through the view model's favoriteDone LiveData.
 */
package com.obrizo.tv.screens.movies;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.widget.z0_2;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;
import app.callbacks.CallbackDispatcher;
import clicks.ButtonClickListener;
import com.obrizo.tv.models.model.Movie;
import com.iliria.tv.R;
import app.databinding.DetailBinding;
import app.channels.ui.ScreenFocusListener;
import app.main.listeners.ClickActionHandler;
import app.movies.FavoriteViewModel;

import session.UserSession;

public class MovieDetailsActivity extends BaseActivity {


  public static final int DEFAULT_VALUE = 0;
  public FavoriteViewModel viewModel;
  public DetailBinding binding;
  public boolean flag;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_movie_details);
    viewModel = new ViewModelProvider(this).get(FavoriteViewModel.class);
    Movie movie = getIntent().getParcelableExtra("movie");
    // Store the movie and notify observers only when it changed
    ObservableField<Movie> movieField = viewModel.movie;
    if (movie != movieField.get()) {
      movieField.set(movie);
      movieField.notifyChange();
    }
    // The movie extra is dereferenced here, so the intent has to carry it. The two flags seed the
    // view model state that the layout binds to.
    viewModel.watched.set(movie.is_watched);
    viewModel.favorite.set(movie.is_favorite);
    binding.button3.setOnClickListener(new ClickActionHandler(this, 3));
    binding.bindDetail(viewModel);

    bindViewModel(viewModel);
    binding.titleText.setText(UserSession.getLanguage().news.back_btn);
    binding.button2.setText(UserSession.getLanguage().movies.see_more_btn);
    binding.button2.setOnClickListener(new ButtonClickListener(this, 4));

    // Initial focus goes to button3, so the D-pad starts there.
    binding.button3.requestFocus();
    binding.button1.setOnFocusChangeListener(new ScreenFocusListener(this, 3));

    // Handler() uses this thread's looper, so z0_2 runs on the main thread 500 ms after being
    // posted.
    new Handler().postDelayed(new z0_2(this, 4), 500L);


    viewModel.favoriteDone.observe(this, new CallbackDispatcher(this, 9));
  }
}
