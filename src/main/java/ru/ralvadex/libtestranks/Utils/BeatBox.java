/*
 * Loads the app's sound assets into one SoundPool and plays each by the id it got when loaded.
 */
package ru.ralvadex.libtestranks.Utils;

import android.app.Activity;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads every file in the assets' "sounds" folder, in list order (0 right, 1 next, 2 wrong).
 */
public class BeatBox {
    /**
     * At most five sounds can play at once.
     */
    private SoundPool soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
    private List<SoundUtilities> sounds = new ArrayList<>();

    public BeatBox(Activity activity) {
        AssetManager assets = activity.getAssets();
        try {
            for (String file : assets.list("sounds")) {
                SoundUtilities sound = new SoundUtilities("sounds/" + file);
                // openFd needs the asset stored uncompressed; an IOException stops the loop and
                // keeps the sounds loaded so far.
                sound.soundId = soundPool.load(assets.openFd(sound.path), 1);
                sounds.add(sound);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public List<SoundUtilities> getSounds() {
        return sounds;
    }

    public void play(SoundUtilities sound) {
        // Full volume on both sides, priority 1, no repeat, normal speed.
        soundPool.play(sound.soundId, 1, 1, 1, 0, 1);
    }
}
