/*
 * Lists Card results as rows. Each row shows the correct answer, the player's answer when it was
 * wrong, a right-or-wrong icon chosen from the answeredCorrectly flag, and an image looked up by
 * resource name. Rows are built with no click listener, so the holder's onClick never forwards
 * taps.
 */
package quiz.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;
import app.model2.Card;

import java.util.ArrayList;

public class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public ArrayList<Card> results;

    public ResultAdapter(Context context, Activity activity, ArrayList<Card> results) {
        super();
        this.activity = activity;
        this.results = results;
    }

    @Override
    public int getItemCount() {
        return results != null ? results.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_result, parent, false);
        // With a null listener the holder's onClick does nothing, so taps on result rows are
        // ignored.
        return new ResultViewHolder(view, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ResultViewHolder holder = (ResultViewHolder) viewHolder;
        Card result = results.get(position);
        // questionText is found in the holder, but it is hidden on every bind and never given
        // text.
        holder.questionText.setVisibility(View.GONE);
        holder.correctAnswerText.setText(result.correctAnswer);
        // For a right answer the "your answer" row is hidden; the selected answer is shown only
        // for wrong answers.
        if (result.answeredCorrectly) {
            holder.yourAnswerContainer.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches because a recycled row may still be GONE from a
            // correct answer bound to it earlier.
            holder.yourAnswerContainer.setVisibility(View.VISIBLE);
            holder.givenAnswerText.setText(result.selectedAnswer);
        }
        
        // result_1 marks a correct answer and result_2 a wrong one.
        if (result.answeredCorrectly) {
            holder.answerIconGood.setImageResource(DrawableIds.result_1);
        } else {
            holder.answerIconGood.setImageResource(DrawableIds.result_2);
        }
        
        // result.image is the name of a drawable resource; an unknown name resolves to id 0.
        int iconId = activity.getResources().getIdentifier(result.image, "drawable", activity.getPackageName());
        holder.answerIcon.setImageResource(iconId);
    }

    /**
     * Finds the row's views once at creation, so binding does not search the layout again. A click
     * reports the layout position to the OnResultClickListener, if one was given.
     */
    public static class ResultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView answerIcon;
        public ImageView answerIconGood;
        public TextView questionText;
        public TextView givenAnswerText;
        public TextView correctAnswerText;
        public RelativeLayout yourAnswerContainer;
        public OnResultClickListener listener;

        public ResultViewHolder(View itemView, OnResultClickListener listener) {
            super(itemView);
            this.listener = listener;
            answerIcon = itemView.findViewById(ViewIds.ans_icon);
            answerIconGood = itemView.findViewById(ViewIds.ans_icon_good);
            questionText = itemView.findViewById(ViewIds.question_text);
            givenAnswerText = itemView.findViewById(ViewIds.given_ans_text);
            correctAnswerText = itemView.findViewById(ViewIds.correct_ans_text);
            yourAnswerContainer = itemView.findViewById(ViewIds.your_ans_container);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getLayoutPosition is the row's current position in the displayed layout, which
                // can differ from its adapter position while updates are pending.
                listener.onItemClick(getLayoutPosition(), v);
            }
        }
    }

    public interface OnResultClickListener {
        void onItemClick(int position, View view);
    }
}
