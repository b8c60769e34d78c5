/*
 * Last page of the magic-link flow. Its login button can open the mail app and then finishes the
 * host activity. onCreate builds a LoginComponent from the host activity's application and injects
 * this fragment before super.onCreate, and getConfig throws if config is still unset after that.
 * Views are looked up through a cache keyed by id, and onDestroyView empties it so a recreated
 * view hierarchy starts with no stored references.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.LayoutIds;
import no.dravanor.loyaltyapp.components.identity.SystemUtilsKt;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.di.IdentityComponentHolder;
import no.dravanor.loyaltyapp.components.identity.injection.DaggerIdentityComponent2;
import no.dravanor.loyaltyapp.components.identity.injection.LoginComponent;
import no.dravanor.loyaltyapp.components.identity.di2.ActivityModule;

public final class ThirdMagicLinkFragment extends Fragment {

				private LoginComponent component;
				public Config config;
				public Map<Integer, View> viewCache = new LinkedHashMap<>();

				public final Config getConfig() {
								Config config = this.config;
								if (config == null) {
												Intrinsics.throwUninitializedPropertyAccessException("config");
								}
								return config;
				}

				/**
				 * Builds the component once for each fragment instance. With no host activity,
				 * null is passed on as the application. Injection is skipped if the component is
				 * still null.
				 */
				private final void initComponent() {
								if (component == null) {
												DaggerIdentityComponent2.IdentityComponentBuilder builder =
																DaggerIdentityComponent2.builder();
												builder.setDependencies(
																IdentityComponentHolder.getComponent(getActivity() != null ? getActivity().getApplication() : null));
												builder.setAppModule(new ActivityModule(this.getActivity()));
												component = builder.build();
								}

								LoginComponent component = this.component;
								if (component != null) {
												component.injectThirdMagicLink(this);
								}

				}

				@Override
				public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
								Intrinsics.checkNotNullParameter(inflater, "inflater");
								return inflater.inflate(LayoutIds.fragmentMagicLinkThird, container, false);
				}

				@Override
				public void onViewCreated(View view, Bundle savedInstanceState) {
								Intrinsics.checkNotNullParameter(view, "view");
								super.onViewCreated(view, savedInstanceState);
								// Lookup through the cache works here because getView already
								// returns the new hierarchy once onCreateView has returned.
								Button button = (Button)this.findCachedView(ViewIds.login_button);
								button.setOnClickListener(clickedView -> {
												Intrinsics.checkNotNullParameter(ThirdMagicLinkFragment.this, "this$0");
												Activity activity = ThirdMagicLinkFragment.this.getActivity();
												// Taps are ignored while the fragment has no
												// activity. When shouldMagicLinksRedirectToEmail is
												// true the mail app is opened first, and the
												// activity is finished in both cases.
												if (activity != null) {
																if (ThirdMagicLinkFragment.this.getConfig().getShouldMagicLinksRedirectToEmail()) {
																				SystemUtilsKt.openMailApp(activity);
																}

																activity.finish();
												}

								});
				}

				@Override
				public void onCreate(Bundle savedInstanceState) {
								this.initComponent();
								super.onCreate(savedInstanceState);
				}

				@Override
				public void onDestroyView() {
								super.onDestroyView();
								// Cached views belong to the destroyed hierarchy, so the cache is
								// emptied before the view is recreated.
								this.clearViewCache();
				}

				public void clearViewCache() {
								Map<Integer, View> viewCache = this.viewCache;
								viewCache.clear();
				}

				/**
				 * Returns null, without caching anything, when the fragment has no view yet or the
				 * id is not in it.
				 */
				public View findCachedView(int id) {
								Map<Integer, View> viewCache = this.viewCache;
								View view = viewCache.get(id);
								if (view == null) {
												View currentView = this.getView();
												if (!(currentView == null)) {
																View findViewById = currentView.findViewById(id);
																if (!(findViewById == null)) {
																				viewCache.put(id, findViewById);
																				view = findViewById;
																}
												}
								}

								return view;
				}
}
