/*
 * Declares the entry points for the login, magic-link, set-password, verify-MSISDN and
 * verify-channel screens. Methods named inject take a screen object that already exists and return
 * nothing, so their effect is on that object. The get methods return presenter and navigator
 * objects of the stated types. Callers must choose by return type, because several names differ
 * from it: getLoginPresenter, for example, returns LoginView.
 */
package no.dravanor.loyaltyapp.components.identity.injection;

import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.identity.login.LoginView;
import no.dravanor.loyaltyapp.components.identity.login.presentation.LoginFragment;
import no.dravanor.loyaltyapp.components.identity.login.setpassword.SetPasswordActivity;
import no.dravanor.loyaltyapp.components.identity.login.setpassword.SetPasswordPresenter;
import no.dravanor.loyaltyapp.components.identity.magicLink.LoginWithMagicLinkActivity;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkActivity;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkEmailPresenter;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkFragment;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkLoginPresenter;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkPagerPresenter;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkSecondFragment;
import no.dravanor.loyaltyapp.components.identity.magicLink.ThirdMagicLinkFragment;
import no.dravanor.loyaltyapp.components.identity.states.StatesNavigator;
import no.dravanor.loyaltyapp.components.identity.states.VerifyMsisdnLinkActivity;
import no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn.VerifyMsisdnActivity;
import no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn.VerifyMsisdnPresenter;
import no.dravanor.loyaltyapp.components.identity.verifychannel.VerifyChannelActivity;
import no.dravanor.loyaltyapp.components.identity.verifychannel.VerifyChannelPresenter;

public interface LoginComponent {
  void injectVerifyMsisdn(VerifyMsisdnActivity instance);

  void injectSetPassword(SetPasswordActivity instance);

  void injectLoginFragment(LoginFragment instance);

  void injectLogin(LoginActivity instance);

  void injectLoginWithMagicLink(LoginWithMagicLinkActivity instance);

  void injectMagicLink(MagicLinkActivity instance);

  void injectMagicLinkFragment(MagicLinkFragment instance);

  void injectMagicLinkView(MagicLinkSecondFragment instance);

  /**
   * The three magic-link getters return the pager, login and email presenters, under names ending
   * in Component, Presenter and Repository respectively.
   */
  MagicLinkPagerPresenter getMagicLinkComponent();

  MagicLinkLoginPresenter getMagicLinkPresenter();

  MagicLinkEmailPresenter getMagicLinkRepository();

  LoginView getLoginPresenter();

  /**
   * Only getter here whose type is a navigator rather than a presenter or view.
   */
  StatesNavigator getStatesNavigator();

  VerifyMsisdnPresenter getVerifyMsisdnPresenter();

  SetPasswordPresenter getSetPasswordPresenter();

  void injectVerifyChannel(VerifyChannelActivity instance);

  VerifyChannelPresenter getVerifyChannelPresenter();

  /**
   * The first, second and third magic-link fragments each have their own inject method:
   * injectMagicLinkFragment, injectMagicLinkView and this one.
   */
  void injectThirdMagicLink(ThirdMagicLinkFragment instance);

  void injectVerifyMsisdnLink(VerifyMsisdnLinkActivity instance);
}
