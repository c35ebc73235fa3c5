/*
 * Shows the rank entries of one category, identified by key, in a grid where the first row and
 * every title separator span the full width. onCreateView restores key, language, panel mode and
 * ad state from the arguments, builds the adapter and layout, and calls setData. setData empties
 * the list and asks the presenter for items. setData(items, item) then fills the adapter, adds the
 * category header and, unless ads are disabled, starts loading native ads. Language and ad changes
 * are also written back into the arguments, so a recreated fragment starts with them.
 */
package ru.valvivan.ranksusa.Fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.AdLoader;

import app.billing.DeviceUtils;
import app.contract.IndexClickListener;
import app.model.Category;
import app.model.RankEntry;
import app.model.TitleSeparator;
import app.ranks.BaseRankFragment;
import app.ranks.data.RanksPresenter;
import app.ranks.list.CardAdapter;

import java.util.ArrayList;
import java.util.List;

import ru.valvivan.ranksusa.R;

public class RanksListFragment extends BaseRankFragment {

    public CardAdapter ranksAdapter;
    public int key;
    public Category mainData;

    public IndexClickListener onitemClick = position -> {

        // Clicks arriving before a Category has been received are ignored. That header data
        // supplies the title and logo sent along with the full item list and the clicked entry's
        // timestamp.
        if (callbacksClick != null && mainData != null)
        {
            RankEntry item = (RankEntry) ranksAdapter.getItem(position);
            callbacksClick.onItemClick(ranksAdapter.getItems(),
                    mainData.getTitle(), mainData.getLogo(), item.getTimeStamp());
        }
    };


    @Override
    public void setupGridLayoutManager(final int columnCount) {
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, columnCount);
        layoutManager
                .setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Example: with 3 columns, position 0 and each TitleSeparator take all 3
                        // spans and other entries take 1, so three cards share a row.
                        if (position == 0 || (ranksAdapter.getItem(position) instanceof TitleSeparator)) {
                            return columnCount;
                        }
                        return 1;
                    }


                });
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * These keys must match the ones onCreateView reads back.
     */
    public static RanksListFragment newInstance(int key, boolean twoDisplay, String countryLang, boolean disable_ads) {
        Bundle bundle = new Bundle();
        bundle.putInt("MyKeyRanks", key);
        bundle.putString("COUNTRY_LANGUAGE", countryLang);
        bundle.putBoolean("MytwoPanel", twoDisplay);
        bundle.putBoolean("DISABLE_ADS", disable_ads);

        RanksListFragment fragment = new RanksListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Bundle newInstanceBundle(int key, boolean twoDisplay, String countryLang, boolean disable_ads)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("MyKeyRanks", key);
        bundle.putString("COUNTRY_LANGUAGE", countryLang);
        bundle.putBoolean("MytwoPanel", twoDisplay);
        bundle.putBoolean("DISABLE_ADS", disable_ads);
        return bundle;
    }
    @Override
    public void closeBanner(boolean disable_ads) {
        // The value goes into the arguments as well as the field, then the list reloads so
        // setData(items, item) applies the new ad state.
        this.disable_ads = disable_ads;
        getArguments().putBoolean("DISABLE_ADS", disable_ads);
        setData();
    }

    @Override
    public void insertAdsInItems(List<Object> ranksItems) {
        // With no native ads loaded, nothing is inserted.
        if (mNativeAds.size() <= 0) {
            return;
        }

        // place a native ad every 15 positions, walking back from the end of the list
        int nativeAdtCount = 0;
        int adCount = mNativeAds.size();
        // Walking back from the end keeps the remaining target positions valid, since each
        // insertion shifts only later entries. Example: 40 items and 3 ads insert at 40, 25 and
        // 10, while 1 ad is placed only at 40. The loop also stops once i drops below 0.
        for (int i = ranksItems.size(); i >= 0; i -= 15) {
            ranksAdapter.itemsAdd(i, mNativeAds.get(nativeAdtCount++));
            if (nativeAdtCount >= adCount) {
                return;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Bundle args = getArguments();
        key = args.getInt("MyKeyRanks");
        countryLanguage = args.getString("COUNTRY_LANGUAGE");
        twoPanel = args.getBoolean("MytwoPanel");
        disable_ads = args.getBoolean("DISABLE_ADS", false);
        mActivity = getActivity();
        mContext = mActivity.getApplicationContext();

        View v = inflater.inflate(R.layout.fragment_list, container, false);
        recyclerView =  v.findViewById(R.id.recyclerViewCode);
        ranksAdapter = new CardAdapter(mActivity);

        // This has to follow creation of ranksAdapter and lookup of recyclerView, because the span
        // lookup reads the adapter and the layout manager is set on the view.
        setConfiguration(getResources().getConfiguration());
        recyclerView.setAdapter(ranksAdapter);

        ranksAdapter.setOnItemClickListener(onitemClick);
        presenter = new RanksPresenter(mActivity, this);

        setData();

        return v;
    }

    @Override
    public void searchItem(String text, String language) {
        // Calls made before onCreateView has built the adapter are ignored.
        if(ranksAdapter == null) return;

        ranksAdapter.itemsRemoveAll();
        presenter.getSearchItemsFromDB(text, key, language);
        ranksAdapter.setSearchText(text);
    }


    @Override
    public void setConfiguration(Configuration newConfig) {


        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int column = DeviceUtils.getDisplayColumns(mActivity);
            // Example: if getDisplayColumns returns 2, landscape gives 3 columns in single-panel
            // mode and 2 in two-panel mode. An undefined orientation sets no layout manager here.
            column = column + (twoPanel ? 0:1);
            setupGridLayoutManager(column);

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
           int column = DeviceUtils.getDisplayColumns(mActivity);
            setupGridLayoutManager(column);

        }
    }

    @Override
    public void setData() {
        // This is a no-op until onCreateView has created the adapter; otherwise the list is
        // emptied before the presenter reloads it.
        if(ranksAdapter == null) return;

        ranksAdapter.itemsRemoveAll();
        presenter.getItemsFromDB(key, countryLanguage);

    }

    @Override
    public void setData(ArrayList<Object> ranksItems, Object item) {
        if(ranksAdapter == null) return;

        ranksAdapter.itemsRemoveAll();
        for(int i = 0; i < ranksItems.size(); i++)
            ranksAdapter.itemsAdd(ranksItems.get(i));

        // When item is not a Category, mainData keeps its previous value and that older header is
        // added.
        if(item instanceof Category)
            mainData = (Category) item;


        ranksAdapter.setSearchText("");
        ranksAdapter.addHeaderItem(mainData);

        showProgress(false);

        if(!disable_ads) {
            // The ad list is emptied before each load, so ads from a previous list are not carried
            // over.
            if (mNativeAds == null) mNativeAds = new ArrayList<>();
            mNativeAds.clear();
            loadNativeAds(new AdLoader.Builder(mActivity, mActivity.getString(R.string.adNativeSubID)),
                    ranksItems);
        }


    }

    @Override
    public void setLanguage(String countryLang) {
        countryLanguage = countryLang;
        getArguments().putString("COUNTRY_LANGUAGE", countryLang);
        setData();
    }


    @Override
    public void updateRanks() {
        // Asks the presenter for fresh ranks from the server for the current language only; key is
        // not passed.
        presenter.getItemsFromServer(countryLanguage);
    }

    @Override
    public boolean setGroupType(String grpTyp) {
        // This page accepts every group name.
        return true;
    }


}
