package ru.ralvadex.libcontentfragment.Utilites;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import ru.ralvadex.libcontentfragment.R;

/**
 * Font size of the articles, 8 to 25 (13 when unset), stored under this preference's key and
 * chosen in FontSizeFragment's dialog; the persisting members are opened to that dialog.
 */
public class FontSizePreference extends DialogPreference {

    /**
     * Matches the 13 used when nothing is stored.
     */
    public int fontSize = 13;

    public FontSizePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDialogLayoutResource(R.layout.pref_font_size);
    }

    /**
     * These three overrides only widen access to public, so the dialog can read, store and refresh
     * the value.
     */
    @Override
    public int getPersistedInt(int defaultReturnValue) {
        return super.getPersistedInt(defaultReturnValue);
    }

    @Override
    public boolean persistInt(int value) {
        return super.persistInt(value);
    }

    @Override
    public void notifyChanged() {
        super.notifyChanged();
    }
}
