/*
 * Pager adapter that maps each MagicLinkPage in the given list to a new fragment. The list order
 * defines page positions, and getPosition looks a page up in the same list. Only the Second page
 * receives the email, through its newInstance factory.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;
import java.util.Objects;

public final class MagicLinkPagerAdapter extends FragmentStatePagerAdapter {

   private final List<MagicLinkPage> screens;

   private final String email;

   public MagicLinkPagerAdapter(FragmentManager fm, List<? extends MagicLinkPage> screens, String email) {
      super(fm);
      // The list is stored by reference, not copied, so later changes to it change the count and
      // the positions.
      this.screens = (List<MagicLinkPage>)screens;
      this.email = email;
   }

   /**
    * Any page other than the three singletons throws NoWhenBranchMatchedException. A new fragment
    * is built on each call, and FragmentStatePagerAdapter makes that call through getItem whenever
    * it needs a fragment for a position.
    */
   private final Fragment createFragment(MagicLinkPage screen) {
      Fragment fragment;
      if (Objects.equals(screen, MagicLinkPage.First.INSTANCE)) {
         fragment = new MagicLinkFragment();
      } else if (Objects.equals(screen, MagicLinkPage.Second.INSTANCE)) {
         fragment = MagicLinkSecondFragment.Companion.newInstance(this.email);
      } else {
         if (!Objects.equals(screen, MagicLinkPage.Third.INSTANCE)) {
            throw new kotlin.NoWhenBranchMatchedException();
         }

         fragment = new ThirdMagicLinkFragment();
      }

      return fragment;
   }

   @Override
   public int getCount() {
      return this.screens.size();
   }

   @Override
   public Fragment getItem(int position) {
      return this.createFragment(this.screens.get(position));
   }

   /**
    * Returns -1 when the page is not in the list, as List.indexOf does.
    */
   public final int getPosition(MagicLinkPage screen) {
      return this.screens.indexOf(screen);
   }
}
