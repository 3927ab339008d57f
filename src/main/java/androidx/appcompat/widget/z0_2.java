package androidx.appcompat.widget;

import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import com.obrizo.tv.screens.movies.MovieDetailsActivity;
import com.obrizo.tv.screens.player.PlayerFragment;
import com.obrizo.tv.screens.splash_screen.SplashScreenActivity;
import com.obrizo.tv.screens.welcome.WelcomeActivity;

/**
 * The app's delayed UI tasks (merged lambdas), posted once the screen has been laid out. Kind 4
 * shows the movie's more/less button only when the plot does not fit, 5 moves focus to the
 * player's info panel once the controller shows, 6 starts the splash session check and 7 moves
 * the welcome screen's focus to the password field after a verification.
 */
public final class z0_2 implements Runnable {

    public final Object target;
    public final int kind;

    public z0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4: {
                MovieDetailsActivity activity = (MovieDetailsActivity) target;
                Layout layout = activity.binding.text1.getLayout();
                // Before the first layout pass there is nothing to measure, so the button is left as
                // the layout set it.
                if (layout != null) {
                    activity.binding.button2.setVisibility(
                            activity.flag || overflows(activity.binding.text1, layout) ? View.VISIBLE : View.GONE);
                }
                return;
            }
            case 5:
                ((PlayerFragment) target).controllerBinding.infoPanel.requestFocus();
                return;
            case 6:
                ((SplashScreenActivity) target).viewModel.checkSession();
                return;
            default:
                ((WelcomeActivity) target).binding.mButtonTertiary.requestFocus();
        }
    }

    /** True when the text has more lines than it may show, or its last shown line is cut. */
    public static boolean overflows(TextView view, Layout layout) {
        int lines = layout.getLineCount();
        return lines > view.getMaxLines() || (lines > 0 && layout.getEllipsisCount(lines - 1) > 0);
    }
}
