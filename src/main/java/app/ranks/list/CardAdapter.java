/*
 * Binds a mixed list of rank cards, an optional header, title separators, native ads and an
 * empty-list placeholder into a RecyclerView. Each row's view type (0 card, 1 separator, 2 header,
 * 3 empty, 4 ad) picks both the layout inflated in onCreateViewHolder and the branch in
 * onBindViewHolder, which casts the row object in items to the matching model class. The item
 * list, context, empty-state kind and click listener are inherited fields shared by every bind.
 * Images whose value starts with http are loaded through Glide; any other value is looked up as a
 * drawable name in the app package.
 */
package app.ranks.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.HeaderItem;
import app.model.Category;
import app.model.RankEntry;
import app.model.TitleSeparator;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

import ru.valvivan.ranksusa.R;

public class CardAdapter extends AdapterBase {
    /**
     * Assigns neither items nor context; the Context constructor below starts an empty list and
     * keeps the context used for Glide and resource lookups.
     */
    public CardAdapter() {
    }
    public CardAdapter(Context context) {
        this.items = new ArrayList<>();
        this.context = context;
    }
    @Override
    public void addHeaderItem(Category category) {
        // A header is only inserted into a non-empty list and only for a non-null category; it
        // goes to index 0, so every existing row moves down one position, e.g. a card at 0 becomes
        // position 1.
        if (items.size()>0) {
            if (category != null) {
                items.add(0, new HeaderItem(category.getLogo(), category.getDescription()));
            }
        }
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {
        public TextView textViewTitle;
        public TextView textViewDescription;
        public TextView textViewDeplecated;
        public ImageView imageViewRanks;

        /**
         * Leaves all four view fields null; onCreateViewHolder uses the two-argument form, which
         * finds them in item_card.
         */
        public CardViewHolder(View itemView) {
            super(itemView);

        }
        public CardViewHolder(View itemView, int type) {
            super(itemView);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            textViewDescription = itemView.findViewById(R.id.textViewDescription);
            textViewDeplecated = itemView.findViewById(R.id.textViewDeplecated);
            imageViewRanks = itemView.findViewById(R.id.imageViewRanks);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        RankEntry card;
        // These numeric types must match those from getItemViewType and those created in
        // onCreateViewHolder, since each case casts both the holder and the row object without
        // checks.
        switch (getItemViewType(position)) {
            case 3: // empty list
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                holder.itemView.setEnabled(false);
                // Image alpha runs from 0 to 255, so 80 draws the placeholder at about a third of
                // full opacity.
                emptyViewHolder.emptyImageView.setImageAlpha(80);
                emptyViewHolder.emptyTextView.setEnabled(false);
                // Empty type 1 shows a search icon with no text; any other value shows the generic
                // icon and the no-data message.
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
                // Ad rows keep the NativeAd object itself in items, and populateNativeAdView
                // writes it into the holder's ad view.
                NativeAd nativeAd = (NativeAd) items.get(position);
                populateNativeAdView(nativeAd, adViewHolder.getAdView());
                break;
            case 2: // header
                HeaderItem p = (HeaderItem) items.get(position);
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.itemView.setEnabled(false);

                // An empty image string hides the logo instead of leaving a blank slot.
                if (p.getImage().equals("")) {
                    headerViewHolder.logoImageView.setVisibility(View.GONE);
                } else {
                    headerViewHolder.logoImageView.setVisibility(View.VISIBLE);
                    // The prefix test is case-insensitive, so both http and HTTPS addresses go to
                    // Glide.
                    if (p.getImage().toLowerCase().startsWith("http")) {
                        Glide.with(context)
                                .load(p.getImage()).into(headerViewHolder.logoImageView);
                    } else {
                        // Non-URL values are drawable resource names that getIdentifier resolves
                        // to an id in this package at runtime.
                        headerViewHolder.logoImageView.setImageResource(context.getResources().getIdentifier(p.getImage(), "drawable", context.getPackageName()));
                    }
                }

                if (p.getText().equals("")) {
                    headerViewHolder.textTextView.setVisibility(View.GONE);
                } else {
                    headerViewHolder.textTextView.setVisibility(View.VISIBLE);
                    // Text beginning with teg, in any case, is taken as a string resource name and
                    // resolved the same way; other text is shown verbatim.
                    if (p.getText().toLowerCase().startsWith("teg")) {
                        headerViewHolder.textTextView.setText(context.getResources().getIdentifier(p.getText(), "string", context.getPackageName()));
                    } else {
                        headerViewHolder.textTextView.setText(p.getText());
                    }
                }
                break;
            case 0: // rank card
                // коллекция - это items, берем данные из коллекции
                holder.itemView.setEnabled(true);
                card = (RankEntry) items.get(position);
                CardViewHolder viewHolder = (CardViewHolder) holder;

                View view = viewHolder.itemView;

                view.setVisibility(View.VISIBLE);

                viewHolder.textViewTitle.setText(card.getRanksTitle());
                viewHolder.textViewDescription.setText(card.getRanksDescription());

                // Any deprecation value above zero disables the row, shows the deprecated label
                // and fades the image to alpha 30 of 255.
                if (card.getRanksDeprecated() > 0) {
                    view.setEnabled(false);
                    viewHolder.textViewDeplecated.setText(context.getString(R.string.deprecated));
                    viewHolder.textViewDeplecated.setVisibility(View.VISIBLE);
                    viewHolder.imageViewRanks.setImageAlpha(30);
                    viewHolder.textViewTitle.setEnabled(false);
                    viewHolder.textViewDescription.setEnabled(false);
                } else {
                    // Every property changed in the deprecated branch is reset here because
                    // holders are recycled; without this a normal card could keep the faded look
                    // of a deprecated card bound earlier.
                    view.setEnabled(true);
                    viewHolder.textViewDeplecated.setVisibility(View.GONE);
                    viewHolder.imageViewRanks.setImageAlpha(255);
                    viewHolder.textViewTitle.setEnabled(true);
                    viewHolder.textViewDescription.setEnabled(true);
                }

                if (card.getRanksImage().toLowerCase().startsWith("http")) {
                    Glide.with(context)
                            .load(card.getRanksImage()).into(viewHolder.imageViewRanks);
                } else {
                    viewHolder.imageViewRanks.setImageResource(context.getResources().getIdentifier(card.getRanksImage(), "drawable", context.getPackageName()));
                }

                // Each bind replaces the previous listener with one that captures this bind's
                // position.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            // The whole list is redrawn before the click is reported, and nothing
                            // is reported when no listener is set.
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
        // Layouts are inflated with attachToRoot false because RecyclerView attaches the returned
        // holder's view itself.
        switch (viewType) {
            case 0:
                // инфлейтим layout
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
                return new CardViewHolder(view, viewType);
            case 2:
                // инфлейтим layout
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header, parent, false);
                return new HeaderViewHolder(view, viewType);
            case 1:
                // инфлейтим layout
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_separator, parent, false);
                return new SeparatorViewHolder(view, viewType);
            case 3:
                // инфлейтим layout
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty, parent, false);
                return new EmptyViewHolder(view, viewType);
            case 4:
                // инфлейтим layout
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified_small, parent, false);
                return new AdViewHolder(view, viewType);
            default:
                return null;
        }
    }
}
