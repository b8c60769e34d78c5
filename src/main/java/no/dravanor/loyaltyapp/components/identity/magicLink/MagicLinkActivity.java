/*
 * Hosts the magic-link flow in a pager that cannot be swiped, with its pages taken from
 * Config.getMagicLinkScreens. The email address and the link-already-sent flag are read lazily
 * from the launching intent's extras. The pager adapter is built lazily from the fragment manager,
 * the configured pages and that email. onCreate injects first, because config and the presenter
 * both come from the component, and then sets up the pager. Back presses go to
 * MagicLinkPagerPresenter, and the activity moves the pager in showPage or finishes in
 * showFirstPage.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.mvp.MvpActivity;

import no.dravanor.loyaltyapp.components.identity.ColorIds;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.DrawableIds;
import no.dravanor.loyaltyapp.components.identity.LayoutIds;
import no.dravanor.loyaltyapp.components.identity.ToastHelper;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.rewards.tools.DisabledSwipeViewPager;
import no.dravanor.loyaltyapp.components.identity.di.IdentityComponentHolder;
import no.dravanor.loyaltyapp.components.identity.di.Provider;
import no.dravanor.loyaltyapp.components.identity.injection.DaggerIdentityComponent2;
import no.dravanor.loyaltyapp.components.identity.injection.LoginComponent;
import no.dravanor.loyaltyapp.components.identity.di2.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.login.GravityDrawableFactory;

import com.zenronix.loyaltyapp.app.R;

public final class MagicLinkActivity extends MvpActivity<MagicLinkPagerView, MagicLinkPagerPresenter>
				implements Provider<LoginComponent>, MagicLinkPagerView {

				/**
				 * Kotlin lazy delegates created in the constructor. Each lambda runs only on its
				 * first getValue, after which the result is cached, so the intent and config are
				 * not touched during construction.
				 */
				private final Lazy<String> emailAddress$delegate;
				private final Lazy<Boolean> linkAlreadySent$delegate;
				private final Lazy<no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkPagerAdapter> pagerAdapter$delegate;
				private LoginComponent component;
				/**
				 * Public so injection can set it. getConfig throws while it is still null.
				 */
				public Config config;
				public Map<Integer, View> viewCache = new LinkedHashMap<>();

				public MagicLinkActivity() {
								this.emailAddress$delegate = LazyKt.lazy(() -> {
												Bundle extras = MagicLinkActivity.this.getIntent().getExtras();
												String email;
												if (extras == null) {
																email = null;
												} else {
																email = extras.getString("EMAIL_ADDRESS");
												}
												// A missing bundle or a missing extra both become an
												// empty string, so getEmailAddress never returns
												// null.
												return email == null ? "" : email;
								});
								this.linkAlreadySent$delegate = LazyKt.lazy(() -> {
												Bundle extras = MagicLinkActivity.this.getIntent().getExtras();
												// Defaults to false when there are no extras, and
												// getBoolean also returns false when the key is
												// absent.
												return extras == null ? false : extras.getBoolean("LINK_ALREADY_SENT");
								});
								// The adapter reads config, so its first getValue must come after
								// injection. In this class only setupViews reads it, and that runs
								// after injectComponent.
								this.pagerAdapter$delegate = LazyKt.lazy(() -> {
												FragmentManager fragmentManager = MagicLinkActivity.this.getSupportFragmentManager();
												Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
												List<MagicLinkPage> screens = MagicLinkActivity.this.getConfig().getMagicLinkScreens();
												String email = MagicLinkActivity.this.getEmailAddress();
												return new MagicLinkPagerAdapter(fragmentManager, screens, email);
								});
				}

				public final String getEmailAddress() {
								return (String) this.emailAddress$delegate.getValue();
				}

				private final boolean isLinkAlreadySent() {
								return ((Boolean) this.linkAlreadySent$delegate.getValue()).booleanValue();
				}

				private final no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkPagerAdapter getPagerAdapter() {
								return (MagicLinkPagerAdapter) this.pagerAdapter$delegate.getValue();
				}

				public final Config getConfig() {
								Config config = this.config;
								if (config == null) {
												Intrinsics.throwUninitializedPropertyAccessException("config");
								}

								return config;
				}

				/**
				 * Bitmap backgrounds get a gravity wrapper anchored to the bottom. A missing
				 * resource is printed, and the finally block then sets the root background to
				 * null.
				 */
				private final void setBackgroundImage() {
								Drawable drawable = null;
								Resources resource = getResources();
								try {
												drawable = ContextCompat.getDrawable((Context)this, DrawableIds.loginBackground);
												if (drawable instanceof BitmapDrawable) {
																Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
																drawable = GravityDrawableFactory.createGravityDrawable(resource, bitmap, "bottom|fill_horizontal|clip_vertical");
												}
								} catch (Resources.NotFoundException notFoundException) {
												notFoundException.printStackTrace();
								} finally {
												View layout = this.findViewById(ViewIds.rootLayout);
												layout.setBackground(drawable);
								}

				}

				/**
				 * Creates the component once from the application-wide identity component and an
				 * ActivityModule bound to this activity. It then injects this activity's fields;
				 * getConfig throws if config is still unset afterwards.
				 */
				private final void injectComponent() {
								if (this.component == null) {
												DaggerIdentityComponent2.IdentityComponentBuilder builder =
																DaggerIdentityComponent2.builder();
												builder.setDependencies(IdentityComponentHolder.getComponent(this.getApplication()));
												builder.setAppModule(new ActivityModule(this));
												this.component = builder.build();
								}

								LoginComponent component = this.component;
								Intrinsics.checkNotNull(component);
								component.injectMagicLink(this);

				}

				@Override
				protected void attachBaseContext(Context newBase) {
								Intrinsics.checkNotNullParameter(newBase, "newBase");
								super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.Companion.wrap(newBase));
				}

				@Override
				protected void onCreate(Bundle savedInstanceState) {
								// Injection comes before super.onCreate, so the component is in
								// place for createPresenter and config is set before setupViews
								// reads it.
								this.injectComponent();
								super.onCreate(savedInstanceState);
								this.setContentView(LayoutIds.activityMagicLink);
								this.setupViews();
				}

				/**
				 * The default back handling is never invoked. Leaving the activity depends on the
				 * presenter, for example by calling showFirstPage, which finishes.
				 */
				@Override
				public void onBackPressed() {
								MagicLinkPagerPresenter presenter = this.getPresenter();
								presenter.goBack();
				}

				/**
				 * Attaches the pager adapter, then sets up the status bar and background. Example:
				 * with LINK_ALREADY_SENT true and Third among the configured screens, the pager
				 * jumps without animation to Third's adapter position.
				 */
				private final void setupViews() {
								((DisabledSwipeViewPager)this.findCachedView(R.id.login_magic_link_pager)).setAdapter(this.getPagerAdapter());
								this.setupStatusBar();
								this.setBackgroundImage();
								// When the link was already sent, open directly on the third page if it is configured
								if (this.isLinkAlreadySent() && this.getConfig().getMagicLinkScreens().contains(MagicLinkPage.Third.INSTANCE)) {
												((DisabledSwipeViewPager) this.findCachedView(R.id.login_magic_link_pager)).setCurrentItem(this.getPagerAdapter().getPosition(MagicLinkPage.Third.INSTANCE), false);
								}
								// The toast depends only on the flag and the confirmation setting,
								// not on whether Third was configured. It can therefore appear
								// over whichever page is current.
								if (this.isLinkAlreadySent() && !this.getConfig().getShowMagicLinkSendConfirmation()) {
												ToastHelper.showCustomToast((Context)this);
								}
				}

				@Override
				protected void onPause() {
								// Together with registerForEvents in onResume, the presenter's
								// pause and re-registration bracket each foreground period.
								super.onPause();
								MagicLinkPagerPresenter presenter = this.getPresenter();
								presenter.onPause();
				}

				@Override
				protected void onResume() {
								super.onResume();
								MagicLinkPagerPresenter presenter = this.getPresenter();
								presenter.registerForEvents();
				}

				private final void setupStatusBar() {
								if (Build.VERSION.SDK_INT >= 21) {
												Window window = this.getWindow();
												// The flag is added before the status bar colour is
												// set, and only on API 21 and above.
												window.addFlags(Integer.MIN_VALUE);
												window = this.getWindow();
												window.setStatusBarColor(ContextCompat.getColor((Context)this, ColorIds.statusBarColor));
								}

				}

				/**
				 * Moves the pager to an adapter index with a smooth scroll, unlike the jump
				 * without animation used in setupViews.
				 */
				@Override
				public void showPage(int position) {
								((DisabledSwipeViewPager)this.findCachedView(R.id.login_magic_link_pager)).setCurrentItem(position, true);
				}

				@Override
				public void showFirstPage() {
								// Ends the activity instead of scrolling to index zero, so control
								// returns to whatever started this flow.
								this.finish();
				}

				@Override
				public MagicLinkPagerPresenter createPresenter() {
								// Reads the component built in injectComponent. A null component
								// or presenter throws here rather than being returned.
								LoginComponent component = this.component;
								Intrinsics.checkNotNull(component);
								MagicLinkPagerPresenter presenter = component.getMagicLinkComponent();
								Intrinsics.checkNotNullExpressionValue(presenter, "component!!.magicLinkPresenter()");
								return presenter;
				}

				@Override
				public LoginComponent get() {
								return this.component;
				}

				/**
				 * Caches each view found by id. An id that is not found is looked up again on
				 * every call and gives null.
				 */
				public View findCachedView(int id) {
								Map<Integer, View> viewCache = this.viewCache;
								View view = viewCache.get(id);
								if (view == null) {
												View findViewById = this.findViewById(id);
												if (!(findViewById == null)) {
																viewCache.put(id,findViewById);
																view = findViewById;
												}
								}

								return view;
				}

}
