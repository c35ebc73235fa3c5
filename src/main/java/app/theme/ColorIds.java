package app.theme;

import ru.valvivan.ranksusa.R;

/** Colour ids the themes use for the system bars. */
public final class ColorIds {
    /**
     * Aliases of R colour ids; the numbered and unnumbered backgrounds are distinct resources.
     */
    public static final int colorWindowBackground1 = R.color.colorWindowBackground1;
    public static final int colorWindowBackgroundGreen1 = R.color.colorWindowBackgroundGreen1;
    public static final int cardBackgroundColor = R.color.cardBackgroundColor;
    public static final int colorWindowBackgroundGreen = R.color.colorWindowBackgroundGreen;
}
