/*
 * Renders an HTML article, taken from a string resource named after the fragment's stamp argument,
 * into a scrollable TextView. Html.fromHtml drives two callbacks: an image getter that serves
 * drawables from app resources or from an in-memory map filled by background Glide downloads, and
 * a tag handler that turns custom tags into spans through processSpan. Each finished download
 * re-parses the current message with a getter that never downloads, and setText then makes every
 * image open full screen on click. onCreateView must run first, since it creates the map and views
 * the other methods use.
 */
package ru.ralvadex.libcontentfragment.Fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.fragment.app.Fragment;
import androidx.core.widget.NestedScrollView;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.HashMap;
import java.util.Map;

import org.xml.sax.XMLReader;

import ru.ralvadex.libcontentfragment.FullScreenActivity;
import ru.ralvadex.libcontentfragment.HTMLSub.AppearanceSpan;
import ru.ralvadex.libcontentfragment.HTMLSub.ArticleSpan;
import ru.ralvadex.libcontentfragment.HTMLSub.ParameterizedSpan;
import ru.ralvadex.libcontentfragment.R;

public class ContentFragment extends Fragment {

    /**
     * Holds the stamp argument as text until onCreateView prefixes it with "TEG_"; from then on it
     * is the resource name of this fragment's own article.
     */
    private String TEG;
    private final static String TIME_STAMP = "stamp";
    public final static String TITLE = "title";
    private String title;
    private NestedScrollView contentNestedScrollView;
    private TextView tvContent;
    /**
     * Scaled downloaded images keyed by URL; filled only by ImageDownloadAsyncTask and read by
     * both image getters.
     */
    private Map<String, Drawable> listDrawable;
    /**
     * HTML of the article shown now, set by setArticle and re-parsed whenever a download finishes.
     */
    private String message = null;
    /**
     * Read from default shared preferences in onCreateView: whether remote images are downloaded,
     * and whether downloads wait for Wi-Fi.
     */
    private boolean pref_cash_image;
    private boolean pref_cash_type_connection;

    /**
     * The title and stamp go into the arguments bundle, which the fragment keeps when the system
     * recreates it.
     */
    public static ContentFragment newInstance(String title, long stamp) {
        ContentFragment contentFragment = new ContentFragment();

        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putLong(TIME_STAMP, stamp);
        contentFragment.setArguments(args);

        return contentFragment;
    }

    /**
     * Used for the first parse of an article: an http source returns its cached image, or an empty
     * BitmapDrawable placeholder, starting a download only when pref_cash_image is on and either
     * any connection is allowed or the active one is Wi-Fi.
     */
    private Html.ImageGetter htmlImageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            if (source.startsWith("http")) {
                try {
                    if (containsKey(source)) {
                        return listDrawable.get(source);
                    } else if (pref_cash_image) { // если включено кэширование
                        if (!pref_cash_type_connection) { // если без разницы тип соединения
                            new ImageDownloadAsyncTask(source, message).execute();
                        } else if (getTypeConnect()) { // если Wi-Fi
                            new ImageDownloadAsyncTask(source, message).execute();
                        }
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            } else { // берём из ресурсов
                // Any other source is taken as a drawable resource name in the app package; a name
                // with no match (id 0) also gets the placeholder.
                int id = getResources().getIdentifier(source, "drawable",
                        getActivity().getPackageName());
                if (id != 0) {
                    Drawable drawable = getActivity().getResources().getDrawable(id);
                    return inDisplayDrawable(drawable);
                }
            }

            return new BitmapDrawable(getResources());
        }
    };

    /**
     * True only when the active network reports the Wi-Fi type.
     */
    private boolean getTypeConnect() {
        ConnectivityManager cm = (ConnectivityManager)
                getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI);
    }

    /**
     * Same lookup as htmlImageGetter, but http and https sources are only read from the map, so
     * the re-parse in onPostExecute starts no further downloads.
     */
    Html.ImageGetter fallbackImageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            if (source.contains("http:") || source.contains("https:")) {
                if (containsKey(source)) {
                    return listDrawable.get(source);
                }
            } else {
                int id = getResources().getIdentifier(source, "drawable",
                        getActivity().getPackageName());
                if (id != 0) {
                    Drawable drawable = getActivity().getResources().getDrawable(id);
                    return inDisplayDrawable(drawable);
                }
            }
            return new BitmapDrawable(getResources());
        }
    };

    /**
     * Sets the bounds Html needs to size the image and returns the same instance.
     */
    private Drawable inDisplayDrawable(Drawable drawable) {
        try {
            if (drawable.getIntrinsicWidth() >= 150) {
                // Images at least 150 wide shrink to width 150 with the aspect ratio kept: 600x400
                // gives scale 0.25 and bounds 150x100; narrower images keep their intrinsic size.
                double scale = (double) 150 / drawable.getIntrinsicWidth();
                drawable.setBounds(0, 0, 150, (int) (drawable.getIntrinsicHeight() * scale));
            } else {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return drawable;

    }

    /**
     * Html.fromHtml calls this for each tag it doesn't handle itself, once on opening and once on
     * closing; unrecognised tags get no span.
     */
    private Html.TagHandler htmlTagHandler = new Html.TagHandler() {
        @Override
        public void handleTag(final boolean opening, final String tag,
                              Editable output, final XMLReader xmlReader) {
            // Надо добавить свой обработчик для тегов из библиотеки
            // Поэтому берем проходных теги
            Object object = null;
            // Tags starting with TEG_ or teg_ become ArticleSpan objects bound to this fragment;
            // setArticle uses such a tag for the back link.
            if (tag.startsWith("TEG_") || tag.startsWith("teg_")) {
                object = new ArticleSpan(ContentFragment.this, tag);
            } else if ("title".equalsIgnoreCase(tag)) {
                object = new AppearanceSpan(-1, -1, 28, true, false, false, false);
            } else if ("asm_kery".equalsIgnoreCase(tag)) {
                object = new AppearanceSpan(-1, -1, 12, true, false, false, false);
            } else if (tag.startsWith("color_")) {
                // тег color или span не работает иправляем на такую конструкцию <color_#FF0000>text</color_>
                // цвета #FF0000 - это пример, в этот тег можно подставить своб комбинацию после знака #
                object = new ParameterizedSpan(tag.substring(6));
            }

            if (object != null) {
                processSpan(opening, output, object);
            }
        }
    };

    // сохраняем индексы открытия и закрытия тегов
    private void processSpan(boolean opening, Editable output, Object object) {
        // Opening leaves a zero-length SPAN_MARK_MARK marker at the current end. Closing finds the
        // last listed marker of the same class, removes it and applies the object built for the
        // closing tag over the text between: opened at length 6 and closed at 11 gives a span over
        // 6..11.
        int len = output.length();
        if (opening) { // открываем тег
            output.setSpan(object, len, len, Spannable.SPAN_MARK_MARK);
        } else { // закрываем
            Object[] spans = output.getSpans(0, len, object.getClass());
            int where = len;

            if (spans.length > 0) { // если тегов карывающих больше 0
                // Closed spans carry SPAN_EXCLUSIVE_EXCLUSIVE, so only still-open markers pass the
                // flag test.
                for (int i = spans.length - 1; i >= 0; --i) { // Линейный поиск нерешенного момента,
                    // цикл реализует обратный проход по 0
                    if (output.getSpanFlags(spans[i]) == Spannable.SPAN_MARK_MARK) {
                        // если флаг него начальный, мы находим позицию
                        where = output.getSpanStart(spans[i]);
                        output.removeSpan(spans[i]); // удаляем
                        break;
                    }
                }
            }
            // No marker found, or a tag that enclosed no text, leaves where equal to len, and then
            // no span is set.
            if (where != len) {
                // Преобразовываем все вхождения тега в зада нные интервалы
                // чтобы дать 'эффект'
                output.setSpan(object, where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /** Создание из интерфейса */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.content_fragment, container, false);
        Bundle arg = getArguments();
        // Expects the bundle built by newInstance; a missing stamp reads as 0.
        title = arg.getString(TITLE);

        TEG = String.valueOf(arg.getLong(TIME_STAMP, 0));

        tvContent = v.findViewById(R.id.tvContent);
        contentNestedScrollView = v.findViewById(R.id.contentNestedScrollView);
        tvContent.setLinksClickable(true);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Checked before TEG gets its prefix: a stamp of 500 centres the text.
        if (TEG.equals("500")) tvContent.setGravity(Gravity.CENTER);

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Defaults when unset: images downloaded, any connection allowed, font size 13 in sp, the
        // TextView's default unit.
        pref_cash_image = pref.getBoolean("pref_cash_image", true);
        pref_cash_type_connection = pref.getBoolean("pref_cash_type_connection", false);
        int pref_font = pref.getInt("app_pref_font_size", 13);
        tvContent.setTextSize(pref_font);

        // Must exist before setArticle, because the image getter reads it through containsKey
        // during parsing.
        listDrawable = new HashMap<>();

        TEG = "TEG_" + TEG;
        setArticle(TEG);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    class ImageDownloadAsyncTask extends
            AsyncTask<Void, Object, Drawable> {
        private String source;
        private String message;

        public ImageDownloadAsyncTask(String source, String message) {
            this.source = source;
            this.message = message;
        }

        @Override
        protected Drawable doInBackground(Void... params) {
            Drawable drawable = null;
            try {
                // Glide blocks here until an image of up to 2000x2000 is ready, caching on disk;
                // any failure is printed and yields null, which onPostExecute ignores.
                drawable = Glide.with(ContentFragment.this).load(source).diskCacheStrategy(DiskCacheStrategy.ALL).into(2000, 2000).get();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return drawable;
        }

        /**
         * Runs on the main thread. It caches the scaled image and re-parses the article shown now,
         * which may differ from the one this task was created for. Every finished download
         * re-renders the whole text.
         */
        protected void onPostExecute(Drawable result) {
            if (result != null) {
                try {
                    listDrawable.put(source, inDisplayDrawable(result));
                    Spannable html = (Spannable) Html.fromHtml(ContentFragment.this.message,
                            fallbackImageGetter, htmlTagHandler);
                    setText(html);
                } catch (IllegalStateException e) {
                    // элемент больше не привязан к окну где-то там
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * str is a string resource name. A missing resource shows the name followed by "Not found!".
     * Scrolling resets to the top.
     */
    public void setArticle(String str) {
        int res_id = getResources().getIdentifier(str, "string", this.getActivity().getPackageName());
        if (res_id == 0) {
            message = "<strong>" + str + "</strong><br/><br/>Not found!";
        } else {
            message = getString(res_id);
        }
        // Any article other than this fragment's own gets a trailing tag named after TEG, which
        // the tag handler turns into an ArticleSpan around a BACK label.
        if (!TEG.equals(str)) {
            message += "<br><br/><br/><" + TEG + "><"+" <  BACK</" + TEG + "><br/>";
        }
        Spannable html = (Spannable) Html.fromHtml(message,
                htmlImageGetter, htmlTagHandler);
        setText(html);
        contentNestedScrollView.scrollTo(0, 0);
    }

    /**
     * True when a non-null drawable is stored for key; a failed download is never stored, so its
     * URL stays false.
     */
    public boolean containsKey(String key) {
        if (listDrawable.get(key) != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Copies the text into a new Spannable and reapplies every span with its start, end and flags,
     * walking the span array from last to first.
     */
    private final Spannable revertSpanned(Spanned s) {
        final Object[] spans = s.getSpans(0, s.length(), Object.class);
        Spannable orig = Spannable.Factory.getInstance().newSpannable(s.toString());

        if (spans != null && spans.length > 0) {
            for (int i = spans.length - 1; i >= 0; --i) {
                orig.setSpan(spans[i],
                        s.getSpanStart(spans[i]),
                        s.getSpanEnd(spans[i]),
                        s.getSpanFlags(spans[i])
                );
            }
        }

        return orig;
    }

    /**
     * Pairs every ImageSpan with a URLSpan over the same range and flags, modifying the passed
     * Spannable in place; the LinkMovementMethod set in onCreateView makes them clickable.
     */
    private void setText(Spannable text) {
        int i = 0;
        final ImageSpan[] imageSpans = text.getSpans(i, text.length(),
                ImageSpan.class);

        while (i < imageSpans.length) {
            final int flag = text.getSpanFlags(imageSpans[i]);
            final int start = text.getSpanStart(imageSpans[i]);
            final int end = text.getSpanEnd(imageSpans[i]);
            final ImageSpan imageSpan = imageSpans[i];
            text.setSpan(new URLSpan(imageSpans[i].getSource()) {
                @Override
                public void onClick(View widget) {
                    {
                        // A click while detached from an activity, or when newIntent returns null,
                        // does nothing; otherwise the article title and image source go to
                        // FullScreenActivity.
                        if (ContentFragment.this.getActivity() != null) {
                            Intent intent = FullScreenActivity.newIntent(ContentFragment.this.getActivity(), title, imageSpan.getSource());
                            if (intent != null) {
                                ContentFragment.this.startActivity(intent);
                            }
                        }
                    }
                }
            }, start, end, flag);
            i++;
        }
        tvContent.setText(text);
    }
}
