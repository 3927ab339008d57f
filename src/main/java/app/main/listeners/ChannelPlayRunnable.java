package app.main.listeners;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.Epg;
import com.obrizo.tv.screens.main.MainActivity;

/**
 * Captures a channel, its EPG entry and the autoPlay flag so the playChannel call can run later,
 * on whatever executes this Runnable.
 */
public final class ChannelPlayRunnable implements Runnable {

        /*Reference to the MainActivity instance*/
        public final MainActivity activity;
        /*Channel data*/
        public final Channel channel;
        /*Epg data*/
        public final Epg epg;
        /*Should auto play the video flag*/
        public final boolean autoPlay;


        /**
         * Constructor for the channel play runnable.
         *
         * @param activity The MainActivity instance.
         * @param channel  The channel to play.
         * @param epg      The EPG of the channel.
         * @param autoPlay Should auto play the video flag.
         */
        public ChannelPlayRunnable(MainActivity activity, Channel channel, Epg epg, boolean autoPlay) {
            this.activity = activity;
            this.channel = channel;
            this.epg = epg;
            this.autoPlay = autoPlay;
        }

        @Override
        public final void run() {

            MainActivity mainActivity = this.activity;
            Channel channel = this.channel;
            Epg epg = this.epg;
            boolean autoPlay = this.autoPlay;
            int i = MainActivity.INITIAL_FLAG;
            // The third argument is always false here; only autoPlay varies between instances.
            mainActivity.playChannel(channel, epg, false, autoPlay);
        }
}
