package session;

import androidx.databinding.ObservableField;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.Language;

import java.util.List;

/**
 * What the running app shares across screens: the chosen language (its label tree), the channel
 * list the player zaps through, and the news list handed to the news details screen.
 */
public class UserSession {
    /** The current language; set when the user picks one or it is loaded. */
    public static Language language;
    /** The channels the player steps through. */
    public static List<Channel> channelList;
    public static final ObservableField<List> newsCache = new ObservableField<>();

    public static Language getLanguage() {
        return language;
    }

    public static Language getInstance() {
        return language;
    }

    public static Language k() {
        return language;
    }

    public static Language current() {
        return language;
    }

    public static Language getCurrentUser() {
        return language;
    }

    public static Language getLabels() {
        return language;
    }

    public static ObservableField<List> getNewsCache() {
        return newsCache;
    }
}
