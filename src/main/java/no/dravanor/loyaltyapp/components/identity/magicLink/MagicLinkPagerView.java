/*
 * Operations the pager presenter uses to move the pager, either to an index or back to the first
 * page.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface MagicLinkPagerView extends MvpView {
   void showFirstPage();

   void showPage(int position);
}
