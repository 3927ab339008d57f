package app.main.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.obrizo.tv.screens.dialog.DialogActivity;
import com.obrizo.tv.screens.main.MainActivity;
import com.obrizo.tv.screens.movies.MovieDetailsActivity;
import com.obrizo.tv.screens.player.GuidePlayerActivity;
import com.google.android.exoplayer2.ExoPlayer;
import com.iliria.tv.R;
import com.zalvavan.exoplayerwrapper.ExoPlayerWrapper;

import java.util.Objects;

import app.ui2.AppUtils;
import app.radio.RadioFragment;

/**
 * A handler class for managing various click actions within the MainActivity.
 * This class implements the OnClickListener interface to respond to click events.
 * The specific behavior of the click action is determined by the "action" parameter.
 */
public final class ClickActionHandler implements View.OnClickListener {
    // An integer representing the specific action to be performed when the view is clicked.
    public final int action;

    // The target object on which the action is performed. This can be an Object instance of any type.
    public final Object target;

    /**
     * Constructor for the ClickActionHandler class.
     *
     * @param target The target object (e.g., MainActivity, ChannelCategoryAdapter) for the click action.
     * @param action The integer value that specifies which action to execute when the view is clicked.
     */
    public ClickActionHandler(Object target, int action) {
        // target must match action: MainActivity for 0, ChannelCategoryAdapter for 1,
        // ActivityHolder for 2, MovieDetailsActivity for 3, RadioFragment for 4, and
        // ExoPlayerWrapper for anything else. A mismatch throws ClassCastException on click.
        this.action = action;
        this.target = target;
    }

    /**
     * The method that handles the click action. It is called when the associated view is clicked.
     * The behavior of this method is determined by the `action` value.
     *
     * @param view The view that was clicked. This parameter is required by the OnClickListener interface.
     */
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.binding.contentGrid.requestFocus();
                // Focus moves to contentGrid and selects its fourth item (index 3) before the
                // overlay and its shade are hidden.
                mainActivity.binding.contentGrid.setSelectedPosition(3);
                mainActivity.binding.overlayPanel.setVisibility(View.INVISIBLE);
                mainActivity.binding.overlayShade.setVisibility(View.INVISIBLE);
                return;
            case 1:
                ChannelCategoryAdapter channelCategoryAdapter = (ChannelCategoryAdapter) this.target;


                HomeViewModel viewModel = channelCategoryAdapter.activity.viewModel;

                // channelIndex must be a valid index into channelList. Only internet channels are
                // handled; for other channels the click does nothing.
                if(viewModel.channelList.get(viewModel.channelIndex).internet_channel){
                    HomeViewModel viewModel2 = channelCategoryAdapter.activity.viewModel;
                    viewModel2.addInternetChannel(String.valueOf(viewModel2.channelList.get(viewModel2.channelIndex).id));
                    // Focus jumps to contentGrid only when channelGrid holds exactly one child
                    // view.
                    if(channelCategoryAdapter.activity.binding.channelGrid.getChildCount() == 1) {
                        channelCategoryAdapter.activity.binding.contentGrid.requestFocus();
                    }
                }
                return;
            case 2:
                MainCategorySelectListener activityHolder = (MainCategorySelectListener) this.target;
                int i = MainActivity.INITIAL_FLAG;
                ComponentActivity hostActivity = activityHolder.activity;
                Objects.requireNonNull(hostActivity);
                Intent intent = new Intent(hostActivity, com.obrizo.tv.screens.dialog.DialogActivity.class);
                intent.putExtra("dialog_type", 1);
                // The dialog result comes back to hostActivity's onActivityResult under request
                // code 5555, with dialog_type 1 in the launching intent.
                hostActivity.startActivityForResult(intent, 5555);
                return;
            case 3:
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) this.target;
                int i2 = MovieDetailsActivity.DEFAULT_VALUE;
                Objects.requireNonNull(movieDetailsActivity);
                // boolEvent is set to FALSE before the player activity starts with the movie held
                // in the view model.
                AppUtils.boolEvent.setValue(Boolean.FALSE);
                Intent intent2 = new Intent(movieDetailsActivity, GuidePlayerActivity.class);
                intent2.putExtra("movie", movieDetailsActivity.viewModel.movie.get());
                movieDetailsActivity.startActivity(intent2);
                return;
            case 4:
                ExoPlayer player = (ExoPlayer) ((app.radio.RadioFragment) this.target).player.x;
                // Each click passes the negation of getPlayWhenReady() to setPlayWhenReady, so
                // repeated clicks alternate.
                player.setPlayWhenReady(!player.getPlayWhenReady());
                return;
            default:
                // Every action other than 0 to 4 lands here.
                ExoPlayerWrapper exoPlayerWrapper = (ExoPlayerWrapper) this.target;
                Context context = exoPlayerWrapper.p;
                try {
                    com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder dialogBuilder = new com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder(context, context.getString(R.string.select_video_track), exoPlayerWrapper.exoPlayer, 2);
                    dialogBuilder.setTheme(R.style.DialogTheme);
                    dialogBuilder.setShowDisableOption(true);
                    dialogBuilder.build().show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
