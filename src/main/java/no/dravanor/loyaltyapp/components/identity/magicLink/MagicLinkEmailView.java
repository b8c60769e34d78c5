package no.dravanor.loyaltyapp.components.identity.magicLink;

import library.base.android.common.mvp.MvpView;

public interface MagicLinkEmailView extends MvpView {
   void showLoading();

   void showError(Throwable e);

   void hideLoading();
}
