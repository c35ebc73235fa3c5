/*
 * Runs the comments feature end to end under Robolectric: each test writes the remote-config flag,
 * points firebase.dir at a temporary folder, signs in with a made-up Google token, opens the first
 * rank's content page from MainActivity and drives the comments bottom sheet through its views.
 * Comments are seeded and read back directly through the realtime database, and swipes are sent as
 * raw touch events with a render of the window after each move. After each test the user is signed
 * out and the comments_usa tree is removed, so no state passes on.
 */
package ru.valvivan.ranksusa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.model.CommentItem;
import app.ranks.CommentsFragment;

/** Comments on a rank: the content page's FAB, the comments sheet, posting and deleting. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
    /**
     * A drawable inside the app, used as the photo in every token and seeded comment so avatars
     * resolve to a local resource.
     */
    static final String PHOTO = "android.resource://ru.valvivan.ranksusa/drawable/ic_account_circle";

    @Rule public TemporaryFolder server = new TemporaryFolder();

    @Before
    public void remoteConfig() throws Exception {
        // Each test starts with comments switched on; the flag file is written before the folder
        // is named in firebase.dir.
        commentsEnabled(true);
        System.setProperty("firebase.dir", server.getRoot().getPath());
    }

    @After
    public void clear() {
        System.clearProperty("firebase.dir");
        FirebaseAuth.getInstance().signOut();
        FirebaseDatabase.getInstance().getReference("comments_usa").removeValue();
    }

    @Test
    public void signedInUsersPostCommentsAndSeeThemInOrderNewestInView() throws Exception {
        signIn("ann", "Ann Lee");
        ContentPageActivity page = openFirstRank();
        // Comments are stored under the current page's comment key, so the seeds below use the
        // same child.
        String key = page.items.get(page.viewPager.getCurrentItem()).getComentKey();
        assertEquals(View.VISIBLE, page.fab.getVisibility());
        // Earlier comments of another user; one was pushed from a device whose clock ran ahead, so
        // its key sorts last although the server stored it first.
        DatabaseReference rank = FirebaseDatabase.getInstance().getReference("comments_usa").child(key);
        rank.child("zzzzzzzzzzzzzzzzzzzz").setValue(comment("bob", "Bob says 0", 1000));
        // Twenty more with times 1001 to 1020; with the first at 1000, the sheet must list all 21
        // by time, so the z-key comment comes first.
        for (int i = 1; i <= 20; i++) rank.push().setValue(comment("bob", "Bob says " + i, 1000 + i));

        CommentsFragment sheet = openSheet(page);
        post(sheet, "Ann was here");
        // Posting hides the comment action bar.
        assertEquals(View.GONE, sheet.comentActionLinearLayout.getVisibility());
        sheet.getView().findViewById(R.id.btn_cancel).performClick();
        // One second of idling lets the sheet finish hiding before its state is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, page.bottom_sheet_Behavior.getState());

        // A second user signs in and posts from the sheet reopened on the same page.
        signIn("cid", "Cid Moe");
        sheet = openSheet(page);
        post(sheet, "Cid too");

        List<String> texts = new ArrayList<>();
        for (Object item : sheet.commentAdapter.items) texts.add(((CommentItem) item).getComent());
        // 21 seeded plus 2 posted comments, in time order with the two new ones last.
        assertEquals(23, texts.size());
        for (int i = 0; i <= 20; i++) assertEquals("Bob says " + i, texts.get(i));
        assertEquals("Ann was here", texts.get(21));
        assertEquals("Cid too", texts.get(22));
        LinearLayoutManager layout = (LinearLayoutManager) sheet.commentRecyclerView.getLayoutManager();
        // The list is scrolled so the newest comment, position 22, is visible, and its row shows
        // the poster's name from the token.
        assertEquals(22, layout.findLastVisibleItemPosition());
        assertEquals("Cid Moe", ((TextView) layout.findViewByPosition(22).findViewById(R.id.authUserTextView)).getText().toString());
        Screenshot.write(page, "comments");
    }

    @Test
    public void swipeDeletesOnlyTheUsersOwnCommentAfterYes() throws Exception {
        signIn("ann", "Ann Lee");
        ContentPageActivity page = openFirstRank();
        DatabaseReference rank = FirebaseDatabase.getInstance().getReference("comments_usa")
                .child(page.items.get(page.viewPager.getCurrentItem()).getComentKey());
        // The other user's comment at time 1000 is row 0, the signed-in user's at 2000 is row 1.
        rank.push().setValue(comment("bob", "Bob's", 1000));
        rank.push().setValue(comment("ann", "Ann's", 2000));
        CommentsFragment sheet = openSheet(page);

        swipeAndTapDelete(page, sheet, 0);
        // Swiping someone else's comment gives a Failed! toast and never opens the confirmation
        // dialog tagged missiles.
        assertEquals("Failed!", ShadowToast.getTextOfLatestToast());
        assertNull(sheet.getChildFragmentManager().findFragmentByTag("missiles"));

        swipeAndTapDelete(page, sheet, 1);
        AlertDialog question = (AlertDialog) ((DialogFragment) sheet.getChildFragmentManager().findFragmentByTag("missiles")).getDialog();
        // Confirming with the positive button deletes the comment from the database and from the
        // list.
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        List<String> stored = new ArrayList<>();
        for (DataSnapshot child : read(rank).getChildren()) stored.add(child.getValue(CommentItem.class).getComent());
        assertEquals(List.of("Bob's"), stored);
        assertEquals(1, sheet.commentAdapter.items.size());
        assertEquals("Bob's", ((CommentItem) sheet.commentAdapter.items.get(0)).getComent());
        // With the user's own comment gone, the action bar shows again.
        assertEquals(View.VISIBLE, sheet.comentActionLinearLayout.getVisibility());
    }

    @Test
    public void noCommentsButtonForAnAnonymousUserOrWhenCommentsAreSwitchedOff() throws Exception {
        // An anonymous user gets no comments button.
        FirebaseAuth.getInstance().signInAnonymously();
        assertEquals(View.GONE, openFirstRank().fab.getVisibility());

        signIn("ann", "Ann Lee");
        // The flag file is rewritten before the next MainActivity is built, and with it false even
        // a Google user gets no button.
        commentsEnabled(false);
        assertEquals(View.GONE, openFirstRank().fab.getVisibility());
    }

    @Test
    public void aUserWithoutAPhotoPostsAndOnceSignedOutReadsButCannotDelete() throws Exception {
        // Claims with only sub and name, so this user has no photo and no email.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("e30." + Base64.getUrlEncoder()
                .withoutPadding().encodeToString("{\"sub\":\"dan\",\"name\":\"Dan\"}".getBytes(StandardCharsets.UTF_8)) + ".sig", null));
        ContentPageActivity page = openFirstRank();
        CommentsFragment sheet = openSheet(page);
        post(sheet, "No photo");
        assertEquals("No photo", ((CommentItem) sheet.commentAdapter.items.get(0)).getComent());
        sheet.getView().findViewById(R.id.btn_cancel).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        FirebaseAuth.getInstance().signOut();
        sheet = openSheet(page);
        // After sign-out the sheet still lists the comment, but swiping it gives Failed! and no
        // dialog, though this user wrote it.
        assertEquals(1, sheet.commentAdapter.items.size());
        swipeAndTapDelete(page, sheet, 0);
        assertEquals("Failed!", ShadowToast.getTextOfLatestToast());
        assertNull(sheet.getChildFragmentManager().findFragmentByTag("missiles"));
    }

    private void commentsEnabled(boolean on) throws Exception {
        // The flag is written as a JSON string: true gives {"coments_en":"true"}.
        Files.write(new File(server.getRoot(), "remoteconfig.json").toPath(),
                ("{\"coments_en\":\"" + on + "\"}").getBytes(StandardCharsets.UTF_8));
    }

    /** A Google sign-in credential whose ID token names this user. */
    static AuthCredential google(String uid, String name) {
        // The claims become the middle part of a three-part token, base64url without padding; sub
        // is the user id that seeded comments carry as uid, and name is what the sheet shows.
        String claims = "{\"sub\":\"" + uid + "\",\"name\":\"" + name + "\",\"email\":\"" + uid
                + "@mail.example\",\"picture\":\"" + PHOTO + "\"}";
        return GoogleAuthProvider.getCredential("e30." + Base64.getUrlEncoder().withoutPadding()
                .encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".sig", null);
    }

    /** Signs in as Settings' account item does. */
    private static void signIn(String uid, String name) {
        FirebaseAuth.getInstance().signInWithCredential(google(uid, name));
    }

    /** Starts the app, taps the first rank of the main page and starts the content page it asks for. */
    static ContentPageActivity openFirstRank() {
        // Idling lets the main list load before its rows are looked up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = main.findViewById(R.id.recyclerViewMain);
        // Row 0 of the main list holds a nested strip of ranks; its first item is clicked.
        RecyclerView strip = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mainRecyclerView);
        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric records the started intent instead of launching it, so the content page is
        // built from that intent.
        ContentPageActivity page = Robolectric.buildActivity(ContentPageActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return page;
    }

    private static CommentsFragment openSheet(ContentPageActivity page) {
        page.fab.performClick();
        ShadowLooper.idleMainLooper();
        // A tapped FAB must leave the sheet collapsed with exactly one view in its container.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, page.bottom_sheet_Behavior.getState());
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.detail_fragment_bottom_container)).getChildCount());
        return (CommentsFragment) page.getSupportFragmentManager().findFragmentById(R.id.detail_fragment_bottom_container);
    }

    private static void post(CommentsFragment sheet, String text) {
        ((EditText) sheet.getView().findViewById(R.id.editTextComments)).setText(text);
        sheet.getView().findViewById(R.id.btn_share).performClick();
        // Idling lets the write and the list update finish before the caller checks.
        ShadowLooper.idleMainLooper();
    }

    private static Map<String, Object> comment(String uid, String text, long time) {
        Map<String, Object> stamp = new HashMap<>();
        // The nested commentTimeStamp map with a timeStamp field is the shape read back as
        // CommentItem; the sheet orders comments by this time.
        stamp.put("timeStamp", time);
        Map<String, Object> comment = new HashMap<>();
        comment.put("uid", uid);
        // The display name is set to the uid.
        comment.put("name", uid);
        comment.put("photoUrl", PHOTO);
        comment.put("coment", text);
        comment.put("commentTimeStamp", stamp);
        return comment;
    }

    /** Swipes row pos to the left, the screen drawn as it moves, and taps the button it uncovers. */
    private static void swipeAndTapDelete(ContentPageActivity page, CommentsFragment sheet, int pos) throws Exception {
        RecyclerView list = sheet.commentRecyclerView;
        View row = list.getLayoutManager().findViewByPosition(pos);
        // The gesture starts 20 px inside the right edge at the row's vertical middle.
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() - 20;
        long t = SystemClock.uptimeMillis();
        touch(list, t, t, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 10; i++) {
            // Ten moves of a tenth of the width each; the last reaches x of -20, a full width to
            // the left, well past half the row.
            touch(list, t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * list.getWidth() / 10f, y);
            // Rendering after each move runs the list's drawing while the row moves, which is when
            // swipe buttons are painted.
            draw(page);
        }
        touch(list, t, t + 120, MotionEvent.ACTION_UP, 0, y);
        // One second lets the swipe animation end and the swipe be reported before the tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Screenshot.write(page, "comments_swiped");
        t = SystemClock.uptimeMillis();
        // 100 px in from the right edge falls inside the rightmost uncovered button.
        touch(list, t, t, MotionEvent.ACTION_DOWN, list.getWidth() - 100, y);
        touch(list, t, t + 50, MotionEvent.ACTION_UP, list.getWidth() - 100, y);
        ShadowLooper.idleMainLooper();
    }

    private static void draw(ContentPageActivity page) {
        View root = page.getWindow().getDecorView();
        // Drawing the decor view into an offscreen bitmap makes the list draw its rows, since the
        // test has no real screen.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private static void touch(View view, long down, long time, int action, float x, float y) {
        // Meta state 0; the event is recycled once dispatched, as MotionEvent.obtain expects.
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static DataSnapshot read(DatabaseReference ref) {
        // A one-slot array lets the anonymous listener hand the snapshot out; it stays null if the
        // listener has not been called by the time idling ends.
        DataSnapshot[] result = new DataSnapshot[1];
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                result[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        ShadowLooper.idleMainLooper();
        return result[0];
    }
}
