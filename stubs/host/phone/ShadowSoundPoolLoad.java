package phone;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Stand-in for the phone's audio: Robolectric's SoundPool answers 0 to a load from an asset, so
 * no effect would ever play. Each such load gets a new sound id, recorded under assetPath, and
 * Robolectric records what is played.
 */
@Implements(SoundPool.class)
public class ShadowSoundPoolLoad extends ShadowSoundPool {
    /**
     * The path a sound loaded from the app's assets is recorded under: its place in the package.
     */
    public static String assetPath(AssetFileDescriptor afd) {
        return "asset@" + afd.getStartOffset();
    }

    @Implementation
    protected int load(AssetFileDescriptor afd, int priority) {
        return load(assetPath(afd), priority);
    }
}
