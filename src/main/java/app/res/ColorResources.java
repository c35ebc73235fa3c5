package app.res;

import ru.valvivan.ranksusa.R;

/** Colour ids of the quiz score screen. */
public final class ColorResources {
    /**
     * Aliases of R colour ids; renaming a resource means changing it here too.
     */
    public static final int colorGreen = R.color.colorGreen;
    public static final int colorRed = R.color.colorRed;
    public static final int colorYellow = R.color.colorYellow;
}
