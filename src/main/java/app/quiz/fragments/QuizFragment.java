/*
 * Runs one quiz round: a background task reads a JSON question set, either from a string argument
 * or from an asset file, keeps the questions whose category matches an enabled category, shuffles
 * them and keeps at most 29, and the view then shows them one at a time with shuffled options.
 * newInstance packs the arguments that onCreateView reads back. onCreateView builds the views, the
 * option adapter and the category icons, then starts QuestionLoader, whose onPostExecute shows
 * either the first question or a no-data message. The next button stores each answered question in
 * answerHistory and then moves currentIndex on. At the last question, or with no lives left, it
 * sends the counts and the history to the host activity through the OnScoreListener that onAttach
 * takes from the context.
 */
package app.quiz.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.quiz.game.R;
import quiz.app.adapter.QuizOptionAdapter;
import app.audio.Sound;
import app.audio.SoundPlayer;
import app.model2.Card;
import app.model2.Rank;
import app.model2.Section;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Round state lives in public fields shared by the view code, the inner loader task and the option
 * click handler, so the order in which they are filled matters.
 */
public class QuizFragment extends Fragment {

    public Activity activity;
    public Context appContext;
    public RecyclerView recyclerView;
    public QuizOptionAdapter adapter;
    public LinearLayout lifeLayout, categoryLayout;

    /**
     * allQuestions is the whole matching pool, and questions becomes a subList view of at most 29
     * of its entries after shuffling.
     */
    public List<Section> allQuestions;
    public List<Section> category10Questions;
    public List<Section> category20Questions;
    public List<Section> questions;

    /**
     * The adapter is built with these two lists, and showQuestion clears and refills these same
     * list objects before calling notifyDataSetChanged.
     */
    public ArrayList<String> answerTexts;
    public ArrayList<String> answerBackgrounds;
    public ArrayList<Card> answerHistory;
    public ArrayList<Rank> categories;

    /**
     * Zero-based position in questions; the title shows it plus one.
     */
    public int currentIndex = 0;
    public int totalQuestions = 0;
    public int score = 0;
    public int correctCount = 0;
    public int wrongCount = 0;
    /**
     * Starts at 5, and renderLives draws one heart for each life; the next button ends the round
     * as a loss once this reaches 0.
     */
    public int lives = 5;

    /**
     * The next button does nothing until this is true.
     */
    public boolean answered = false;
    public boolean answeredCorrectly = false;
    public boolean usedHint = false;
    public boolean usedSkip = false;

    public String selectedAnswer;
    public String correctAnswer;
    public String questionText;
    public String questionCategory;
    public String imageName;

    public boolean vibrateOn, soundOn;
    public SoundPlayer soundPlayer;
    public List<Sound> soundEffects;
    public SharedPreferences preferences;
    public Vibrator vibrator;

    /**
     * In Vibrator's pattern format this means no delay, then vibrate for 100 ms.
     */
    public long[] vibratePattern = {0, 100};

    public ImageView questionImageView;
    public FloatingActionButton nextButton;
    public TextView questionTextView, titleTextView;
    public View loaderView;
    public OnScoreListener listener;

    /**
     * The keys written here are the ones onCreateView reads; an empty or null json makes the
     * loader read the asset named fileName instead.
     */
    public static QuizFragment newInstance(String language, String fileName, String json, ArrayList<Rank> list) {
        QuizFragment fragment = new QuizFragment();
        Bundle args = new Bundle();
        args.putString("COUNTRY_LANGUAGE", language);
        args.putString("qfileName", fileName);
        args.putString("qfileJson", json);
        args.putParcelableArrayList("CATEGORY_LIST", list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        args.getString("COUNTRY_LANGUAGE");
        String fileName = args.getString("qfileName");
        // Bundle.getString with a default also returns the default when a null was stored, so a
        // null json becomes "" and selects the asset branch in doInBackground.
        String json = args.getString("qfileJson", "");
        categories = args.getParcelableArrayList("CATEGORY_LIST");

        View rootView = inflater.inflate(R.layout.fragment_test, container, false);

        activity = getActivity();
        appContext = activity.getApplicationContext();

        answerTexts = new ArrayList<String>();
        answerBackgrounds = new ArrayList<String>();
        questions = new ArrayList<Section>();
        allQuestions = new ArrayList<Section>();
        category10Questions = new ArrayList<Section>();
        category20Questions = new ArrayList<Section>();
        answerHistory = new ArrayList<Card>();

        adapter = new QuizOptionAdapter();

        soundPlayer = new SoundPlayer(activity);
        soundEffects = soundPlayer.sounds;
        vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);

        // Both settings are off when the preference has never been saved.
        soundOn = preferences.getBoolean("isSoundOn", false);
        vibrateOn = preferences.getBoolean("isVibrateOn", false);
        vibrateOn = true;

        recyclerView = rootView.findViewById(R.id.rvQuiz);
        questionImageView = rootView.findViewById(R.id.imageViewQuestion);
        nextButton = rootView.findViewById(R.id.fabNext);
        questionTextView = rootView.findViewById(R.id.tvQuestionText);
        titleTextView = rootView.findViewById(R.id.tvQuestionTitle);
        lifeLayout = rootView.findViewById(R.id.lifeLinearLayout);
        categoryLayout = rootView.findViewById(R.id.categoryLinearLayout);

        loaderView = rootView.findViewById(R.id.vw_loader);
        // Kept hidden until the loader's onPreExecute shows it in its loading state.
        loaderView.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new QuizOptionAdapter(appContext, activity, answerTexts, answerBackgrounds);
        recyclerView.setAdapter(adapter);

        // The icons are rebuilt from scratch, so recreating the view does not add them a second
        // time.
        categoryLayout.removeAllViews();
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (final Rank category : categories) {
            if (!category.enabled) continue;

            // Each enabled category shows as an icon whose drawable name is the category's
            // logo; if no drawable has that name, getIdentifier returns 0.
            ImageView categoryView = (ImageView) layoutInflater.inflate(R.layout.item_life, categoryLayout, false);
            categoryView.setImageResource(
                    activity.getResources().getIdentifier(
                            category.logo, "drawable", activity.getPackageName()
                    )
            );
            categoryLayout.addView(categoryView);
        }

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!answered) return;

                // The correct answer and whether it was hit are recorded with this answer and then
                // cleared, so they never carry over to the next question.
                answerHistory.add(new Card(questionText, imageName, selectedAnswer, correctAnswer, answeredCorrectly, usedHint));
                answeredCorrectly = false;
                usedSkip = false;
                usedHint = false;

                // Plays entry 1 of the SoundPlayer's sound list.
                if (soundOn) soundPlayer.play(soundEffects.get(1));

                answered = false;

                // Worked example with 29 questions: at currentIndex 28 the test 28 < 28 fails, so
                // the round ends; with lives left the final branch reports a win. If lives reach 0
                // earlier, the middle branch reports a loss.
                if (currentIndex < questions.size() - 1 && lives > 0) {
                    currentIndex++;
                    showQuestion();
                } else if (lives == 0) {
                    if (listener != null)
                        listener.onScoreFragment(totalQuestions, correctCount, wrongCount, "", answerHistory, false);
                } else {
                    if (listener != null)
                        listener.onScoreFragment(totalQuestions, correctCount, wrongCount, "", answerHistory, true);
                }
            }
        });

        // Loading runs on every creation of the view, so a view recreated from saved state (e.g.
        // after a rotation) starts the quiz again from the arguments.
        new QuestionLoader(fileName, json).execute();
        // Draws the starting hearts before any question is shown.
        renderLives();

        // Option taps go to OptionClickHandler, which holds this fragment.
        adapter.clickListener = new OptionClickHandler(this);

        return rootView;
    }

    /**
     * Clears and redraws the hearts from the current lives value, so 3 lives gives 3 hearts and 0
     * gives none. Because the view is inflated with a null parent, the layout_ attributes on
     * item_life's root are not applied.
     */
    public final void renderLives() {
        lifeLayout.removeAllViews();
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (int i = 0; i < lives; i++) {
            ImageView lifeView = (ImageView) layoutInflater.inflate(R.layout.item_life, null);
            lifeView.setImageResource(R.drawable.ic_heart);
            lifeLayout.addView(lifeView);
        }
    }

    /**
     * A non-static inner AsyncTask: doInBackground fills the fragment's question lists on a worker
     * thread, and onPreExecute and onPostExecute touch the views on the UI thread.
     */
    public class QuestionLoader extends AsyncTask<Void, Void, Void> {
        public String assetName, jsonData;
        /**
         * An empty string means success; read or parse failures store their exception message here
         * for onPostExecute.
         */
        public String errorMessage = "";

        public QuestionLoader(String name, String data) {
            assetName = name;
            jsonData = data;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            setLoading(QuizFragment.this, true);
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Inline JSON from the arguments takes priority over the asset file.
            if (!jsonData.isEmpty()) {
                parseQuestions(jsonData);
            } else {
                // If reading fails, the buffer holds only what was read. An empty buffer makes the
                // JSONObject constructor throw, and that message then replaces the read error.
                String result = readFile(assetName, new StringBuffer()).toString();
                parseQuestions(result);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Nothing is shown once the fragment has left its activity.
            if (!isAdded()) return;
            // Any error text set while parsing or reading, or no question matching the enabled
            // categories, switches the loader to its no-data view with the message appended.
            if (!errorMessage.isEmpty() || questions.isEmpty()) {

                loaderView.setVisibility(View.VISIBLE);
                LinearLayout loadingLayout = loaderView.findViewById(R.id.loadingView);
                TextView infoText = loaderView.findViewById(R.id.infoText);

                loadingLayout.setVisibility(View.GONE);
                loaderView.findViewById(R.id.noDataView).setVisibility(View.VISIBLE);
                infoText.setText(getString(R.string.no_data) + "\n\n" + errorMessage);
            } else {
                // Hides the loader before the first question is drawn.
                setLoading(QuizFragment.this, false);
                showQuestion();
            }
        }

        /**
         * Expects an object whose "questionnaires" array holds items with question, img,
         * correct_answer (an integer in string form such as "2"), correct_answer_text,
         * question_category and an answers array. A missing key throws JSONException, which is
         * caught below.
         */
        public final void parseQuestions(String data) {
            try {
                JSONObject root = new JSONObject(data);
                JSONArray items = root.getJSONArray("questionnaires");

                for (int i = 0; i < items.length(); i++) {
                    JSONObject obj = items.getJSONObject(i);

                    String title = obj.getString("question");
                    String image = obj.getString("img");
                    int correct = Integer.parseInt(obj.getString("correct_answer"));
                    String hint = obj.getString("correct_answer_text");
                    String category = obj.getString("question_category");

                    JSONArray options = obj.getJSONArray("answers");
                    ArrayList<String> texts = new ArrayList<String>();
                    ArrayList<String> backgrounds = new ArrayList<String>();

                    // Every option starts with the same background name; the adapter gets these
                    // per question through Section.backgrounds.
                    for (int j = 0; j < options.length(); j++) {
                        // toString turns non-string option values into their text form.
                        texts.add(options.get(j).toString());
                        backgrounds.add("rectangle_white_normal");
                    }

                    // A question is kept only when its question_category equals the code of an
                    // enabled category; the break stops one question being added once per matching
                    // entry.
                    for (int j = 0; j < categories.size(); j++) {
                        // The match is an exact string comparison of question_category against the
                        // category code.
                        if (categories.get(j).enabled && categories.get(j).code.equals(category)) {
                            allQuestions.add(
                                    new Section(
                                            title,
                                            image, texts, correct, hint, category, backgrounds)
                            );
                            break;
                        }
                    }

                    // A "10" or "20" question that also matches an enabled category code is added
                    // to allQuestions twice if the pools are merged below, so it can appear twice
                    // in one round.
                    if (category.equals("10")) {
                        category10Questions.add(new Section(title, image, texts, correct, hint, category, backgrounds));
                    }

                    if (category.equals("20")) {
                        category20Questions.add(new Section(title, image, texts, correct, hint, category, backgrounds));
                    }
                }

                // The "10" and "20" pools are merged in only when the first category is in group 1
                if (categories.get(0).group == 1) {
                    // Requires at least five categories when the first is in group 1. Because ||
                    // short-circuits, later indexes are read only when earlier ones are disabled.
                    // An index past the end throws IndexOutOfBoundsException, which the second
                    // catch turns into errorMessage.
                    if (categories.get(0).enabled || categories.get(2).enabled || categories.get(3).enabled) {
                        if (category10Questions.size() > 0) {
                            allQuestions.addAll(category10Questions);
                        }
                    }

                    if (categories.get(1).enabled || categories.get(4).enabled) {
                        if (category20Questions.size() > 0) {
                            allQuestions.addAll(category20Questions);
                        }
                    }
                }

                // Shuffling before cutting gives a random selection: a pool of 40 yields 29
                // questions, and a pool of 12 yields all 12.
                Collections.shuffle(allQuestions);
                questions = allQuestions.subList(0, allQuestions.size() < 29 ? allQuestions.size() : 29);
                // Shown in each question title and reported to the host at the end.
                totalQuestions = questions.size();

            } catch (JSONException e) {
                e.printStackTrace();
                // A non-empty message here makes onPostExecute show the no-data view instead of a
                // question.
                errorMessage = e.getMessage();
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                errorMessage = e.getMessage();
            }
        }

        /**
         * Reads the asset line by line and appends the lines without their line breaks, which JSON
         * parsing does not need because breaks between tokens are only whitespace.
         */
        private StringBuffer readFile(String fileName, StringBuffer buffer) {
            BufferedReader reader = null;

            try {
                reader = new BufferedReader(new InputStreamReader(appContext.getAssets().open(fileName)));
                String line;

                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
                errorMessage = e.getMessage();
            } finally {
                try {
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    errorMessage = e.getMessage();
                }
            }

            return buffer;
        }
    }

    /**
     * true shows the loader in its loading state, and false hides the whole loader. Either way the
     * inner views are reset to loading shown and no data hidden, so the next time the loader
     * appears it starts in its loading state.
     */
    public static void setLoading(QuizFragment fragment, boolean state) {
        fragment.loaderView.setVisibility(state ? View.VISIBLE : View.GONE);

        LinearLayout noDataLayout = fragment.loaderView.findViewById(R.id.noDataView);
        LinearLayout loadingLayout = fragment.loaderView.findViewById(R.id.loadingView);

        noDataLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Scrolls to the top first so the new options start at the first item. The answer texts are
     * shuffled but the backgrounds are not, which keeps them aligned because parseQuestions gives
     * every option the same background name.
     */
    public final void showQuestion() {
        answerTexts.clear();
        answerBackgrounds.clear();

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        layoutManager.scrollToPosition(0);

        answerTexts.addAll(questions.get(currentIndex).answers);
        Collections.shuffle(answerTexts);

        answerBackgrounds.addAll(questions.get(currentIndex).backgrounds);
        adapter.notifyDataSetChanged();
        // questionText is set inline here and later recorded by the next button; Html.fromHtml
        // renders any markup in the title.
        questionTextView.setText(Html.fromHtml(questionText = questions.get(currentIndex).title));

        // Kept as a field so the next button can store it in the answer history.
        imageName = questions.get(currentIndex).image;
        questionImageView.setImageResource(
                activity.getResources().getIdentifier(imageName, "drawable", activity.getPackageName())
        );

        // For example, the first of 29 questions passes 1 and 29 to the title format string.
        titleTextView.setText(getString(R.string.quiz_question_title, currentIndex + 1, totalQuestions));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With retain off, the fragment instance is recreated with its activity on configuration
        // changes.
        setRetainInstance(false);
        // The host activity must implement OnScoreListener, otherwise this cast throws
        // ClassCastException.
        listener = (OnScoreListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the next button's null checks skip reporting while the fragment is detached.
        listener = null;
    }

    /**
     * The answer-tap listener the option adapter expects: it scores the answer in this fragment.
     */
    public static class OptionClickHandler implements QuizOptionAdapter.OptionClickListener {
        public QuizFragment fragment;

        public OptionClickHandler(QuizFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Called with the question total, the correct and wrong counts, a result string, the
     * per-question history and whether the round ended with lives left.
     */
    public interface OnScoreListener {
        void onScoreFragment(int total, int score, int wrong, String result, ArrayList<Card> history, boolean isWin);
    }
}
