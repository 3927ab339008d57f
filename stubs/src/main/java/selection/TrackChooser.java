// Compile-only stand-in for ExoPlayer's DefaultTrackSelector internals (parameters, audio track info and its factory) under the invented name a merged-lambda library case uses; not the library's code.
package selection;

import com.google.android.exoplayer2.source.TrackGroup;

import java.util.List;

public final class TrackChooser {
    private TrackChooser() {
    }

    public static final class Settings {
        private Settings() {
            throw new UnsupportedOperationException();
        }
    }

    public static final class AudioOption {
        public AudioOption(int rendererIndex, TrackGroup group, int trackIndex, Settings settings, int formatSupport,
                String preferredLanguage) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class TrackOption {
        private TrackOption() {
        }

        public interface Factory {
            List create(int rendererIndex, TrackGroup group, int[] formatSupports);
        }
    }
}
