/*
 * Shows the main ranking screen as a vertical RecyclerView of Category rows, loaded through the
 * presenter's database query for mainType and the language. The newInstance factories put every
 * setting into the arguments Bundle, and onCreateView reads it back. onCreateView then builds the
 * adapter, the layout manager and the presenter before the first setData() call. setData(res,
 * data) replaces the adapter contents and, unless ads are disabled, starts native ad loading;
 * insertAdsInItems then places one ad at a random row. Taps on a row, or on an entry inside a row,
 * are passed to callbacksClick with the category's data.
 */
package app.ranks;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;

import app.billing.AppPreferences;
import app.contract.SubItemClickListener;
import app.model.Category;
import app.model.RankEntry;
import app.ranks.data.RanksPresenter;
import app.ranks.list.CategoryAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ru.valvivan.ranksusa.R;

public class MainFragment extends BaseRankFragment {

    public int mainType;
    public CategoryAdapter mainAdapter;
    public RecyclerView.LayoutManager mainlayoutManager;

    public SubItemClickListener recyclerViewItemClickListener = new SubItemClickListener() {

        @Override
        public void onItemClick(int clickedPosition) {
            if (callbacksClick != null) {
                Category category = (Category) mainAdapter.getItem(clickedPosition);
                callbacksClick.onItemClickList(category.getType(), category.getTitle(), countryLanguage);
            }
        }

        @Override
        public void onItemSubClick(int clickedPosition, int subClickedPosition) {
            // The instanceof test guards the cast, so a tapped row whose item is not a Category is
            // ignored. subClickedPosition indexes category.getItems(), and the whole list is
            // passed along with the tapped entry's timestamp.
            if (callbacksClick != null && mainAdapter.getItem(clickedPosition) instanceof Category) {
                Category category = (Category) mainAdapter.getItem(clickedPosition);
                RankEntry rankEntry = (RankEntry) category.getItems().get(subClickedPosition);
                callbacksClick.onItemClick(category.getItems(), category.getTitle(), category.getLogo(), rankEntry.getTimeStamp());
            }
        }
    };

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    /**
     * onCreateView reads MAIN_ITEMS only with getInt. With the list overload, or with no
     * MAIN_ITEMS key at all, mainType therefore comes out as 0.
     */
    public static MainFragment newInstance(int mainItems, String countryLanguage, boolean disable_ads) {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        args.putInt("MAIN_ITEMS", mainItems);
        args.putString("COUNTRY_LANGUAGE", countryLanguage);
        args.putBoolean("DISABLE_ADS", disable_ads);
        fragment.setArguments(args);
        return fragment;
    }
    public static MainFragment newInstance(ArrayList<Category> items, String countryLanguage, boolean disable_ads) {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("MAIN_ITEMS", items);
        args.putString("COUNTRY_LANGUAGE", countryLanguage);
        args.putBoolean("DISABLE_ADS", disable_ads);
        fragment.setArguments(args);
        return fragment;
    }
    public static MainFragment newInstance(String countryLanguage, boolean disable_ads) {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        args.putString("COUNTRY_LANGUAGE", countryLanguage);
        args.putBoolean("DISABLE_ADS", disable_ads);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void closeBanner(boolean disable_ads) {
        // The flag also goes into the arguments, so onCreateView reads the same value if the view
        // is built again. setData() then asks the presenter for the list once more.
        this.disable_ads = disable_ads;
        getArguments().putBoolean("DISABLE_ADS", disable_ads);
        setData();
    }

    @Override
    public void insertAdsInItems(List<Object> res) {
        // res supplies only the row count; the ad goes into the adapter, and only the first loaded
        // ad is used. nextInt(size - 1) gives 0..size-2, so the ad lands at index 1..size-1. With
        // 5 rows, r is 0..3 and the ad goes in at 1..4, never ahead of the first row. A list of
        // fewer than two rows gets no ad.
        if (mNativeAds.size() > 0 && res.size() > 1) {
            Random random = new Random();
            int r = random.nextInt(res.size() - 1);
            mainAdapter.itemsAdd(r+1, mNativeAds.get(0));
        }
    }
    @Override
    public void searchItem(String query, String countryLanguage) {}

    @Override
    public void setConfiguration(Configuration newConfig) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        mainType = bundle.getInt("MAIN_ITEMS");
        countryLanguage = bundle.getString("COUNTRY_LANGUAGE");
        disable_ads = bundle.getBoolean("DISABLE_ADS");

        mActivity = getActivity();
        mContext = mActivity.getApplicationContext();
        settings = new AppPreferences(mActivity);
        // A page restored by recreate() keeps its old arguments, so the stored language wins.
        countryLanguage = settings.getLanguage();

        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerViewMain);

        mainAdapter = new CategoryAdapter(mActivity);
        mainlayoutManager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);

        setConfiguration(getResources().getConfiguration());

        recyclerView.setAdapter(mainAdapter);
        recyclerView.setLayoutManager(mainlayoutManager);
        mainAdapter.setOnItemClickListener(recyclerViewItemClickListener);

        // The presenter must exist before setData(), which queries it. setData() itself returns
        // early while mainAdapter is null, so calls made before the view exists only update
        // fields.
        presenter = new RanksPresenter(mActivity, this);
        setData();
        return rootView;
    }

    @Override
    public void setupGridLayoutManager(int colCount) {}

    @Override
    public void updateRanks() {
        presenter.getItemsFromServer(countryLanguage);
    }

    @Override
    public void setData() {
        if (mainAdapter == null) return;
        presenter.getMainItemsFromDB(mainType, countryLanguage);
    }

    @Override
    public void setData(ArrayList<Object> res, Object data) {
        if (mainAdapter == null) return;

        // Removing everything and then adding replaces the whole list, which drops any ad inserted
        // earlier. The group type is applied again once the new items are in, and mNativeAds is
        // emptied before each load so older ads are not reused.
        mainAdapter.itemsRemoveAll();
        mainAdapter.itemsAddAll(res);
        showProgress(false);
        mainAdapter.setGroupType(groupType);

        if (!disable_ads) {
            if (mNativeAds==null) mNativeAds = new ArrayList<>();
            mNativeAds.clear();
            loadNativeAds(new AdLoader.Builder(mActivity, mActivity.getString(R.string.adNativeID)), res);
        }
    }

    @Override
    public void setLanguage(String languageCountry) {
        // As in closeBanner, the new value is also written into the arguments before the list is
        // reloaded for it.
        countryLanguage = languageCountry;
        getArguments().putString("COUNTRY_LANGUAGE", languageCountry);
        setData();
    }

    @Override
    public boolean setGroupType(String groupType) {
        // The value is kept in the field so that setData(res, data) can apply it again after each
        // reload. The method returns true in every case.
        this.groupType = groupType;
        mainAdapter.setGroupType(groupType);
        return true;
    }
}
