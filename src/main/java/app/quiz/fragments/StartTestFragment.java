/*
 * Shows the start-of-quiz screen: the last score and a record-dependent prompt, plus a swipeable
 * set of category pages and yes/no buttons. Categories from the "CATEGORY_LIST" argument are
 * grouped by their group key, and each group becomes a CategoryFragment page with this fragment as
 * its toggle listener. When a page scrolls, it reports whether any of its categories is enabled,
 * and onToggled turns that into the yes button's enabled state. The yes and no taps go to the
 * host's OnConfirmListener, which the host must implement.
 */
package app.quiz.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.dialog.OnConfirmListener;
import app.dialog.OnToggleListener;
import app.model2.Rank;
import quiz.app.adapter.FragmentListAdapter;
import app.res.LayoutIds;
import app.res.StringResources;
import app.res.ViewIds;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class StartTestFragment extends Fragment implements OnToggleListener {

    /**
     * Use this factory so the category list is in the arguments that onCreateView and getListItems
     * read.
     */
    public static StartTestFragment newInstance(ArrayList<Rank> categories) {
        StartTestFragment fragment = new StartTestFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("CATEGORY_LIST", categories);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The whole category list in its first order, with the selections the pages made.
     */
    public ArrayList<Rank> getListItems() {
        return getArguments().getParcelableArrayList("CATEGORY_LIST");
    }

    public TextView firstText;

    public Button yesButton;

    public TextView thirdText;

    public Activity hostActivity;

    public ViewPager2 viewPager;

    public ProgressBar previousProgressBar;
    public SharedPreferences preferences;
    public OnConfirmListener dialogListener = null;
    /**
     * Filled in onCreateView and shared with the pager adapter, whose list the page-change
     * callback indexes by position.
     */
    public List<Fragment> categoryFragments = null;
    public FragmentListAdapter pagerAdapter = null;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ArrayList<Rank> categories = getArguments().getParcelableArrayList("CATEGORY_LIST");
        View rootView = layoutInflater.inflate(LayoutIds.fragment_start_test, viewGroup, false);
        this.preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Both values default to 0 on first run, before ScoreFragment has stored anything.
        int actualScore = this.preferences.getInt("actualScore", 0);
        int recordScore = this.preferences.getInt("recordScore", 0);
        this.hostActivity = getActivity();
        this.firstText = rootView.findViewById(ViewIds.first_text);
        this.thirdText = rootView.findViewById(ViewIds.third_text);
        this.viewPager = rootView.findViewById(ViewIds.categoryViewPager);
        TabLayout tabLayout = rootView.findViewById(ViewIds.tabLayout);
        this.previousProgressBar = rootView.findViewById(ViewIds.previous_progress_bar);
        // A maximum of 10 matches the 0–10 scale ScoreFragment stores under "actualScore".
        this.previousProgressBar.setMax(10);
        this.previousProgressBar.setProgress(actualScore);
        this.categoryFragments = new ArrayList<>();
        // One page per group of categories
        for (List<Rank> list : ((Map<Object, List<Rank>>) categories.stream().collect(Collectors.groupingBy(CategoryKeyFunction.INSTANCE))).values()) {
            // Each page gets its own copy of its group list, though the copy holds the same Rank
            // objects.
            ArrayList<Rank> group = new ArrayList<>(list);
            CategoryFragment categoryFragment = new CategoryFragment();
            Bundle args = new Bundle();
            args.putParcelableArrayList("CATEGORY_LIST", group);
            categoryFragment.setArguments(args);
            // Assigned directly because the page's onAttach does not look up a toggle listener.
            categoryFragment.toggleListener = this;
            this.categoryFragments.add(categoryFragment);
        }
        this.pagerAdapter = new FragmentListAdapter(this);
        this.viewPager.setAdapter(this.pagerAdapter);
        // The fragment list is attached after the adapter is set, so notifyDataSetChanged is
        // needed for the pager to see the pages.
        this.pagerAdapter.fragments = this.categoryFragments;
        this.pagerAdapter.notifyDataSetChanged();
        // Keeps up to three pages on each side of the current one alive, so their views stay built
        // while neighbors are visible.
        this.viewPager.setOffscreenPageLimit(3);
        this.viewPager.setClipToPadding(false);
        // With clipping turned off and the side padding below, neighboring pages show at the edges
        // of the pager.
        this.viewPager.setClipChildren(false);
        CompositePageTransformer compositeTransformer = new CompositePageTransformer();
        ViewPager2.PageTransformer scaleTransformer = new ViewPager2.PageTransformer() {
            // Shrinks pages vertically as they move away from the center.
            @Override // androidx.viewpager2.widget.ViewPager2.PageTransformer
            public void transformPage(View view, float position) {
                // At position 0 the scale is 1.0, at ±1 it is 0.8, and at ±0.5 it is 0.9.
                view.setScaleY(((1.0f - Math.abs(position)) * 0.2f) + 0.8f);
            }
        };
        compositeTransformer.addTransformer(scaleTransformer);
        // Adds 40 pixels of spacing between pages, applied after the scaling.
        MarginPageTransformer marginTransformer = new MarginPageTransformer(40);
        compositeTransformer.addTransformer(marginTransformer);
        this.viewPager.setPageTransformer(compositeTransformer);
        this.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Refreshes the confirm button state for the page being shown.
            @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the leftmost visible page, so during a swipe the state shown is that
                // page's until the target page settles.
                CategoryFragment page = (CategoryFragment) StartTestFragment.this.pagerAdapter.fragments.get(position);
                if (page != null) {
                    page.updateResultState();
                }
            }
        });
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.hostActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // For example, a 1080-pixel-wide screen gives 154 pixels of padding on each side.
        int sidePadding = displayMetrics.widthPixels / 7;
        this.viewPager.setPadding(sidePadding, 0, sidePadding, 0);
        // The mediator creates one tab per page, and no tab text is set here.
        new TabLayoutMediator(tabLayout, this.viewPager, (tab, position) -> {
        }).attach();
        this.firstText.setText(String.valueOf(actualScore));
        // A record of 0 means no quiz has been scored yet, so the general description is shown
        // instead of the record prompt.
        this.thirdText.setText(getString(recordScore == 0 ? StringResources.tv_description : StringResources.quiz_promt_third_text));
        this.yesButton = rootView.findViewById(ViewIds.btn_yes);
        Button noButton = rootView.findViewById(ViewIds.btn_no);
        this.yesButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                OnConfirmListener onConfirmListener = StartTestFragment.this.dialogListener;
                if (onConfirmListener != null) {
                    onConfirmListener.onItemPositiveClick();
                }
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                OnConfirmListener onConfirmListener = StartTestFragment.this.dialogListener;
                if (onConfirmListener != null) {
                    onConfirmListener.onItemNegativeClick();
                }
            }
        });
        return rootView;
    }

    @Override // app.dialog.OnToggleListener
    public void onToggled(boolean enabled) {
        this.yesButton.setEnabled(enabled);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement OnConfirmListener;
        // onDetach clears the field so button taps after detach are ignored.
        this.dialogListener = (OnConfirmListener) context;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDetach() {
        super.onDetach();
        this.dialogListener = null;
    }

    @Override // androidx.fragment.app.Fragment
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        return super.onOptionsItemSelected(menuItem);
    }
}
