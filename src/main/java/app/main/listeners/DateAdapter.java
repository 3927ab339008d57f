/*
 * Binds the day strip of the programme guide, where each item is a date string. The view model's
 * epgPage marks the current day: rows up to it are drawn in the focused color, only the row at
 * epgPage gets the today label and dot, and later rows use the unfocused color. Focus handling is
 * attached once per created view in onViewBound, while the per-position look is set on every bind.
 */
package app.main.listeners;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.screens.main.MainActivity;
import com.iliria.tv.R;

import java.util.List;

import app.adapters.BindingListAdapter;
import app.databinding.DayItemBinding;
import app.home.FocusChangeHandler;
import app.utils.StringUtils;

public class DateAdapter extends BindingListAdapter {

    public final MainActivity activity;

    public DateAdapter(MainActivity activity, List data, int itemId) {
        super(data, itemId);
        this.activity = activity;
    }

    @Override
    public void bindItem(Object item, int position,ViewDataBinding binding) {

        String date = (String) item;

        DayItemBinding binding1= (DayItemBinding) binding;
        // For example, with epgPage 3, days 0–2 hide the label and dot, day 3 shows the today
        // label and dot, and days 4 and up are drawn unfocused with the label and dot hidden.
        if (position <= activity.viewModel.epgPage) {

            if (position == activity.viewModel.epgPage) {

                binding1.dayText.setVisibility(View.VISIBLE);
                binding1.dotImage.setVisibility(View.VISIBLE);
                binding1.dayText.setText(activity.viewModel.languageObservable.get().today_label);
            } else {

                // Every branch sets visibility explicitly because rows are recycled; a row that
                // once showed the label and dot would keep them otherwise.
                binding1.dayText.setVisibility(View.GONE);
                binding1.dotImage.setVisibility(View.GONE);
            }
            StringUtils.setTextColor(activity, R.color.rv_color_focused, binding1.todayText);
        } else {
            binding1.dayText.setVisibility(View.GONE);
            binding1.dotImage.setVisibility(View.GONE);
            StringUtils.setTextColor(activity, R.color.rv_color_unfocused, binding1.todayText);
        }

        // The date text is set after the branches and applies to every row whatever its position.
        binding1.todayText.setText(date);
    }

    @Override
    public void onViewBound(ViewDataBinding binding) {
        DayItemBinding binding1= (DayItemBinding) binding;

        // Set once per view in onViewBound rather than per bind, so it does not depend on
        // position.
        binding1.container.setOnFocusChangeListener(new FocusChangeHandler(this,4));
    }

    @Override
    public void onItemClicked(Object item, int position) {
        String date= (String) item;
    }
}
