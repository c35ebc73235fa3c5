/*
 * Runs one quiz round. Questions come from a JSON asset and are filtered by the checked
 * categories, shuffled and capped at 29, then shown one at a time with tappable answer rows and a
 * row of hearts for lives. An AsyncTask reads and parses the file off the UI thread, then shows
 * the first question or an empty view. A tap colours and scores the chosen answer, and the next
 * button records the result and advances. The host is called back with the totals when the
 * questions or the lives run out.
 */
package ru.ralvadex.libtestranks.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import androidx.annotation.Nullable;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.ralvadex.libtestranks.Adapters.TestAdapter;
import ru.ralvadex.libtestranks.Model.CategoryModel;
import ru.ralvadex.libtestranks.Model.ResultModel;
import ru.ralvadex.libtestranks.Model.TestModel;
import ru.ralvadex.libtestranks.R;
import ru.ralvadex.libtestranks.Utils.BeatBox;
import ru.ralvadex.libtestranks.Utils.SoundUtilities;

public class TestFragment extends Fragment {
    private Vibrator vibrator;
    private View view_loader;
    /**
     * Index into mItemList of the question on screen. It only moves forward, one step per press of
     * the next button.
     */
    private int mQuestionPosition = 0;
    /**
     * Set after parsing to the size of mItemList, so it is at most 29. It is both the total shown
     * in the title and the count reported to the host.
     */
    private int mQuestionsCount = 0;
    private int mScore = 0;
    private int mWrongAns = 0;
    private int mSkip = 0;
    /**
     * Starts at five hearts and loses one per wrong answer. When it is 0, the next press of the
     * next button ends the quiz with isEnd false.
     */
    private int mLifeCounter = 5;
    private String mGivenAnsText;
    private String mCorrectAnsText;
    private String mQuestionText;
    private String mQuestionImg;
    /**
     * Gates the two inputs: option taps count only while this is false, and the next button works
     * only while it is true, so each question takes exactly one answer before advancing.
     */
    private boolean mUserHasPressed = false;
    private boolean mIsSkipped = false;
    private boolean mIsCorrect = false;
    private boolean isSoundOn;
    private boolean isVibrateOn;
    /**
     * Vibration timing in milliseconds: wait 0, vibrate 100. It is played with repeat index -1, so
     * it runs once.
     */
    private long[] pattern = {0, 100};
    private LinearLayout lifeLinearLayout;
    private TextView tvQuestionText;
    private TextView tvQuestionTitle;
    private ImageView imageViewQuestion;
    private RecyclerView mRecyclerQuiz;
    private TestAdapter testAdapter;
    private List<SoundUtilities> mSounds;
    /**
     * This list and the one below are handed to TestAdapter by reference. They must be changed in
     * place with clear and addAll, never reassigned, or the adapter would keep drawing the old
     * lists.
     */
    private ArrayList<String> mOptionList;
    private ArrayList<String> mBackgroundColorList;
    private List<TestModel> mItemList;
    private FloatingActionButton btnNext;
    private Context mContext;
    private Activity mActivity;
    private BeatBox mBeatBox;
    private OnScoreFragment onScoreFragment;
    private ArrayList<ResultModel> mResultList;
    private SharedPreferences settings;
    /**
     * Gathers every parsed question that passes the category filter; mItemList later becomes a
     * subList view of this list after shuffling.
     */
    private List<TestModel> mList;
    private List<TestModel> mListArmyHiOffice;
    private List<TestModel> mListFlotHiOffice;
    private String language;
    private ArrayList<CategoryModel> mCatList;

    /**
     * Shows or hides the loader overlay. Either way it resets the overlay's inner state to the
     * spinner, undoing any earlier showEmptyView.
     */
    private void Loader(boolean i ) {
        view_loader.setVisibility( i ? View.VISIBLE : View.GONE);
        LinearLayout noDataView = (LinearLayout) view_loader.findViewById(R.id.noDataView);
        LinearLayout loadingView = (LinearLayout) view_loader.findViewById(R.id.loadingView);
        noDataView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * The three arguments are read back in onCreateView under these same keys. The category list
     * decides which questions parseJson keeps.
     */
    public static TestFragment newInstance(String  language, String qfn, ArrayList<CategoryModel> categoryList) {
        TestFragment testFragment = new TestFragment();
        Bundle bundle = new Bundle();
        bundle.putString("COUNTRY_LANGUAGE", language);
        bundle.putString("qfileName", qfn);
        bundle.putParcelableArrayList("CATEGORY_LIST", categoryList);
        testFragment.setArguments(bundle);
        return testFragment;
    }

    /**
     * Rebuilds the heart row from scratch, with one inflated heart per remaining life. A counter
     * of 0 or below leaves the row empty because the loop never runs.
     */
    private void setLifeStatus() {
        lifeLinearLayout.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < mLifeCounter; i++) {
            ImageView imageView = (ImageView) inflater.inflate(R.layout.item_life, null);
            imageView.setMaxHeight(10);
            imageView.setMaxWidth(10);
            imageView.setImageResource(R.drawable.ic_heart);
            lifeLinearLayout.addView(imageView);
        }
    }

    /**
     * Switches the overlay from the spinner to the no-data panel. The given message, possibly
     * empty, is appended under the standard no-data text.
     */
    private void showEmptyView(String message) {
        view_loader.setVisibility(View.VISIBLE);
        LinearLayout loadingView = (LinearLayout) view_loader.findViewById(R.id.loadingView);
        TextView infoText = (TextView) view_loader.findViewById(R.id.infoText);
        loadingView.setVisibility(View.GONE);
        LinearLayout noDataView = (LinearLayout) view_loader.findViewById(R.id.noDataView);
        noDataView.setVisibility(View.VISIBLE);
        String nodata = getString(R.string.no_data) + "\n\n" + message;
        infoText.setText(nodata);
    }

    /**
     * isEnd is true when every question was answered, and false when the lives reached zero first.
     */
    public interface OnScoreFragment {
        void onScoreFragment(int qCount, int correctAns, int wrongAns, String curText, ArrayList<ResultModel> result, boolean isEnd);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setRetainInstance(false);
        // The host context must implement OnScoreFragment; any other context makes this cast throw
        // ClassCastException.
        onScoreFragment = (OnScoreFragment) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        Bundle args = getArguments();
        language = args.getString("COUNTRY_LANGUAGE");  // код языка страны
        String fileNameJson = args.getString("qfileName");
        mCatList = args.getParcelableArrayList("CATEGORY_LIST");

        View view = inflater.inflate(R.layout.fragment_test, container, false);
        mActivity = getActivity();
        mContext = mActivity.getApplicationContext();

        mOptionList = new ArrayList<>();
        mBackgroundColorList = new ArrayList<>();
        mItemList = new ArrayList<>();
        mList = new ArrayList<>();
        mListArmyHiOffice = new ArrayList<>();
        mListFlotHiOffice = new ArrayList<>();
        mResultList = new ArrayList<>();
        testAdapter = new TestAdapter();
        mBeatBox = new BeatBox(mActivity);
        mSounds = mBeatBox.getSounds();
        vibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        settings = PreferenceManager.getDefaultSharedPreferences(mActivity);
        isSoundOn = settings.getBoolean("isSoundOn", false);
        isVibrateOn = settings.getBoolean("isVibrateOn", false);
        isVibrateOn = true;

        mRecyclerQuiz = view.findViewById(R.id.rvQuiz);
        imageViewQuestion = view.findViewById(R.id.imageViewQuestion);
        btnNext = view.findViewById(R.id.fabNext);
        tvQuestionText = view.findViewById(R.id.tvQuestionText);
        tvQuestionTitle = view.findViewById(R.id.tvQuestionTitle);
        lifeLinearLayout = view.findViewById(R.id.lifeLinearLayout);

        view_loader =  view.findViewById(R.id.vw_loader);
        view_loader.setVisibility(View.GONE);

        mRecyclerQuiz.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter shares mOptionList and mBackgroundColorList, so later edits to them plus
        // notifyDataSetChanged are how the visible answers change.
        testAdapter = new TestAdapter(mContext, mActivity, mOptionList, mBackgroundColorList);
        mRecyclerQuiz.setAdapter(testAdapter);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignored until an answer has been tapped, so the result list gets one entry per
                // answered question.
                if (mUserHasPressed == true) {
                    updateResultSet();
                    setNextQuestion();
                }
            }
        });

        // Questions and hearts are loaded on every creation of the view, so a view restored from
        // saved state starts the quiz again from the arguments.
        new loadJson(fileNameJson).execute();
        // The hearts are drawn at once with the starting count, while the questions are still
        // loading in the background.
        setLifeStatus();

        testAdapter.setOnItemClickListener(new TestAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the first tap on a question is handled; taps after that are dropped until
                // setNextQuestion resets the flag.
                if (mUserHasPressed == false) {
                    // -1 means no single correct answer: any choice counts as correct
                    if (mItemList.get(mQuestionPosition).getCorrectAnswer() != -1) {
                        // Only the tapped row changes colour; a wrong tap does not reveal the
                        // correct row. Example: correct answer 2, tap on row 1 turns row 1 red,
                        // mWrongAns goes to 1 and the lives drop from 5 to 4.
                        for (int i = 0; i < mOptionList.size(); i++) {
                            if (i == position && i == mItemList.get(mQuestionPosition).getCorrectAnswer()) {
                                mBackgroundColorList.set(i, "rectangle_quiz_green_normal");
                                mScore++;
                                mIsCorrect = true;
                                if (isSoundOn)
                                    mBeatBox.play(mSounds.get(0));
                            } else if (i == position && i != mItemList.get(mQuestionPosition).getCorrectAnswer()) {
                                mBackgroundColorList.set(i, "rectangle_quiz_red_normal");
                                mWrongAns++;
                                if (isSoundOn)
                                    mBeatBox.play(mSounds.get(2));
                                if (isVibrateOn)
                                    vibrator.vibrate(pattern, -1);
                                decreaseLifeAndStatus();
                            }
                        }
                    } else {
                        // With no single correct index, the tapped row is always marked green and
                        // scored as right.
                        mBackgroundColorList.set(position, "rectangle_quiz_green_normal");
                        mScore++;
                        mIsCorrect = true;
                        vibrator.vibrate(pattern, -1);
                    }
                    // These texts, the question text and image set in updateQuestionsAndAnswers,
                    // and mIsCorrect are what updateResultSet later stores as one ResultModel.
                    mGivenAnsText = mItemList.get(mQuestionPosition).getAnswers().get(position);
                    // For a -1 question the given answer is the correct one.
                    mCorrectAnsText = mItemList.get(mQuestionPosition).getCorrectAnswer() == -1 ? mGivenAnsText
                            : mItemList.get(mQuestionPosition).getAnswers().get(mItemList.get(mQuestionPosition).getCorrectAnswer());
                    mUserHasPressed = true;
                    testAdapter.notifyDataSetChanged();
                }
            }
        }); // end TestAdapter.onItemClickListener()


        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener here is why setNextQuestion checks it for null before reporting.
        onScoreFragment = null;
    }

    /**
     * Advances while questions and lives remain, otherwise reports to the host. Example with 29
     * questions: from position 27 it moves to 28. From 28 it reports isEnd true, unless the lives
     * are 0, which is checked first and reports false.
     */
    public void setNextQuestion() {
        if (isSoundOn)
            mBeatBox.play(mSounds.get(1));
        if (isVibrateOn) {
        }

        // Reset before the branch, so the new question accepts a tap again.
        mUserHasPressed = false;
        if (mQuestionPosition < (mItemList.size() - 1) && mLifeCounter > 0) {
            mQuestionPosition++;
            updateQuestionsAndAnswers();
        } else if (mLifeCounter == 0) {
            if (onScoreFragment != null)
                onScoreFragment.onScoreFragment(mQuestionsCount, mScore, mWrongAns, "", mResultList, false);
        } else {
            if (onScoreFragment != null)
                onScoreFragment.onScoreFragment(mQuestionsCount, mScore, mWrongAns, "", mResultList, true);
        }
    }

    public void setOnScoreFragmentListener(OnScoreFragment onScoreFragment) {
        this.onScoreFragment = onScoreFragment;
    }

    /**
     * No upper bound, so each call adds one more heart to the row.
     */
    public void upLifeAndStatus() {
        mLifeCounter++;
        setLifeStatus();
    }

    public void decreaseLifeAndStatus() {
        mLifeCounter--;
        setLifeStatus();
    }

    /**
     * Clears and refills the shared lists in place and scrolls back to the first row, so a long
     * answer list from the last question does not stay scrolled down.
     */
    public void updateQuestionsAndAnswers() {
        mOptionList.clear();
        mBackgroundColorList.clear();
        LinearLayoutManager manager = (LinearLayoutManager) mRecyclerQuiz.getLayoutManager();
        manager.scrollToPosition(0);

        mOptionList.addAll(mItemList.get(mQuestionPosition).getAnswers());
        // Each question carries its own background list, all white after parsing. Copying it here
        // is what clears the red and green marks from the last answer.
        mBackgroundColorList.addAll(mItemList.get(mQuestionPosition).getBackgroundColors());
        testAdapter.notifyDataSetChanged();

        mQuestionText = mItemList.get(mQuestionPosition).getQuestion();
        mQuestionImg = mItemList.get(mQuestionPosition).getQuestionImg();
        // getIdentifier looks up the drawable whose name is stored in the question's img field,
        // within the app's own package.
        int imgResource = mActivity.getResources().getIdentifier(mQuestionImg, "drawable", mActivity.getPackageName());
        imageViewQuestion.setImageResource(imgResource);
        // The question text is parsed as HTML, so markup in the JSON is rendered rather than shown
        // literally.
        tvQuestionText.setText(Html.fromHtml(mQuestionText));

        // The title is formatted with a 1-based number and the total, for example 3 and 29 for the
        // third of 29 questions.
        tvQuestionTitle.setText(getString(R.string.quiz_question_title, mQuestionPosition + 1, mQuestionsCount));
    }

    /**
     * Called before setNextQuestion changes the position, so the stored texts still belong to the
     * question just answered. The flags are cleared for the next question.
     */
    public void updateResultSet() {
        mResultList.add(new ResultModel(mQuestionText, mQuestionImg, mGivenAnsText, mCorrectAnsText, mIsCorrect, mIsSkipped));
        mIsCorrect = false;
        mIsSkipped = false;
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread around doInBackground. Parsing therefore
     * fills mList, mItemList and mQuestionsCount off the UI thread before the first question is
     * drawn.
     */
    private class loadJson extends AsyncTask<Void, Void, Void> {
        /**
         * Stays empty on success. Any caught exception stores its message here, and onPostExecute
         * uses it to choose the empty view.
         */
        private String error = "";
        private String fileName;

        public loadJson(String fileNameJson) {
            this.fileName = fileNameJson;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Loader(true);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            loadJson(fileName);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Nothing is shown once the fragment has left its activity.
            if (!isAdded()) return;
            // A non-empty error string means loading or parsing failed, and an empty list that no
            // question matched the checked categories. The empty view is shown and the first
            // question is never displayed.
            if(!error.isEmpty() || mItemList.isEmpty()) {
                showEmptyView(error);
            }
            else {
                Loader(false);
                updateQuestionsAndAnswers();
            }
        }

        /**
         * Concatenates the asset's lines without separators, which JSON tolerates. Parsing runs
         * even after a read error, so an empty buffer makes JSONObject throw and its message
         * replaces the read error.
         */
        private void loadJson(String fileNameJson) {
            StringBuffer buf = new StringBuffer();
            BufferedReader in = null;
            try {
                in = new BufferedReader(new InputStreamReader(mContext.getAssets().open(fileNameJson)));
                String line;
                while ((line = in.readLine()) != null) buf.append(line);
            } catch (IOException e) {
                e.printStackTrace();
                error = e.getMessage();
            } finally {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    error = e.getMessage();
                }
            }
            parseJson(buf.toString());
        }

        /**
         * Each entry needs question, img, correct_answer (a numeric string), question_category and
         * answers. Every answer starts with the white background name.
         */
        private void parseJson(String json) {

            try {
                JSONObject mainObj = new JSONObject(json);
                JSONArray jsonArray = mainObj.getJSONArray("questionnaires");

                for (int h = 0; h < jsonArray.length(); h++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(h);

                    String question = jsonObject1.getString("question");
                    String questionImg = jsonObject1.getString("img");
                    int correctAns = Integer.parseInt(jsonObject1.getString("correct_answer"));
                    String categoryNum = jsonObject1.getString("question_category");

                    JSONArray jsonArray1 = jsonObject1.getJSONArray("answers");
                    ArrayList<String> options = new ArrayList<>();
                    ArrayList<String> mBackgroundList = new ArrayList<>();

                    for (int i = 0; i < jsonArray1.length(); i++) {
                        options.add(jsonArray1.get(i).toString());
                        mBackgroundList.add("rectangle_white_normal");
                    }
                    // A question is added once, when its category matches the first checked
                    // category in the list; the break stops further matches.
                    for (int i = 0; i < mCatList.size(); i++) {
                        if (mCatList.get(i).isChecked() && mCatList.get(i).getCategoryNum().equals(categoryNum)) {
                            mList.add(new TestModel(question, questionImg, options, correctAns, categoryNum, mBackgroundList));
                            break;
                        }
                    }
                    // Для выборок по флотам и должностям
                    if (categoryNum.equals("10")) { mListArmyHiOffice.add(new TestModel(question, questionImg, options, correctAns, categoryNum, mBackgroundList)); };
                    if (categoryNum.equals("20")) {  mListFlotHiOffice.add(new TestModel(question, questionImg, options, correctAns, categoryNum, mBackgroundList)); }

                }

                // Для выборок по флотам и должностям: добавляем маличество заданий в общий список
                if ((mCatList.get(0).isChecked()
                  || mCatList.get(2).isChecked()
                  || mCatList.get(3).isChecked())
                  && mListArmyHiOffice.size() > 0) {
                    mList.addAll(mListArmyHiOffice);
                }

                // Для выборок по флотам и должностям: добавляем маличество заданий в общий список
                if ((mCatList.get(1).isChecked()
                  || mCatList.get(4).isChecked())
                  && mListFlotHiOffice.size() > 0) {
                    mList.addAll(mListFlotHiOffice);
                }

                // Shuffling before the cut gives a random selection. Example: 40 matches give 29
                // questions and 12 give all 12. The subList is a view backed by mList.
                Collections.shuffle(mList);
                mItemList = mList.subList(0, (mList.size() < 29 ? mList.size(): 29));
                mQuestionsCount = mItemList.size();
            } catch (JSONException ex) {
                ex.printStackTrace();
                error = ex.getMessage();
            } catch (IndexOutOfBoundsException ex) {
                ex.printStackTrace();
                error = ex.getMessage();
            }
        }
    } // end loadJson
}
