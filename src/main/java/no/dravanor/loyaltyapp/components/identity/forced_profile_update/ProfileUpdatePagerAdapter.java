/*
 * Feeds the profile update pager: position 0 is the start page and position i shows model i - 1.
 * With 3 models, getCount is 4 and position 2 shows model 1. The fragment created for each
 * position is recorded so the activity can reach the page it shows.
 */
package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.LinkedList;
import java.util.List;

public class ProfileUpdatePagerAdapter extends FragmentStatePagerAdapter {

    private List<ProfileUpdatePageModel> pageModels;
    /**
     * Holds the last fragment getItem created for each position, padded with null.
     */
    private List<Fragment> fragments;

    public ProfileUpdatePagerAdapter(androidx.fragment.app.FragmentManager fm, List<ProfileUpdatePageModel> pageModels) {
        super(fm);
        this.pageModels = pageModels;
        this.fragments = new LinkedList<>();

    }

    @Override
    public int getCount() {
        // the start page comes before the model pages
        return pageModels.size() + 1;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment;
        if (position == 0) {
            fragment = ProfileUpdateStartFragment.newInstance();
        } else {
            fragment = ProfileUpdatePageFragment.createPage(pageModels.get(position - 1), position);
        }

        // Padding lets set work when positions are created out of order, for example 2 before 1.
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        fragments.set(position, fragment);
        return fragment;
    }

    /**
     * Returns null for a padded position not yet created, and throws IndexOutOfBoundsException
     * past the end.
     */
    public Fragment getFragmentAt(int index) {
        return fragments.get(index);
    }
}
