/*
 * Holds an asset path and a pool sound id, which stays null until something assigns it.
 */
package app.audio;

public class Sound {

    public Integer soundId;
    public String path;

    public Sound(String path) {
        this.path = path;

        String[] split = path.split("/");
        String file = split[split.length-1];
        String fileName = file.replace(".wav", "");

    }

}
