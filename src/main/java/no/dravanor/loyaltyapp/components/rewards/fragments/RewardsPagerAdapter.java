/*
 * Supplies the three pages of a FragmentPagerAdapter. Position 0 is RewardsOverviewFragment, 1 is
 * RewardsShopFragment and 2 is RewardsActivitiesFragment, and getCount keeps the pager at exactly
 * those three positions.
 */
package no.dravanor.loyaltyapp.components.rewards.fragments;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import no.dravanor.loyaltyapp.components.rewards.achievements.RewardsOverviewFragment;
import no.dravanor.loyaltyapp.components.rewards.activities.RewardsActivitiesFragment;
import no.dravanor.loyaltyapp.components.rewards.shop.RewardsShopFragment;

public final class RewardsPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
  public RewardsPagerAdapter(FragmentManager fragmentManager) {
    super(fragmentManager);
    // The check runs after super(), so a null manager has already reached the superclass
    // constructor before it is rejected.
    Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
  }

  @Override
  public Fragment getItem(int position) {
    Fragment fragment;
    // Returns a new fragment each time it is called; the pager decides when to call it.
    switch (position) {
      case 0: {
        fragment = new RewardsOverviewFragment();
        break;
      }
      case 1: {
        fragment = new RewardsShopFragment();
        break;
      }
      case 2: {
        fragment = new RewardsActivitiesFragment();
        break;
      }
      // Positions outside 0 to 2 throw, so adding a page means adding a case here and raising
      // getCount together.
      default:  throw new IllegalStateException(Intrinsics.stringPlus("Add fragment for position ", position));
    }
    return fragment;
  }

  @Override
  public int getCount() {
    // Must equal the number of switch cases in getItem, otherwise the pager asks for a position
    // that throws.
    return 3;
  }
}
