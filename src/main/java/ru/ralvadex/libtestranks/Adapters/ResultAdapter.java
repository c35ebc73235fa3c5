/*
 * Shows one item_result row for each ResultModel, with the question text always hidden and the
 * correct answer always shown. The given answer is shown only for wrong results, and an icon is
 * chosen from two drawables by correctness. The question image is looked up by resource name in
 * the activity's package. As in the other adapters, the click listener is captured when each row
 * is made, and taps report the row's layout position.
 */
package ru.ralvadex.libtestranks.Adapters;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import ru.ralvadex.libtestranks.Model.ResultModel;
import ru.ralvadex.libtestranks.R;

public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ViewHolder> {
    private ArrayList<ResultModel> mItemList;
    private Context mContext;
    private Activity mActivity;

    private ListItemClickListener mItemClickListener;

    public ResultAdapter(Context mContext, Activity mActivity, ArrayList<ResultModel> mItemList) {
        this.mContext = mContext;
        this.mActivity = mActivity;
        this.mItemList = mItemList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return (null != mItemList ? mItemList.size() : 0);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every view is set on each bind, apart from the given-answer text, so a recycled row does
        // not show stale content from its previous result.
        ResultModel result = mItemList.get(position);

        // Hide Question
        holder.tvQuestion.setVisibility(View.GONE);

        // set Correct Ans Text
        holder.tvCorrectAns.setText(result.getCorrectAns());

        // Hide And Show Your Ans Container
        if (result.isCorrect()) {
            // For a correct result the given-answer text is left as it was, possibly from another
            // result, but it cannot be seen because its container is gone.
            holder.lytAnsContainer.setVisibility(View.GONE);
        } else {
            holder.lytAnsContainer.setVisibility(View.VISIBLE);
            holder.tvGivenAns.setText(result.getGivenAns());
        }

        // Both branches set the icon, so a reused row never keeps the icon of the result it showed
        // before.
        if (result.isCorrect()) {
            holder.ans_icon_good.setImageResource(R.drawable.result_1);
        } else {
            holder.ans_icon_good.setImageResource(R.drawable.result_2);
        }

        // Set Question Image
        holder.imgAns.setImageResource(mActivity.getResources().getIdentifier(result.getQuestionImg(), "drawable", mActivity.getPackageName()));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_result, parent, false);
        // The listener is read now; calling setItemClickListener after rows exist does not reach
        // those rows.
        return new ViewHolder(view, viewType, mItemClickListener);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvQuestion;
        private TextView tvCorrectAns;
        private TextView tvGivenAns;
        private ImageView imgAns, ans_icon_good;
        private RelativeLayout lytAnsContainer;

        private ListItemClickListener itemClickListener;

        public ViewHolder(View itemView, int viewType, ListItemClickListener itemClickListener) {
            super(itemView);
            this.itemClickListener = itemClickListener;

            // Two image views are found: ans_icon gets the question image at bind time and
            // ans_icon_good gets the correctness icon.
            imgAns = (ImageView) itemView.findViewById(R.id.ans_icon);
            ans_icon_good = (ImageView) itemView.findViewById(R.id.ans_icon_good);
            tvQuestion = (TextView) itemView.findViewById(R.id.question_text);
            tvGivenAns = (TextView) itemView.findViewById(R.id.given_ans_text);
            tvCorrectAns = (TextView) itemView.findViewById(R.id.correct_ans_text);
            lytAnsContainer = (RelativeLayout) itemView.findViewById(R.id.your_ans_container);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set at creation, a tap on the row is ignored.
            if (null != itemClickListener) {
                itemClickListener.onItemClick(getLayoutPosition(), v);
            }
        }
    }

    public void setItemClickListener(ListItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public interface ListItemClickListener {
        void onItemClick(int position, View v);
    }
}
