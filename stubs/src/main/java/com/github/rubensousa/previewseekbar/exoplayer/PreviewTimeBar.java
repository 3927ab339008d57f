// Stand-in for previewseekbar-exoplayer's PreviewTimeBar (not served): ExoPlayer's DefaultTimeBar that drives the served previewseekbar core's PreviewDelegate, so scrubbing shows the preview frame and asks the PreviewLoader for images.
package com.github.rubensousa.previewseekbar.exoplayer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.github.rubensousa.previewseekbar.PreviewBar;
import com.github.rubensousa.previewseekbar.PreviewDelegate;
import com.github.rubensousa.previewseekbar.PreviewLoader;
import com.github.rubensousa.previewseekbar.R;
import com.github.rubensousa.previewseekbar.animator.PreviewAnimator;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.TimeBar;

/**
 * Extends ExoPlayer's DefaultTimeBar so that scrubbing drives a PreviewDelegate. Each scrub
 * callback, setPosition and setDuration store the millisecond value as an int and pass it on, so
 * getProgress and getMax answer from those copies. The preview settings are read from the
 * PreviewSeekBar attributes, each defaulting to true when absent, and are applied to the delegate
 * after the attributes are read. The preview frame named by previewFrameLayout is searched for in
 * the parent on each layout until one is attached. Most PreviewBar methods forward straight to the
 * delegate, and the thumb tint sets the scrubber color.
 */
public class PreviewTimeBar extends DefaultTimeBar implements PreviewBar {
    private final PreviewDelegate delegate;
    private int previewFrameId = View.NO_ID;
    private int scrubberColor = DEFAULT_SCRUBBER_COLOR;
    private int position;
    private int duration;

    public PreviewTimeBar(Context context) {
        this(context, null);
    }

    public PreviewTimeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewTimeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        delegate = new PreviewDelegate(this);
        boolean enabled = true;
        boolean autoHide = true;
        boolean animationEnabled = true;
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PreviewSeekBar, 0, 0);
            try {
                previewFrameId = a.getResourceId(R.styleable.PreviewSeekBar_previewFrameLayout, View.NO_ID);
                enabled = a.getBoolean(R.styleable.PreviewSeekBar_previewEnabled, true);
                autoHide = a.getBoolean(R.styleable.PreviewSeekBar_previewAutoHide, true);
                animationEnabled = a.getBoolean(R.styleable.PreviewSeekBar_previewAnimationEnabled, true);
                if (a.hasValue(R.styleable.PreviewSeekBar_previewThumbTint)) {
                    setScrubberColor(a.getColor(R.styleable.PreviewSeekBar_previewThumbTint, scrubberColor));
                }
            } finally {
                a.recycle();
            }
        }
        delegate.setPreviewEnabled(enabled);
        delegate.setAutoHidePreview(autoHide);
        delegate.setAnimationEnabled(animationEnabled);
        addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long positionMs) {
                position = (int) positionMs;
                delegate.onScrubStart();
            }

            @Override
            public void onScrubMove(TimeBar timeBar, long positionMs) {
                position = (int) positionMs;
                delegate.onScrubMove(position, true);
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long positionMs, boolean canceled) {
                position = (int) positionMs;
                delegate.onScrubStop();
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!isInEditMode() && !delegate.isPreviewViewAttached() && previewFrameId != View.NO_ID
                && getParent() instanceof ViewGroup) {
            FrameLayout frame = PreviewDelegate.findPreviewView((ViewGroup) getParent(), previewFrameId);
            if (frame != null) {
                delegate.attachPreviewView(frame);
            }
        }
    }

    @Override
    public void setPosition(long positionMs) {
        super.setPosition(positionMs);
        position = (int) positionMs;
        delegate.updateProgress(position, duration);
    }

    @Override
    public void setDuration(long durationMs) {
        super.setDuration(durationMs);
        duration = (int) durationMs;
        delegate.updateProgress(position, duration);
    }

    @Override
    public void setScrubberColor(int color) {
        super.setScrubberColor(color);
        scrubberColor = color;
    }

    @Override
    public int getProgress() {
        return position;
    }

    @Override
    public int getMax() {
        return duration;
    }

    @Override
    public int getThumbOffset() {
        return Math.round(DEFAULT_SCRUBBER_ENABLED_SIZE_DP * getResources().getDisplayMetrics().density / 2f);
    }

    @Override
    public int getScrubberColor() {
        return scrubberColor;
    }

    @Override
    public boolean isShowingPreview() {
        return delegate.isShowingPreview();
    }

    @Override
    public boolean isPreviewEnabled() {
        return delegate.isPreviewEnabled();
    }

    @Override
    public void setPreviewEnabled(boolean enabled) {
        delegate.setPreviewEnabled(enabled);
    }

    @Override
    public void showPreview() {
        delegate.show();
    }

    @Override
    public void hidePreview() {
        delegate.hide();
    }

    @Override
    public void setAutoHidePreview(boolean autoHide) {
        delegate.setAutoHidePreview(autoHide);
    }

    @Override
    public void setPreviewAnimator(PreviewAnimator animator) {
        delegate.setAnimator(animator);
    }

    @Override
    public void setPreviewAnimationEnabled(boolean enabled) {
        delegate.setAnimationEnabled(enabled);
    }

    @Override
    public void setPreviewLoader(PreviewLoader loader) {
        delegate.setPreviewLoader(loader);
    }

    @Override
    public void setPreviewThumbTint(int color) {
        setScrubberColor(color);
    }

    @Override
    public void setPreviewThumbTintResource(int colorResource) {
        setPreviewThumbTint(getContext().getColor(colorResource));
    }

    @Override
    public void attachPreviewView(FrameLayout previewView) {
        delegate.attachPreviewView(previewView);
    }

    @Override
    public void addOnScrubListener(PreviewBar.OnScrubListener listener) {
        delegate.addOnScrubListener(listener);
    }

    @Override
    public void removeOnScrubListener(PreviewBar.OnScrubListener listener) {
        delegate.removeOnScrubListener(listener);
    }

    @Override
    public void addOnPreviewVisibilityListener(PreviewBar.OnPreviewVisibilityListener listener) {
        delegate.addOnPreviewVisibilityListener(listener);
    }

    @Override
    public void removeOnPreviewVisibilityListener(PreviewBar.OnPreviewVisibilityListener listener) {
        delegate.removeOnPreviewVisibilityListener(listener);
    }
}
