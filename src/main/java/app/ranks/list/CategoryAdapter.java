/*
 * Shows one row per category, each with a title and its own horizontal RecyclerView of ranks
 * driven by a nested RanksAdapter, alongside native ad rows and an empty-list placeholder.
 * onBindViewHolder hands each category's items and the current groupType to the row's inner
 * adapter and then may scroll that inner list. Clicks leave through one SubItemClickListener: a
 * tap on the category area reports the row position, while a tap on a rank inside reports the row
 * position together with the inner position. The listener must be set before rows are created,
 * because each holder copies it at construction.
 */
package app.ranks.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.IndexClickListener;
import app.contract.SubItemClickListener;
import app.model.Category;
import app.billing.CenterScroller;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

import ru.valvivan.ranksusa.R;

public class CategoryAdapter extends AdapterBase{

    public SubItemClickListener onItemClickListener;

    /**
     * The application context is kept for general use, while the activity itself goes to each
     * row's nested adapter, layout manager and scroller.
     */
    public CategoryAdapter(Activity mActivity){
        this.context = mActivity.getApplicationContext();
        this.mActivity = mActivity;
        this.items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        switch (viewType) {
            case 4: // native ad
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified, parent, false);
                return new AdViewHolder(v, viewType);
            case 0: // category
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main, parent, false);
                // The listener is read now and copied into the holder, so a listener set after
                // this row is created never reaches it.
                return new CategoryViewHolder(v, viewType, onItemClickListener, mActivity);
            case 3:
                // инфлейтим layout
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty, parent, false);
                return new EmptyViewHolder(v, viewType);
            default:
                return null;
        }
    }

    @Override
    public void addHeaderItem(Category category) {

    }

    /**
     * Serves as both the click listener for the category area and the item listener of its nested
     * RanksAdapter, turning inner clicks into sub-clicks.
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, IndexClickListener {
        public TextView mainTextView;
        public LinearLayout mainCategoryLinearLayout;
        public RecyclerView mainRecyclerView;
        public RanksAdapter mainHorizontalAdapter;
        public RecyclerView.LayoutManager mainlayoutManager;
        public SubItemClickListener itemClickListener;
        public Activity mActivity;
        public CategoryViewHolder(View itemView, int viewType, SubItemClickListener listener, Activity mActivity) {
            super(itemView);
            this.itemClickListener = listener;
            this.mActivity = mActivity;
            mainTextView = itemView.findViewById(R.id.mainTextView);
            mainCategoryLinearLayout = itemView.findViewById(R.id.mainCategoryLinearLayout);
            mainRecyclerView = itemView.findViewById(R.id.mainRecyclerView);
            // Each holder builds its inner adapter and horizontal layout manager once; rebinding
            // only refills this adapter instead of creating a new one.
            mainHorizontalAdapter = new RanksAdapter(mActivity);
            mainlayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);

            mainRecyclerView.setLayoutManager(mainlayoutManager);
            mainRecyclerView.setAdapter(mainHorizontalAdapter);

            mainCategoryLinearLayout.setOnClickListener(this);
            mainHorizontalAdapter.setOnItemClickListener(this);

        }
        @Override
        public void onClick(View v) {
            if(itemClickListener != null) {
                // getLayoutPosition gives the row position as currently laid out, which is what
                // the outer listener receives.
                itemClickListener.onItemClick(getLayoutPosition());
            }
        }

        @Override
        public void onItemClick(int position) {
            if(itemClickListener != null) {
                // Reports the outer row position first and the rank's position within the row's
                // horizontal list second.
                itemClickListener.onItemSubClick(getLayoutPosition(), position);
            }
        }
        public void smoothScroller(String type) {
            // An empty type skips scrolling; otherwise the inner list smoothly scrolls toward the
            // position the nested adapter reports through getPosition.
            if (!type.equals("")) {
                CenterScroller smoothScroller = new CenterScroller(mActivity);
                smoothScroller.setTargetPosition(mainHorizontalAdapter.getPosition());
                mainlayoutManager.startSmoothScroll(smoothScroller);
            }
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Category category;
        switch (getItemViewType(position)) {
            case 3: // empty list
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                holder.itemView.setEnabled(false);
                emptyViewHolder.emptyImageView.setImageAlpha(80);
                emptyViewHolder.emptyTextView.setEnabled(false);
                if (isEmptyType == 1) {
                    emptyViewHolder.emptyImageView.setImageResource(R.drawable.ic_search);
                    emptyViewHolder.emptyTextView.setText("");
                } else {
                    emptyViewHolder.emptyImageView.setImageResource(R.drawable.empty_icon);
                    emptyViewHolder.emptyTextView.setText(R.string.noDataAvailable);
                }
                break;
            case 4: // native ad
                AdViewHolder adViewHolder = (AdViewHolder) holder;
                // Ad rows hold the NativeAd object itself in items.
                NativeAd nativeAd = (NativeAd) items.get(position);
                populateNativeAdView(nativeAd, adViewHolder.getAdView());
                break;
            case 0: // category
                category = (Category) items.get(position);
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
                categoryViewHolder.mainTextView.setText(category.getTitle());
                // The inner adapter receives its group type before the scroll starts, and the same
                // groupType string decides whether the scroll happens at all.
                categoryViewHolder.mainHorizontalAdapter.itemsAddAll(category.getItems());

                categoryViewHolder.mainHorizontalAdapter.setGroupType(groupType);
                categoryViewHolder.smoothScroller(groupType);
                break;
        }
    }
    public void setOnItemClickListener(SubItemClickListener mListener) {
        this.onItemClickListener = mListener;
    }
}
