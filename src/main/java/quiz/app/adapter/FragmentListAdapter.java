/*
 * Serves ViewPager2 pages from a caller-filled list of ready-made Fragment instances, returning
 * the stored instance instead of building a new one.
 */
package quiz.app.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentListAdapter extends FragmentStateAdapter {
    public List<Fragment> fragments = new ArrayList<>();

    public FragmentListAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    // Ids follow the instances, so pages the pager restores after recreation are dropped for the
    // list's own.
    @Override
    public long getItemId(int position) {
        return fragments.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        // Must agree with getItemId: an id counts as present only while some fragment in the list
        // hashes to it.
        return fragments.stream().anyMatch(fragment -> fragment.hashCode() == itemId);
    }
}
