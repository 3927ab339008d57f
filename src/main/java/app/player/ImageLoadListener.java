/*
 * A Glide request listener that clears the fragment's isCatchUpPlaying flag when an image load
 * ends, whether the load succeeded or failed.
 */
package app.player;

import com.obrizo.tv.screens.player.PlayerFragment;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageLoadListener implements RequestListener {

    public final PlayerFragment fragment;

    public ImageLoadListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override // RequestListener
    public boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        this.fragment.isCatchUpPlaying = false;
        // Returning false lets Glide go on to deliver the image or error drawable to the target
        // itself.
        return false;
    }

    @Override // RequestListener
    public boolean onLoadFailed(GlideException exception, Object obj, Target target, boolean z) {
        this.fragment.isCatchUpPlaying = false;
        return false;
    }
}
