package app.main.listeners;

import com.obrizo.tv.screens.main.MainActivity;

/** Selection listener of the internet TV section, third column: the categories of the channel. */
public class InternetThirdSelectedListener extends InternetChannelOverlayListener {
    public InternetThirdSelectedListener(MainActivity activity) {
        super(activity);
    }
}
