/*
 * Binds ranks into a compact list, also used as the horizontal strip inside each category row,
 * with separators and an empty placeholder. Each rank row highlights the first case-insensitive
 * match of the inherited searchText in its title, loads its image, and is either enabled with its
 * group colour strip or dimmed when it belongs to a group other than groupType or is deprecated.
 * The Filter changes no data; publishing its results only redraws rows so they pick up the current
 * searchText and groupType. Taps go to the inherited item click listener with the bound position.
 */
package app.ranks.list;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.group.GroupColors;
import app.model.Category;
import app.model.RankEntry;
import app.model.TitleSeparator;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import ru.valvivan.ranksusa.R;

public class RanksAdapter extends AdapterBase {
    /**
     * Assigns neither items nor context; the Context constructor starts an empty list and keeps
     * the context needed for Glide, resources and colours.
     */
    public RanksAdapter() {

    }
    public RanksAdapter(Context context) {
        this.items = new ArrayList<>();
        this.context = context;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // Returning null leaves the items untouched, so filtering here is visual only and
                // rests on the highlight logic in onBindViewHolder.
                return null;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public void addHeaderItem(Category category) {

    }

    public class RanksViewHolder extends RecyclerView.ViewHolder {
        public TextView textViewTitle;
        public TextView textViewDeplecated;
        public ImageView imageViewRanks;
        public ImageView groupRanksView;

        /**
         * Leaves the view fields null; onCreateViewHolder uses the two-argument constructor, which
         * finds them in item_horizontal.
         */
        public RanksViewHolder(View itemView) {
            super(itemView);
        }
        public RanksViewHolder(View itemView, int type) {
            super(itemView);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            textViewDeplecated = itemView.findViewById(R.id.textViewDeplecated);
            imageViewRanks = itemView.findViewById(R.id.imageViewRanks);
            groupRanksView = itemView.findViewById(R.id.group_ranks_View);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        RankEntry card;
        switch (getItemViewType(position)) {
            case 3: // empty list
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                emptyViewHolder.itemView.setEnabled(false);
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
            case 0: // rank item
                holder.itemView.setEnabled(true);
                card = (RankEntry) items.get(position);

                RanksViewHolder viewHolder = (RanksViewHolder) holder;

                View view = viewHolder.itemView;

                view.setVisibility(View.VISIBLE);

                // Matching compares lowercased strings, so the span start comes from the
                // lowercased title; e.g. title Sergeant with searchText gea gives index 3 and a
                // highlight over characters 3 to 5.
                if (card.getRanksTitle().toLowerCase().contains(searchText.toLowerCase())) {
                    int index = card.getRanksTitle().toLowerCase().indexOf(searchText.toLowerCase());

                    Spannable spannable = new SpannableString(card.getRanksTitle());

                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the highlight from growing if text were
                    // inserted at either edge.
                    spannable.setSpan(new BackgroundColorSpan(Color.parseColor("#f1ffa500")), index, index + searchText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    viewHolder.textViewTitle.setText(spannable);
                } else {
                    // Setting plain text when nothing matches also drops a highlight left by an
                    // earlier bind of this recycled holder.
                    viewHolder.textViewTitle.setText(card.getRanksTitle());

                }


                // Values starting with "http" are loaded from the network through Glide; anything
                // else is treated as a drawable name in this package.
                if (card.getRanksImage().toLowerCase().startsWith("http")) {
                    Glide.with(context)
                            .load(card.getRanksImage()).into(viewHolder.imageViewRanks);
                } else {
                    viewHolder.imageViewRanks.setImageResource(context.getResources().getIdentifier(card.getRanksImage(), "drawable", context.getPackageName()));
                }


                // A row is dimmed when a non-empty groupType differs from the rank's group, or
                // when the rank is deprecated; with groupType empty only deprecation dims a row.
                if ((!groupType.equals("") && !card.getRanksGorup().equals(groupType))
                    || (card.getRanksDeprecated() > 0)
                ) {
                    view.setEnabled(false);
                    viewHolder.imageViewRanks.setEnabled(false);
                    viewHolder.imageViewRanks.setImageAlpha(30);
                    viewHolder.textViewTitle.setEnabled(false);

                    // Dimmed rows lose their group colour strip, so only enabled ranks show one.
                    viewHolder.groupRanksView.setBackground(null);

                    // The deprecated label appears only for deprecated ranks; a rank dimmed only
                    // for being in another group shows no label.
                    if (card.getRanksDeprecated() > 0) {
                        viewHolder.textViewDeplecated.setText(context.getString(R.string.deprecated));
                        viewHolder.textViewDeplecated.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.textViewDeplecated.setVisibility(View.GONE);
                    }

                } else {

                    // The enabled branch resets every property the dimmed branch changes, because
                    // holders are reused for other ranks.
                    viewHolder.textViewDeplecated.setVisibility(View.GONE);

                    view.setEnabled(true);
                    viewHolder.imageViewRanks.setEnabled(true);
                    viewHolder.imageViewRanks.setImageAlpha(255);
                    viewHolder.textViewTitle.setEnabled(true);

                    // The group name is mapped by GroupColors to a colour resource id for the group
                    // strip.
                    viewHolder.groupRanksView.setBackgroundColor(context.getResources().getColor(GroupColors.getColor(card.getRanksGorup())));
                }

                // Each bind replaces the listener and captures its position; the list is redrawn
                // before the tap is reported.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            notifyDataSetChanged();
                            onItemClickListener.onItemClick(position);
                        }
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
            // Rank rows use the item_horizontal layout; only types 0, 1 and 3 are created here,
            // matching the cases bound above.
            case 0:
                // инфлейтим layout
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal, parent, false);
                return new RanksViewHolder(view, viewType);
            case 1:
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
}
