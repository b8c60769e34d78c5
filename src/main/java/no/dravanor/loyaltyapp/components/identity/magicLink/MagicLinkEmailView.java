/*
 * Callbacks the email presenter drives: loading is shown during a send and hidden on any result,
 * and errors arrive as a Throwable.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface MagicLinkEmailView extends MvpView {
   void showLoading();

   void showError(Throwable e);

   void hideLoading();
}
