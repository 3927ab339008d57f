package languages;

import androidx.lifecycle.MutableLiveData;

/**
 * What a language change is announced to: once the session language is set, value is posted to
 * liveData.
 */
public class LanguageTarget {
    public final MutableLiveData liveData;
    public final Object value;

    public LanguageTarget(MutableLiveData liveData, Object value) {
        this.liveData = liveData;
        this.value = value;
    }
}
