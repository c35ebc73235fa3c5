/*
 * Builds a SoundPool that mixes at most five streams and loads into it each file in the assets'
 * sounds folder that can be opened, keeping one Sound per loaded file. Files that fail to open are
 * logged and left out of the list. play then starts a Sound by the pool id it was given.
 */
package app.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SoundPlayer {

    public SoundPool soundPool;
    public AssetManager assets;
    public List<Sound> sounds = new ArrayList<>(); // every sound found in the assets' "sounds" folder

    public SoundPlayer(Context context){

        assets = context.getAssets();
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC,0);
        Sound sound;
        String[] soundFiles;
        try {
            soundFiles = assets.list("sounds");
        } catch (IOException e) {
            // If the folder cannot be listed, the pool exists but the list stays empty.
            return;
        }

        for (String soundFile : soundFiles) {
            try {
                sound = new Sound("sounds" + "/" + soundFile);
                AssetFileDescriptor afd = assets.openFd(sound.path);
                sound.soundId = soundPool.load(afd, 1);
                sounds.add(sound);
                afd.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void play(Sound sound){    // play this sound
        // A Sound that was never loaded has no id, so it is skipped rather than passed to the
        // pool.
        if (sound.soundId == null) return;
        soundPool.play(sound.soundId, 1, 1, 1,0,1);
    }


}
