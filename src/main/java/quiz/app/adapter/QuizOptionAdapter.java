/*
 * Draws each quiz option as a row whose HTML text comes from options and whose background comes
 * from backgrounds. The first tap on a question is graded inside the QuizFragment reached through
 * clickListener. Grading writes a green or red background name into the fragment's
 * answerBackgrounds, adjusts correctCount, wrongCount and lives, plays feedback, records the
 * selected and correct answers, and sets answered so that later taps on the same question do
 * nothing. The fragment's adapter is then notified so the rows rebind with the new backgrounds.
 */
package quiz.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.res.ViewIds;
import app.quiz.fragments.QuizFragment;
import app.quiz.fragments.QuizFragment.OptionClickHandler;

import java.util.ArrayList;

/**
 * One row per quiz option; backgrounds[i] is the background name for option i, and the tap logic
 * writes into QuizFragment.
 */
public class QuizOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public ArrayList<String> options;
    public ArrayList<String> backgrounds;
    /**
     * When set, this must be a QuizFragment.OptionClickHandler; while it is null, taps are
     * ignored.
     */
    public OptionClickListener clickListener;

    public QuizOptionAdapter(Context context, Activity activity, ArrayList<String> options, ArrayList<String> backgrounds) {
        this.activity = activity;
        this.options = options;
        this.backgrounds = backgrounds;
    }

    /**
     * Leaves every field null. getItemCount reports zero rows until options is assigned, and
     * binding also needs activity and backgrounds.
     */
    public QuizOptionAdapter() {
    }

    @Override
    public int getItemCount() {
        // Only options sets the row count; backgrounds must have at least as many entries or get
        // throws.
        return options != null ? options.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_quiz, viewGroup, false);
        TextView textView = view.findViewById(ViewIds.answer_text);
        CardView cardView = view.findViewById(ViewIds.card_view);
        return new OptionViewHolder(view, textView, cardView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Enabled state and visibility are reset on every bind, because a recycled view may still
        // carry the state an earlier binding left on it.
        viewHolder.itemView.setEnabled(true);

        OptionViewHolder holder = (OptionViewHolder) viewHolder;
        View itemView = holder.itemView;

        itemView.setVisibility(View.VISIBLE);

        String option = options.get(position);
        String background = backgrounds.get(position);
        holder.answerText.setText(Html.fromHtml(option));

        // Only these two exact names set a drawable; any other value clears the background.
        if (background.equals("rectangle_quiz_green_normal") || background.equals("rectangle_quiz_red_normal")) {
            int resourceId = activity.getResources().getIdentifier(background, "drawable", activity.getPackageName());
            holder.answerText.setBackgroundResource(resourceId);
        } else {
            holder.answerText.setBackground(null);
        }

        // A new listener is attached on each bind and captures this row's position as it was at
        // bind time.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // This redraws this adapter's rows before grading, so it runs even when the
                    // question has already been answered.
                    notifyDataSetChanged();
                    // mark the chosen option in the quiz fragment and update its score
                    OptionClickHandler handler = (OptionClickHandler) clickListener;
                    QuizFragment fragment = handler.fragment;
                    // answered stays true once set below, so only the first tap on a question is
                    // graded.
                    if (!fragment.answered) {
                        // A correct index of -1 means any choice counts as right; otherwise the
                        // chosen text is compared to the answer text, ignoring case.
                        if (fragment.questions.get(fragment.currentIndex).answerIndex != -1) {
                            // The loop acts only when index equals position, so it grades just the
                            // tapped row, and answerTexts must hold at least position + 1 entries.
                            // Example: with answerTexts [A, B, C] and answer b, a tap on row 1
                            // reads B, which matches ignoring case, so row 1 turns green and
                            // correctCount rises. A tap on row 0 instead turns that row red, adds
                            // one to wrongCount and takes one life.
                            for (int index = 0; index < handler.fragment.answerTexts.size(); index++) {
                                if (index == position) {
                                    String chosen = handler.fragment.answerTexts.get(index);
                                    if (chosen.equalsIgnoreCase(handler.fragment.questions.get(handler.fragment.currentIndex).answer)) {
                                        handler.fragment.answerBackgrounds.set(index, "rectangle_quiz_green_normal");
                                        handler.fragment.correctCount++;
                                        handler.fragment.answeredCorrectly = true;
                                        if (handler.fragment.soundOn) {
                                            // soundEffects index 0 is played for a correct choice,
                                            // and index 2 for a wrong one.
                                            handler.fragment.soundPlayer.play(handler.fragment.soundEffects.get(0));
                                        }
                                        break;
                                    }
                                    handler.fragment.answerBackgrounds.set(index, "rectangle_quiz_red_normal");
                                    handler.fragment.wrongCount++;
                                    if (handler.fragment.soundOn) {
                                        handler.fragment.soundPlayer.play(handler.fragment.soundEffects.get(2));
                                    }
                                    if (handler.fragment.vibrateOn) {
                                        // A repeat index of -1 makes the vibration pattern play
                                        // once.
                                        handler.fragment.vibrator.vibrate(handler.fragment.vibratePattern, -1);
                                    }
                                    // A wrong answer costs one life; renderLives is called at once
                                    // to show the new count.
                                    handler.fragment.lives--;
                                    handler.fragment.renderLives();
                                    break;
                                }
                            }
                        } else {
                            handler.fragment.answerBackgrounds.set(position, "rectangle_quiz_green_normal");
                            handler.fragment.correctCount++;
                            handler.fragment.answeredCorrectly = true;
                            // This path plays no sound, and vibrates only when vibration is on.
                            if (handler.fragment.vibrateOn) {
                                handler.fragment.vibrator.vibrate(handler.fragment.vibratePattern, -1);
                            }
                        }
                        // Both grading paths store the tapped text and the question's answer text
                        // before marking the question answered.
                        handler.fragment.selectedAnswer = handler.fragment.answerTexts.get(position);
                        handler.fragment.correctAnswer = handler.fragment.questions.get(handler.fragment.currentIndex).answer;
                        handler.fragment.answered = true;
                        // This notifies the fragment's adapter field, so the new backgrounds
                        // appear only if that adapter reads answerBackgrounds.
                        handler.fragment.adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder {
        public TextView answerText;
        public CardView cardView;

        public OptionViewHolder(View view, TextView textView, CardView cardView) {
            super(view);
            this.answerText = textView;
            this.cardView = cardView;
        }
    }

    public interface OptionClickListener {
    }
}
