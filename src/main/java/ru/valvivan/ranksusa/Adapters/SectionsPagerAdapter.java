/*
 * Supplies a ViewPager with two pages, both fragments built once in the constructor for the given
 * language and returned by position. Any position other than 0 or 1 gets null.
 */
package ru.valvivan.ranksusa.Adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import ru.valvivan.ranksusa.Fragments.CardArmFragment;
import ru.valvivan.ranksusa.Fragments.CardFragment;
import ru.valvivan.ranksusa.Fragments.CardPolFragment;

public class SectionsPagerAdapter extends FragmentStatePagerAdapter
{
    private CardArmFragment cardArmFragment;
    private CardPolFragment cardPolFragment;

    public SectionsPagerAdapter(FragmentManager fm, String language)
    {
        super(fm);

        cardArmFragment = CardArmFragment.newInstance(language);
        cardPolFragment = CardPolFragment.newInstance(language);

    }

    /**
     * This returns the first page's fragment no matter which page is shown.
     */
    public Fragment getCurrentFragment(){
        return cardArmFragment;
    }

    @Override
    public Fragment getItem( int position )
    {
        CardFragment fragment = null;

        switch (position)
        {
            case 0:
                 fragment = cardArmFragment;
                 break;

            case 1:
                 fragment = cardPolFragment;
                 break;

        }

        return fragment;
    }

    @Override
    public int getCount() {
        // This count must match the two cases that getItem handles.
        return 2;
    }


    @Override
    public CharSequence getPageTitle(int position)
    {
        // This delegates to the base adapter, which gives pages no title.
        return super.getPageTitle(position);
    }
}
