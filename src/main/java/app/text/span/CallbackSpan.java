/*
 * A clickable text span that passes its stored string to the owning ContentFragment's loadContent
 * when tapped.
 */
package app.text.span;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.content.ui.ContentFragment;

public class CallbackSpan extends ClickableSpan {

    public ContentFragment callback;
    public String value;

    /**
     * The fragment is cast to ContentFragment here, so any other fragment type fails at
     * construction.
     */
    public CallbackSpan(Fragment callback, String value) {
        this.callback = (ContentFragment) callback;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        callback.loadContent(value);
    }
}
