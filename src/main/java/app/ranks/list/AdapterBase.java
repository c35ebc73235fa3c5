/*
 * Base RecyclerView adapter that keeps one mixed list of rows and maps each row to a view type
 * from 0 to 4. The rows can be rank entries, categories, comments, title separators, header items
 * and native ads. An empty list still reports one row so subclasses can draw a placeholder. The
 * append methods add a title separator whenever an incoming rank entry's group key differs from
 * the last one stored in ranksStructure. Subclasses create and bind the holders, using the nested
 * holders and populateNativeAdView defined here.
 */
package app.ranks.list;

import androidx.recyclerview.widget.RecyclerView;

import ru.valvivan.ranksusa.R;

public abstract class AdapterBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements android.widget.Filterable {
    /**
     * Set by subclass constructors; CommentAdapter stores the application context here and the
     * activity in mActivity.
     */
    public android.content.Context context;
    public int isEmptyType = 0;
    /**
     * Rows in display order; getItemViewType, getItems and the add methods need it non-null, while
     * getItemCount reports zero rows for null.
     */
    public java.util.ArrayList<java.lang.Object> items;
    public android.app.Activity mActivity;
    public app.contract.IndexClickListener onItemClickListener;
    /**
     * Group key of the last rank entry appended, kept as a string so the add methods can tell when
     * a new separator is due; itemsRemoveAll resets it to empty.
     */
    public java.lang.String ranksStructure = "";
    public java.lang.String searchText = "";
    /**
     * Group name that getPosition searches for.
     */
    public java.lang.String groupType = "";

    /**
     * Holder for native ad rows (type 4). The constructor registers each child view as the
     * matching asset view, so the NativeAdView knows which view holds which asset.
     * populateNativeAdView later reads those views back through the getters.
     */
    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public com.google.android.gms.ads.nativead.NativeAdView adView;

        public AdViewHolder(android.view.View view, int viewType) {
            super(view);
            this.adView = (com.google.android.gms.ads.nativead.NativeAdView) view.findViewById(R.id.ad_view);
            this.adView.setMediaView((com.google.android.gms.ads.nativead.MediaView) this.adView.findViewById(R.id.ad_media));
            this.adView.setHeadlineView(this.adView.findViewById(R.id.ad_headline));
            this.adView.setBodyView(this.adView.findViewById(R.id.ad_body));
            this.adView.setCallToActionView(this.adView.findViewById(R.id.ad_call_to_action));
            this.adView.setIconView(this.adView.findViewById(R.id.ad_app_icon));
            this.adView.setPriceView(this.adView.findViewById(R.id.ad_price));
            this.adView.setStarRatingView(this.adView.findViewById(R.id.ad_stars));
            this.adView.setStoreView(this.adView.findViewById(R.id.ad_store));
            this.adView.setAdvertiserView(this.adView.findViewById(R.id.ad_advertiser));
        }

        public com.google.android.gms.ads.nativead.NativeAdView getAdView() {
            return this.adView;
        }
    }

    /**
     * Holder for the single placeholder row shown while items is empty (type 3).
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public android.widget.ImageView emptyImageView;
        public android.widget.TextView emptyTextView;

        public EmptyViewHolder(android.view.View view, int viewType) {
            super(view);
            this.emptyImageView = (android.widget.ImageView) view.findViewById(R.id.emptyImageView);
            this.emptyTextView = (android.widget.TextView) view.findViewById(R.id.emptyTextView);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public android.widget.ImageView logoImageView;
        public android.widget.TextView textTextView;

        public HeaderViewHolder(android.view.View view, int viewType) {
            super(view);
            this.logoImageView = (android.widget.ImageView) view.findViewById(R.id.logoImageView);
            this.textTextView = (android.widget.TextView) view.findViewById(R.id.textTextView);
        }
    }

    /**
     * Holder for title separator rows (type 1).
     */
    public class SeparatorViewHolder extends RecyclerView.ViewHolder {
        public android.widget.TextView titleSeparator;

        public SeparatorViewHolder(android.view.View view, int viewType) {
            super(view);
            this.titleSeparator = (android.widget.TextView) view.findViewById(R.id.textViewSeparator);
        }
    }

    /**
     * Headline, body and call-to-action are always set. Icon, price, store, star rating and
     * advertiser are optional: a missing one is made INVISIBLE rather than GONE, so the row keeps
     * its size. A present one is made VISIBLE again, because a recycled holder may keep the
     * visibility left by a previous ad.
     */
    public void populateNativeAdView(com.google.android.gms.ads.nativead.NativeAd nativeAd, com.google.android.gms.ads.nativead.NativeAdView adView) {
        android.widget.TextView headlineView = (android.widget.TextView) adView.getHeadlineView();
        headlineView.setText(nativeAd.getHeadline());
        android.widget.TextView bodyView = (android.widget.TextView) adView.getBodyView();
        bodyView.setText(nativeAd.getBody());
        android.widget.Button callToActionView = (android.widget.Button) adView.getCallToActionView();
        callToActionView.setText(nativeAd.getCallToAction());
        com.google.android.gms.ads.nativead.NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            adView.getIconView().setVisibility(android.view.View.INVISIBLE);
        } else {
            ((android.widget.ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(android.view.View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(android.view.View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(android.view.View.VISIBLE);
            android.widget.TextView priceView = (android.widget.TextView) adView.getPriceView();
            priceView.setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(android.view.View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(android.view.View.VISIBLE);
            android.widget.TextView storeView = (android.widget.TextView) adView.getStoreView();
            storeView.setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(android.view.View.INVISIBLE);
        } else {
            ((android.widget.RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(android.view.View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(android.view.View.INVISIBLE);
        } else {
            android.widget.TextView advertiserView = (android.widget.TextView) adView.getAdvertiserView();
            advertiserView.setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(android.view.View.VISIBLE);
        }
        // Attaches the ad only after every asset view has been filled.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Each subclass decides whether a category becomes a header row.
     */
    public abstract void addHeaderItem(app.model.Category category);

    /**
     * For a RankEntry with a List of categories, a TitleSeparator is appended first whenever the
     * entry's ranks type differs from the last one seen. Its title comes from the first category
     * of that type, or is empty if none matches. Example: entries of types 1, 1, 2 yield
     * separator(category 1), entry, entry, separator(category 2), entry. Other items are appended
     * without a separator.
     */
    public void addItemFromSeparatorByType(java.lang.Object item, java.lang.Object itemList) {
        if ((item instanceof app.model.RankEntry) && (itemList instanceof java.util.List)) {
            app.model.RankEntry rank = (app.model.RankEntry) item;
            if (!this.ranksStructure.equals(java.lang.String.valueOf(rank.getRanksType()))) {
                this.ranksStructure = java.lang.String.valueOf(rank.getRanksType());
                java.lang.String title = "";
                // Every element of itemList is treated as a Category.
                java.util.Iterator<app.model.Category> it = ((java.util.List) itemList).iterator();
                while (true) {
                    if (it.hasNext()) {
                        app.model.Category category = it.next();
                        if (category.getType() == rank.getRanksType()) {
                            title = category.getTitle();
                            break;
                        }
                    } else {
                        break;
                    }
                }
                this.items.add(new app.model.TitleSeparator(title));
                // Each append is announced separately at the current last position; the first row
                // of an empty list takes the placeholder's place, so it is announced as a change.
                if (this.items.size() == 1) notifyItemChanged(0); else notifyItemInserted(getItemCount() - 1);
            }
        }
        this.items.add(item);
        if (this.items.size() == 1) notifyItemChanged(0); else notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public android.widget.Filter getFilter() {
        return null;
    }

    public java.lang.String getGroupType() {
        return this.groupType;
    }

    public java.lang.Object getItem(int position) {
        return this.items.get(position);
    }

    /**
     * An empty list reports one row, which getItemViewType maps to the placeholder type 3; a null
     * list reports none.
     */
    @Override
    public int getItemCount() {
        if (this.items != null && this.items.size() == 0) {
            return 1;
        }
        return this.items != null ? this.items.size() : 0;
    }

    /**
     * Codes: 0 for a rank entry, category or comment, 1 for a separator, 2 for a header, 3 for the
     * empty placeholder, 4 for anything else such as a native ad. The empty check comes first
     * because position 0 then has no backing item.
     */
    @Override
    public int getItemViewType(int position) {
        if (this.items.size() == 0) {
            return 3;
        }
        if (getItem(position) instanceof app.model.TitleSeparator) {
            return 1;
        }
        if (getItem(position) instanceof app.model.HeaderItem) {
            return 2;
        }
        if ((getItem(position) instanceof app.model.RankEntry) || (getItem(position) instanceof app.model.Category) || (getItem(position) instanceof app.model.CommentItem)) {
            return 0;
        }
        return 4;
    }

    /**
     * Builds a new list of only the RankEntry rows, in order, dropping separators, headers,
     * comments and ads.
     */
    public java.util.ArrayList<java.lang.Object> getItems() {
        java.util.ArrayList<java.lang.Object> rankEntry = new java.util.ArrayList<>();
        java.util.Iterator<java.lang.Object> it = this.items.iterator();
        while (it.hasNext()) {
            java.lang.Object itemType = it.next();
            if (itemType instanceof app.model.RankEntry) {
                rankEntry.add(itemType);
            }
        }
        return rankEntry;
    }

    /**
     * Returns the index of the first row whose group equals groupType, or items.size() if none
     * does; each row up to the match is cast to RankEntry. Example: groups A, B, B with groupType
     * B give 1.
     */
    public int getPosition() {
        int position = 0;
        java.util.Iterator<java.lang.Object> it = this.items.iterator();
        while (it.hasNext()) {
            if (((app.model.RankEntry) it.next()).getRanksGorup().equals(this.groupType)) {
                break;
            } else {
                position++;
            }
        }
        return position;
    }

    public boolean isSearch() {
        return !this.searchText.isEmpty();
    }

    /**
     * The position must be within the current list.
     */
    public void itemRemove(int position) {
        this.items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Removes the first equal row, if any, and rebinds everything since its index is not known.
     */
    public void itemRemove(java.lang.Object rankEntry) {
        this.items.remove(rankEntry);
        notifyDataSetChanged();
    }

    /**
     * Inserts at position and shifts later rows down; no separator logic runs here.
     */
    public void itemsAdd(int position, java.lang.Object object) {
        this.items.add(position, object);
        notifyDataSetChanged();
    }

    /**
     * Like addItemFromSeparatorByType, but sections are keyed on the entry's ranks structure, and
     * that key string itself becomes the separator title; both methods share ranksStructure.
     */
    public void itemsAdd(java.lang.Object object) {
        if (object instanceof app.model.RankEntry) {
            app.model.RankEntry rank = (app.model.RankEntry) object;
            if (!this.ranksStructure.equals(java.lang.String.valueOf(rank.getRanksStructure()))) {
                this.ranksStructure = java.lang.String.valueOf(rank.getRanksStructure());
                this.items.add(new app.model.TitleSeparator(this.ranksStructure));
                if (this.items.size() == 1) notifyItemChanged(0); else notifyItemInserted(getItemCount() - 1);
            }
        }
        this.items.add(object);
        if (this.items.size() == 1) notifyItemChanged(0); else notifyItemInserted(getItemCount() - 1);
    }

    /**
     * Rows are added as given, with no separators inserted; clearing first also resets
     * ranksStructure and groupType.
     */
    public void itemsAddAll(java.util.List<java.lang.Object> item) {
        itemsRemoveAll();
        this.items.addAll(item);
        notifyDataSetChanged();
    }

    /**
     * getItemCount is never 0 for a non-null list, even an empty one, so this clears whenever
     * items exists and does nothing when it is null.
     */
    public void itemsRemoveAll() {
        if (getItemCount() != 0) {
            this.items.clear();
            this.ranksStructure = "";
            this.groupType = "";
            notifyDataSetChanged();
        }
    }

    public void setGroupType(java.lang.String group) {
        this.groupType = group;
        notifyDataSetChanged();
    }

    public void setIsEmptyType(int isEmpty) {
        this.isEmptyType = isEmpty;
    }

    public void setOnItemClickListener(app.contract.IndexClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only stored here; isSearch reports whether it is non-empty.
     */
    public void setSearchText(java.lang.String searchText) {
        this.searchText = searchText;
    }
}
