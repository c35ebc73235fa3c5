package app.ranks.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.contract.DataView;
import app.model.Category;
import app.model.RankEntry;

/** The ranks data layer: RanksPresenter answers a DataView from the seeded SQLite tables and the server. */
@RunWith(RobolectricTestRunner.class)
public class RanksPresenterTest {
    @Rule public TemporaryFolder server = new TemporaryFolder();

    /**
     * Keeps only the latest setData arguments, notes a call of the no-argument setData as a
     * reload, and collects every message shown.
     */
    static class RecordingView implements DataView {
        ArrayList<Object> items;
        Object data;
        boolean reloaded;
        List<String> messages = new ArrayList<>();
        public void setData(ArrayList<Object> items, Object data) { this.items = items; this.data = data; }
        public void setData() { reloaded = true; }
        public void showMessage(String message) { messages.add(message); }
        public void showProgress(boolean show) { }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final RecordingView view = new RecordingView();
    private final RanksPresenter presenter = new RanksPresenter(context, view);

    @After
    public void clearServer() {
        // Clearing the property after each test keeps later tests from reading this test's folder.
        System.clearProperty("firebase.dir");
    }

    @Test
    public void pageItemsAreOneCategoryPerKey() {
        presenter.getPageItemsFromDB("en");
        List<Integer> keys = new ArrayList<>();
        for (Object o : view.items) keys.add(((Category) o).getKey());
        // Four categories, one for each key 1 to 4, in any order.
        assertEquals(4, keys.size());
        assertTrue(keys.containsAll(List.of(1, 2, 3, 4)));
    }

    @Test
    public void mainItemsAreTheCategoriesOfOneKeyWithTheirRanks() {
        presenter.getMainItemsFromDB(1, "en");
        // The key asked for comes back as the data object; key 1 has five categories, the first
        // holding only type 1 ranks.
        assertEquals(1, view.data);
        assertEquals(5, view.items.size());
        Category army = (Category) view.items.get(0);
        assertEquals("U.S. Army", army.getTitle());
        for (Object rank : army.getItems()) assertEquals(1, ((RankEntry) rank).getRanksType());
        assertTrue(army.getItems().size() > 10);
    }

    @Test
    public void itemsOfOneTypeComeWithTheirMainRowInGradeOrder() {
        presenter.getItemsFromDB(2, "ru");
        assertEquals("Военно-морской флот", ((Category) view.data).getTitle());
        // Grades must not fall from one row to the next, starting from 0.
        int grade = 0;
        for (Object o : view.items) {
            RankEntry rank = (RankEntry) o;
            assertEquals(2, rank.getRanksType());
            assertEquals("ru", rank.getRanksLanguage());
            assertTrue(rank.getRanksGrade() >= grade);
            grade = rank.getRanksGrade();
        }
    }

    @Test
    public void searchMatchesTitlesAndNarrowsByType() {
        // Type 0 applies no type filter, so some results must be of a type other than 4, while
        // type 4 narrows them to that type, and an unmatched query gives an empty list.
        presenter.getSearchItemsFromDB("sergeant", 0, "en");
        assertFalse(view.items.isEmpty());
        boolean otherTypes = false;
        for (Object o : view.items) {
            RankEntry rank = (RankEntry) o;
            assertTrue(rank.getRanksTitle().toLowerCase().contains("sergeant"));
            otherTypes |= rank.getRanksType() != 4;
        }
        assertTrue(otherTypes);
        presenter.getSearchItemsFromDB("sergeant", 4, "en");
        assertFalse(view.items.isEmpty());
        for (Object o : view.items) assertEquals(4, ((RankEntry) o).getRanksType());
        presenter.getSearchItemsFromDB("no such rank", 0, "en");
        assertTrue(view.items.isEmpty());
    }

    @Test
    public void serverDocumentsReplaceTheTables() throws Exception {
        File root = server.getRoot();
        // Document b carries the content "deleted" and is expected to be left out, so key 1 ends
        // with the single rank of document a.
        write(new File(root, "firestore/RanksUSA/a.json"), "{\"ranksTitle\":\"Server Private\",\"ranksLanguage\":\"en\","
                + "\"ranksType\":1,\"ranksGrade\":1,\"ranksImage\":\"usa_arm1\",\"ranksContent\":\"\",\"timeStamp\":900}");
        write(new File(root, "firestore/RanksUSA/b.json"), "{\"ranksTitle\":\"Gone\",\"ranksLanguage\":\"en\","
                + "\"ranksType\":1,\"ranksGrade\":2,\"ranksContent\":\"deleted\",\"timeStamp\":901}");
        // This one main document replaces the five seeded categories of key 1.
        write(new File(root, "firestore/RanksUSAMain/army.json"), "{\"title\":\"Server Army\",\"key\":1,\"type\":1,"
                + "\"logo\":\"army_logo\",\"description\":\"TEG_ARMY\",\"language\":\"en\"}");
        System.setProperty("firebase.dir", root.getPath());

        // The reply reaches the view only once the main looper is idled.
        presenter.getItemsFromServer("en");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(view.reloaded);
        assertTrue(view.messages.contains("Ranks updated"));
        presenter.getMainItemsFromDB(1, "en");
        assertEquals(1, view.items.size());
        Category army = (Category) view.items.get(0);
        assertEquals("Server Army", army.getTitle());
        assertEquals(1, army.getItems().size());
        // Timestamp 900 shows the rank came from the server document, not from a seeded row.
        assertEquals(900, ((RankEntry) army.getItems().get(0)).getTimeStamp());
    }

    @Test
    public void unreachableServerKeepsLocalRowsAndShowsTheError() {
        // firebase.dir is unset here, so the request fails and the seeded rows stay.
        presenter.getItemsFromServer("en");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(view.messages.get(0).startsWith("Error getting documents:"));
        presenter.getMainItemsFromDB(1, "en");
        assertEquals(5, view.items.size());
        assertNotNull(((Category) view.items.get(0)).getItems());

        // a failure that arrives after the screen is gone is dropped
        presenter.getItemsFromServer("en");
        presenter.onDestroy();
        // Idling after onDestroy runs the late callback; the test passes as long as nothing is
        // thrown.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void write(File file, String text) throws Exception {
        // Creates the collection folders first, then writes the JSON in UTF-8.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
