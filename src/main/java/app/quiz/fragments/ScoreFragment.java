/*
 * Builds the end-of-quiz score screen from the fragment arguments: correct, wrong and total
 * question counts plus the answered cards. It derives the skipped count and a score on a 0–10
 * scale, fills the counters and progress bars, and stores the rounded score in default shared
 * preferences as "actualScore", and also as "recordScore" when it beats the stored record. The
 * rounded score picks the greeting text and its color, and the cards are listed through a
 * ResultAdapter. The share and play-again buttons get listeners that read this fragment's fields,
 * and the host activity must implement ReplayMenuListener.
 */
package app.quiz.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model2.Card;
import quiz.app.adapter.ResultAdapter;
import app.res.ColorResources;
import app.res.LayoutIds;
import app.res.StringResources;
import app.res.ViewIds;

import java.util.ArrayList;

public class ScoreFragment extends Fragment {
    /**
     * Number of correct answers, read from the "score" argument.
     */
    public int score;
    public int wrongAnswers;
    /**
     * Derived in onCreateView; ShareClickListener reads it as well, so it has to be set before the
     * share button can be tapped.
     */
    public int skipped;
    public int questionsCount;
    public ArrayList<Card> cards;
    public RecyclerView recyclerView;
    public SharedPreferences preferences;
    public ReplayMenuListener replayMenuListener;
    public Activity hostActivity;
    public Context appContext;
    public Button shareButton;
    public Button playAgainButton;
    public TextView scoreText;
    public TextView wrongText;
    public TextView skipText;
    public TextView greetingText;
    public TextView resultFirstText;
    public TextView resultSecondText;
    public View animView;
    public ProgressBar scoreProgressBar;
    public ProgressBar wrongProgressBar;
    public ProgressBar skipProgressBar;
    public boolean userCompletedTest = false;
    public ResultAdapter resultAdapter = null;

    public interface ReplayMenuListener {
        void onReplayMenuClick();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Bundle arguments = getArguments();
        this.score = arguments.getInt("score", 0);
        this.wrongAnswers = arguments.getInt("wrong_ans", 0);
        this.questionsCount = arguments.getInt("questions_count", 0);
        arguments.getString("index");
        this.cards = arguments.getParcelableArrayList("item");
        // Controls whether the background animation plays after the delay at the end of
        // onCreateView.
        this.userCompletedTest = arguments.getBoolean("mUserComplitTest");
        View rootView = layoutInflater.inflate(LayoutIds.fragment_score, viewGroup, false);
        this.hostActivity = getActivity();
        this.appContext = this.hostActivity.getApplicationContext();
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.hostActivity);
        this.recyclerView = rootView.findViewById(ViewIds.rvContentScore);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        this.shareButton = rootView.findViewById(ViewIds.btn_share);
        this.playAgainButton = rootView.findViewById(ViewIds.btn_play_again);
        this.scoreText = rootView.findViewById(ViewIds.txt_score);
        this.wrongText = rootView.findViewById(ViewIds.txt_wrong);
        this.skipText = rootView.findViewById(ViewIds.txt_skip);
        this.greetingText = rootView.findViewById(ViewIds.greeting_text);
        int correct = this.score;
        int wrong = this.wrongAnswers;
        // For example, 20 questions with 12 correct and 5 wrong give 20 - 17 = 3 skipped.
        this.skipped = this.questionsCount - (wrong + correct);
        // Score on a scale of 0 to 10
        float ratio = ((float) this.score / (correct + wrong + this.skipped)) * 10.0f;
        this.scoreText.setText(String.valueOf(this.score));
        this.wrongText.setText(String.valueOf(this.wrongAnswers));
        this.skipText.setText(String.valueOf(this.skipped));
        this.resultFirstText = rootView.findViewById(ViewIds.textViewResult_first);
        this.resultSecondText = rootView.findViewById(ViewIds.textViewResult_second);
        this.resultFirstText.setText(this.hostActivity.getString(StringResources.score_card_first, Math.round(ratio)));
        // The second line is formatted with 10, the top of the scale used for the first line.
        this.resultSecondText.setText(this.hostActivity.getString(StringResources.score_card_second, 10));
        this.scoreProgressBar = rootView.findViewById(ViewIds.score_progress_bar);
        this.wrongProgressBar = rootView.findViewById(ViewIds.wrong_progress_bar);
        this.skipProgressBar = rootView.findViewById(ViewIds.skip_progress_bar);
        this.animView = rootView.findViewById(ViewIds.animView);
        // All three bars share questionsCount as their maximum, so their fills add up to one full
        // bar.
        this.scoreProgressBar.setMax(this.questionsCount);
        this.wrongProgressBar.setMax(this.questionsCount);
        this.skipProgressBar.setMax(this.questionsCount);
        this.scoreProgressBar.setProgress(this.score);
        this.wrongProgressBar.setProgress(this.wrongAnswers);
        this.skipProgressBar.setProgress(this.skipped);
        int greetingLevel = 0;
        int recordScore = this.preferences.getInt("recordScore", 0);
        SharedPreferences.Editor edit = this.preferences.edit();
        // commit writes synchronously, so the start screen sees this value when it reads
        // "actualScore" next time.
        edit.putInt("actualScore", Math.round(ratio));
        edit.commit();
        // The record only ever rises, because it is written only when the new rounded score is
        // strictly higher.
        if (Math.round(ratio) > recordScore) {
            SharedPreferences.Editor edit2 = this.preferences.edit();
            edit2.putInt("recordScore", Math.round(ratio));
            edit2.commit();
        }
        // Rounded scores 0–4 map to level 1, 5–7 to level 2 and 8–10 to level 3, and any other
        // value falls to level 1. For example, 6 gives level 2 (yellow) and 8.5 rounds to 9,
        // giving level 3 (green).
        switch (Math.round(ratio)) {
            case 0:
                greetingLevel = 1;
                break;
            case 1:
                greetingLevel = 1;
                break;
            case 2:
                greetingLevel = 1;
                break;
            case 3:
                greetingLevel = 1;
                break;
            case 4:
                greetingLevel = 1;
                break;
            case 5:
                greetingLevel = 2;
                break;
            case 6:
                greetingLevel = 2;
                break;
            case 7:
                greetingLevel = 2;
                break;
            case 8:
                greetingLevel = 3;
                break;
            case 9:
                greetingLevel = 3;
                break;
            case 10:
                greetingLevel = 3;
                break;
            default:
                greetingLevel = 1;
                break;
        }
        if (greetingLevel == 2) {
            this.greetingText.setText(getResources().getString(StringResources.greeting_text2));
            this.greetingText.setTextColor(this.hostActivity.getResources().getColor(ColorResources.colorYellow));
            this.resultFirstText.setTextColor(this.hostActivity.getResources().getColor(ColorResources.colorYellow));
        } else if (greetingLevel != 3) {
            this.greetingText.setText(getResources().getString(StringResources.greeting_text1));
            this.greetingText.setTextColor(this.hostActivity.getResources().getColor(ColorResources.colorRed));
            this.resultFirstText.setTextColor(this.hostActivity.getResources().getColor(ColorResources.colorRed));
        } else {
            this.greetingText.setText(getResources().getString(StringResources.greeting_text3));
            this.greetingText.setTextColor(this.hostActivity.getResources().getColor(ColorResources.colorGreen));
            this.resultFirstText.setTextColor(this.hostActivity.getResources().getColor(ColorResources.colorGreen));
        }
        this.resultAdapter = new ResultAdapter(this.appContext, this.hostActivity, this.cards);
        this.recyclerView.setAdapter(this.resultAdapter);
        this.shareButton.setOnClickListener(new ShareClickListener(this));
        this.playAgainButton.setOnClickListener(new ReplayClickListener(this));
        if (this.userCompletedTest) {
            // Handler with no arguments posts to the looper of the thread running onCreateView, so
            // the animation starts on the UI thread about one second after the view is built.
            new Handler().postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    // The animView background must be an AnimationDrawable, or this cast throws.
                    AnimationDrawable animationDrawable = (AnimationDrawable) ScoreFragment.this.animView.getBackground();
                    // One-shot makes the frames play once and stop on the last frame instead of
                    // looping.
                    animationDrawable.setOneShot(true);
                    animationDrawable.start();
                }
            }, 1000L);
        }
        return rootView;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context does not implement
        // ReplayMenuListener; onDetach clears the field so later taps are ignored.
        this.replayMenuListener = (ReplayMenuListener) context;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDetach() {
        super.onDetach();
        this.replayMenuListener = null;
    }
}
