package app.player;

import com.obrizo.tv.screens.player.PlayerFragment;

public class ImageLoadListener implements o3.e_2 {

    public final PlayerFragment fragment;

    public ImageLoadListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override // o3.e_2
    public boolean a(Object obj, Object obj2, p3.g_2 target, w2.a_2 dataSource, boolean z) {
        // Success and failure both clear isCatchUpPlaying, so the flag drops whatever the load
        // outcome.
        this.fragment.isCatchUpPlaying = false;
        return false;
    }

    @Override // o3.e_2
    public boolean b(y2.q_2 exception, Object obj, p3.g_2 target, boolean z) {
        this.fragment.isCatchUpPlaying = false;
        return false;
    }
}
