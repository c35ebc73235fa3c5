/*
 * Renders a list of selectable filter cards split by title separators, with a placeholder when the
 * list is empty. getItemViewType chooses the row kind from the item's class, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder draws each CardItem's background, icon,
 * titles and check mark. Selection state lives on the CardItem objects: setCheck clears every
 * flag, marks one item and redraws. Taps go to the inherited item click listener with the bound
 * position.
 */
package app.ranks.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.CardItem;
import app.model.Category;
import app.model.TitleSeparator;

import java.util.ArrayList;

import ru.valvivan.ranksusa.R;

public class FilterAdapter extends AdapterBase {
    public int isEmptyType = 0;

    public FilterAdapter(Activity mActivity){
        this.mActivity = mActivity;
        this.context = mActivity.getApplicationContext();
        this.items = new ArrayList<>();
    }
    @Override
    public int getItemViewType(int position) {
        // An empty list yields type 3, the placeholder; otherwise TitleSeparator rows are type 1
        // and everything else type 0, which onBindViewHolder then casts to CardItem.
        if (items.size() == 0){
            return 3; // Empty Нет записей в списке
        }
        if (getItem(position) instanceof TitleSeparator) {
            return 1; // separator
        }else {
            return 0; // filter item
        }
    }
    @Override
    public void addHeaderItem(Category category) {

    }
    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public TextView checkTextView;
        public TextView titleTextView;
        public View checkView;
        public ImageView imgImageView;
        public FrameLayout cardMenuFrameLayout;
        public ImageView imageViewDeleteFilter;

        public FilterViewHolder(View itemView, int type) {
            super(itemView);
            checkTextView = itemView.findViewById(R.id.checkTextView);
            titleTextView = itemView.findViewById(R.id.titleTextView);
            checkView = itemView.findViewById(R.id.checkView);
            imgImageView = itemView.findViewById(R.id.imgImageView);
            imageViewDeleteFilter = itemView.findViewById(R.id.imageViewDeleteFilter);
            cardMenuFrameLayout = itemView.findViewById(R.id.cardMenuFrameLayout);
        }
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        CardItem card;
        switch (getItemViewType(position)) {
            case 3: // empty list
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                emptyViewHolder.itemView.setEnabled(false);
                // The placeholder is drawn at alpha 97 of 255 and always uses the generic empty
                // icon, whatever isEmptyType holds.
                emptyViewHolder.emptyImageView.setImageAlpha(97);
                emptyViewHolder.emptyImageView.setImageResource(R.drawable.empty_icon);
                break;
            case 0: // filter item

                holder.itemView.setEnabled(true);
                card = (CardItem) items.get(position);
                FilterViewHolder filterViewHolder = (FilterViewHolder) holder;

                View view = filterViewHolder.itemView;

                view.setVisibility(View.VISIBLE);

                // The card background is a drawable whose name comes from the item and is resolved
                // at runtime with getIdentifier.
                filterViewHolder.cardMenuFrameLayout.setBackgroundResource(mActivity.getResources().getIdentifier(card.getCardMenuBackground() , "drawable", mActivity.getPackageName()));

                filterViewHolder.titleTextView.setText(card.getTitle());
                filterViewHolder.checkTextView.setText(card.getSubTitle());

                // INVISIBLE hides the delete icon but keeps its space in the layout, which GONE
                // would not.
                filterViewHolder.imageViewDeleteFilter.setVisibility(View.INVISIBLE);

                // The icon view is reset to no image and the default filter_icon_bc background
                // first, so a recycled holder does not keep the previous card's picture.
                filterViewHolder.imgImageView.setImageDrawable(null);
                filterViewHolder.imgImageView.setBackgroundResource(mActivity.getResources().getIdentifier("filter_icon_bc" , "drawable", mActivity.getPackageName()));
                // Image names starting with rectangle are applied as the view's background,
                // replacing the default; any other name is set as the image on top of the default
                // background.
                if (card.getImage().startsWith("rectangle")) {
                    filterViewHolder.imgImageView.setBackgroundResource(mActivity.getResources().getIdentifier(card.getImage(), "drawable", mActivity.getPackageName()));
                } else {
                    filterViewHolder.imgImageView.setImageResource(mActivity.getResources().getIdentifier(card.getImage(), "drawable", mActivity.getPackageName()));
                }

                // Both flags must be true for the green check background; clearing it to null
                // otherwise keeps recycled rows from showing a stale check.
                if (card.isCheck() && card.isShowCheck()) {
                    filterViewHolder.checkView.setBackgroundResource(mActivity.getResources().getIdentifier("rectangle_quiz_green_normal", "drawable", mActivity.getPackageName()));
                } else {
                    filterViewHolder.checkView.setBackground(null);
                }

                // The lambda captures this bind's position, and the list is redrawn before the
                // listener hears of the tap.
                view.setOnClickListener( v -> {
                    if (onItemClickListener != null) {
                        notifyDataSetChanged();
                        onItemClickListener.onItemClick(position);
                    }
                });
                break;
            case 1: // separator
                TitleSeparator s = (TitleSeparator) items.get(position);
                SeparatorViewHolder mViewHolder = (SeparatorViewHolder) holder;
                mViewHolder.itemView.setEnabled(false);
                mViewHolder.titleSeparator.setText(s.getTitleSeparator());
                break;
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 0:
                // инфлейтим layout
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
                return new FilterViewHolder(view, viewType);
            case 1:
                // инфлейтим layout
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_separator, parent, false);
                return new SeparatorViewHolder(view, viewType);
            case 3:
                // инфлейтим layout
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty, parent, false);
                return new EmptyViewHolder(view, viewType);
            default:
                return null;
        }
    }
    /**
     * Clears the check flag on every item, then sets it on pos unless pos is -1, so at most one
     * item ends up checked; e.g. setCheck(2) after setCheck(0) leaves only item 2 checked, and
     * setCheck(-1) leaves none.
     */
    public void setCheck(int pos) {
        for(CardItem card :(ArrayList<CardItem>)(ArrayList)items) {
            card.setCheck(false);
        }
        if (pos != -1) {
            ((CardItem) items.get(pos)).setCheck(true);
        }
        notifyDataSetChanged();
    }

    @Override
    public void setIsEmptyType(int is) {
        this.isEmptyType = is;
    }

}
