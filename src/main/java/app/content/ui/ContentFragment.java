/*
 * Shows one page of HTML content in a scrolling text view, taken either from the "desc_title"
 * argument or from a string resource found by name. The HTML is parsed with Html.fromHtml:
 * tagHandler turns custom tags into spans through applySpan, and an image getter resolves each
 * image source. On a cache miss, a remote image starts an ImageLoadTask. When that task finishes,
 * the drawable goes into drawableCache and all of htmlContent is parsed again with
 * cachedImageGetter, which only reads that cache. showSpannable makes every ImageSpan tappable
 * before setting the text, and loadContent swaps in another resource page, adding a back link when
 * it is not the fragment's own page.
 */
package app.content.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.text.span.CallbackSpan;
import app.text.span.HexColorSpan;
import app.text.span.TextStyleSpan;
import app.theme.ResLayouts;
import app.theme.ViewIds;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.HashMap;
import java.util.Map;

import org.xml.sax.XMLReader;

import ru.ralvadex.libcontentfragment.FullScreenActivity;

public class ContentFragment extends Fragment {

    public TextView contentTextView;
    public NestedScrollView scrollView;
    /**
     * After onCreateView this holds "TEG_" followed by the stamp argument, so stamp 42 gives
     * "TEG_42" and a missing stamp gives "TEG_0"; loadContent compares its argument against it to
     * decide on the back link.
     */
    public String key;
    public String title;
    /**
     * Remote drawables keyed by URL, stored already scaled; only ImageLoadTask fills it, and each
     * onCreateView starts it empty.
     */
    public Map<String, Drawable> drawableCache;
    /**
     * HTML of the page on screen; every re-render after an image load parses this value.
     */
    public String htmlContent = null;
    /**
     * Read from preferences: with cacheImages false, remote images are never fetched and stay
     * placeholders, and with cacheOnWifi true, fetching happens only on a Wi-Fi connection.
     */
    public boolean cacheImages;
    public boolean cacheOnWifi;

    /**
     * Reads arguments and preferences, then renders either the inline HTML or the resource page.
     * The key gets its "TEG_" prefix before loadContent runs, so the loaded key equals this.key
     * and no back link is added.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(ResLayouts.content_fragment, container, false);
        Bundle bundle = getArguments();
        title = bundle.getString("title");
        String desc_title = bundle.getString("desc_title");
        key = String.valueOf(bundle.getLong("stamp", 0));
        contentTextView = rootView.findViewById(ViewIds.tvContent);
        scrollView = rootView.findViewById(ViewIds.contentNestedScrollView);
        contentTextView.setLinksClickable(true);
        // LinkMovementMethod is what lets the URLSpans added by showSpannable respond to taps.
        contentTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // The test runs before the prefix is added, so it matches a stamp of exactly 500.
        if (key.equals("500")) {
            contentTextView.setGravity(Gravity.CENTER);
        }

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        cacheImages = preferences.getBoolean("pref_cash_image", true);
        cacheOnWifi = preferences.getBoolean("pref_cash_type_connection", false);
        // The default of 13 is passed to setTextSize, which takes scaled pixel units.
        int fontSize = preferences.getInt("app_pref_font_size", 13);
        contentTextView.setTextSize(fontSize);
        drawableCache = new HashMap<>();
        // Content string resources are named "TEG_" + stamp
        key = "TEG_" + key;

        // Non-empty inline HTML takes the place of the resource lookup; both null and empty fall
        // through to loadContent.
        if (desc_title != null && !desc_title.isEmpty()) {

            htmlContent = desc_title;
            Spannable spannable = (Spannable) Html.fromHtml(htmlContent, remoteImageGetter, tagHandler);
            showSpannable(spannable);
            scrollView.scrollTo(0, 0);
        } else {

            loadContent(key);
        }

        return rootView;
    }

    /**
     * Image getter for the first parse. A cache hit returns the stored drawable and a local name
     * is looked up as a drawable resource. Anything else yields an empty placeholder, while a
     * remote load may be started.
     */
    public Html.ImageGetter remoteImageGetter = new Html.ImageGetter() {

        @SuppressWarnings("deprecation")
        public Drawable getDrawable(final String url) {
            // Any source starting with "http" counts as remote, so both http and https URLs take
            // this branch.
            if (url.startsWith("http")) {
                try {
                    boolean cached = drawableCache.get(url) != null;
                    if (cached) {
                        return drawableCache.get(url);
                    } else {
                        if (cacheImages) {
                            boolean isOnWifi = true;
                            // With the Wi-Fi-only preference the active network type decides;
                            // otherwise loading goes ahead on any connection.
                            if (cacheOnWifi) {
                                ConnectivityManager connectivityManager= (ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                                isOnWifi = connectivityManager.getActiveNetworkInfo().getType()== ConnectivityManager.TYPE_WIFI;
                            }
                            if (isOnWifi) {
                                // The later re-render uses htmlContent as it is then, so a
                                // page opened since is the one drawn again.
                                new ImageLoadTask(url, htmlContent).execute();
                            }
                        }
                    }
                }
                catch (NullPointerException e) {
                    // A NullPointerException on this path is only printed, and the placeholder
                    // below is returned.
                    e.printStackTrace();
                }

            } else {
                // A non-URL source is taken as a drawable resource name in the app package; 0
                // means no such resource exists.
                int imageResource = getResources().getIdentifier(url, "drawable", getActivity().getPackageName());
                if (imageResource != 0) {
                    Drawable drawable = getActivity().getResources().getDrawable(imageResource);
                    scaleDrawable(drawable);
                    return drawable;
                }
            }
            // The placeholder gives the parser a drawable in every case; on a cache miss, the real
            // image appears only after its task re-renders the page.
            return new BitmapDrawable(getResources());
        }
    };

    /**
     * Handles tags Html.fromHtml does not know. Tags starting with "TEG_" or "teg_" become
     * CallbackSpans holding the tag. "title" and "app_sign", in any case, become TextStyleSpans
     * built with 28 and 12. Tags starting with "color_" become HexColorSpans, and all other tags
     * are ignored.
     */
    public Html.TagHandler tagHandler = new Html.TagHandler() {
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            CharacterStyle span = null;

            if (tag.startsWith("TEG_") || tag.startsWith("teg_")) {
                span = new CallbackSpan(ContentFragment.this, tag);
            } else {
                if ("title".equalsIgnoreCase(tag)) {
                    span = new TextStyleSpan(-1, -1, 28, true, false, false, false);
                } else if ("app_sign".equalsIgnoreCase(tag)) {
                    span = new TextStyleSpan(-1, -1, 12, true, false, false, false);
                } else if (tag.startsWith("color_")) {
                    // The text after the six-character prefix is passed on, so "color_ff0000"
                    // gives "ff0000"; unlike the title check, this prefix check is case-sensitive.
                    span = new HexColorSpan(tag.substring(6));
                }
            }

            if (span != null) {
                // A fresh span of the same class is built for the opening and for the closing tag,
                // and applySpan pairs them by that class.
                applySpan(opening, output, span);
            }
        }
    };

    // An opening tag leaves a mark span; the closing tag replaces the latest mark with a span over the tag's text
    public void applySpan(boolean opening, Editable output, Object toSpan) {
        // On closing, the spans of the same class are scanned from last to first, and the first
        // one still flagged as a mark supplies the start.
        int length = output.length();
        if (opening) {
            output.setSpan(toSpan, length, length, Spannable.SPAN_MARK_MARK);
        } else {
            Object[] values = output.getSpans(0, length, toSpan.getClass());
            int start = length;
            if (values.length > 0) {
                for (int i = values.length - 1; i >= 0; i--) {
                    if (output.getSpanFlags(values[i]) == Spannable.SPAN_MARK_MARK) {
                        start = output.getSpanStart(values[i]);
                        output.removeSpan(values[i]);
                        break;
                    }
                }
            }
            // No span is added when no mark was found, or when the tag enclosed no text, as in
            // <title></title> where start equals length; a found mark is removed either way.
            if (start != length) {
                output.setSpan(toSpan, start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Fetches one remote image off the main thread and, on success, caches it and triggers a full
     * re-render.
     */
    public class ImageLoadTask extends AsyncTask<Void, Void, Drawable> {
        public String url;
        public String html;

        public ImageLoadTask(String url, String html) {
            this.url = url;
            this.html = html;
        }

        @Override
        public Drawable doInBackground(Void... params) {
            try {
                // Blocks this background thread until Glide delivers the image, requested at 2000
                // by 2000 px and cached on disk; any Throwable is printed and gives null, which
                // onPostExecute ignores.
                return Glide.with(getActivity()).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).submit(2000, 2000).get();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Drawable d) {
            if (d != null) {
                try {
                    // The drawable is stored scaled, so cached drawables already carry bounds when
                    // cachedImageGetter returns them.
                    drawableCache.put(this.url, scaleDrawable(d));
                    // Parsing with cachedImageGetter means this re-render never starts further
                    // loads; images still missing stay placeholders until their own task ends and
                    // renders again.
                    Spannable spannable = (Spannable) Html.fromHtml(htmlContent, cachedImageGetter, tagHandler);
                    showSpannable(spannable);
                } catch (IllegalStateException e) {
                    // An IllegalStateException while caching or rendering is printed and this
                    // update is dropped.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Image getter for re-renders: the same lookups as remoteImageGetter, but a remote cache miss
     * returns the placeholder without starting a load.
     */
    public Html.ImageGetter cachedImageGetter = new Html.ImageGetter() {

        @SuppressWarnings("deprecation")
        public Drawable getDrawable(String url) {
            // Here a source counts as remote when it contains "http:" or "https:" anywhere, a
            // different test from the prefix check in remoteImageGetter.
            if (url.contains("http:") || url.contains("https:")) {
                boolean cached = drawableCache.get(url) != null;
                if (cached) {
                    return drawableCache.get(url);
                }
            } else {
                int imageResource = getResources().getIdentifier(url, "drawable", getActivity().getPackageName());
                if (imageResource != 0) {
                    Drawable drawable = getActivity().getResources().getDrawable(imageResource);
                    scaleDrawable(drawable);
                    return drawable;
                }
            }
            return new BitmapDrawable(getResources());
        }
    };

    /**
     * Covers each ImageSpan with a URLSpan that has the same range and flags, then sets the text;
     * callers that need the top of the page scroll there afterwards.
     */
    public final void showSpannable(Spannable spannable) {
        int length = spannable.length();
        ImageSpan[] images = spannable.getSpans(0, length, ImageSpan.class);
        for (final ImageSpan image : images) {
            int flags = spannable.getSpanFlags(image);
            int start = spannable.getSpanStart(image);
            int end = spannable.getSpanEnd(image);

            // Tapping an image opens it full screen
            spannable.setSpan(new URLSpan(image.getSource()) {
                @Override
                public void onClick(View widget) {
                    // Once the fragment has no activity, a tap does nothing.
                    if (getActivity() != null) {
                        Intent intent = FullScreenActivity.newIntent(getActivity(), title, image.getSource());
                        startActivity(intent);
                    }
                }
            }, start, end, flags);
        }
        contentTextView.setText(spannable);
    }

    /**
     * Loads the string resource named by key as HTML, or a bold "Not found!" page naming the key
     * when no such resource exists, then renders it and scrolls to the top.
     */
    public void loadContent(String key) {
        int resId = getResources().getIdentifier(key, "string", getActivity().getPackageName());
        if (resId == 0) {
            htmlContent = "<strong>" + key + "</strong><br/><br/>Not found!";
        } else {

            htmlContent = getString(resId);
        }

        // A key other than the page's own gets a link wrapped in a tag named after this.key, which
        // tagHandler turns into a CallbackSpan; for this.key "TEG_42" the HTML ends with <TEG_42><
        // <  BACK</TEG_42>.
        if (!this.key.equals(key)) htmlContent += "<br><br/><br/><" + this.key + ">< <  BACK</" + this.key + "><br/>";
        Spannable spannable = (Spannable) Html.fromHtml(htmlContent, remoteImageGetter, tagHandler);
        showSpannable(spannable);

        scrollView.scrollTo(0, 0);
    }

    // Images at least 150 px wide are scaled down to 150 px, keeping the aspect ratio
    public static Drawable scaleDrawable(Drawable d) {
        // Bounds are set in place on d, which is also returned; a null d throws inside the try, is
        // printed, and null is returned.
        try {

            if (d.getIntrinsicWidth() < 150){
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            } else {

                int width = 150;
                // Example: 300 by 200 becomes 150 by (150 / 300) * 200 = 100, while a 100 by 80
                // image keeps its own size.
                int height = (int) (((double)width/
                        (double) d.getIntrinsicWidth()) * (double) d.getIntrinsicHeight());
                d.setBounds(0, 0, width, height);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return d;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
