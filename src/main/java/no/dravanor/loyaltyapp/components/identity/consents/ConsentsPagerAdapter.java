/*
 * Pager adapter that shows the intro fragment first, then one detail fragment per consent.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class ConsentsPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    private List<ConsentItem> consents;

    public ConsentsPagerAdapter(FragmentManager fm, List<ConsentItem> consents) {
        super(fm);
        this.consents = consents;
    }

    @Override
    public int getCount() {
        // Add one for consents intro fragment
        return consents.size() + 1;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is the intro. Later positions map to consents.get(position - 1) and pass
        // position as the page. With consents A and B, position 2 shows B as page 2.
        return position == 0 ? ConsentsIntroFragment.newInstance() : ConsentDetailFragment.newInstance(consents.get(position - 1), position);
    }
}
