package ru.ralvadex.libtestranks.Utils;

/**
 * An asset path and the SoundPool id it got when BeatBox loaded it.
 */
public class SoundUtilities {
    /**
     * Boxed; null until BeatBox stores the SoundPool id.
     */
    public Integer soundId;
    public String path;

    public SoundUtilities(String path) {
        this.path = path;
    }
}
