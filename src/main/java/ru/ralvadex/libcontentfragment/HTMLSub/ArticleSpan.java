/*
 * Makes a span of text clickable so that a tap hands the stored article string to the owning
 * ContentFragment through its setArticle method.
 */
package ru.ralvadex.libcontentfragment.HTMLSub;

import androidx.fragment.app.Fragment;
import android.text.style.ClickableSpan;
import android.view.View;

import ru.ralvadex.libcontentfragment.Fragments.ContentFragment;

/**
 * Implementation {@link android.text.style.ClickableSpan} for use in ContentFragment
 */

public class ArticleSpan extends ClickableSpan {

    ContentFragment contentFragment;

    String article;

    public ArticleSpan(Fragment contentFragment, String article) {
        super();
        // The cast runs at construction, so a fragment of any other type fails here with
        // ClassCastException rather than later on a tap.
        this.contentFragment = (ContentFragment) contentFragment;
        this.article = article;
    }

    @Override
    public void onClick(View view) {
        contentFragment.setArticle(article);
    }
}
