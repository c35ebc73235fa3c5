/*
 * Shows a list of CategoryModel items as item_category rows, each with a name and image looked up
 * by resource name and a background chosen by the item's checked state. Rows are created with the
 * click listener held by the adapter at that moment, and each row reports taps back with its
 * layout position. getCheckedItem lets a caller ask whether any category in the shared list is
 * checked.
 */
package ru.ralvadex.libtestranks.Adapters;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import ru.ralvadex.libtestranks.Model.CategoryModel;
import ru.ralvadex.libtestranks.R;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    private ArrayList<CategoryModel> mItemList;
    private Context mContext;
    private Activity mActivity;

    private ListItemClickListener mItemClickListener;

    public CategoryAdapter(Context mContext, Activity mActivity, ArrayList<CategoryModel> mItemList) {
        this.mContext = mContext;
        this.mActivity = mActivity;
        this.mItemList = mItemList;
    }

    /**
     * Scans the list in order and returns true at the first checked category; an empty list gives
     * false.
     */
    public boolean getCheckedItem() {
        for (CategoryModel cat : mItemList) {
            if (cat.isChecked()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return (null != mItemList ? mItemList.size() : 0);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The model stores resource names, not ids, so the name string and the image are resolved
        // by name in the activity's package at every bind.
        CategoryModel category = mItemList.get(position);

        // Set Category Name
        holder.textViewNameMenu.setText(mActivity.getResources().getIdentifier(category.getCategoryName(), "string", mActivity.getPackageName()));
        // Both branches set a background, so a recycled row never keeps the colour of the category
        // it showed before.
        if (category.isChecked()) {
            holder.menuView.setBackgroundResource(R.drawable.rectangle_quiz_green_normal);
        } else {
            holder.menuView.setBackgroundResource(R.drawable.rectangle_quiz_red_normal);
        }

        // Set Category Image
        holder.imageViewMenu.setImageResource(mActivity.getResources().getIdentifier(category.getCategoryImg(), "drawable", mActivity.getPackageName()));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        // The listener is copied into the holder here, when the row is made, so
        // setItemClickListener must be called before rows are created; holders made earlier keep
        // the old listener, or null.
        return new ViewHolder(view, viewType, mItemClickListener);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View menuView;
        private ImageView imageViewMenu;
        private TextView textViewNameMenu;

        private ListItemClickListener itemClickListener;

        public ViewHolder(View itemView, int viewType, ListItemClickListener itemClickListener) {
            super(itemView);
            this.itemClickListener = itemClickListener;

            menuView = (View) itemView.findViewById(R.id.menuView);
            imageViewMenu = (ImageView) itemView.findViewById(R.id.imageViewMenu);
            textViewNameMenu = (TextView) itemView.findViewById(R.id.textViewNameMenu);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (null != itemClickListener) {
                // getLayoutPosition gives the row's place in the list as currently laid out, which
                // callers can use as an index into the item list.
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
