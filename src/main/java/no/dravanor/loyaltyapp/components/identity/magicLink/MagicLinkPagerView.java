package no.dravanor.loyaltyapp.components.identity.magicLink;

import library.base.android.common.mvp.MvpView;

public interface MagicLinkPagerView extends MvpView {
   void showFirstPage();

   void showPage(int position);
}
