/*
 * Shows one page of quiz categories as a grid and reports whether any of them is switched on. The
 * category list comes from the fragment arguments under the "CATEGORY_LIST" key and is handed to a
 * CategoryAdapter, whose click handler holds the same list and this fragment. The grid's column
 * count depends on screen size and orientation. The owner assigns toggleListener directly, and
 * updateResultState uses it to push the page's "any enabled" state outward.
 */
package app.quiz.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model2.Rank;
import quiz.app.adapter.CategoryAdapter;
import app.dialog.OnToggleListener;
import app.res.LayoutIds;
import app.res.ViewIds;

import java.util.ArrayList;

public class CategoryFragment extends Fragment {

    /**
     * Assigned by the creating fragment rather than in onAttach, and cleared in onDetach, so
     * updateResultState does nothing once the page is detached.
     */
    public OnToggleListener toggleListener;

    public Activity hostActivity;

    public Context appContext;

    public RecyclerView recyclerView;

    public CategoryAdapter categoryAdapter;

    /**
     * The tap listener the category adapter expects: it toggles the categories of this page.
     */
    public static class CategoryClickHandler implements CategoryAdapter.OnCategoryClickListener {
        /**
         * The same list instance the adapter receives, so both see the same Rank objects.
         */
        public ArrayList<Rank> categories;
        public CategoryFragment fragment;

        public CategoryClickHandler(ArrayList<Rank> categories, CategoryFragment fragment) {
            this.categories = categories;
            this.fragment = fragment;
        }
    }

    // Large and extra-large screens get three columns, others two.
    public static int getColumnCount(Activity activity) {
        // Masking screenLayout keeps only the size bits, so the comparisons ignore the other
        // layout flags packed into the same int.
        boolean isXLarge = (activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
        int screenSize = activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // For example, a normal-size phone returns 2 and a large tablet returns 3.
        if (!isXLarge && !(screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE)) {
            return 2;
        }
        return 3;
    }

    /**
     * Gives true when at least one Rank in the adapter's list has enabled set, and false for an
     * empty list; the listener then decides what to enable. Needs onCreateView to have run,
     * because categoryAdapter is only created there.
     */
    public void updateResultState() {
        if (this.toggleListener != null) {
            this.toggleListener.onToggled(this.categoryAdapter.categories.stream().anyMatch(rank -> rank.enabled));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        GridLayoutManager gridLayoutManager;
        // The caller must have set this argument; StartTestFragment supplies one group of
        // categories per page under this key.
        ArrayList<Rank> categories = getArguments().getParcelableArrayList("CATEGORY_LIST");
        View rootView = layoutInflater.inflate(LayoutIds.fragment_category, viewGroup, false);
        this.hostActivity = getActivity();
        this.appContext = this.hostActivity.getApplicationContext();
        this.recyclerView = rootView.findViewById(ViewIds.categoryRecyclerView);
        this.categoryAdapter = new CategoryAdapter(this.appContext, this.hostActivity, categories);
        // The handler is attached before the adapter goes on the RecyclerView, so it is in place
        // before any item can be bound.
        this.categoryAdapter.clickListener = new CategoryClickHandler(categories, this);
        this.recyclerView.setAdapter(this.categoryAdapter);
        int orientation = this.hostActivity.getResources().getConfiguration().orientation;
        // For an orientation neither landscape nor portrait the grid manager is never set and the
        // list has no layout.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape gets one extra column.
            gridLayoutManager = new GridLayoutManager(this.hostActivity, getColumnCount(this.hostActivity) + 1);
        } else if (orientation != Configuration.ORIENTATION_PORTRAIT) {
            return rootView;
        } else {
            gridLayoutManager = new GridLayoutManager(this.hostActivity, getColumnCount(this.hostActivity));
        }
        this.recyclerView.setLayoutManager(gridLayoutManager);
        return rootView;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDetach() {
        super.onDetach();
        this.toggleListener = null;
    }
}
