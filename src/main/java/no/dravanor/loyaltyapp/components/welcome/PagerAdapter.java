/*
 * Feeds the ViewPager one PageFragment per PageModel, with the page count taken from the list it
 * was given.
 */
package no.dravanor.loyaltyapp.components.welcome;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public final class PagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The caller's list is stored as given, not copied.
     */
    private final List<PageModel> pages;

    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is built each time the pager asks for a position.
        return PageFragment.Companion.newInstance(this.pages.get(position));
    }

    @Override
    public int getCount() {
        return this.pages.size();
    }

    public PagerAdapter(FragmentManager fm, List<PageModel> pages) {
        super(fm, 1);
        this.pages = pages;
    }
}
