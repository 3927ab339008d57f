package app.main.listeners;

import com.obrizo.tv.screens.main.MainActivity;

/** Selection listener of the internet TV section, second column: channels, movies or M3U lists. */
public class InternetSecondSelectedListener extends ContainerOverlayListener {
    public InternetSecondSelectedListener(MainActivity activity) {
        super(activity);
    }
}
