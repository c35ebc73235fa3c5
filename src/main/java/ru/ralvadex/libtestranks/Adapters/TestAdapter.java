/*
 * Lists answer strings, parsed as HTML, in item_quiz cards, with a parallel list of drawable names
 * that gives each card its highlight. Only the two named highlight drawables are applied as
 * backgrounds; any other value clears the background. A tap refreshes every row and then reports
 * the tapped position, so changes the listener makes to the two lists show up on the next layout.
 * The listener has to be set for taps to do anything.
 */
package ru.ralvadex.libtestranks.Adapters;

import android.app.Activity;
import android.content.Context;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import ru.ralvadex.libtestranks.R;

public class TestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private onItemClickListener onItemClickListener;
    private ArrayList<String> mItemList;
    private ArrayList<String> mColorList;
    private Context mContext;
    private Activity mActivity;

    /**
     * Leaves both lists and the activity null; getItemCount then returns 0, so onBindViewHolder is
     * never reached.
     */
    public TestAdapter() {

    }

    public TestAdapter(Context mContext, Activity mActivity, ArrayList<String> mItemList, ArrayList<String> mColorList) {
        this.mContext = mContext;
        this.mActivity = mActivity;
        this.mItemList = mItemList;
        this.mColorList = mColorList;
    }

    @Override
    public int getItemCount() {
        return (null != mItemList ? mItemList.size() : 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A recycled view is reset to enabled and visible on every bind, whatever state it was
        // left in.
        holder.itemView.setEnabled(true);
        ViewHolder mainHolder = (ViewHolder) holder;
        View view = mainHolder.itemView;
        view.setVisibility(View.VISIBLE);
        String model = mItemList.get(position);
        // The colour list is read with the same index as the item list, so it must hold at least
        // as many entries; otherwise get throws IndexOutOfBoundsException.
        String ModelColor = mColorList.get(position);
        mainHolder.tvItemTitle.setText(Html.fromHtml(model));
        // Any other value removes the background, so a reused row does not keep an earlier
        // highlight.
        if (ModelColor.equals("rectangle_quiz_green_normal") || ModelColor.equals("rectangle_quiz_red_normal")) {
            mainHolder.tvItemTitle.setBackgroundResource(mActivity.getResources().getIdentifier(ModelColor, "drawable", mActivity.getPackageName()));
        } else {
            mainHolder.tvItemTitle.setBackground(null);
        }

        // A fresh click listener is attached on each bind and captures this bind's position; the
        // refresh it triggers rebinds every row, so the captured positions are updated.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, a tap neither refreshes the rows nor reports anything.
                if (onItemClickListener != null) {
                    // The rebind runs on the next layout pass, after onItemClick returns, so list
                    // edits made by the listener are what the rows display.
                    notifyDataSetChanged();
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quiz, parent, false);
        TextView tvItemTitle = (TextView) view.findViewById(R.id.answer_text);
        CardView lytContainer = (CardView) view.findViewById(R.id.card_view);

        return new ViewHolder(view, tvItemTitle, lytContainer);
    }

    /**
     * Views are found once in onCreateViewHolder and passed in; the one-argument constructor
     * leaves both fields null.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvItemTitle;
        private CardView lytContainer;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public ViewHolder(View itemView, TextView tvItemTitle, CardView lytContainer) {
            super(itemView);
            this.tvItemTitle = tvItemTitle;
            this.lytContainer = lytContainer;
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }
}
