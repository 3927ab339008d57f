/*
 * Shows the news feed under two spinners, country and news filter, on the view model shared with
 * the hosting activity. The view model delivers each list through its own event, and those events
 * fill the spinners and the grid. A choice in a spinner goes back to the view model as a stored
 * index and a reload. A click on a card hands the whole feed to the session and opens the details
 * screen at that card.
 */
package app.content;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.iliria.tv.R;
import com.obrizo.tv.models.model.NewsModel;
import com.obrizo.tv.screens.news.NewsDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import app.adapters.BindingListAdapter;
import app.databinding.NewsCardBinding;
import app.databinding.NewsGridBinding;
import app.main.listeners.ChannelsViewModel;

import session.UserSession;

/**
 * The news section: a country spinner, a spinner of that country's news filters and the feed.
 * Index 0 of each spinner is its label and stands for "all".
 */
public class ContentFragment extends Fragment {
    public NewsGridBinding binding;
    public ChannelsViewModel viewModel;
    public BindingListAdapter<NewsModel, NewsCardBinding> newsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(getActivity()).get(ChannelsViewModel.class);
        binding.bindItem(viewModel);

        // The grid starts empty; newsEvent fills it once the first load arrives.
        newsAdapter = new BindingListAdapter<NewsModel, NewsCardBinding>(new ArrayList<>(), R.layout.rv_news_item) {
            @Override
            public void onItemClick(NewsModel news, int position) {
                // NewsDetailsActivity pages through the list it finds in the session.
                UserSession.getNewsCache().set(new ArrayList<>(items));
                // The copy keeps the session list as it was at the click, whatever the adapter's
                // list becomes later.
                Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                // The details screen gets the clicked card and its position, an index into the
                // cached list.
                intent.putExtra("news", news);
                intent.putExtra("news_index", position);
                startActivity(intent);
            }
        };
        binding.newsGrid.setAdapter(newsAdapter);

        // Each new list builds a new adapter for its spinner, so the spinner starts again at index
        // 0, its label.
        viewModel.epgEvent.observe(getViewLifecycleOwner(), names -> showChoices(binding.countrySpinner, names, true));
        viewModel.searchResultsEvent.observe(getViewLifecycleOwner(), names -> showChoices(binding.newsSpinner, names, false));
        viewModel.newsEvent.observe(getViewLifecycleOwner(), news -> newsAdapter.setItems(news));

        // Both choices start at 0, the label, so the spinner's own first selection of index 0
        // matches and causes no extra reload.
        viewModel.selectedCountryIndex = 0;
        viewModel.selectedMovieIndex = 0;
        viewModel.loadNews();
    }

    /** Fills spinner with names; a choice in it reloads the filters (countries) or the feed. */
    public void showChoices(Spinner spinner, List<String> names, boolean countries) {
        // spinner_main draws the chosen entry, spinner_dropdown each row of the open list.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_main, names);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (countries) {
                    // A repeated choice does nothing: with selectedCountryIndex 2, picking 2 again
                    // returns, while picking 3 stores 3 and reloads the filters.
                    if (position == viewModel.selectedCountryIndex) {
                        return;
                    }
                    viewModel.selectedCountryIndex = position;
                    // countryList is pointed at the news countries before the filters reload.
                    viewModel.countryList = viewModel.newsCountries;
                    viewModel.loadCountryChannels();
                } else {
                    if (position == viewModel.selectedMovieIndex) {
                        return;
                    }
                    // A new filter index reloads the feed for it.
                    viewModel.selectedMovieIndex = position;
                    viewModel.loadEpg();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
