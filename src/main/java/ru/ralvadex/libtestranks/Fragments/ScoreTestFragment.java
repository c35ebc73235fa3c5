/*
 * Shows the result screen after a test: a factory packs the right, wrong and total counts,
 * category id, per-question result list and a completion flag into arguments, and onCreateView
 * unpacks them, binds views, then calls initFunctionality and initListener in that order.
 * initFunctionality derives the skipped count and a 0–10 mark, then fills the counters, progress
 * bars, a coloured greeting and the results list. It stores the mark under "actualScore" and, when
 * higher, under "recordScore" in default SharedPreferences, the keys StartTestFragment reads back.
 * The hosting activity receives replay events through OnReplayClickListener, set in onAttach and
 * cleared in onDetach.
 */
package ru.ralvadex.libtestranks.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import ru.ralvadex.libtestranks.Adapters.ResultAdapter;
import ru.ralvadex.libtestranks.Model.ResultModel;
import ru.ralvadex.libtestranks.R;

public class ScoreTestFragment extends Fragment {

    private TextView mScoreTextView, mWrongAnsTextView, mSkipTextView, textViewResult, mGreetingTextView;
    private Button mBtnShare, mBtnPlayAgain;
    /**
     * mSkip is not passed in; initFunctionality derives it as the remainder of mQuestionsCount.
     */
    private int mScore, mWrongAns, mQuestionsCount, mSkip;
    private OnReplayClickListener onReplayClickListener;
    private ProgressBar score_progress_bar, wrong_progress_bar, skip_progress_bar;
    private ArrayList<ResultModel> mResultList;
    private RecyclerView mRecyclerResult;
    private ResultAdapter mAdapter = null;
    private String mCategoryId;
    private Context mContext;
    private Activity mActivity;
    private SharedPreferences settings;
    private View androidThanks;
    /**
     * When true, onCreateView starts the one-shot frame animation a second after the view is
     * built.
     */
    private boolean mUserComplitTest = false;

    /**
     * Implemented by the host activity; only onReplayMenuClick is called from this fragment, from
     * the play-again button.
     */
    public interface OnReplayClickListener {
        void onReplayClick();
        void onReplayMenuClick();
    }

    /**
     * The argument keys written here must match those read in onCreateView; the category id goes
     * under "index" and the result list under "item".
     */
    public static ScoreTestFragment newInstance(int questionCount, int score, int wrongAns,
                                                String index, ArrayList<ResultModel> item, boolean mUserComplitTest) {
        ScoreTestFragment scoreFragment = new ScoreTestFragment();
        Bundle arg = new Bundle();
        arg.putInt("score", score);
        arg.putInt("wrong_ans", wrongAns);
        arg.putInt("questions_count", questionCount);
        arg.putString("index", index);
        arg.putParcelableArrayList("item", item);
        arg.putBoolean("mUserComplitTest", mUserComplitTest);
        scoreFragment.setArguments(arg);

        return scoreFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Get bundle data
        Bundle arg = getArguments();
        // The fragment must be created through newInstance, because getArguments returns null
        // otherwise and these reads throw; missing ints default to 0.
        mScore = arg.getInt("score", 0);
        mWrongAns = arg.getInt("wrong_ans", 0);
        mQuestionsCount = arg.getInt("questions_count", 0);
        mCategoryId = arg.getString("index");
        mResultList = arg.getParcelableArrayList("item");
        mUserComplitTest = arg.getBoolean("mUserComplitTest");

        // Inflating layout
        View rootView = inflater.inflate(R.layout.fragment_score, container, false);

        // mActivity must be set before initFunctionality, which uses it for string and colour
        // lookups; the application context goes only to the adapter.
        mActivity = getActivity();
        mContext = mActivity.getApplicationContext();
        settings = PreferenceManager.getDefaultSharedPreferences(mActivity);

        mRecyclerResult = rootView.findViewById(R.id.rvContentScore);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerResult.setLayoutManager(mLayoutManager);

        mBtnShare = rootView.findViewById(R.id.btn_share);
        mBtnPlayAgain = rootView.findViewById(R.id.btn_play_again);
        mScoreTextView = rootView.findViewById(R.id.txt_score);
        mWrongAnsTextView = rootView.findViewById(R.id.txt_wrong);
        mSkipTextView = rootView.findViewById(R.id.txt_skip);
        mGreetingTextView = rootView.findViewById(R.id.greeting_text);
        textViewResult = rootView.findViewById(R.id.textViewResult);

        score_progress_bar = rootView.findViewById(R.id.score_progress_bar);
        wrong_progress_bar = rootView.findViewById(R.id.wrong_progress_bar);
        skip_progress_bar = rootView.findViewById(R.id.skip_progress_bar);

        androidThanks = rootView.findViewById(R.id.animView);

        // Both calls use the views bound above, so they must stay after the findViewById calls and
        // run in this order.
        initFunctionality();
        initListener();

        if(mUserComplitTest){
            // A Handler built with no arguments posts to the current thread's looper, here the
            // main thread, so the animation starts on the UI thread after 1000 ms. The view's
            // background must be an AnimationDrawable or the cast throws; setOneShot(true) plays
            // the frames once and stops on the last.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    AnimationDrawable frameAnimation = (AnimationDrawable) androidThanks.getBackground();
                    frameAnimation.setOneShot(true);
                    frameAnimation.start();
                }
            }, 1000);
        }
        return rootView;
    }

    public void initFunctionality() {

        // Skipped answers are whatever is neither right nor wrong; for example, 12 questions with
        // 7 right and 3 wrong gives 2 skipped.
        mSkip = mQuestionsCount - (mScore+mWrongAns);

        mScoreTextView.setText(String.valueOf(mScore));
        mWrongAnsTextView.setText(String.valueOf(mWrongAns));
        mSkipTextView.setText(String.valueOf(mSkip));

        // The denominator equals mQuestionsCount by construction. Worked case: 7/12 = 0.583, times
        // 10 is 5.83, rounded to 6, so the score card gets 6 and 10. With zero questions the
        // quotient is NaN and Math.round returns 0.
        float test = (float) mScore / (mScore + mWrongAns + mSkip);
        test *= 10;
        textViewResult.setText(mActivity.getString(R.string.score_card, Math.round(test), 10));

        // All three bars share the question count as their maximum, so their fills are
        // proportional to one another.
        score_progress_bar.setMax(mQuestionsCount);
        wrong_progress_bar.setMax(mQuestionsCount);
        skip_progress_bar.setMax(mQuestionsCount);

        score_progress_bar.setProgress(mScore);
        wrong_progress_bar.setProgress(mWrongAns);
        skip_progress_bar.setProgress(mSkip);

        // The previous record is read before anything is saved, so the comparison below uses the
        // old value.
        final int recordScore = settings.getInt("recordScore", 0);
        final int actualScore = Math.round(test);

        // actualScore is overwritten on every result, while recordScore only ever grows.
        saveInt("actualScore", actualScore);

        if(Math.round(test) > recordScore)
            saveInt("recordScore", Math.round(test));

        // A rounded mark of 8–10 gives the green greeting, 5–7 yellow, and anything else,
        // including 0–4, red; the 6 from the example above lands in yellow.
        switch (Math.round(test)) {

            case 8:
            case 9:
            case 10:
                mGreetingTextView.setText(getResources().getString(R.string.greeting_text3));
                mGreetingTextView.setTextColor(mActivity.getResources().getColor(R.color.colorGreen));
                break;

            case 5:
            case 6:
            case 7:
                mGreetingTextView.setText(getResources().getString(R.string.greeting_text2));
                mGreetingTextView.setTextColor(mActivity.getResources().getColor(R.color.colorYellow));
                break;

            default:
                mGreetingTextView.setText(getResources().getString(R.string.greeting_text1));
                mGreetingTextView.setTextColor(mActivity.getResources().getColor(R.color.colorRed));
                break;
        }

        mAdapter = new ResultAdapter(mContext, mActivity, mResultList);
        mRecyclerResult.setAdapter(mAdapter);

    }

    /**
     * commit writes synchronously on the calling thread and returns whether it succeeded; that
     * result is ignored here.
     */
    void saveInt(String key, int value) {

        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public void initListener() {

        mBtnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Recomputes the same rounded 0–10 mark as initFunctionality from fields that do
                // not change after creation.
                float test = (float) mScore / (mScore + mWrongAns + mSkip);
                test *= 10;

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The shared text is the formatted mark followed by a store page address built
                // from the app's package name.
                sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.sharing_text, Math.round(test)) +
                        " https://play.google.com/store/apps/details?id="+mActivity.getPackageName());
                sendIntent.setType("text/plain");
                // createChooser makes the user pick the receiving app each time rather than using
                // a default.
                startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.send_to)));
            }
        });

        mBtnPlayAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The null check covers clicks after onDetach has cleared the listener.
                if (onReplayClickListener != null)
                    onReplayClickListener.onReplayMenuClick();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement OnReplayClickListener, otherwise this cast throws
        // ClassCastException on attach.
        onReplayClickListener = (OnReplayClickListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onReplayClickListener = null;
    }

    /**
     * Replaces the listener set in onAttach; onDetach still clears it.
     */
    public void setReplayClickListener(OnReplayClickListener listener) {
        this.onReplayClickListener = listener;
    }
}
