/*
 * Drives a RecyclerView list whose rows are rank cards, group separators, one branded header,
 * native ads, or, when the list is empty, a single placeholder row. Ranks are appended through
 * itemsAdd(Object), which inserts a separator whenever a rank's structure group differs from the
 * group opened last; a set of boolean flags records that group. addHeaderItem then puts a header
 * at the top, chosen from the type of the rank at position 1. loadNativeAd fetches ads one after
 * another and, after a fixed number of attempts, spreads them through the list. getItemViewType
 * maps each row object's class to a view type, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder fills it, highlighting the current search text in rank cards.
 */
package ru.valvivan.ranksusa.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.ArrayList;
import java.util.List;

import ru.valvivan.ranksusa.Data.HeaderItem;
import ru.valvivan.ranksusa.Data.Item;
import ru.valvivan.ranksusa.Data.Ranks;
import ru.valvivan.ranksusa.Data.Separator;
import ru.valvivan.ranksusa.R;

public class RanksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder, so each code must stay distinct.
     */
    private static final int TYPE_CONTENT = 0;
    private static final int TYPE_SEPARATOR = 1;
    private static final int TYPE_HEADER = 2;
    private static final int TYPE_EMPTY = 3;
    private static final int NATIVE_APP_INSTALL_AD_VIEW_TYPE = 4;
    private static final int NATIVE_CONTENT_AD_VIEW_TYPE = 5;
    /**
     * Number of load attempts made by the ad chain, not a guaranteed number of ads, because failed
     * loads also count.
     */
    public static final int NUMBER_OF_ADS = 5;

    // The list of Native Ads to show.
    private List<NativeAd> mNativeAds;

    /**
     * Holds Ranks, Separator, HeaderItem, NativeAppInstallAd and NativeContentAd objects side by
     * side. The class of each element alone decides its row type.
     */
    private List<Object> items;
    
    /**
     * May be null, in which case clicks on rank cards do nothing.
     */
    private onItemClickListener onItemClickListener;
    /**
     * Group flags for itemsAdd. Each flag is set only right after setDefaultSeparator clears them
     * all, so at most one is true: the group whose separator was appended last.
     */
    private boolean structure_private = false;
    private boolean structure_flot_private = false;
    private boolean structure_usa_uorent_officers = false;
    private boolean structure_usa_officers = false;
    private boolean structure_usa_generals = false;
    private boolean structure_usa_pol_officer = false;
    private boolean structure_usa_pol_detectives = false;
    private boolean structure_usa_pol_sergeant = false;
    private boolean structure_usa_pol_comand_officer = false;
    private boolean structure_usa_pol_staff_officer = false;
    private boolean structure_usa_boy_scouts = false;
    private boolean structure_empty = false;

    /**
     * Matched case-insensitively against rank titles and descriptions at bind time; the empty
     * default produces a zero-width span and so no visible highlight.
     */
    private String searchText = "";

    public interface onItemClickListener {
        public void onItemClick(int position);
    }

    public RanksAdapter() {
    }

    /**
     * Only this constructor creates the two lists and stores the context that the ad loader needs.
     */
    public RanksAdapter(Context context) {
        items = new ArrayList<>();
        mNativeAds = new ArrayList<>();
        this.context = context;
    }

    /**
     * Inserts Native Ads into the items list.
     */
    private void insertAdsInMenuItems() {
        // With no loaded ads the list is left as it is and no refresh is sent.
        if (mNativeAds.size() > 0) {
            // The gap spreads the ads evenly. Example: 20 rows and 5 ads give offset 20/5+1 = 5,
            // so ads land at 0, 5, 10, 15 and 20. Each insert grows the list, so 4 original rows
            // sit between neighbouring ads and 4 follow the last one. With an empty list the
            // offset is 1 and the ads sit next to each other.
            int offset = (items.size() / mNativeAds.size()) + 1;
            int index = 0;
            for (NativeAd ad: mNativeAds) {
                items.add(index, ad);
                index = index + offset;
            }
            // Every row after the first ad shifts, so the whole list is refreshed rather than
            // single inserts being announced.
            notifyDataSetChanged();
        }
    }

    /**
     * Loads Native Ads one after another and inserts them into the items list when done.
     */
    private void loadNativeAd(final int adIndex) {
        // adIndex counts attempts, successful or not. After the fifth callback the chain ends and
        // whatever ads were collected, from none to NUMBER_OF_ADS, are inserted in one pass.
        if (adIndex >= NUMBER_OF_ADS) {
            insertAdsInMenuItems();
            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // One loader accepts both ad formats, and whichever format is served fires its own
        // listener. All three callbacks move on to adIndex + 1, so the chain keeps going whether a
        // load succeeds or fails.
        AdLoader adLoader = builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            // OnAppInstallAdLoadedListener implementation.
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                // Keep the app install ad and load the next one.
                mNativeAds.add(ad);
                loadNativeAd(adIndex + 1);
            }
        }).forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            // NativeContentAd.OnContentAdLoadedListener implementation.
            @Override
            public void onContentAdLoaded(NativeContentAd ad) {
                // Keep the content ad and load the next one.
                mNativeAds.add(ad);
                loadNativeAd(adIndex + 1);
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Log the failure and move on to the next ad.
                Log.e("ranksusa_ERROR", "The previous native ad failed to load. Attempting to"
                        +  " load another.");
                loadNativeAd(adIndex + 1);
            }
        }).build();

        // Only this first request is issued directly. Each later request starts from inside a
        // callback, so loads run strictly one at a time and mNativeAds is filled in arrival order.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Registers each asset view with the ad view once, when the holder is created, so
     * populateAppInstallAdView can fetch them back through the ad view's getters on every bind.
     */
    public class NativeAppInstallAdViewHolder extends RecyclerView.ViewHolder {
        NativeAppInstallAdViewHolder(View view) {
            super(view);
            NativeAppInstallAdView adView = (NativeAppInstallAdView) view;

            // The MediaView will display a video asset if one is present in the ad, and the
            // first image asset otherwise.
            adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media));

            // Register the view used for each individual asset.
            adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
            adView.setBodyView(adView.findViewById(R.id.appinstall_body));
            adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
            adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
            adView.setPriceView(adView.findViewById(R.id.appinstall_price));
            adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
            adView.setStoreView(adView.findViewById(R.id.appinstall_store));
        }
    }

    /**
     * Same registration for content ads; populateContentAdView relies on these getters returning
     * the views found here.
     */
    public class NativeContentAdViewHolder extends RecyclerView.ViewHolder {
        NativeContentAdViewHolder(View view) {
            super(view);
            NativeContentAdView adView = (NativeContentAdView) view;

            // Register the view used for each individual asset.
            adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
            adView.setImageView(adView.findViewById(R.id.contentad_image));
            adView.setBodyView(adView.findViewById(R.id.contentad_body));
            adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
            adView.setLogoView(adView.findViewById(R.id.contentad_logo));
            adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));
        }
    }

    /**
     * Copies one app-install ad's assets into a recycled ad view. Optional assets are shown or
     * hidden each time, because the view may still carry state from the ad it showed before.
     */
    private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd,
                                          NativeAppInstallAdView adView) {
        ((ImageView) adView.getIconView()).setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());
        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        // A missing price hides its view with INVISIBLE, which keeps its layout space. The VISIBLE
        // branch restores it when the holder is reused for an ad that has a price; store and
        // rating below follow the same rule.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        if (nativeAppInstallAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAppInstallAd.getStore());
        }

        // The rating arrives as a Double and is narrowed to float for the RatingBar.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Content-ad counterpart of populateAppInstallAdView. The headline, body, call to action and
     * advertiser are always written, and the image and logo depend on what the ad supplies.
     */
    private void populateContentAdView(NativeContentAd nativeContentAd,
                                       NativeContentAdView adView) {

        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(nativeContentAd.getAdvertiser());

        // Only the first image is shown. When the list is empty the image view is left untouched.
        List<NativeAd.Image> images = nativeContentAd.getImages();
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        NativeAd.Image logoImage = nativeContentAd.getLogo();
        // A null logo hides the logo view and keeps its space; otherwise the drawable is set and
        // the view is shown again.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Clears every group flag, so the next itemsAdd call opens a new group and emits a separator
     * whatever its structure. Called before each flag is set and when the list is cleared.
     */
    private void setDefaultSeparator() {
        structure_private = false;
        structure_flot_private = false;
        structure_usa_uorent_officers = false;
        structure_usa_officers = false;
        structure_usa_generals = false;
        structure_usa_pol_officer = false;
        structure_usa_pol_detectives = false;
        structure_usa_pol_sergeant = false;
        structure_usa_pol_comand_officer = false;
        structure_usa_pol_staff_officer = false;
        structure_usa_boy_scouts = false;
        structure_empty = false;
    }

    /**
     * Puts a header at position 0, chosen from the type of the rank at position 1, the first rank
     * after the leading separator that itemsAdd creates. Example: [Separator, Ranks of type 7,
     * ...] gains an LAPD logo and title at the top. With fewer than two rows, or a type outside 1
     * to 11, nothing is added. The element at position 1 must be a Ranks or the cast fails. No
     * change is announced to the RecyclerView.
     */
    public void addHeaderItem() {
        HeaderItem headerItem = null;
        if (items.size() > 1) {
            Ranks ranks = (Ranks) items.get(1);
            switch (ranks.getRanksType()) {
                case 1:
                    headerItem = new HeaderItem(R.drawable.army_logo, R.string.TEG_ARMY);
                    break;
                case 2:
                    headerItem = new HeaderItem(R.drawable.navy_logo, R.string.TEG_NAVY);
                    break;
                case 3:
                    headerItem = new HeaderItem(R.drawable.air_logo, R.string.TEG_AIR_FORCE);
                    break;
                case 4:
                    headerItem = new HeaderItem(R.drawable.marines_logo, R.string.TEG_MARINE_CORPS);
                    break;
                case 5:
                    headerItem = new HeaderItem(R.drawable.goast_logo, R.string.TEG_COAST_GUARD);
                    break;
                case 6:
                    // An image id of 0 marks a header without a logo; onBindViewHolder hides the
                    // logo view for it.
                    headerItem = new HeaderItem(0, R.string.TEG_POLICE_GEN);
                    break;
                case 7:
                    headerItem = new HeaderItem(R.drawable.lapd_logo, R.string.TEG_LAPD);
                    break;
                case 8:
                    headerItem = new HeaderItem(R.drawable.nypd_logo, R.string.TEG_NYPD);
                    break;
                case 9:
                    headerItem = new HeaderItem(R.drawable.chicago_logo, R.string.TEG_CPD);
                    break;
                case 10:
                    headerItem = new HeaderItem(R.drawable.sfpd_logo, R.string.TEG_SFPD);
                    break;
                case 11:
                    headerItem = new HeaderItem(0, R.string.TEG_SCOUTS);
                    break;
            }
        }
        if (headerItem != null) {
            items.add(0, headerItem);
        }
    }

    /**
     * Callers must only pass a real list index; the placeholder row counted by getItemCount has no
     * element.
     */
    public Object getItem(int position){
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row, so the placeholder row can be shown.
        return (items.size() == 0) ? 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in order. When the list is empty every position is the placeholder; otherwise
        // any object that is not a separator, header or ad, including every Ranks, is treated as
        // content.
        return (items.size() == 0) ? TYPE_EMPTY :
                (getItem(position) instanceof Separator) ? TYPE_SEPARATOR :
                (getItem(position) instanceof HeaderItem) ? TYPE_HEADER :
                (getItem(position) instanceof NativeAppInstallAd) ? NATIVE_APP_INSTALL_AD_VIEW_TYPE :
                (getItem(position) instanceof NativeContentAd) ? NATIVE_CONTENT_AD_VIEW_TYPE :
                TYPE_CONTENT;
    }

    /**
     * Removes by index and animates only that row. Separators and group flags are not adjusted, so
     * a separator can be left without ranks under it.
     */
    public void itemRemove(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Removes the first element equal to the argument. Its position is not known here, so the
     * whole list is refreshed.
     */
    public void itemRemove(Object remove) {
        items.remove(remove);
        notifyDataSetChanged();
    }

    /**
     * Inserts at a given index with no grouping, so no separator is added and the group flags are
     * unchanged.
     */
    public void itemsAdd(int position, Ranks ranksItem) {
        items.add(position, ranksItem);
        notifyItemInserted(position);
    }

    /**
     * Appends a rank, preceded by a separator when its structure differs from the group opened
     * last. Example: structures 1, 1, 2 yield separator, rank, rank, separator, rank. Returning to
     * an earlier structure, as in 1, 2, 1, opens a fresh group with a new separator. The argument
     * must be a Ranks.
     */
    public void itemsAdd(Object o) {
        Separator separator = null;
        Ranks ranksItem = ((Ranks)o);
        // Types 2 (navy) and 5 (coast guard) use naval separator titles.
        switch (ranksItem.getRanksStructure()) {
            case 1:
                if(!structure_private) {
                    setDefaultSeparator();
                    structure_private = true;
                    switch (ranksItem.getRanksType()) {
                        case 2:
                        case 5:
                            separator = new Separator(R.string.structure_private_jun);
                            break;
                        case 3:
                            separator = new Separator(R.string.structure_private_air);
                            break;
                        default:
                            separator = new Separator(R.string.structure_private);
                            break;
                    }
                }
                break;
            case 2:
                if(!structure_flot_private) {
                    setDefaultSeparator();
                    structure_flot_private = true;
                    if(ranksItem.getRanksType() == 2 || ranksItem.getRanksType() == 5)
                        separator = new Separator(R.string.structure_flot_private);
                    else
                        separator = new Separator(R.string.structure_ser_private);
                }
                break;
            case 3:
                if(!structure_usa_uorent_officers) {
                    setDefaultSeparator();
                    structure_usa_uorent_officers = true;
                    separator = new Separator(R.string.structure_usa_uorent_officers);
                }
                break;
            case 4:
                if(!structure_usa_officers) {
                    setDefaultSeparator();
                    structure_usa_officers = true;
                    separator = new Separator(R.string.structure_usa_officers);
                }
                break;
            case 5:
                if(!structure_usa_generals){
                    setDefaultSeparator();
                    structure_usa_generals = true;
                    if(ranksItem.getRanksType() == 2 || ranksItem.getRanksType() == 5)
                        separator = new Separator(R.string.structure_usa_admirals);
                    else
                        separator = new Separator(R.string.structure_usa_generals);
                }
                break;
            case 6:
                if(!structure_usa_pol_officer){
                    setDefaultSeparator();
                    structure_usa_pol_officer = true;
                    separator = new Separator(R.string.structure_usa_pol_officer);
                }
                break;
            case 7:
                if(!structure_usa_pol_detectives){
                    setDefaultSeparator();
                    structure_usa_pol_detectives = true;
                    separator = new Separator(R.string.structure_usa_pol_detectives);
                }
                break;
            case 8:
                if(!structure_usa_pol_sergeant){
                    setDefaultSeparator();
                    structure_usa_pol_sergeant = true;
                    separator = new Separator(R.string.structure_usa_pol_sergeant);
                }
                break;
            case 9:
                if(!structure_usa_pol_comand_officer){
                    setDefaultSeparator();
                    structure_usa_pol_comand_officer = true;
                    separator = new Separator(R.string.structure_usa_pol_comand_officer);
                }
                break;
            case 10:
                if(!structure_usa_pol_staff_officer){
                    setDefaultSeparator();
                    structure_usa_pol_staff_officer = true;
                    separator = new Separator(R.string.structure_usa_pol_staff_officer);
                }
                break;
            case 11:
                if (!structure_usa_boy_scouts){
                    setDefaultSeparator();
                    structure_usa_boy_scouts = true;
                    separator = new Separator(R.string.boy_scouts_usa);
                }
                break;
            default:
                if(!structure_empty){
                    setDefaultSeparator();
                    structure_empty = true;
                    separator = new Separator(R.string.structure_empty);
                }
                break;
        }
        // Each row is announced on its own; the first row of an empty list takes the placeholder's
        // place, so it is announced as a change.
        if (separator != null) {
            items.add(separator);
            // After a row has been added, getItemCount() - 1 is its index. When it is the only
            // row, it replaces the placeholder row, which keeps the count at 1, so it is reported
            // as a change.
            if (items.size() == 1) notifyItemChanged(0); else notifyItemInserted( getItemCount()-1 );
        }
        items.add(ranksItem);
        if (items.size() == 1) notifyItemChanged(0); else notifyItemInserted( getItemCount()-1 );
    }

    /**
     * Replaces the whole list. The group flags are reset and not rebuilt from the new rows, so the
     * next itemsAdd emits a separator even if its structure matches the last row.
     */
    public void itemsAddAll(List<Object> ranksList) {
        itemsRemoveAll();
        items.addAll(ranksList);
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, so changes made through it bypass the notifications the
     * other methods send.
     */
    public List<Object> itemsGetAll() {
        return items;
    }

    /**
     * getItemCount() is at least 1, so the list is always cleared, the group flags reset and a
     * full refresh sent, which shows the placeholder row.
     */
    public void itemsRemoveAll() {
        if(getItemCount() != 0) {
            items.clear();
            setDefaultSeparator();
            notifyDataSetChanged();
        }
    }

    /**
     * Holder for rank cards. The one-argument constructor leaves the three view fields null, and
     * onBindViewHolder uses them directly.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewTitle;
        private TextView textViewDescription;
        private ImageView imageViewRanks;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public ViewHolder(View itemView, TextView textViewTitle, TextView textViewDescription, ImageView imageViewRanks) {
            super(itemView);
            this.textViewTitle = textViewTitle;
            this.textViewDescription = textViewDescription;
            this.imageViewRanks = imageViewRanks;
        }
    }

    protected class SeparatorViewHolder extends RecyclerView.ViewHolder {
        private TextView titleSeparator;

        public SeparatorViewHolder(View itemView, TextView titleSeparator) {
            super(itemView);
            this.titleSeparator = titleSeparator;
        }
    }

    protected class HeaderViewHolder extends RecyclerView.ViewHolder {
        private ImageView logoImageView;
        private TextView textTextView;

        public HeaderViewHolder(View itemView, ImageView logoImageView, TextView textTextView) {
            super(itemView);
            this.logoImageView = logoImageView;
            this.textTextView = textTextView;
        }
    }

    protected class EmptyViewHolder extends RecyclerView.ViewHolder {
        private TextView titleEmpty;
        public EmptyViewHolder(View itemView, TextView titleEmpty) {
            super(itemView);
            this.titleEmpty = titleEmpty;
        }
    }
    
    /**
     * Inflates the layout for a view type with attachToRoot false, because the RecyclerView
     * attaches row views itself. Each holder is created with its child views already looked up, so
     * binding needs no further lookups.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case TYPE_SEPARATOR:
                View v = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.separator_item, parent, false);
                TextView titleSeparator = (TextView) v.findViewById(R.id.textViewSeparator);
                vh = new SeparatorViewHolder(v, titleSeparator);
                break;
            case TYPE_HEADER:
                View head = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.header_item, parent, false);
                ImageView logoImageView = (ImageView) head.findViewById(R.id.logoImageView);
                TextView textTextView = (TextView) head.findViewById(R.id.textTextView);
                vh = new HeaderViewHolder(head, logoImageView, textTextView);
                break;
            case TYPE_EMPTY:
                View empty = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.empty_item, parent, false);
                TextView titleEmpty = (TextView) empty.findViewById(R.id.emptyTextView);
                vh = new EmptyViewHolder(empty, titleEmpty);
                break;
            case TYPE_CONTENT:
                // с помощью inflater из шаблона card_item создаем объект CardView
                CardView cardView = (CardView) LayoutInflater
                            .from(parent.getContext())
                            .inflate(R.layout.card_item, parent, false);
                TextView textViewTitle = (TextView) cardView.findViewById(R.id.textViewTitle);
                TextView textViewDescription = (TextView) cardView.findViewById(R.id.textViewDescription);
                ImageView imageViewRanks = (ImageView) cardView.findViewById(R.id.imageViewRanks);
                vh = new ViewHolder(cardView, textViewTitle, textViewDescription, imageViewRanks);
                break;
            case NATIVE_APP_INSTALL_AD_VIEW_TYPE:
                // Создаем новый пустой NativeAppInstallAdView.
                View adAppInstall = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ad_app_install, parent, false);

                // Возвращаем пустой ViewHolder (заполнение объявления
                // происходит в onBindViewHolder).
                vh = new NativeAppInstallAdViewHolder(adAppInstall);
                break;
            case NATIVE_CONTENT_AD_VIEW_TYPE:
                // Создаем новый пустой NativeContentAdView.
                View adContent = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ad_content, parent, false);

                // Возвращаем пустой ViewHolder (заполнение объявления
                // происходит в onBindViewHolder).
                vh = new NativeContentAdViewHolder(adContent);
                break;
        }
        return vh;
    }

    /**
     * Fills a holder for the row at position. The type is recomputed from the element, so each
     * cast matches the holder that onCreateViewHolder made for that type.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case TYPE_CONTENT:
                final Item item = (Item)items.get(position);
                // Rank cards are enabled and made visible on every bind; separator, header and
                // placeholder rows below are disabled.
                holder.itemView.setEnabled(true);
                Ranks ranks = (Ranks) item;
                ViewHolder viewHolder = (ViewHolder)holder;
                View view = viewHolder.itemView;
                view.setVisibility(View.VISIBLE);

                // Highlights the first match of the search text. Example: title "Sergeant" and
                // search "ant" give lowercase index 5, so the span covers 5 to 8. Positions come
                // from the lowercased copy but are applied to the original text; the color string
                // is parsed as ARGB.
                if(ranks.getRanksTitle().toLowerCase().contains(searchText.toLowerCase())){
                    int startPos = ranks.getRanksTitle().toLowerCase().indexOf(searchText.toLowerCase());
                    int endPos = startPos + searchText.length();
                    Spannable spantext = new SpannableString(ranks.getRanksTitle());
                    spantext.setSpan(new BackgroundColorSpan(Color.parseColor("#f1ffa500")), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewHolder.textViewTitle.setText(spantext);
                }
                else{
                    viewHolder.textViewTitle.setText(ranks.getRanksTitle());
                }
                // Same highlighting, applied to the description.
                if(ranks.getRanksDescription().toLowerCase().contains(searchText.toLowerCase())){
                    int startPos = ranks.getRanksDescription().toLowerCase().indexOf(searchText.toLowerCase());
                    int endPos = startPos + searchText.length();
                    Spannable spantext = new SpannableString(ranks.getRanksDescription());
                    spantext.setSpan(new BackgroundColorSpan(Color.parseColor("#f1ffa500")), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewHolder.textViewDescription.setText(spantext);
                }
                else{
                    viewHolder.textViewDescription.setText(ranks.getRanksDescription());
                }

                // The rank supplies a drawable resource id for the card image.
                viewHolder.imageViewRanks.setImageResource(ranks.getRanksImage());
                // The listener reads the row's current position, taken before the refresh below
                // invalidates it.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if( onItemClickListener != null ) {
                            int current = holder.getAdapterPosition();
                            // The whole list is refreshed before the listener runs, so any state
                            // the listener changes is shown when the rows are rebound.
                            notifyDataSetChanged();
                            onItemClickListener.onItemClick( current );
                        }

                    }
                });
                break;
            case TYPE_SEPARATOR:
                // The Item cast between list and Separator only narrows the type; the separator
                // title is a string resource.
                Separator separator = (Separator)((Item)items.get(position));
                SeparatorViewHolder separatorViewHolder = (SeparatorViewHolder)holder;
                holder.itemView.setEnabled(false);
                separatorViewHolder.titleSeparator.setText(separator.getTitleSeparator());
                break;
            case TYPE_HEADER:
                HeaderItem headerItem = (HeaderItem)((Item)items.get(position));
                HeaderViewHolder headerViewHolder = (HeaderViewHolder)holder;
                holder.itemView.setEnabled(false);
                // An image id of 0 removes the logo with GONE, so the title takes its space.
                // Otherwise the logo is made visible again, because a recycled header may have had
                // it hidden.
                if(headerItem.getImage() == 0){
                    headerViewHolder.logoImageView.setVisibility(View.GONE);
                }else {
                    headerViewHolder.logoImageView.setVisibility(View.VISIBLE);
                    headerViewHolder.logoImageView.setImageResource(headerItem.getImage());
                }
                headerViewHolder.textTextView.setText(headerItem.getText());
                break;
            case TYPE_EMPTY:
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder)holder;
                holder.itemView.setEnabled(false);
                // The placeholder always shows the no-data string, whatever the list previously
                // held.
                emptyViewHolder.titleEmpty.setText(R.string.no_data_available);
                break;
            // Ad rows hand the ad and the registered ad view to the matching populate method,
            // which finishes by attaching the ad to the view.
            case NATIVE_APP_INSTALL_AD_VIEW_TYPE: {
                NativeAppInstallAd nativeAppInstallAd = (NativeAppInstallAd) items.get(position);
                NativeAppInstallAdView adView = (NativeAppInstallAdView) holder.itemView;
                populateAppInstallAdView(nativeAppInstallAd, adView);
                break;
            }

            case NATIVE_CONTENT_AD_VIEW_TYPE: {
                NativeContentAd nativeContentAd = (NativeContentAd) items.get(position);
                NativeContentAdView adView = (NativeContentAdView) holder.itemView;
                populateContentAdView(nativeContentAd, adView);
                break;
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null turns off clicks on rank cards.
     */
    public void setOnItemClickListener(onItemClickListener itemClickListener){
        onItemClickListener = itemClickListener;
    }

    /**
     * Starts the ad chain at attempt 0. It needs the Context constructor, because the loader is
     * built from the stored context and ads are added to mNativeAds.
     */
    public void loadNativeAd() {
        loadNativeAd(0);
    }

    /**
     * Stores the text but sends no refresh; highlights change only when rows are next bound.
     */
    public void setSearchText(String str){
        searchText = str;
    }
}
