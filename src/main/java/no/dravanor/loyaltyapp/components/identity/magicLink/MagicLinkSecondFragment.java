/*
 * Fragment for the email step. It shows the email it was created with, and its send button asks
 * MagicLinkEmailPresenter to send a link to that address; loading and error display come back
 * through the MagicLinkEmailView methods. initComponent in onCreate builds the Dagger component
 * and injects fields before super.onCreate, and createPresenter later takes the presenter from
 * that same component. onResume and onPause register and unregister the presenter on the event
 * bus. Found views are cached in viewCache until the view is destroyed.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.mvp.MvpFragment;
import app.ui.util.ErrorMessageResolver;
import app.ui.util.ToastUtils;

import no.dravanor.loyaltyapp.components.common.ui.view.BrandedProgressBar;
import no.dravanor.loyaltyapp.components.identity.LayoutIds;
import no.dravanor.loyaltyapp.components.identity.StringIds;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.di.IdentityComponentHolder;
import no.dravanor.loyaltyapp.components.identity.injection.DaggerIdentityComponent2;
import no.dravanor.loyaltyapp.components.identity.injection.LoginComponent;
import no.dravanor.loyaltyapp.components.identity.di2.ActivityModule;

public final class MagicLinkSecondFragment extends MvpFragment<MagicLinkEmailView, MagicLinkEmailPresenter> implements MagicLinkEmailView {

   /**
    * Set through the component's injectMagicLinkView and read by showError, so injection must have
    * run before any error is shown.
    */
   public ErrorMessageResolver errorMessageFactory;

   /**
    * Never null after onCreate, because a missing argument bundle or key yields an empty string.
    */
   private String email;

   private LoginComponent component;

   public Map<Integer,View> viewCache = new LinkedHashMap<>();

   public static final MagicLinkSecondFragment.Companion Companion = new MagicLinkSecondFragment.Companion();

   /**
    * The component is built once per fragment instance and then reused, while injection runs on
    * every call. With no activity attached, IdentityComponentHolder is given a null application.
    */
   private final void initComponent() {
      if (this.component == null) {
         DaggerIdentityComponent2.IdentityComponentBuilder builder = DaggerIdentityComponent2.builder();
         Activity activity = this.getActivity();
         Application application;
         if (activity == null) {
            application = null;
         } else {
            application = activity.getApplication();
         }

         builder.setDependencies(IdentityComponentHolder.getComponent(application));
         builder.setAppModule(new ActivityModule(this.getActivity()));
         this.component = builder.build();
      }

      LoginComponent component = this.component;
      if (component != null) {
         component.injectMagicLinkView(this);
      }

   }

   /**
    * Sends the email stored when the fragment was created, not anything read from the layout.
    */
   private static final void onSendClicked(MagicLinkSecondFragment fragment, View view) {
      MagicLinkEmailPresenter presenter = (MagicLinkEmailPresenter)fragment.getPresenter();
      String email = fragment.email;
      presenter.sendLink(email);
   }

   public void clearViewCache() {
      this.viewCache.clear();
   }

   /**
    * Only found views are cached, so a missing id is looked up again on every call. Before a root
    * view exists, or after it is gone, this returns null.
    */
   public View findViewCached(int id) {
      Map<Integer, View> cache = this.viewCache;
      View view = cache.get(id);
      if (view == null) {
         View root = this.getView();
         if (root != null) {
            view = root.findViewById(id);
            if (view != null) {
               cache.put(id, view);
            } else {
               view = null;
            }
         } else {
            view = null;
         }
      }

      return view;
   }

   @Override
   public MagicLinkEmailPresenter createPresenter() {
      LoginComponent component = this.component;
      Objects.requireNonNull(component);
      MagicLinkEmailPresenter presenter = component.getMagicLinkRepository();
      return presenter;
   }

   public final ErrorMessageResolver getErrorMessageFactory() {
      return this.errorMessageFactory;
   }

   /**
    * Swaps the content container for the progress bar. Both casts assume the layout's ids hold a
    * RelativeLayout and a BrandedProgressBar.
    */
   @Override
   public void showLoading() {
      ((RelativeLayout)this.findViewCached(ViewIds.content_container)).setVisibility(View.GONE);
      ((BrandedProgressBar)this.findViewCached(ViewIds.progress_bar)).setVisibility(View.VISIBLE);
   }

   @Override
   public void showError(Throwable error) {
      // The message text comes from the injected resolver and is shown through ToastUtils against
      // the current activity.
      ToastUtils.showToastText(this.getActivity(), this.getErrorMessageFactory().describeError(error), 0);
   }

   @Override
   public void hideLoading() {
      ((RelativeLayout)this.findViewCached(ViewIds.content_container)).setVisibility(View.VISIBLE);
      ((BrandedProgressBar)this.findViewCached(ViewIds.progress_bar)).setVisibility(View.GONE);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // initComponent runs before super.onCreate, so the component and the injected fields exist
      // before the base class's creation code runs.
      this.initComponent();
      super.onCreate(savedInstanceState);
      Bundle arguments = this.getArguments();
      String argument;
      if (arguments == null) {
         argument = null;
      } else {
         argument = arguments.getString("EMAIL_ADDRESS");
      }

      String email;
      if (argument == null) {
         email = "";
      } else {
         email = argument;
      }

      this.email = email;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(LayoutIds.fragment_magic_link_second, container, false);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Clearing the cache once the view is destroyed drops references into the old hierarchy, so
      // later lookups go to the new root.
      this.clearViewCache();
   }

   /**
    * While paused the presenter is unregistered, so send results posted in that time do not reach
    * it. Registering again on resume also hides the loading indicator.
    */
   @Override
   public void onPause() {
      super.onPause();
      ((MagicLinkEmailPresenter)this.getPresenter()).onPause();
   }

   @Override
   public void onResume() {
      super.onResume();
      ((MagicLinkEmailPresenter)this.getPresenter()).registerForEvents();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      TextView description = (TextView)this.findViewCached(ViewIds.email_description);
      String format = this.getString(StringIds.magic_link_email_description);
      Object[] args = new Object[1];
      String email = this.email;
      args[0] = email;
      // The description format receives the email as its only argument. With no argument bundle,
      // that argument is an empty string.
      String text = String.format(format, Arrays.copyOf(args, 1));
      description.setText(text);
      MagicLinkSecondFragment fragment = this;
      ((Button)this.findViewCached(ViewIds.send_button)).setOnClickListener(clicked -> onSendClicked(fragment, clicked));
   }

   public static final class Companion {

      private Companion() {
      }

      /**
       * Stores the email under EMAIL_ADDRESS, the key onCreate reads. A null email becomes an
       * empty string there.
       */
      public final MagicLinkSecondFragment newInstance(String email) {
         MagicLinkSecondFragment fragment = new MagicLinkSecondFragment();
         Bundle arguments = new Bundle();
         arguments.putString("EMAIL_ADDRESS", email);
         fragment.setArguments(arguments);
         return fragment;
      }
   }
}
