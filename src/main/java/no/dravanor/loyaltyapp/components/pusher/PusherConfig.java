/*
 * Immutable holder of thirteen setup values for the push component: locale and link handling,
 * tracking, HTTP client, API strings, session objects, the notification large-icon id and an
 * optional pre-open operation. NotificationService reads the icon id, and PushHandlingActivity
 * reads the pre-open operation. Equality, hashing and string form cover all fields, so two configs
 * built from equal values compare equal.
 */
package no.dravanor.loyaltyapp.components.pusher;

import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.common.LanguageLocaleProvider;
import app.common.LocaleProvider;
import app.deeplink.matcher.LinkProcessor;
import app.deeplink.matcher.PreOpenOperation;

import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;

import okhttp3.OkHttpClient;

/**
 * Configuration object holding setup parameters for Pusher
 */
public final class PusherConfig {

  private final LocaleProvider localeProvider;
  private final LinkProcessor linkProcessor;
  private final Tracker tracker;
  private final OkHttpClient okHttpClient;
  private final String apiLoyaltyClub;
  private final String apiClientAuthorization;
  private final String apiBaseUrl;
  private final String userAgentHeaderValue;
  private final SessionController sessionProvider;
  private final CallbackHost refreshTokenDelegate;
  private final String firebaseProjectSlug;
  /**
   * A negative value means no custom large icon; NotificationService then falls back to its
   * built-in icon.
   */
  private final int largeIconResId;
  /**
   * When null, PushHandlingActivity starts a resolved deep link immediately instead of waiting for
   * this operation's callback.
   */
  private final PreOpenOperation preUniversalLinkOpenOperation;

  /**
   * Performs no null checks; every field except the pre-open operation must be non-null for
   * hashCode to work.
   */
  public PusherConfig(LocaleProvider localeProvider, LinkProcessor linkProcessor, Tracker tracker, OkHttpClient okHttpClient, String apiLoyaltyClub, String apiClientAuthorization, String apiBaseUrl, String userAgentHeaderValue, SessionController sessionProvider, CallbackHost refreshTokenDelegate, String firebaseProjectSlug, int largeIconResId, PreOpenOperation preUniversalLinkOpenOperation) {
    this.localeProvider = localeProvider;
    this.linkProcessor = linkProcessor;
    this.tracker = tracker;
    this.okHttpClient = okHttpClient;
    this.apiLoyaltyClub = apiLoyaltyClub;
    this.apiClientAuthorization = apiClientAuthorization;
    this.apiBaseUrl = apiBaseUrl;
    this.userAgentHeaderValue = userAgentHeaderValue;
    this.sessionProvider = sessionProvider;
    this.refreshTokenDelegate = refreshTokenDelegate;
    this.firebaseProjectSlug = firebaseProjectSlug;
    this.largeIconResId = largeIconResId;
    this.preUniversalLinkOpenOperation = preUniversalLinkOpenOperation;
  }

  // Default-argument constructor: set bits of defaultsMask select the default values
  public PusherConfig(LocaleProvider localeProvider, LinkProcessor linkProcessor, Tracker tracker, OkHttpClient okHttpClient, String apiLoyaltyClub, String apiClientAuthorization, String apiBaseUrl, String userAgentHeaderValue, SessionController sessionProvider, CallbackHost refreshTokenDelegate, String firebaseProjectSlug, int largeIconResId, PreOpenOperation preUniversalLinkOpenOperation, int defaultsMask, DefaultConstructorMarker marker) {
    // Example: a mask of 0x1801 sets bits 0, 11 and 12, giving a LanguageLocaleProvider for the
    // device's current language, a large-icon id of -1 and no pre-open operation; a mask of 0
    // keeps every argument as passed.
    this((defaultsMask & 1) != 0 ? new LanguageLocaleProvider(Locale.getDefault().getLanguage()) : localeProvider,
        linkProcessor, tracker, okHttpClient, apiLoyaltyClub, apiClientAuthorization, apiBaseUrl, userAgentHeaderValue,
        sessionProvider, refreshTokenDelegate, firebaseProjectSlug,
        (defaultsMask & 0x800) != 0 ? -1 : largeIconResId,
        (defaultsMask & 0x1000) != 0 ? null : preUniversalLinkOpenOperation);
  }

  public final LocaleProvider getLocaleProvider() {
    return this.localeProvider;
  }

  public final LinkProcessor getLinkProcessor() {
    return this.linkProcessor;
  }

  public final Tracker getTracker() {
    return this.tracker;
  }

  public final OkHttpClient getOkHttpClient() {
    return this.okHttpClient;
  }

  public final String getApiLoyaltyClub() {
    return this.apiLoyaltyClub;
  }

  public final String getApiClientAuthorization() {
    return this.apiClientAuthorization;
  }

  public final String getApiBaseUrl() {
    return this.apiBaseUrl;
  }

  public final String getUserAgentHeaderValue() {
    return this.userAgentHeaderValue;
  }

  public final SessionController getSessionProvider() {
    return this.sessionProvider;
  }

  public final CallbackHost getRefreshTokenDelegate() {
    return this.refreshTokenDelegate;
  }

  public final String getFirebaseProjectSlug() {
    return this.firebaseProjectSlug;
  }

  public final int getLargeIconResId() {
    return this.largeIconResId;
  }

  /**
   * Exposes preUniversalLinkOpenOperation under a shorter name; it may return null.
   */
  public final PreOpenOperation getPreOpenOperation() {
    return this.preUniversalLinkOpenOperation;
  }

  @Override
  public String toString() {
    return "Config(localeProvider=" + this.localeProvider + ", linkProcessor=" + this.linkProcessor + ", tracker=" + this.tracker + ", okHttpClient=" + this.okHttpClient + ", apiLoyaltyClub=" + this.apiLoyaltyClub + ", apiClientAuthorization=" + this.apiClientAuthorization + ", apiBaseUrl=" + this.apiBaseUrl + ", userAgentHeaderValue=" + this.userAgentHeaderValue + ", sessionProvider=" + this.sessionProvider + ", refreshTokenDelegate=" + this.refreshTokenDelegate + ", firebaseProjectSlug=" + this.firebaseProjectSlug + ", largeIconResId=" + this.largeIconResId + ", preUniversalLinkOpenOperation=" + this.preUniversalLinkOpenOperation + ")";
  }

  /**
   * Combines field hashes in declaration order with a multiplier of 31. All fields but the last
   * are dereferenced directly; a null pre-open operation contributes 0.
   */
  @Override
  public int hashCode() {
    int result = this.localeProvider.hashCode();
    result = result * 31 + this.linkProcessor.hashCode();
    result = result * 31 + this.tracker.hashCode();
    result = result * 31 + this.okHttpClient.hashCode();
    result = result * 31 + this.apiLoyaltyClub.hashCode();
    result = result * 31 + this.apiClientAuthorization.hashCode();
    result = result * 31 + this.apiBaseUrl.hashCode();
    result = result * 31 + this.userAgentHeaderValue.hashCode();
    result = result * 31 + this.sessionProvider.hashCode();
    result = result * 31 + this.refreshTokenDelegate.hashCode();
    result = result * 31 + this.firebaseProjectSlug.hashCode();
    result = result * 31 + Integer.hashCode(this.largeIconResId);
    PreOpenOperation operation = this.preUniversalLinkOpenOperation;
    return result * 31 + (operation == null ? 0 : operation.hashCode());
  }

  /**
   * Same-reference comparison short-circuits to true. Otherwise the other object must be a
   * PusherConfig whose thirteen fields all match, compared null-tolerantly through Objects.equals
   * and by value for the icon id.
   */
  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof PusherConfig) {
        PusherConfig config = (PusherConfig) other;
        if (Objects.equals(this.localeProvider, config.localeProvider) && Objects.equals(this.linkProcessor, config.linkProcessor) && Objects.equals(this.tracker, config.tracker) && Objects.equals(this.okHttpClient, config.okHttpClient) && Objects.equals(this.apiLoyaltyClub, config.apiLoyaltyClub) && Objects.equals(this.apiClientAuthorization, config.apiClientAuthorization) && Objects.equals(this.apiBaseUrl, config.apiBaseUrl) && Objects.equals(this.userAgentHeaderValue, config.userAgentHeaderValue) && Objects.equals(this.sessionProvider, config.sessionProvider) && Objects.equals(this.refreshTokenDelegate, config.refreshTokenDelegate) && Objects.equals(this.firebaseProjectSlug, config.firebaseProjectSlug) && this.largeIconResId == config.largeIconResId && Objects.equals(this.preUniversalLinkOpenOperation, config.preUniversalLinkOpenOperation)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }
}
