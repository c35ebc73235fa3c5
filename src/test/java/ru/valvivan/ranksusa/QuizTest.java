/*
 * Drives the rank quiz in TestRanksActivity under Robolectric. A test either enters through
 * MainActivity's menu code 6 or starts the activity directly, then chooses categories on the
 * tabbed start screen, answers questions and reads the score screen. Helpers turn tabs, tap rows
 * and idle the main looper after each tap, so each check sees the screen the tap produced. The
 * question loader's background work runs inline, and served questions come from a temporary
 * remoteconfig.json named by firebase.dir. Further tests cover recreation, leaving while loading,
 * Section parcelling and the double-press back rule.
 */
package ru.valvivan.ranksusa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import app.billing.SettingsType;
import app.model2.Section;
import app.quiz.fragments.CategoryFragment;
import app.quiz.fragments.QuizFragment;
import app.quiz.fragments.ScoreFragment;
import app.quiz.fragments.StartTestFragment;

/** The rank quiz: menu code 6 → TestRanksActivity → start screen → quiz → score → start screen. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Holds remoteconfig.json for the Remote Config tests; cleared after each test together with
     * firebase.dir.
     */
    @Rule public TemporaryFolder server = new TemporaryFolder();

    /**
     * Kept so recreate() can rebuild the activity; activity is reassigned each time because the
     * old instance is destroyed.
     */
    private ActivityController<TestRanksActivity> controller;
    private TestRanksActivity activity;

    @Before
    public void loadQuestionsInline() {
        // The question loader is an AsyncTask; run its background part on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void clearServer() {
        System.clearProperty("firebase.dir");
    }

    /** Starts the app and opens the quiz through menu code 6. */
    private void openQuizFromMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The same call a menu tap makes; code 6 should start TestRanksActivity, which the next
        // lines check before opening it.
        main.onItemAction(SettingsType.APPSETTINGS, 6);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(TestRanksActivity.class.getName(), started.getComponent().getClassName());
        openQuiz(started);
    }

    private void openQuiz(Intent intent) {
        // setup() runs create, start and resume; idling then lets the start fragment attach and
        // lay out.
        controller = Robolectric.buildActivity(TestRanksActivity.class, intent).setup();
        activity = controller.get();
        ShadowLooper.idleMainLooper();
    }

    /** Recreates the activity, as a rotation does. */
    private void recreate() {
        // The controller hands back the new instance; fragments are restored from saved state.
        activity = controller.recreate().get();
        ShadowLooper.idleMainLooper();
    }

    private Intent quizIntent() {
        return TestRanksActivity.newIntent(RuntimeEnvironment.getApplication(), false);
    }

    private Fragment top() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_test);
    }

    private void tap(View view) {
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** Turns the start screen to a page through its tab, as a user does. */
    private void page(StartTestFragment start, int page) {
        TabLayout tabs = start.getView().findViewById(R.id.tabLayout);
        // Selecting the tab already selected would not move the pager, so there is nothing to wait
        // for.
        if (tabs.getSelectedTabPosition() == page) return;
        tabs.getTabAt(page).select();
        // Idles one second of looper time so the pager's page change settles before its rows are
        // used.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private void tapCategory(StartTestFragment start, int page, int row) {
        page(start, page);
        CategoryFragment fragment = (CategoryFragment) start.pagerAdapter.fragments.get(page);
        // The row must already be laid out, or findViewHolderForAdapterPosition returns null.
        tap(fragment.recyclerView.findViewHolderForAdapterPosition(row).itemView);
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the option whose text is (or, with right false, is not) the question's answer. */
    private String answer(QuizFragment quiz, boolean right) {
        Section question = quiz.questions.get(quiz.currentIndex);
        for (int i = 0; i < quiz.adapter.getItemCount(); i++) {
            View row = quiz.recyclerView.findViewHolderForAdapterPosition(i).itemView;
            String option = text(row, R.id.answer_text);
            // Works like an XOR test: with right true the first option equal to the answer,
            // ignoring case, is tapped; with right false the first one not equal.
            if (option.equalsIgnoreCase(question.answer) == right) {
                tap(row);
                return option;
            }
        }
        // Reached when no option fits, for example when asked for a wrong option on a question
        // whose options all match.
        throw new AssertionError("no such option");
    }

    @Test
    public void armyQuizAnsweredRightScoresTenAndPlayAgainShowsIt() throws Exception {
        openQuizFromMain();
        StartTestFragment start = (StartTestFragment) top();
        View yes = start.getView().findViewById(R.id.btn_yes);
        // Page 1: the five services; all off disables Yes, Army alone enables it again.
        for (int row = 0; row < 5; row++) tapCategory(start, 0, row);
        // With every service off, Yes is disabled.
        assertFalse(yes.isEnabled());
        tapCategory(start, 0, 0);
        assertTrue(yes.isEnabled());
        // Page 2: JROTC off (Boy Scouts is off from the start).
        for (int row = 0; row < 4; row++) tapCategory(start, 1, row);
        page(start, 0);
        assertTrue(yes.isEnabled());
        tap(yes);

        // Under the filter set above, Army questions plus pool "10" come to 8.
        QuizFragment quiz = (QuizFragment) top();
        // Army questions plus the shared pool "10" that Army brings in.
        assertEquals(8, quiz.totalQuestions);
        for (Section question : quiz.questions) {
            assertTrue(question.category, question.category.equals("1") || question.category.equals("10"));
        }
        View screen = quiz.getView();
        assertEquals("Question 1 of 8", text(screen, R.id.tvQuestionTitle));
        // Four options are shown for the question.
        assertEquals(4, quiz.adapter.getItemCount());
        Screenshot.write(activity, "quiz_question");
        for (int i = 0; i < 8; i++) {
            answer(quiz, true);
            tap(screen.findViewById(R.id.fabNext));
        }

        ScoreFragment score = (ScoreFragment) top();
        View result = score.getView();
        // 8 right, 0 wrong, 0 skipped; the shown score is out of 10, so 8 of 8 gives "Your score:
        // 10".
        assertEquals("8", text(result, R.id.txt_score));
        assertEquals("0", text(result, R.id.txt_wrong));
        assertEquals("0", text(result, R.id.txt_skip));
        assertEquals("Your score: 10", text(result, R.id.textViewResult_first));
        assertEquals("Excellent!", text(result, R.id.greeting_text));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Both the last score and the record are stored as 10.
        assertEquals(10, prefs.getInt("actualScore", -1));
        assertEquals(10, prefs.getInt("recordScore", -1));
        Screenshot.write(activity, "quiz_score");

        tap(result.findViewById(R.id.btn_share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("I scored 10 out of 10"));

        tap(result.findViewById(R.id.btn_play_again));
        StartTestFragment again = (StartTestFragment) top();
        // Play again returns to the start screen, which shows the stored score of 10.
        assertEquals("10", text(again.getView(), R.id.first_text));
        assertEquals(activity.getString(R.string.quiz_promt_third_text), text(again.getView(), R.id.third_text));
        Screenshot.write(activity, "quiz_again");
    }

    @Test
    public void wrongAnswersCostLivesAndTheLastLifeEndsTheQuiz() throws Exception {
        // Started directly, without MainActivity; the same category taps as the first test leave
        // Army's 8 questions.
        openQuiz(quizIntent());
        StartTestFragment start = (StartTestFragment) top();
        for (int row = 1; row < 5; row++) tapCategory(start, 0, row);
        for (int row = 0; row < 4; row++) tapCategory(start, 1, row);
        page(start, 0);
        tap(start.getView().findViewById(R.id.btn_yes));

        QuizFragment quiz = (QuizFragment) top();
        View screen = quiz.getView();
        // Five lives to start with, one view each in lifeLayout.
        assertEquals(5, quiz.lifeLayout.getChildCount());
        // Next does nothing before the question is answered.
        tap(screen.findViewById(R.id.fabNext));
        assertEquals("Question 1 of 8", text(screen, R.id.tvQuestionTitle));
        answer(quiz, true);
        // One right answer, so the next five can each cost a life.
        tap(screen.findViewById(R.id.fabNext));
        String[] given = new String[5];
        String[] correct = new String[5];
        for (int i = 0; i < 5; i++) {
            correct[i] = quiz.questions.get(quiz.currentIndex).answer;
            given[i] = answer(quiz, false);
            // Each wrong answer removes one life view: after the first 4 remain, after the fifth
            // none.
            assertEquals(4 - i, quiz.lifeLayout.getChildCount());
            if (i == 0) {
                // The tapped option's background is looked up by its index in answerTexts and
                // should be the red one; the vibrator should have run the quiz's pattern.
                assertEquals("rectangle_quiz_red_normal", quiz.answerBackgrounds.get(quiz.answerTexts.indexOf(given[0])));
                assertArrayEquals(quiz.vibratePattern, shadowOf(quiz.vibrator).getPattern());
                Screenshot.write(activity, "quiz_question_wrong");
            }
            tap(screen.findViewById(R.id.fabNext));
        }

        // Five wrong answers use up the lives after six of eight questions: two are skipped.
        ScoreFragment score = (ScoreFragment) top();
        View result = score.getView();
        assertEquals("1", text(result, R.id.txt_score));
        assertEquals("5", text(result, R.id.txt_wrong));
        assertEquals("2", text(result, R.id.txt_skip));
        assertEquals("Your score: 1", text(result, R.id.textViewResult_first));
        assertEquals("Keep learning!", text(result, R.id.greeting_text));
        RecyclerView list = result.findViewById(R.id.rvContentScore);
        // One review row per answered question: row 0 is the right one and hides the given answer,
        // rows 1 to 5 show each wrong pick beside the correct answer.
        assertEquals(6, list.getAdapter().getItemCount());
        for (int i = 0; i < 6; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            View yours = row.findViewById(R.id.your_ans_container);
            if (i == 0) {
                assertEquals(View.GONE, yours.getVisibility());
            } else {
                assertEquals(correct[i - 1], text(row, R.id.correct_ans_text));
                assertEquals(View.VISIBLE, yours.getVisibility());
                assertEquals(given[i - 1], text(row, R.id.given_ans_text));
            }
        }
        // A recycled row that showed the right answer shows the given answer of a wrong one.
        RecyclerView.ViewHolder recycled = list.findViewHolderForAdapterPosition(0);
        // Binds a holder that last showed a right answer to a wrong one, so the bind must set the
        // container back to VISIBLE, not just hide it.
        list.getAdapter().bindViewHolder(recycled, 1);
        assertEquals(View.VISIBLE, recycled.itemView.findViewById(R.id.your_ans_container).getVisibility());
        assertEquals(given[0], text(recycled.itemView, R.id.given_ans_text));
        // Rebinds every row so the screenshot shows each row with its own data again.
        list.getAdapter().notifyDataSetChanged();
        Screenshot.write(activity, "quiz_score_lost");
    }

    /** Remote Config serves these questions as the English quiz. */
    private void serveQuestions(String json) throws Exception {
        // The questions go in as a JSON string under the key test_usa_en, not as a nested object.
        org.json.JSONObject config = new org.json.JSONObject().put("test_usa_en", json);
        Files.write(new File(server.getRoot(), "remoteconfig.json").toPath(), config.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.dir", server.getRoot().getPath());
    }

    @Test
    public void remoteConfigQuestionsReplaceTheBundledOnes() throws Exception {
        String json = "{\"questionnaires\":[{\"question\":\"Remote army question?\",\"img\":\"usa_arm5\","
                + "\"correct_answer\":\"0\",\"correct_answer_text\":\"Sergeant\",\"question_category\":\"1\","
                + "\"answers\":[\"Sergeant\",\"Corporal\"]}]}";
        serveQuestions(json);
        openQuiz(quizIntent());
        // No category taps, so the starting selection applies, and the single category "1"
        // question is shown.
        tap(top().getView().findViewById(R.id.btn_yes));

        QuizFragment quiz = (QuizFragment) top();
        // One served question, so a total of 1 shows the served set replaced the bundled one
        // rather than being added to it.
        assertEquals(1, quiz.totalQuestions);
        assertEquals("Remote army question?", text(quiz.getView(), R.id.tvQuestionText));
    }

    @Test
    public void remoteConfigQuestionsOfNoChosenCategoryShowNoQuestions() throws Exception {
        String json = "{\"questionnaires\":[{\"question\":\"Remote scout question?\",\"img\":\"usa_boy6\","
                + "\"correct_answer\":\"0\",\"correct_answer_text\":\"Eagle\",\"question_category\":\"7\","
                + "\"answers\":[\"Eagle\",\"Scout\"]}]}";
        serveQuestions(json);
        openQuiz(quizIntent());
        // Boy Scouts is off from the start, so no question matches.
        tap(top().getView().findViewById(R.id.btn_yes));

        QuizFragment quiz = (QuizFragment) top();
        // No question matches, so the loader view stays up with no_data followed by two newlines.
        assertEquals(View.VISIBLE, quiz.loaderView.getVisibility());
        assertEquals(activity.getString(R.string.no_data) + "\n\n", text(quiz.loaderView, R.id.infoText));
        Screenshot.write(activity, "quiz_no_questions");
    }

    @Test
    public void quizLeftWhileItsQuestionsLoadDoesNotCrash() {
        openQuiz(quizIntent());
        // Clicked without idling, so the loader has not delivered yet; executePendingTransactions
        // only commits the quiz fragment.
        assertTrue(top().getView().findViewById(R.id.btn_yes).performClick());
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(top() instanceof QuizFragment);
        // Destroyed before the looper runs, so the loader's result arrives with no screen; the
        // test passes if nothing throws.
        controller.pause().stop().destroy();
        // The loader finishes after the screen is gone.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void startQuizAndScoreScreensWorkAfterRecreation() {
        openQuiz(quizIntent());
        recreate();
        // Army off on the recreated start screen counts.
        StartTestFragment start = (StartTestFragment) top();
        // Row 0 of page 0 turns Army off, so no category "1" questions remain.
        tapCategory(start, 0, 0);
        tap(start.getView().findViewById(R.id.btn_yes));
        QuizFragment quiz = (QuizFragment) top();
        assertEquals(4, quiz.adapter.getItemCount());
        for (Section question : quiz.questions) assertFalse(question.category.equals("1"));

        // Recreated mid-quiz, the quiz starts again with its questions and lives.
        answer(quiz, false);
        recreate();
        quiz = (QuizFragment) top();
        assertEquals(4, quiz.adapter.getItemCount());
        assertEquals(5, quiz.lifeLayout.getChildCount());
        assertEquals("Question 1 of " + quiz.totalQuestions, text(quiz.getView(), R.id.tvQuestionTitle));

        // Five wrong answers use up the lives and end the quiz.
        for (int i = 0; i < 5; i++) {
            answer(quiz, false);
            tap(quiz.getView().findViewById(R.id.fabNext));
        }
        assertTrue(top() instanceof ScoreFragment);
        recreate();
        tap(top().getView().findViewById(R.id.btn_play_again));
        StartTestFragment again = (StartTestFragment) top();
        // After recreating the score screen, play again still builds the start screen with its 10
        // categories.
        assertEquals(10, again.getListItems().size());
    }

    @Test
    public void aQuestionKeepsItsAnswerTextThroughAParcel() {
        openQuiz(quizIntent());
        tap(top().getView().findViewById(R.id.btn_yes));
        Section question = ((QuizFragment) top()).questions.get(0);
        Parcel parcel = Parcel.obtain();
        question.writeToParcel(parcel, 0);
        // Rewinds to the start; without it the read would begin at the end of the written data.
        parcel.setDataPosition(0);
        Section copy = Section.CREATOR.createFromParcel(parcel);
        assertEquals(question.answer, copy.answer);
        assertEquals(question.category, copy.category);
    }

    @Test
    public void backDuringTheQuizNeedsASecondPressWithinTwoAndAHalfSeconds() {
        openQuiz(quizIntent());
        tap(top().getView().findViewById(R.id.btn_yes));
        assertTrue(top() instanceof QuizFragment);

        // The first press only warns with a toast and records its time in the static backPressed
        // field.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.tap_again), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // As if that press came 3 s ago: the next one only shows the toast again.
        TestRanksActivity.backPressed -= 3000;
        // Outside the window this press only warns again and records a new time.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // Within 2.5 s of the previous press, so the activity finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
