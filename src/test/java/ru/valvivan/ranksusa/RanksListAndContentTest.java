/*
 * Robolectric tests that drive MainActivity and ContentPageActivity with real taps on their
 * RecyclerViews, pager and text spans, then check the subtitle, adapter rows and article text that
 * result. The static helpers start the main activity, find the fragment shown in the navigation
 * host, open a content page from a captured intent, read the current page's title and tap a filter
 * strip entry by its code. SearchAndGroupFilterTest imports these same helpers. Each launch or tap
 * is followed by idling the main looper, so queued fragment transactions and posts have run before
 * the next view lookup.
 */
package ru.valvivan.ranksusa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.ads.MainBannerAds;
import app.content.ui.ContentFragment;
import app.model.CardItem;
import app.model.HeaderItem;
import app.model.RankEntry;
import app.model.TitleSeparator;
import app.ranks.list.CardAdapter;
import app.ranks.list.FilterAdapter;
import app.text.span.CallbackSpan;
import app.text.span.HexColorSpan;
import app.text.span.TextStyleSpan;
import ru.ralvadex.libcontentfragment.FullScreenActivity;
import ru.valvivan.ranksusa.Adapters.RanksHorizontalAdapter;
import ru.valvivan.ranksusa.Data.Ranks;
import ru.valvivan.ranksusa.Fragments.RanksListFragment;

/** Rank list, rank article, privacy and about pages, from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class RanksListAndContentTest {

    /**
     * setup() takes the activity through create, start and resume; idling afterwards lets work
     * posted during startup finish, so the main RecyclerView has view holders to click.
     */
    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * The primary navigation fragment of the host's child manager is the screen shown now; callers
     * cast it to the type they expect, so landing on the wrong screen fails with a
     * ClassCastException.
     */
    static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Robolectric only records started activities and never launches them, so tests pass the
     * intent from getNextStartedActivity here to actually build the page.
     */
    static ContentPageActivity open(Intent intent) {
        ContentPageActivity page = Robolectric.buildActivity(ContentPageActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return page;
    }

    /** The first line of the article the pager shows: its title. */
    static String pageText(ContentPageActivity page) {
        ViewPager pager = page.findViewById(R.id.content_view_pager);
        // instantiateItem is the way to reach the fragment at the current pager position; its
        // getView() is read next, so that page must already be laid out.
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        // The article's first line is its title: text "Private First Class\n..." gives "Private
        // First Class".
        return ((TextView) fragment.getView().findViewById(R.id.tvContent)).getText().toString().split("\n")[0];
    }

    @Test
    public void aCategoryHeaderOrCode8OpensARankListAndACardOpensItsArticle() throws Exception {
        // Flow: category header opens the Army list, a card opens its article, then back and strip
        // code "8" open a second list.
        MainActivity activity = start();
        RecyclerView main = activity.findViewById(R.id.recyclerViewMain);
        // The click goes to mainCategoryLinearLayout inside row 0, not to the row itself; the test
        // expects this to open the U.S. Army list.
        main.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mainCategoryLinearLayout).performClick();
        ShadowLooper.idleMainLooper();

        RanksListFragment list = (RanksListFragment) current(activity);
        assertEquals("U.S. Army", activity.getSupportActionBar().getSubtitle().toString());
        // The list layout is checked row by row: header at 0, separator at 1, first rank at 2.
        assertTrue(list.ranksAdapter.getItem(0) instanceof HeaderItem);
        RecyclerView cards = activity.findViewById(R.id.recyclerViewCode);
        TextView header = cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textTextView);
        assertEquals(activity.getString(R.string.TEG_ARMY), header.getText().toString());
        assertTrue(list.ranksAdapter.getItem(1) instanceof TitleSeparator);
        assertEquals("Private", ((RankEntry) list.ranksAdapter.getItem(2)).getRanksTitle());
        Screenshot.write(activity, "list");

        // Row 4 is checked before tapping so that a failure names a wrong list order, not a wrong
        // article.
        assertEquals("Private First Class", ((RankEntry) list.ranksAdapter.getItem(4)).getRanksTitle());
        cards.findViewHolderForAdapterPosition(4).itemView.performClick();
        // The card tap must start ContentPageActivity rather than swap a fragment; the captured
        // intent is then opened by hand.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentPageActivity.class.getName(), started.getComponent().getClassName());

        ContentPageActivity page = open(started);
        assertEquals("Private First Class", pageText(page));
        Screenshot.write(page, "article");

        // Back first returns to the main page, where the filter strip with code "8" can be tapped.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        tapStrip(activity, "8");
        list = (RanksListFragment) current(activity);
        assertEquals(activity.getString(R.string.boy_scouts_title), activity.getSupportActionBar().getSubtitle().toString());
        // The new list's first entry must be of ranks type 11, which shows the list was rebuilt
        // for code "8" rather than left showing the Army.
        assertEquals(11, ((RankEntry) list.ranksAdapter.getItems().get(0)).getRanksType());
    }

    /** The row count a RecyclerView expects from what the adapter announces. */
    static class Announced extends RecyclerView.AdapterDataObserver {
        final RecyclerView.Adapter<?> adapter;
        int count;
        Announced(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
            count = adapter.getItemCount();
            adapter.registerAdapterDataObserver(this);
        }
        /**
         * A full-change notice tells the view to rebind everything, so the count is reset to the
         * adapter's real size.
         */
        @Override public void onChanged() { count = adapter.getItemCount(); }
        @Override public void onItemRangeInserted(int start, int n) { count += n; }
        @Override public void onItemRangeRemoved(int start, int n) { count -= n; }
    }

    @Test
    public void listAdaptersAnnounceEveryRowTheyAddAndThePlaceholderTheyReplace() {
        // Each change is followed by a count check, so the first unannounced change is the one
        // that fails.
        CardAdapter cards = new CardAdapter(RuntimeEnvironment.getApplication());
        Announced seen = new Announced(cards);
        cards.itemsAdd(new RankEntry("Private", "", "usa_arm1", 1, "", "en", "OR-1", "", 1, 0, 0L));
        assertEquals(cards.getItemCount(), seen.count);
        cards.itemsAdd(new RankEntry("Sergeant", "", "usa_arm5", 1, "NCO", "en", "OR-5", "", 5, 0, 5L));
        assertEquals(cards.getItemCount(), seen.count);
        // After the clear, adding by separator with an empty list must still leave announced and
        // real counts equal, whatever row the clear left behind.
        cards.itemsRemoveAll();
        cards.addItemFromSeparatorByType(new RankEntry("Seaman", "", "usa_arm33", 2, "", "en", "OR-3", "", 3, 0, 40L), new ArrayList<>());
        assertEquals(cards.getItemCount(), seen.count);

        RanksHorizontalAdapter strip = new RanksHorizontalAdapter(RuntimeEnvironment.getApplication());
        // A fresh observer is needed because the strip adapter keeps its own count, starting from
        // its own size.
        seen = new Announced(strip);
        strip.itemsAdd(new Ranks("Private", "", R.drawable.usa_arm1, 1, 1, 0, 0L));
        assertEquals(strip.getItemCount(), seen.count);
    }

    @Test
    public void aStripRankOpensItsArticleThatSwipesAndShowsItsImageFullScreen() throws Exception {
        // Flow: a rank in the second main row opens the Navy article, a swipe shows the next rank,
        // and the first image link opens the full-screen viewer.
        MainActivity activity = start();
        RecyclerView main = activity.findViewById(R.id.recyclerViewMain);
        // Row 1 of the main list holds the Navy strip; item 2 of that strip is expected to be
        // Seaman.
        RecyclerView strip = main.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mainRecyclerView);
        strip.findViewHolderForAdapterPosition(2).itemView.performClick();
        ContentPageActivity page = open(shadowOf(activity).getNextStartedActivity());
        assertEquals("U.S. Navy", ((TextView) page.findViewById(R.id.main_textview_title)).getText().toString());
        assertEquals("Seaman", pageText(page));

        ViewPager pager = page.findViewById(R.id.content_view_pager);
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        // Idling after setCurrentItem lets the pager create and lay out the next page before
        // pageText reads it.
        ShadowLooper.idleMainLooper();
        assertEquals("Petty Officer 3 Class", pageText(page));

        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        TextView text = fragment.getView().findViewById(R.id.tvContent);
        // The first URLSpan in the article text is taken as the insignia image link; clicking it
        // must start FullScreenActivity with the image name in the "src" extra.
        URLSpan[] images = ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class);
        images[0].onClick(text);
        Intent full = shadowOf(page).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), full.getComponent().getClassName());
        assertEquals("usa_arm33", full.getStringExtra("src"));
        FullScreenActivity image = Robolectric.buildActivity(FullScreenActivity.class, full).setup().get();
        // A non-null drawable shows the viewer resolved "usa_arm33" into an image.
        assertTrue(((ImageView) image.findViewById(R.id.fullImageView)).getDrawable() != null);
    }

    /**
     * Finds the strip entry whose CardItem type equals code by scanning from 0; the code must be
     * present.
     */
    static void tapStrip(MainActivity activity, String code) {
        RecyclerView strip = activity.findViewById(R.id.filterRecyclerView);
        FilterAdapter adapter = (FilterAdapter) strip.getAdapter();
        int pos = 0;
        while (!((CardItem) adapter.getItem(pos)).getType().equals(code)) pos++;
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the strip
        // scrolls there and idles before the click; the second idle lets the resulting navigation
        // run.
        strip.scrollToPosition(pos);
        ShadowLooper.idleMainLooper();
        strip.findViewHolderForAdapterPosition(pos).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void privacyAndAboutOpenTheirPagesAtTheStoredFontSize() throws Exception {
        // commit() writes synchronously, so the stored size 20 is in place before MainActivity
        // starts and reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("app_pref_font_size", 20).commit();
        MainActivity activity = start();
        // Strip codes "3" and "4" open the privacy and about pages as separate activities.
        tapStrip(activity, "3");
        ContentPageActivity privacy = open(shadowOf(activity).getNextStartedActivity());
        assertEquals("Privacy policy", pageText(privacy));

        tapStrip(activity, "4");
        ContentPageActivity about = open(shadowOf(activity).getNextStartedActivity());
        assertEquals("US Ranks", pageText(about));
        ViewPager pager = about.findViewById(R.id.content_view_pager);
        TextView text = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.tvContent);
        // Gravity.CENTER sets both the horizontal and vertical centre bits, so masking with it
        // checks that both are set.
        assertEquals(Gravity.CENTER, text.getGravity() & Gravity.CENTER);
        // The expected size is 20 sp converted to pixels by the page's display metrics; at density
        // 1 and font scale 1 that is 20 px, compared within 0.01.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                about.getResources().getDisplayMetrics()), text.getTextSize(), 0.01f);
        Screenshot.write(about, "about");
    }

    @Test
    @Config(qualifiers = "+large")
    public void twoPaneShowsAboutAtStartAndARankInTheSideContainer() throws Exception {
        MainActivity activity = start();
        assertTrue(activity.twoPanel);
        // Looking up tvContent inside the detail container picks the side pane's text and not the
        // main list's; at start it must hold the about article.
        TextView side = activity.findViewById(R.id.detail_fragment_container).findViewById(R.id.tvContent);
        assertTrue(side.getText().toString().startsWith("US Ranks"));

        RecyclerView main = activity.findViewById(R.id.recyclerViewMain);
        RecyclerView strip = main.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mainRecyclerView);
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        // No started activity shows the tap loaded the rank into the side pane in place instead of
        // launching a page.
        assertNull(shadowOf(activity).getNextStartedActivity());
        side = activity.findViewById(R.id.detail_fragment_container).findViewById(R.id.tvContent);
        assertTrue(side.getText().toString().startsWith("Private Second Class"));
        Screenshot.write(activity, "twopane");

        // an entry with its own content (as the server sends it) shows that content
        ArrayList<Object> own = new ArrayList<>();
        // The content string "<title>Server text</title>" must appear as just "Server text" after
        // trimming, so the title tag is rendered, not shown as text.
        own.add(new RankEntry("Private", "", "no_insignia", 1, "", "en", "OR-1", "<title>Server text</title>", 1, 0, 0L));
        activity.onItemClick(own, "U.S. Army", "army_logo", 0L);
        ShadowLooper.idleMainLooper();
        side = activity.findViewById(R.id.detail_fragment_container).findViewById(R.id.tvContent);
        assertEquals("Server text", side.getText().toString().trim());
    }

    @Test
    public void anEntrysOwnContentKeepsItsTagsAndATegLinkOpensThatArticleWithABackLink() throws Exception {
        // The content mixes a title, a line break, a colour tag, an app_sign tag and a TEG_5 link,
        // each checked below through the span it must produce.
        ArrayList<RankEntry> items = new ArrayList<>();
        items.add(new RankEntry("Private", "", "no_insignia", 1, "", "en", "OR-1",
                "<title>Own text</title><br/><color_ff0000>red</color_ff0000> <app_sign>sign</app_sign> <TEG_5>Sergeant</TEG_5>", 1, 0, 0L));
        // The intent is built with newIntent directly, so no main activity is needed for this
        // page.
        ContentPageActivity page = open(ContentPageActivity.newIntent(RuntimeEnvironment.getApplication(), "U.S. Army", "army_logo", items, false, 0L));
        ViewPager pager = page.findViewById(R.id.content_view_pager);
        TextView text = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.tvContent);
        Spanned own = (Spanned) text.getText();
        assertTrue(own.toString().startsWith("Own text"));
        HexColorSpan red = own.getSpans(0, own.length(), HexColorSpan.class)[0];
        // The tag name color_ff0000 must yield a HexColorSpan with colour Color.RED that covers
        // exactly the word "red".
        assertEquals(Color.RED, red.color);
        assertEquals("red", own.subSequence(own.getSpanStart(red), own.getSpanEnd(red)).toString());
        assertEquals(2, own.getSpans(0, own.length(), TextStyleSpan.class).length);

        // The first CallbackSpan is taken as the TEG_5 link; clicking it must replace the text in
        // the same TextView with the article beginning "Sergeant".
        own.getSpans(0, own.length(), CallbackSpan.class)[0].onClick(text);
        Spanned linked = (Spanned) text.getText();
        assertTrue(linked.toString().startsWith("Sergeant"));
        CallbackSpan[] back = linked.getSpans(0, linked.length(), CallbackSpan.class);
        // Any "<" characters and spaces around the back link's label are stripped, so the check
        // holds for the label "BACK" alone.
        assertEquals("BACK", linked.subSequence(linked.getSpanStart(back[0]), linked.getSpanEnd(back[0])).toString().replace("<", "").trim());
        // The back link must restore the article the link was followed from, here the one starting
        // with "Private".
        back[0].onClick(text);
        assertTrue(text.getText().toString().startsWith("Private"));
    }

    @Test
    public void anImageArrivingAfterALinkWasFollowedKeepsTheLinkedArticle() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 4 by 4 PNG is enough for a valid image response.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system pick a free port, which is read back into the image URL below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The fixed length png.size() is sent as the response length before the body is written;
        // close ends the exchange.
        server.createContext("/i.png", exchange -> { exchange.sendResponseHeaders(200, png.size()); exchange.getResponseBody().write(png.toByteArray()); exchange.close(); });
        server.start();
        List<Runnable> loads = new ArrayList<>();
        // AsyncTask work is collected in loads instead of being run, so the image download is held
        // until after the link has been followed.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        ArrayList<RankEntry> items = new ArrayList<>();
        items.add(new RankEntry("Private", "", "no_insignia", 1, "", "en", "OR-1", "<title>Own text</title><img src=\"http://127.0.0.1:"
                + server.getAddress().getPort() + "/i.png\"> <TEG_5>Sergeant</TEG_5>", 1, 0, 0L));
        ContentPageActivity page = open(ContentPageActivity.newIntent(RuntimeEnvironment.getApplication(), "U.S. Army", "army_logo", items, false, 0L));
        ViewPager pager = page.findViewById(R.id.content_view_pager);
        ContentFragment fragment = (ContentFragment) pager.getAdapter().instantiateItem(pager, 0);
        Spanned own = (Spanned) fragment.contentTextView.getText();
        // Following the link while the image load is still pending sets up the late arrival under
        // test.
        own.getSpans(0, own.length(), CallbackSpan.class)[0].onClick(fragment.contentTextView);

        // The held download runs on a real thread, and join waits for it, so the network read is
        // done before the looper delivers its result.
        Thread load = new Thread(loads.get(0));
        load.start();
        load.join();
        server.stop(0);
        // Idling delivers the load's result on the main thread; the image must be cached while the
        // text stays on the linked "Sergeant" article.
        ShadowLooper.idleMainLooper();
        assertEquals(1, fragment.drawableCache.size());
        assertTrue(fragment.contentTextView.getText().toString().startsWith("Sergeant"));
    }

    @Test
    public void closingTheBannerHidesItAndGivesBackItsPadding() throws Exception {
        ContentPageActivity page = open(ContentPageActivity.newIntent(RuntimeEnvironment.getApplication(), "U.S. Army", "army_logo", new ArrayList<>(), false, 0L));
        // A padding of 50 is set first, so the check after closing shows the padding was changed;
        // the test expects it to end at 1, and the banner to be INVISIBLE rather than GONE.
        MainBannerAds.setupContentViewPadding(page, 50);
        MainBannerAds.closeBanner(page);
        assertEquals(View.INVISIBLE, page.findViewById(R.id.bannerSub).getVisibility());
        assertEquals(1, page.findViewById(R.id.coordinatorPageActivity).getPaddingBottom());
    }
}
