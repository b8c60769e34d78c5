/*
 * Handles an incoming magic-link URI. onCreate builds or reuses a Dagger LoginComponent, injects
 * this activity, lays out the screen and passes the link's otp query value to the presenter's
 * loginWithToken. The presenter answers through the MagicLinkLoginView callbacks: swapping the
 * progress and error layouts, showing a toast, or, for an expired link, starting LoginActivity in
 * a cleared task. On a session error the activity either launches the post-authentication intent
 * or notifies the launcher navigator, then finishes with a result code. createPresenter reads the
 * component, so injection has to come first.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import app.deeplink.matcher.UriKt;
import app.mvp.MvpActivity;
import app.ui.util.ToastUtils;

import no.dravanor.loyaltyapp.components.identity.ColorIds;
import no.dravanor.loyaltyapp.components.identity.CompletionListener;
import no.dravanor.loyaltyapp.components.identity.DrawableIds;
import no.dravanor.loyaltyapp.components.identity.IntentProcessor;
import no.dravanor.loyaltyapp.components.identity.LayoutIds;
import no.dravanor.loyaltyapp.components.identity.StringIds;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.di.IdentityComponentHolder;
import no.dravanor.loyaltyapp.components.identity.di.Provider;
import no.dravanor.loyaltyapp.components.identity.injection.DaggerIdentityComponent2;
import no.dravanor.loyaltyapp.components.identity.injection.LoginComponent;
import no.dravanor.loyaltyapp.components.identity.di2.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.login.GravityDrawableFactory;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;

import com.zenronix.loyaltyapp.app.R;

public final class LoginWithMagicLinkActivity extends MvpActivity<MagicLinkLoginView, MagicLinkLoginPresenter>
				implements Provider<LoginComponent>, MagicLinkLoginView {

				/**
				 * Name of the query parameter that getLoginToken reads the login token from.
				 */
				private final String linkParamName = "otp";
				private LoginComponent component;
				/**
				 * Lazily filled map from view id to View, used by findCachedView. Nothing in this
				 * class ever clears it.
				 */
				public Map<Integer, View> viewCache = new LinkedHashMap<>();
				/**
				 * Both fields are public so injection can set them. Their getters throw if either
				 * is read while still null.
				 */
				public CompletionListener launcherNavigator;
				public IntentProcessor postAuthenticationIntentInterceptor;

				/**
				 * Loads the login background and, when it is a bitmap, wraps it in a gravity
				 * drawable anchored to the bottom and stretched horizontally. If the resource is
				 * missing, the exception is printed and the finally block still runs, setting the
				 * root layout background to null.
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
				 * Shows the progress layout and hides the error layout; showError does the
				 * opposite. Both depend on findCachedView finding these ids in the layout set in
				 * onCreate.
				 */
				@Override
				public void showProgress(){
								((RelativeLayout)findCachedView(R.id.login_progress_layout)).setVisibility(View.VISIBLE);
								((RelativeLayout)findCachedView(R.id.login_error_layout)).setVisibility(View.GONE);
				}

				@Override
				public void showError(Throwable error) {
								((RelativeLayout)findCachedView(R.id.login_progress_layout)).setVisibility(View.GONE);
								((RelativeLayout)findCachedView(R.id.login_error_layout)).setVisibility(View.VISIBLE);
				}

				@Override
				public void showLinkExpired() {
								Pair[] arrayOfPair = new Pair[0];
								// The flag pair clears the existing task that will host
								// LoginActivity before starting it, so back does not return to
								// this screen.
								Intent intent = new Intent((Context)this, LoginActivity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
								this.startActivity(intent);
				}

				@Override
				public void showMissingData() {
								// Reports a link without the expected data as a toast built from a
								// string resource. The activity stays open.
								ToastUtils.showToastRes((Context)this, StringIds.magicLinkMissingData, 0);
				}

				/**
				 * Builds the LoginComponent on the first call from the application-wide identity
				 * component plus an ActivityModule bound to this activity, and reuses it
				 * afterwards. Member injection into this activity runs on every call.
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
								component.injectLoginWithMagicLink(this);

				}

				@Override
				public void showSessionError(){
								// A session error is handled as result 2, one of the codes that
								// tries the post-authentication intent first.
								this.navigateAfterLogin(2);
				}

				/**
				 * Decides where to go after login, then always finishes with the given result.
				 * Example: for result 2, if getPostAuthenticationIntent returns an intent, that
				 * intent is started. For result 5, or when the intent is null, nothing is
				 * launched, and the launcher navigator's onComplete runs only if this activity is
				 * the task root. The interceptor is called for every result, including those that
				 * can never launch.
				 */
				private final void navigateAfterLogin(int result) {
								boolean launchNext;
								// Results 2, 3 and 4 continue to the post-authentication intent when one is available
								boolean sessionRestoredFromQrCode = (result == 2) || (result == 3) || (result == 4);
								Intent postAuthIntent = this.getPostAuthenticationIntent();
								if (sessionRestoredFromQrCode && postAuthIntent != null) {
												launchNext = true;
								} else {
												launchNext = false;
								}

								if (launchNext) {
												this.startActivity(postAuthIntent);
								} else if (this.isTaskRoot()) {
												this.getLauncherNavigator().onComplete();
								}

								// Runs on every path, after any startActivity call, so the result
								// code is set before the activity finishes.
								this.setResultAndFinish(result);
				}

				@Override
				protected void attachBaseContext(Context newBase) {
								Intrinsics.checkNotNullParameter(newBase, "newBase");
								// Wraps the base context with ViewPump before anything else uses
								// it, so views inflated later go through its interceptors.
								super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.Companion.wrap(newBase));
				}

				@Override
				protected void onCreate(Bundle savedInstanceState) {
								// Must run before super.onCreate and any presenter access:
								// createPresenter dereferences component, and its null check
								// throws if this step has not run.
								this.injectComponent();
								super.onCreate(savedInstanceState);
								this.setContentView(LayoutIds.activityLoginWithMagicLink);
								((Button)findCachedView(R.id.login_retry_button)).setOnClickListener(view -> {
																Intrinsics.checkNotNullParameter(LoginWithMagicLinkActivity.this, "this$0");
																MagicLinkLoginPresenter presenter = LoginWithMagicLinkActivity.this.getPresenter();
																presenter.retryLogin();
												}
								);
								this.setupStatusBar();
								this.setBackgroundImage();


								MagicLinkLoginPresenter presenter = this.getPresenter();
								Intent intent = this.getIntent();
								Uri uri = intent.getData();
								// The presenter receives null both when the intent has no URI and
								// when the URI has no otp parameter.
								presenter.loginWithToken(uri !=null ? this.getLoginToken(uri) : null);
				}

				/**
				 * When the parameter repeats, the first value wins. For example, a query of
				 * otp=abc&otp=def gives abc. A missing map or a missing key gives null.
				 */
				private final String getLoginToken(Uri uri) {
								Map<String, List<String>> queryParams = UriKt.toQueryParameterMap(uri);
								if (queryParams != null) {
												List<String> tokenList = queryParams.get(linkParamName);
												if (tokenList != null) {
																return tokenList.get(0);
												}
								}
								return null;
				}

				@Override
				protected void onPause() {
								super.onPause();
								// Pairs with registerForEvents in onResume, so the presenter's
								// pause and re-registration bracket each foreground period.
								MagicLinkLoginPresenter presenter = this.getPresenter();
								presenter.onPause();
				}

				@Override
				protected void onResume() {
								super.onResume();
								MagicLinkLoginPresenter presenter = this.getPresenter();
								presenter.registerForEvents();
				}

				@Override
				public boolean onOptionsItemSelected(MenuItem item) {
								Intrinsics.checkNotNullParameter(item, "item");
								// The toolbar home button completes through the launcher navigator
								// without setting a result or finishing this activity.
								if (item.getItemId() == android.R.id.home) {
												this.getLauncherNavigator().onComplete();
												return true;
								}
								return super.onOptionsItemSelected(item);
				}

				private final void setupStatusBar() {
								// The status bar colour is only applied on API 21 and above, where
								// Window.setStatusBarColor exists.
								if (Build.VERSION.SDK_INT >= 21) {
												Window window = this.getWindow();
												window.addFlags(Integer.MIN_VALUE);
												window = this.getWindow();
												window.setStatusBarColor(ContextCompat.getColor((Context)this, ColorIds.statusBarColor));
								}

				}

				/**
				 * Getter in Kotlin lateinit style: it throws UninitializedPropertyAccessException
				 * while the field is still null.
				 */
				public final IntentProcessor getPostAuthenticationInterceptor() {
								IntentProcessor interceptor = this.postAuthenticationIntentInterceptor;
								if (interceptor == null) {
												Intrinsics.throwUninitializedPropertyAccessException("postAuthenticationIntentInterceptor");
								}

								return interceptor;
				}

				/**
				 * Reads the intent stored as a parcelable extra of the launching intent and lets
				 * the interceptor transform it. When the extra is absent, the interceptor is
				 * passed null.
				 */
				private final Intent getPostAuthenticationIntent() {
								Intent initialIntent = this.getIntent().getParcelableExtra("no.dravanor.loyaltyapp.post_authentication_intent");
								return this.getPostAuthenticationInterceptor().process(initialIntent);
				}

				private final void setResultAndFinish(int result) {
								this.setResult(result);
								this.finish();
				}

				public final CompletionListener getLauncherNavigator() {
								CompletionListener navigator = this.launcherNavigator;
								if (navigator == null) {
												Intrinsics.throwUninitializedPropertyAccessException("launcherNavigator");
								}

								return navigator;
				}

				/**
				 * Takes the presenter from the component created in injectComponent. Each null
				 * check throws rather than return a missing component or presenter.
				 */
				@Override
				public MagicLinkLoginPresenter createPresenter() {
								LoginComponent component = this.component;
								Intrinsics.checkNotNull(component);
								MagicLinkLoginPresenter presenter = component.getMagicLinkPresenter();
								Intrinsics.checkNotNull(presenter);
								return presenter;
				}

				/**
				 * Gives other code access to the component through the Provider interface. It is
				 * null until onCreate has run injectComponent.
				 */
				@Override
				public LoginComponent get() {
								return this.component;
				}

				/**
				 * Looks a view up by id once and remembers it. An id that is not found is not
				 * cached, so every later call searches again and returns null.
				 */
				public View findCachedView(int id) {
								Map<Integer, View> viewCache = this.viewCache;
								View view = viewCache.get(id);
								if (view == null) {
												View findViewById = this.findViewById(id);
												if (!(findViewById == null)) {
																viewCache.put(id, findViewById);
																view = findViewById;
												}
								}

								return view;
				}

}
