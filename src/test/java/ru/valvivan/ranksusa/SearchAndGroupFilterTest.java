/*
 * Robolectric tests for search, opened through filter strip code "0", and for the main page's
 * group filter, built on the static helpers of RanksListAndContentTest. The search tests type into
 * the toolbar SearchView, send ACTION_SEARCH intents or empty the field, then check the
 * SearchFragment's rows, the empty row, the screen returned to and the saved recent query. The
 * group test opens the group dialog with the FAB, picks a group and checks the subtitle, FAB tint
 * and insignia alpha on the first tab, then checks that another tab refuses the filter with a
 * toast.
 */
package ru.valvivan.ranksusa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.valvivan.ranksusa.RanksListAndContentTest.current;
import static ru.valvivan.ranksusa.RanksListAndContentTest.open;
import static ru.valvivan.ranksusa.RanksListAndContentTest.pageText;
import static ru.valvivan.ranksusa.RanksListAndContentTest.start;
import static ru.valvivan.ranksusa.RanksListAndContentTest.tapStrip;

import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.SearchRecentSuggestions;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.content.ui.FilterGroupDialogFragment;
import app.model.RankEntry;
import app.model.TitleSeparator;
import app.ranks.list.RanksAdapter;
import ru.valvivan.ranksusa.Fragments.MainPageFragment;
import ru.valvivan.ranksusa.Fragments.SearchFragment;
import ru.valvivan.ranksusa.Storage.MySuggestionProvider;

/** Search (menu code 0, the toolbar SearchView, search intents) and the main page's group filter. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndGroupFilterTest {

    /**
     * Collects the distinct ranks types among the search results while asserting that every result
     * title contains "chief" in any case; the set size tells how many systems matched.
     */
    static Set<Integer> typesOf(SearchFragment search) {
        Set<Integer> types = new HashSet<>();
        for (Object item : search.searchAdapter.getItems()) {
            assertTrue(((RankEntry) item).getRanksTitle().toLowerCase().contains("chief"));
            types.add(((RankEntry) item).getRanksType());
        }
        return types;
    }

    @Test
    public void aTypedQueryListsMatchingRanksTheTypeFilterNarrowsThemAndAResultOpensItsArticle() throws Exception {
        MainActivity activity = start();
        tapStrip(activity, "0");
        SearchView searchView = activity.findViewById(R.id.search);
        assertEquals(View.VISIBLE, searchView.getVisibility());
        assertFalse(searchView.isIconified());
        SearchFragment search = (SearchFragment) current(activity);

        // submit is false, so the results must update from the typed text alone; more than three
        // types means matches across several systems, and the first row is the U.S. Army
        // separator.
        searchView.setQuery("chief", false);
        ShadowLooper.idleMainLooper();
        assertTrue(typesOf(search).size() > 3);
        assertEquals("U.S. Army", ((TitleSeparator) search.searchAdapter.getItem(0)).getTitleSeparator());
        Screenshot.write(activity, "search");

        RecyclerView filter = activity.findViewById(R.id.filterRecyclerView);
        // Position 1 of the filter strip is expected to select the Navy, type 2; tapping the same
        // entry a second time clears the filter.
        filter.findViewHolderForAdapterPosition(1).itemView.performClick();   // U.S. Navy
        ShadowLooper.idleMainLooper();
        assertEquals(Set.of(2), typesOf(search));
        filter.findViewHolderForAdapterPosition(1).itemView.performClick();   // the same again: all systems
        ShadowLooper.idleMainLooper();
        assertTrue(typesOf(search).size() > 3);

        RecyclerView results = activity.findViewById(R.id.recyclerViewSearch);
        // Position 1 is the first result after the separator at 0; the article opened must have
        // that entry's title.
        results.findViewHolderForAdapterPosition(1).itemView.performClick();
        ContentPageActivity page = open(shadowOf(activity).getNextStartedActivity());
        assertEquals(((RankEntry) search.searchAdapter.getItem(1)).getRanksTitle(), pageText(page));
    }

    @Test
    public void aQueryThatMatchesNothingShowsTheEmptyRowAndAnEmptyFieldClosesSearch() throws Exception {
        MainActivity activity = start();
        tapStrip(activity, "0");
        SearchView searchView = activity.findViewById(R.id.search);
        searchView.setQuery("zzzz", false);
        ShadowLooper.idleMainLooper();
        RecyclerView results = activity.findViewById(R.id.recyclerViewSearch);
        // A query with no matches must leave one row, the empty row with the noDataAvailable text,
        // rather than an empty list.
        assertEquals(1, results.getAdapter().getItemCount());
        TextView empty = results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.emptyTextView);
        assertEquals(activity.getString(R.string.noDataAvailable), empty.getText().toString());

        // Emptying the query and dropping focus must return to the main page and hide the
        // SearchView.
        searchView.setQuery("", false);
        searchView.clearFocus();
        ShadowLooper.idleMainLooper();
        assertTrue(current(activity) instanceof MainPageFragment);
        assertEquals(View.GONE, searchView.getVisibility());
    }

    @Test
    public void aSearchIntentFillsTheQueryAndStoresARecentQuery() throws Exception {
        // The controller is kept so newIntent can deliver the ACTION_SEARCH intent to the running
        // activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ShadowLooper.idleMainLooper();
        tapStrip(activity, "0");
        controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "colonel"));
        ShadowLooper.idleMainLooper();
        SearchView searchView = activity.findViewById(R.id.search);
        assertEquals("colonel", searchView.getQuery().toString());
        SearchFragment search = (SearchFragment) current(activity);
        assertTrue(search.searchAdapter.getItems().size() > 0);

        // the query is saved on a background thread: wait for that save, then read the provider
        SearchRecentSuggestions suggestions = new SearchRecentSuggestions(activity, MySuggestionProvider.AUTHORITY, MySuggestionProvider.MODE);
        // SearchRecentSuggestions.saveRecentQuery writes on a background thread; its hidden
        // waitForSave method, reached by reflection, blocks until pending writes finish.
        Method waitForSave = SearchRecentSuggestions.class.getDeclaredMethod("waitForSave");
        waitForSave.setAccessible(true);
        waitForSave.invoke(suggestions);
        try (Cursor cursor = activity.getContentResolver().query(
                Uri.parse("content://" + MySuggestionProvider.AUTHORITY + "/suggestions"), null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("colonel", cursor.getString(cursor.getColumnIndex("query")));
        }
    }

    /** Taps a group in the open group dialog; returns how many groups it offered. */
    static int pickGroup(MainPageFragment mainPage, int position) {
        // The dialog is looked up by tag in the main page's child fragment manager, so the FAB
        // must have opened it first.
        FilterGroupDialogFragment dialog = (FilterGroupDialogFragment) mainPage.getChildFragmentManager()
                .findFragmentByTag("filterGroupDialogFragment");
        RecyclerView groups = dialog.getView().findViewById(R.id.groupRecyclerView);
        // Idling after the click lets the pick close the dialog and apply the filter; the returned
        // count is taken from the adapter afterwards.
        groups.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
        return groups.getAdapter().getItemCount();
    }

    @Test
    public void pickingAGroupDimsTheOtherRanksOnTheFirstTabAndTheFabClearsIt() throws Exception {
        MainActivity activity = start();
        FloatingActionButton fab = activity.findViewById(R.id.fab_page);
        fab.performClick();
        ShadowLooper.idleMainLooper();
        MainPageFragment mainPage = (MainPageFragment) current(activity);
        // The dialog is expected to offer 24 groups, with OF-1 at position 14.
        assertEquals(24, pickGroup(mainPage, 14));   // OF-1
        // Advancing the paused clock by two seconds lets delayed posts run, such as scrolling the
        // strip to the first OF-1 rank.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        assertEquals("OF-1", activity.getSupportActionBar().getSubtitle().toString());
        RecyclerView main = activity.findViewById(R.id.recyclerViewMain);
        RecyclerView army = main.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mainRecyclerView);
        assertEquals(activity.getColor(R.color.colorRed), fab.getBackgroundTintList().getDefaultColor());
        boolean officerShown = false;
        for (int i = 0; i < army.getChildCount(); i++) {
            View rank = army.getChildAt(i);
            // Only laid-out children exist, so getChildAdapterPosition maps each visible row back
            // to its entry.
            RankEntry entry = (RankEntry) ((RanksAdapter) army.getAdapter()).getItem(army.getChildAdapterPosition(rank));
            int alpha = ((ImageView) rank.findViewById(R.id.imageViewRanks)).getImageAlpha();
            // Ranks of the picked group stay fully opaque at 255 and all others are dimmed to 30.
            assertEquals(entry.getRanksGorup().equals("OF-1") ? 255 : 30, alpha);
            officerShown |= alpha == 255;
        }
        assertTrue("the strip scrolled to the first OF-1 rank", officerShown);
        Screenshot.write(activity, "group");

        // A second FAB tap clears the filter: empty subtitle, accent tint and every visible
        // insignia back to 255.
        fab.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", activity.getSupportActionBar().getSubtitle().toString());
        assertEquals(activity.getColor(R.color.colorAccent1), fab.getBackgroundTintList().getDefaultColor());
        for (int i = 0; i < army.getChildCount(); i++) {
            assertEquals(255, ((ImageView) army.getChildAt(i).findViewById(R.id.imageViewRanks)).getImageAlpha());
        }

        // Tab 1 does not support the group filter, so picking a group there must show the toast
        // and leave the subtitle empty.
        mainPage.viewPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        fab.performClick();
        ShadowLooper.idleMainLooper();
        pickGroup(mainPage, 14);
        assertEquals(activity.getString(R.string.no_support_on_this_page), ShadowToast.getTextOfLatestToast());
        assertEquals("", activity.getSupportActionBar().getSubtitle().toString());
    }
}
