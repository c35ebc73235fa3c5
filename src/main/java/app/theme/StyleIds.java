package app.theme;

import ru.valvivan.ranksusa.R;

/** Style ids of the screens' light and dark themes. */
public final class StyleIds {
    /**
     * Dark style first, then the light one; neither has an action bar.
     */
    public static final int AppDarkTheme_NoActionBar = R.style.AppDarkTheme_NoActionBar;
    public static final int AppTheme_NoActionBar = R.style.AppTheme_NoActionBar;
}
