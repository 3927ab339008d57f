/*
 * Turns a sort spinner choice into a sort value on MoviesViewModel and reloads the list from page
 * 0.
 */
package app.movies;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.obrizo.tv.models.model.Language;

import java.util.List;

public class SortSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final MoviesFragment fragment;
    public final List sortTypeNames;

    public SortSpinnerListener(MoviesFragment moviesFragment, List list) {
        this.fragment = moviesFragment;
        this.sortTypeNames = list;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // The first selection comes from the initial adapter setup
        if (this.fragment.ignoreSpinnerEvent) {
            this.fragment.ignoreSpinnerEvent = false;
            return;
        }
        MoviesViewModel moviesViewModel = this.fragment.viewModel;
        String str = (String) this.sortTypeNames.get(i);
        // Matches by display name and the first equal name wins; if none matches, offset keeps its
        // previous value while the list still reloads.
        for (Language.SortType sortType : moviesViewModel.sortTypes) {
            if (TextUtils.equals(sortType.name, str)) {
                moviesViewModel.offset = sortType.id;
                break;
            }
        }
        this.fragment.viewModel.loadMovies(0);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
