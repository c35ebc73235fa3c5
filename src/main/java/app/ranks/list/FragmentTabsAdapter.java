/*
 * Supplies pager pages from a list of Fragment objects: getItem and getCount read the list
 * directly, and setItems swaps in a new list and notifies the pager so it reads both again.
 */
package app.ranks.list;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabsAdapter extends FragmentPagerAdapter {

    public List<Fragment> items;


    public FragmentTabsAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
        items = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int position) {
        return items.get(position);

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Delegates to the base class, so this adapter gives tabs no title text of its own.
        return super.getPageTitle(position);
    }

    public void setItems(List<Fragment> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<Fragment> getItems() {
        return this.items;
    }
}
