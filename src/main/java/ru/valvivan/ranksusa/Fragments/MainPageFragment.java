/*
 * Hosts the main screen: a tabbed ViewPager of MainFragment pages, a horizontal strip of menu
 * cards, and a floating button that toggles a group filter on the first tab. onCreateView reads
 * language and ad state from AppPreferences, wires the button, builds the presenter, the pager
 * adapter and the tabs, fills the card strip, and then calls setData to ask the presenter for page
 * items. When setData(items, data) is called with the Category list, it creates one page per
 * category and installs the adapter. Group, language, update and banner requests reach the pages
 * by looking each one up through viewPager's adapter, so that adapter must already be set.
 */
package ru.valvivan.ranksusa.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import app.billing.AppPreferences;
import app.billing.DeviceUtils;
import app.billing.SettingsType;
import app.contract.IndexClickListener;
import app.content.ui.FilterGroupDialogFragment;
import app.model.Category;
import app.model.CardItem;
import app.ranks.BaseRankFragment;
import app.ranks.MainFragment;
import app.ranks.data.RanksPresenter;
import app.ranks.list.FilterAdapter;
import app.ranks.list.FragmentTabsAdapter;

import java.util.ArrayList;
import java.util.List;

import ru.valvivan.ranksusa.MainActivity;
import ru.valvivan.ranksusa.R;

public class MainPageFragment extends BaseRankFragment
{
    /**
     * Argument keys written by newInstance and newInstanceBundle; onCreateView takes the language
     * and ad state from AppPreferences instead of reading these arguments.
     */
    public static final String LANGUAGE = "COUNTRY_LANGUAGE";
    public static final String DISABLE_ADS = "DISABLE_ADS";
    public String countryLanguage;
    /**
     * Holds one MainFragment per category page. setData(items, data) rebuilds it and setLanguage
     * walks it by index.
     */
    public List<Fragment> fitems;
    public FragmentTabsAdapter mainPagerAdapter;
    public ViewPager viewPager;
    public boolean disable_ads;
    public Activity mActivity;
    public Context mContext;
    public FloatingActionButton fab;
    public FilterAdapter filterAdapter;
    public AppPreferences settings;
    /**
     * Tracks whether a group filter is applied. When true, the floating button clears the filter;
     * when false, it opens the group chooser.
     */
    public boolean groupFilterEnable = false;


    /**
     * The selected card's type string is passed on as the action, so the type codes in fillFilter
     * decide what each menu entry does.
     */
    public IndexClickListener onitemClick = new IndexClickListener() {
        @Override
        public void onItemClick(int position) {
            CardItem item = (CardItem) filterAdapter.getItem(position);

            // If no callbacksClick is registered, the click is dropped without any feedback.
            if (callbacksClick != null)
                callbacksClick.onItemAction(SettingsType.APPSETTINGS, item.getType());
        }
    };

    public static MainPageFragment newInstance(String countryLanguage, boolean disable_ads) {
        MainPageFragment fragment = new MainPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(LANGUAGE, countryLanguage);
        bundle.putBoolean(DISABLE_ADS, disable_ads);
        fragment.setArguments(bundle);

        return fragment;
    }

    public static  Bundle newInstanceBundle(String countryLanguage, boolean disable_ads)
    {
        Bundle bundle = new Bundle();
        bundle.putString(LANGUAGE, countryLanguage);
        bundle.putBoolean(DISABLE_ADS, disable_ads);
        return bundle;
    }

    /**
     * Applies or clears a group on the current page. setGroupType decides whether the page accepts
     * groups, and here only tab 0 does, so on any other tab nothing changes and a toast is shown.
     * On success the action bar subtitle shows the group name, which is empty when clearing. The
     * flag, button icon and tint are updated, and the group is handed to the fragment at the
     * current position, looked up through the pager adapter.
     */
    private void setGroup(String grpItem, boolean groupFilterEnable,
                          int newFabIcon, int newFabBackgroundColor)
    {
        if(setGroupType(grpItem))
        {
            ((MainActivity)mActivity).getSupportActionBar().setSubtitle(grpItem);
            this.groupFilterEnable = groupFilterEnable;
            fab.setImageResource(newFabIcon);
            fab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat
                    .getColor(mActivity,newFabBackgroundColor)));

            ((BaseRankFragment)viewPager.getAdapter()
                    .instantiateItem(viewPager, viewPager.getCurrentItem()))
                    .setGroupType(grpItem);
        } else
            {
                Toast.makeText(mActivity, getString(R.string.no_support_on_this_page),
                        Toast.LENGTH_LONG).show();
            }
    }


    @Override
    public void setData() {
        // Only starts loading page items for the current language; the pager is filled when
        // setData(items, data) is later called with the Category list.
        presenter.getPageItemsFromDB(countryLanguage);
    }

    /**
     * Receives a chosen group name and enables the filter. The button switches to a red clear
     * icon, so its next press removes the group.
     */
    public void onItemClick(String grpItem)
    {
        setGroup(grpItem, true, R.drawable.ic_clear, R.color.colorRed);
    }

    /**
     * Opens FilterGroupDialogFragment as a child fragment, passing the title and the names from
     * R.array.group_type under the keys title and ITEMS.
     */
    public void showGroupFragment()
    {
        String groupTitle = getString(R.string.group_title);
        String[] items = getResources().getStringArray(R.array.group_type);


        FilterGroupDialogFragment filterGroupDialogFragment = new FilterGroupDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", groupTitle);
        args.putStringArray("ITEMS", items);
        filterGroupDialogFragment.setArguments(args);
        filterGroupDialogFragment.show(getChildFragmentManager(), "filterGroupDialogFragment");
    }

    /**
     * Builds the card strip in display order. The third argument is the type code that onitemClick
     * forwards as the action, so entries are identified by code, not by position. Only the theme
     * card is built with the current light-theme flag and true in its last two fields.
     */
    private void fillFilter()
    {
     filterAdapter = new FilterAdapter(mActivity);
     filterAdapter.setOnItemClickListener(onitemClick);

     boolean isLight = settings.getLightTheme();
     //add item to filterRecyclerAdapter

        filterAdapter.itemsAdd(new CardItem("", getString(R.string.search_title),
                "0", "ic_search", false, false));
        filterAdapter.itemsAdd(new CardItem("", getString(R.string.boy_scouts_title),
                "8", "ic_info_outline", false, false));
        filterAdapter.itemsAdd(new CardItem("", getString(R.string.nav_test_ranks),
                "6", "ic_question", false, false));
        filterAdapter.itemsAdd(new CardItem("", getString(R.string.theme_title),
                "2", "ic_baseline_brightness_medium", isLight, true));
        filterAdapter.itemsAdd(new CardItem("", getString(R.string.nav_settings),
                "1", "ic_settings", false, false));
        filterAdapter.itemsAdd(new CardItem("", getString(R.string.nav_update_title),
                "7", "ic_refresh", false, false));
        filterAdapter.itemsAdd(new CardItem("", getString(R.string.share_title),
                "5", "ic_share", false, false));
        filterAdapter.itemsAdd(new CardItem("", getString(R.string.nav_privacy_policy_title),
                "3", "ic_baseline_list", false, false));
        // The billing card appears only while ads are enabled and DeviceUtils reports a
        // connection. When present, it moves the About card one position later but leaves every
        // card's code unchanged.
        if(!disable_ads && DeviceUtils.hasConnection(mActivity))
        {
            CardItem adItem = new CardItem("", getString(R.string.billing_title),
                    "9", "ic_highlight_off", false, false);
            adItem.setCardMenuBackground("ad_button_background");

            filterAdapter.itemsAdd(adItem);
        }

        filterAdapter.itemsAdd(new CardItem("", getString(R.string.about),
                "4", "ic_info_outline", false, false));

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mActivity = getActivity();
        mContext = mActivity.getApplicationContext();
        settings = new AppPreferences(mActivity);
        countryLanguage = settings.getLanguage();
        disable_ads = settings.getStatusAds();
        View v = inflater.inflate(R.layout.fragment_page_main, container, false);
        fab = v.findViewById(R.id.fab_page);
        fab.setOnClickListener(view -> {
            if(groupFilterEnable)
            {
                // Clearing passes an empty group, which blanks the subtitle and restores the
                // filter icon and accent tint.
                setGroup("", false, R.drawable.ic_filter_list, R.color.colorAccent1);
            }
            else
                showGroupFragment();
        });

        presenter = new RanksPresenter(mActivity, this);


        fitems = new ArrayList<>();
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page; off-screen pages
        // are kept at most started.
        mainPagerAdapter = new FragmentTabsAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        viewPager = v.findViewById(R.id.main_view_pager);

        TabLayout tabLayout = v.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        // fillFilter creates filterAdapter, so it has to run before the recycler is given that
        // adapter below.
        fillFilter();
        RecyclerView filterRecycler = v.findViewById(R.id.filterRecyclerView);
        filterRecycler.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        filterRecycler.setItemAnimator(new DefaultItemAnimator());
        filterRecycler.setAdapter(filterAdapter);

        setData();


        return v;
    }


    @Override
    public void setConfiguration(Configuration newConfig) {

    }

    @Override
    public void setupGridLayoutManager(int columnCount) {

    }

    @Override
    public void insertAdsInItems(List<Object> adapterItems) {

    }

    @Override
    public void setData(ArrayList<Object> items, Object data) {
        fitems.clear();
        // The raw cast treats every element of items as a Category, so the presenter must pass
        // only Category objects.
        for (Category mainMenuItem: (ArrayList<Category>)(ArrayList) items)
        {
            // Category key 3 gets no tab; for example, categories with keys 1 to 4 yield three
            // pages.
            if(mainMenuItem.getKey() == 3) continue;

            fitems.add(MainFragment.newInstance(mainMenuItem.getKey(), countryLanguage, disable_ads));
        }
        mainPagerAdapter.setItems(fitems);
        // Setting the adapter again after the list is refilled makes the pager rebuild its pages,
        // and the selection returns to the first tab.
        viewPager.setAdapter(mainPagerAdapter);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void setLanguage(String language) {
        countryLanguage = language;
        // An exception from one page is printed and skipped, so the remaining pages still receive
        // the language.
        for(int f = 0; f < fitems.size(); f++)
        {
            try{
                ((BaseRankFragment) viewPager.getAdapter()
                        .instantiateItem(viewPager, f)).setLanguage(countryLanguage);
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
    }

    @Override
    public boolean setGroupType(String grpType) {
        // Only the first tab accepts a group, whatever name is passed.
        return viewPager.getCurrentItem() == 0;
    }



    /**
     * Only the page currently shown is refreshed; the other pages are not told.
     */
    @Override
    public void updateRanks() {
        ((BaseRankFragment) viewPager.getAdapter()
                .instantiateItem(viewPager, viewPager.getCurrentItem())).updateRanks();
    }

    @Override
    public void closeBanner (boolean disable_ads)
    {
        ((BaseRankFragment)viewPager.getAdapter()
                .instantiateItem(viewPager, viewPager.getCurrentItem())).closeBanner(disable_ads);
    }

    @Override
    public void searchItem(String text, String language) {
     //Not implemented here
    }
}
