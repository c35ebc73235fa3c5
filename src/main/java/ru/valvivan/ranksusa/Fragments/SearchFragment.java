/*
 * Shows rank search results in a grid, with a horizontal row of filter cards above it, and passes
 * queries to a RanksPresenter. searchItem stores the query text and asks the presenter for
 * matches. A tap on a filter card toggles that card, turns it into a numeric type code and reruns
 * the stored query; type 0 means no filter. Results come back through setData(items,
 * defaultSection), which rebuilds the adapter, and insertAdsInItems can then splice native ads
 * into it. The grid's column count depends on orientation and two-panel mode, and a span lookup
 * that inspects each adapter item picks which items fill a whole row.
 */
package ru.valvivan.ranksusa.Fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ranks.list.FilterAdapter;
import app.ranks.list.RanksAdapter;
import app.ranks.BaseRankFragment;
import app.billing.DeviceUtils;
import app.contract.IndexClickListener;
import app.model.CardItem;
import app.model.RankEntry;
import app.model.TitleSeparator;
import app.ranks.data.RanksPresenter;

import java.util.ArrayList;
import java.util.List;

import ru.valvivan.ranksusa.R;

public class SearchFragment extends BaseRankFragment {

    /**
     * Last non-empty query, kept so that changing the filter can rerun the search without new
     * input; starts empty.
     */
    public String searchText = "";
    /**
     * Type code of the checked filter card, or 0 when no card is checked; it is sent with every
     * query.
     */
    public int typeFilterData = 0;
    public FilterAdapter filterAdapter;
    public RanksAdapter searchAdapter;

    /**
     * Builds the argument bundle that onCreateView reads; the three keys here must match the ones
     * read there.
     */
    public static Bundle newInstanceBundle(boolean twoPanel, String language, boolean disable_ads) {
        Bundle args = new Bundle();
        args.putString("COUNTRY_LANGUAGE", language);
        args.putBoolean("MytwoPanel", twoPanel);
        args.putBoolean("DISABLE_ADS", disable_ads);
        return args;
    }

    @Override
    public void insertAdsInItems(List<Object> itemsWithoutAds) {
        // Returns at once when no native ads are loaded or no list is given.
        if (mNativeAds.size() <= 0 || itemsWithoutAds == null) {
            return;
        }
        // Ads go into searchAdapter, not into the passed list, whose size only sets where the
        // first ad lands. Working backwards puts each insert above all earlier insertion points,
        // so those points stay valid. With 40 items and 3 ads: ad 0 goes at 40, ad 1 at 25, ad 2
        // at 10, then index reaches 3 and the method returns. An empty list still gets one ad at
        // 0.
        int index = 0;
        // an ad every 15 items, starting from the end of the list
        for (int i = itemsWithoutAds.size(); i >= 0; i -= 15) {
            index++;
            searchAdapter.itemsAdd(i, mNativeAds.get(index - 1));
            if(index >= mNativeAds.size()){
                return;
            }
        }
    }

    @Override
    public void setConfiguration(Configuration configuration) {
        int gridColumns;
        // Landscape adds 2 columns in two-panel mode and 5 otherwise, and portrait adds 3; if
        // getDisplayColumns gives 1, that makes 3, 6 or 4. Any other orientation leaves the
        // current layout manager in place.
        switch (configuration.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                gridColumns = DeviceUtils.getDisplayColumns(mActivity) + (twoPanel ? 2 : 5);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                gridColumns = DeviceUtils.getDisplayColumns(mActivity) + 3;
                break;
            default:
                return;
        }
        setupGridLayoutManager(gridColumns);
    }

    @Override
    public void setupGridLayoutManager(final int columnsCount) {
        // The span lookup reads searchAdapter on every layout pass, so the adapter must exist
        // before this runs; onCreateView creates it first.
        GridLayoutManager manager = new GridLayoutManager(mActivity, columnsCount);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The first position always spans the whole row, whatever its item type.
                if (position == 0) {
                    return columnsCount;
                }
                // Separators and native ads take a whole row; every other item takes one
                // cell.
                if (searchAdapter.getItem(position) instanceof TitleSeparator || searchAdapter.getItem(position) instanceof NativeAd) {
                    return columnsCount;
                } else {
                    return 1;
                }
            }
        });
        recyclerView.setLayoutManager(manager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle args = getArguments();
        // getArguments() is used without a null check, so the fragment must be created with the
        // bundle from newInstanceBundle; DISABLE_ADS defaults to false.
        countryLanguage = args.getString("COUNTRY_LANGUAGE");
        twoPanel = args.getBoolean("MytwoPanel");
        disable_ads = args.getBoolean("DISABLE_ADS", false);
        mActivity = this.getActivity();
        mContext = mActivity.getApplicationContext();
        View view = inflater.inflate(R.layout.fragment_serch, container, false);
        recyclerView = view.findViewById(R.id.recyclerViewSearch);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        searchAdapter = new RanksAdapter(mActivity);
        // Empty type 1 is the state searchItem sets for an empty query, so the list starts as if
        // nothing had been typed.
        searchAdapter.setIsEmptyType(1);

        setConfiguration(getResources().getConfiguration());
        recyclerView.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(position -> {
            if (callbacksClick != null) {
                // The tapped item is cast to RankEntry. The host callback gets the whole current
                // list, the search hint as title, an empty string and the entry's timestamp.
                RankEntry item = (RankEntry) searchAdapter.getItem(position);
                callbacksClick.onItemClick(searchAdapter.getItems(), getString(R.string.search_hint), "", item.getTimeStamp());
            }
        });
        // Filter taps call the presenter, so it is created before the filter list is wired up.
        presenter = new RanksPresenter(mActivity, this);

        //создаем адаптер фильтра
        fillFilter();

        //инициализируем Lists для фильтра
        RecyclerView filterRecyclerView = view.findViewById(R.id.filterRecyclerView);
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        filterRecyclerView.setItemAnimator(new DefaultItemAnimator());
        filterRecyclerView.setAdapter(filterAdapter);
        setData();
        return view;
    }

    /**
     * Set when the fragment is constructed, so it already exists when fillFilter attaches it.
     * Tapping a checked card passes -1 to clear the selection; tapping any other card selects it.
     * The card is read again after setCheck, so the type follows the state setCheck left: tapping
     * the unchecked navy card gives 2, and tapping it again gives 0. The query then reruns with
     * the stored searchText and countryLanguage.
     */
    public IndexClickListener onitemClick = (int position) -> {
        filterAdapter.setCheck(((CardItem) filterAdapter.getItem(position)).isCheck() ? -1 : position);

        CardItem item = (CardItem) filterAdapter.getItem(position);
        typeFilterData = item.isCheck() ? Integer.parseInt(item.getType()) : 0;
        presenter.getSearchItemsFromDB(searchText, typeFilterData, countryLanguage);
    };

    private void fillFilter() {
        filterAdapter = new FilterAdapter(mActivity);
        filterAdapter.setOnItemClickListener(onitemClick);
        // The third argument is the type code that onitemClick parses with Integer.parseInt, so
        // each one must be a decimal integer string.
        filterAdapter.itemsAdd(new CardItem("", getString(R.string.army_title), "1", "army_logo", false, true));
        filterAdapter.itemsAdd(new CardItem("", getString(R.string.navy_title), "2", "navy_logo", false, true));
        filterAdapter.itemsAdd(new CardItem("", getString(R.string.air_force_title), "3", "air_logo", false, true));
        filterAdapter.itemsAdd(new CardItem("", getString(R.string.marine_title), "4", "marines_logo", false, true));
        filterAdapter.itemsAdd(new CardItem("", getString(R.string.goastguard_title), "5", "goast_logo", false, true));
        filterAdapter.itemsAdd(new CardItem("", getString(R.string.lapd_title), "7", "lapd_logo", false, true));
        filterAdapter.itemsAdd(new CardItem("", getString(R.string.nypd_title), "8", "nypd_logo", false, true));
        filterAdapter.itemsAdd(new CardItem("", getString(R.string.chicago_title), "9", "chicago_logo", false, true));
        filterAdapter.itemsAdd(new CardItem("", getString(R.string.sfpd_title), "10", "sfpd_logo", false, true));
        filterAdapter.itemsAdd(new CardItem("", getString(R.string.boy_scouts_title), "11", "usa_boy6", false, true));
        filterAdapter.itemsAdd(new CardItem("", getString(R.string.army_jrotc_title), "12", "army_jrotc_logo", false, true));
        filterAdapter.itemsAdd(new CardItem("", getString(R.string.navy_jrotc_title), "13", "navy_jrotc_logo", false, true));
        filterAdapter.itemsAdd(new CardItem("", getString(R.string.air_force_jrotc_title), "14", "air_jrotc_logo", false, true));
        filterAdapter.itemsAdd(new CardItem("", getString(R.string.marine_jrotc_title), "15", "marines_jrotc_logo", false, true));
    }

    @Override
    public void setData() {
    }

    @Override
    public void setData(ArrayList<Object> items, Object defaultSection) {
        // Does nothing until onCreateView has created the adapter. The whole list is replaced item
        // by item, each placed using defaultSection, and the progress indicator is hidden
        // afterwards.
        if (searchAdapter != null) {
            searchAdapter.itemsRemoveAll();
            for (int i = 0; i < items.size(); i++) {
                searchAdapter.addItemFromSeparatorByType(items.get(i), defaultSection);
            }
            showProgress(false);
        }
    }

    @Override
    public void searchItem(String text, String language) {
        if (searchAdapter == null)
            return;
        // Old results are cleared in both branches. An empty query sets the empty state and runs
        // no query, leaving searchText at its previous value.
        searchAdapter.itemsRemoveAll();
        if (text.isEmpty()) {
            searchAdapter.setIsEmptyType(1);
        } else {

            // Stored so that filter taps reuse it. The language passed here serves this query
            // only; filter taps use countryLanguage.
            searchText = text;
            presenter.getSearchItemsFromDB(text, typeFilterData, language);
            searchAdapter.setSearchText(text);
            searchAdapter.setIsEmptyType(0);
        }
    }

    @Override
    public void setLanguage(String language) {
        this.countryLanguage = language;
        // Written back into the arguments so that a later onCreateView reads the new language and
        // not the old one.
        getArguments().putString("COUNTRY_LANGUAGE", language);
        setData();
    }

    @Override
    public void closeBanner(boolean disable) {
        disable_ads = disable;
        setData();
    }

    @Override
    public boolean setGroupType(String type) {
        // Reports success for any type without using it.
        return true;
    }

    @Override
    public void updateRanks() {
        // Requests fresh data from the server for the current language.
        presenter.getItemsFromServer(countryLanguage);
    }
}
