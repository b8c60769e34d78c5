/*
 * Screen states the login presenter switches between: progress, expired link, missing data,
 * session error, and an error given as a Throwable.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface MagicLinkLoginView extends MvpView {
   void showLinkExpired();

   void showError(Throwable error);

   void showProgress();

   void showSessionError();

   void showMissingData();
}
