/*
 * Shows a list of Rank entries as tappable category rows. Each row's title text and icon are
 * looked up by resource name, and its background is green or red according to the entry's enabled
 * flag. A tap goes through the view holder, which toggles that flag in the list held by a
 * CategoryFragment.CategoryClickHandler and then asks the fragment to redraw and update its result
 * state. clickListener must be set before rows are created, because each holder keeps the listener
 * it was built with.
 */
package quiz.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;
import app.quiz.fragments.CategoryFragment;
import app.model2.Rank;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public ArrayList<Rank> categories;
    /**
     * Read only in onCreateViewHolder. Holders created while this is null keep null and ignore
     * taps, even after the field is set.
     */
    public OnCategoryClickListener clickListener;

    public CategoryAdapter(Context context, Activity activity, ArrayList<Rank> categories) {
        this.activity = activity;
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categories != null ? categories.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_category, parent, false);
        return new CategoryViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        Rank category = categories.get(position);
        // category.title must name a string resource: getIdentifier returns 0 for an unknown name,
        // and setText(0) then throws Resources.NotFoundException.
        int titleId = activity.getResources().getIdentifier(category.title, "string", activity.getPackageName());
        holder.nameText.setText(titleId);
        
        if (category.enabled) {
            holder.menuView.setBackgroundResource(DrawableIds.rectangle_quiz_green_normal);
        } else {
            holder.menuView.setBackgroundResource(DrawableIds.rectangle_quiz_red_normal);
        }
        
        // category.logo is the name of a drawable resource, looked up at bind time.
        int iconId = activity.getResources().getIdentifier(category.logo, "drawable", activity.getPackageName());
        holder.iconView.setImageResource(iconId);
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameText;
        public ImageView iconView;
        public View menuView;
        public OnCategoryClickListener listener;

        public CategoryViewHolder(View itemView, OnCategoryClickListener listener) {
            super(itemView);
            this.listener = listener;
            menuView = itemView.findViewById(ViewIds.menuView);
            iconView = itemView.findViewById(ViewIds.imageViewMenu);
            nameText = itemView.findViewById(ViewIds.textViewNameMenu);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                int position = getLayoutPosition();
                // toggle the tapped category in the fragment's list and refresh it
                CategoryFragment.CategoryClickHandler handler = (CategoryFragment.CategoryClickHandler) listener;
                // The layout position indexes handler.categories, not the adapter's own list. Both
                // lists must hold the same categories in the same order, or the wrong entry flips.
                handler.categories.get(position).enabled = !handler.categories.get(position).enabled;
                handler.fragment.categoryAdapter.notifyDataSetChanged();
                handler.fragment.updateResultState();
            }
        }
    }

    public interface OnCategoryClickListener {
    }
}
