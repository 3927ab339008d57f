// Stand-in for the mini equaliser view (not served), with the members the radio screen uses: three bars (p, q, r, ids music_bar1..3) that the app animates through the kept sets s (playing) and t (stopping), v being the loop duration in ms.
package es.claucookie.miniequalizerlibrary;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class EqualizerView extends LinearLayout {
    private static final int DEFAULT_DURATION_MS = 3000;
    private static final float REST_SCALE = 0.1f;

    public View p;
    public View q;
    public View r;
    public AnimatorSet s;
    public AnimatorSet t;
    public int v = DEFAULT_DURATION_MS;

    public EqualizerView(Context context) {
        this(context, null);
    }

    public EqualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        p = addBar("music_bar1");
        q = addBar("music_bar2");
        r = addBar("music_bar3");
    }

    private View addBar(String idName) {
        View bar = new View(getContext());
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        if (id != 0) {
            bar.setId(id);
        }
        bar.setBackgroundColor(Color.WHITE);
        bar.setScaleY(REST_SCALE);
        int gap = Math.round(getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
        params.setMargins(gap, 0, gap, 0);
        addView(bar, params);
        return bar;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Bars grow upwards from the bottom edge.
        for (View bar : new View[]{p, q, r}) {
            bar.setPivotX(bar.getWidth() / 2f);
            bar.setPivotY(bar.getHeight());
        }
    }
}
