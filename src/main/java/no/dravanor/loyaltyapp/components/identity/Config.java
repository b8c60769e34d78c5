/*
 * Holds the identity component's settings as one immutable value: endpoints and credentials for
 * the loyalty and translator APIs, the shared OkHttpClient, navigation and presenter factories,
 * parsers, post-login and post-logout hooks, and many feature switches and limits. Callers build
 * it through the full constructor, which rejects null for every reference argument except
 * zipCodePattern and checks that the magic-link screen list agrees with the send-confirmation
 * switch. Callers can also use the bitmask constructor, which swaps chosen arguments for defaults
 * before delegating to the full one. After construction the values are only read back through
 * getters, and equals, hashCode and toString are built field by field.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.content.Intent;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import app.analytics.AnalyticsTracker;
import app.ui.util.navigation.MainNavigationDelegateFactory;
import app.common.LanguageLocaleProvider;
import app.common.LocaleProvider;

import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkPage;
import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.DefaultMemberIdParser;
import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.MemberIdParser;
import no.dravanor.loyaltyapp.components.identity.phone.CountryRepository;
import no.dravanor.loyaltyapp.components.identity.phone.MsisdnParser;
import no.dravanor.loyaltyapp.components.identity.parking.ParkingActivity;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.Marker;
import no.dravanor.loyaltyapp.components.identity.session.PresenterFactory;
import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.dravanor.loyaltyapp.components.identity.states.NoOpCallbacks;
import no.dravanor.loyaltyapp.components.identity.states.VerifyMsisdnNavigatorFactory;

/**
 * Declared final, so the instanceof test in equals cannot be made asymmetric by a subclass; any
 * Config equals only another Config with the same field values.
 */
public final class Config {

	/**
	 * Single shared Companion, built with a null marker that its constructor ignores; the bitmask
	 * constructor passes it to defaultDatePattern.
	 */
	public static final Companion COMPANION = new Companion(null);

	/**
	 * The bitmask constructor fills this from the default locale's language code when bit 1 of the
	 * first flag word is set.
	 */
	private final LocaleProvider appLocaleProvider;
	/**
	 * Defaults to LanguageVisibility.Hidden.INSTANCE under bit 2 of the first flag word.
	 */
	private final LanguageVisibility localePickerConfig;
	private final String apiLoyaltyClub;
	private final String apiClientAuthorization;
	private final String apiBaseUrl;
	private final String translatorApiBaseUrl;
	private final String translatorApiPublicToken;
	private final AnalyticsTracker analytics;
	private final CallbackHost refreshTokenDelegate;
	private final String userAgentHeaderValue;
	/**
	 * Stored as given and handed out by its getter, so every reader of this Config shares this one
	 * client.
	 */
	private final OkHttpClient okHttpClient;
	private final MainNavigationDelegateFactory mainNavigationActivityDelegateFactory;
	/**
	 * Defaults to a new RegistrationNavigatorFactory under bit 4096 of the first flag word.
	 */
	private final NavigatorFactory registrationNavigatorFactory;
	/**
	 * Unlike the other factories, this one has no default; the bitmask constructor always passes
	 * the caller's value through.
	 */
	private final PresenterFactory guestStateAuthenticationNavigatorFactory;
	/**
	 * Defaults to a new VerifyMsisdnNavigatorFactory under bit 16384 of the first flag word.
	 */
	private final PresenterFactory unverifiedMsisdnStateNavigatorFactory;
	private final boolean showGeofencingLinkInProfile;
	private final boolean enableParkingModule;
	/**
	 * Defaults to ParkingActivity.class, while the geofencing and rewards classes below both
	 * default to LoginActivity.class.
	 */
	private final Class<?> parkingModuleActivityClass;
	private final Class<?> geofencingStatusActivityClass;
	private final boolean showRewardsLinkInProfile;
	private final Class<?> rewardsStatusActivityClass;
	private final boolean showConsentsAcceptAllButtonInRegistration;
	private final boolean drawingUnderStatusBarEnabled;
	private final boolean overrideSystemDatePicker;
	private final boolean forcedProfileUpdate;
	private final boolean profileUpdateReminderDialog;
	/**
	 * Day counts with no range check here; the bitmask constructor supplies 182 for this one and 1
	 * for the next.
	 */
	private final int profileUpdateReminderDialogDaysInterval;
	private final int profileUpdateNonRequiredFieldsDaysInterval;
	private final boolean endMembershipOptionEnabled;
	private final boolean endMembershipOptOutMessageEnabled;
	private final boolean forcedConsentsEnabled;
	/**
	 * Defaults to a new ConsentsRecheckConfig built with no arguments, chosen by the sign bit
	 * (Integer.MIN_VALUE) of the first flag word.
	 */
	private final ConsentsRecheckConfig consentsRecheckConfig;
	private final boolean enableMailVerification;
	private final boolean profileNonRequiredFieldsUpdateEnabled;
	private final String profileHeaderLabelText;
	/**
	 * Never replaced by a default: bit 8 of the second flag word, which would match its position,
	 * is not consulted.
	 */
	private final String defaultCountryCode;
	/**
	 * Defaults to LoginMethod.Msisdn; equals compares it with == rather than areEqual.
	 */
	private final LoginMethod loginMode;
	private final boolean loginScreenFooterEnabled;
	private final boolean passwordlessRegistration;
	private final boolean shouldPasswordChangeRedirectToEmail;
	/**
	 * Typed as CountryRepository although named as a parser; the default comes from
	 * MsisdnParser.createDefault().
	 */
	private final CountryRepository msisdnParser;
	private final MemberIdParser memberIdParser;
	private final Marker msisdnVerificationDelegate;
	private final FormVisitor postAuthenticationOperation;
	private final IntentProcessor postAuthenticationIntentInterceptor;
	private final Task postLogoutOperation;
	/**
	 * Must not contain MagicLinkPage.Second.INSTANCE while showMagicLinkSendConfirmation is false;
	 * the full constructor enforces this. The default list is First, Second, Third.
	 */
	private final List<MagicLinkPage> magicLinkScreens;
	private final boolean shouldMagicLinksRedirectToEmail;
	private final boolean shouldMagicLinksRegistrationRedirectToEmail;
	/**
	 * Defaults to MagicLinkAction.SendMagicLink and, like loginMode, is compared with == in
	 * equals.
	 */
	private final MagicLinkAction importedMemberLoginBehaviour;
	private final boolean showMagicLinkSendConfirmation;
	/**
	 * A date pattern string; the default is "MM/dd/yyyy" only when the default locale is exactly
	 * Locale.US, and "dd/MM/yyyy" otherwise.
	 */
	private final String uiDateFormat;
	/**
	 * No bounds check; the bitmask default is 15.
	 */
	private final int legalAge;
	private final boolean debugErrorMessagesEnabled;
	private final boolean skippingAuthenticationEnabled;
	/**
	 * Defaults to an empty list from CollectionsKt.emptyList().
	 */
	private final List<String> disabledProfileFields;
	private final boolean showBigSuccessTick;
	/**
	 * No lower bound is enforced here; the bitmask default is 8.
	 */
	private final int minimumPasswordLength;
	/**
	 * The only reference field that may be null: it is not null-checked, hashCode maps null to 0,
	 * and the bitmask default is null itself.
	 */
	private final String zipCodePattern;

	/**
	 * The parameter order fixes the bit layout of the bitmask constructor. Parameter i, counting
	 * from zero, maps to bit i of the first flag word for i below 32, and to bit i minus 32 of the
	 * second word otherwise. For example, legalAge is parameter 52, so it is bit 20 (1048576) of
	 * the second word. Reordering parameters here silently remaps every default.
	 */
	public Config(LocaleProvider appLocaleProvider, LanguageVisibility localePickerConfig,
				  String apiLoyaltyClub,
				  String apiClientAuthorization,
				  String apiBaseUrl,
				  String translatorApiBaseUrl,
				  String translatorApiPublicToken,
				  AnalyticsTracker analytics,
				  CallbackHost refreshTokenDelegate,
				  String userAgentHeaderValue,
				  OkHttpClient okHttpClient,
				  MainNavigationDelegateFactory mainNavigationActivityDelegateFactory,
				  NavigatorFactory registrationNavigatorFactory,
				  PresenterFactory guestStateAuthenticationNavigatorFactory,
				  PresenterFactory unverifiedMsisdnStateNavigatorFactory,
				  boolean showGeofencingLinkInProfile,
				  boolean enableParkingModule,
				  Class<?> parkingModuleActivityClass,
				  Class<?> geofencingStatusActivityClass,
				  boolean showRewardsLinkInProfile,
				  Class<?> rewardsStatusActivityClass,
				  boolean showConsentsAcceptAllButtonInRegistration,
				  boolean drawingUnderStatusBarEnabled,
				  boolean overrideSystemDatePicker,
				  boolean forcedProfileUpdate,
				  boolean profileUpdateReminderDialog,
				  int profileUpdateReminderDialogDaysInterval,
				  int profileUpdateNonRequiredFieldsDaysInterval,
				  boolean endMembershipOptionEnabled,
				  boolean endMembershipOptOutMessageEnabled,
				  boolean forcedConsentsEnabled,
				  ConsentsRecheckConfig consentsRecheckConfig,
				  boolean enableMailVerification,
				  boolean profileNonRequiredFieldsUpdateEnabled,
				  String profileHeaderLabelText,
				  String defaultCountryCode,
				  LoginMethod loginMode,
				  boolean loginScreenFooterEnabled,
				  boolean passwordlessRegistration,
				  boolean shouldPasswordChangeRedirectToEmail,
				  CountryRepository msisdnParser,
				  MemberIdParser memberIdParser,
				  Marker msisdnVerificationDelegate,
				  FormVisitor postAuthenticationOperation,
				  IntentProcessor postAuthenticationIntentInterceptor,
				  Task postLogoutOperation,
				  List<? extends MagicLinkPage> magicLinkScreens,
				  boolean shouldMagicLinksRedirectToEmail,
				  boolean shouldMagicLinksRegistrationRedirectToEmail,
				  MagicLinkAction importedMemberLoginBehaviour,
				  boolean showMagicLinkSendConfirmation,
				  String uiDateFormat,
				  int legalAge,
				  boolean debugErrorMessagesEnabled,
				  boolean skippingAuthenticationEnabled,
				  List<String> disabledProfileFields,
				  boolean showBigSuccessTick,
				  int minimumPasswordLength,
				  String zipCodePattern
	) {
		// All null checks run before any field is assigned, so a null argument throws from
		// Kotlin's Intrinsics with the parameter name in the message and no partly built object
		// escapes.
		Intrinsics.checkNotNullParameter(appLocaleProvider, "appLocaleProvider");
		Intrinsics.checkNotNullParameter(localePickerConfig, "localePickerConfig");
		Intrinsics.checkNotNullParameter(apiLoyaltyClub, "apiLoyaltyClub");
		Intrinsics.checkNotNullParameter(apiClientAuthorization, "apiClientAuthorization");
		Intrinsics.checkNotNullParameter(apiBaseUrl, "apiBaseUrl");
		Intrinsics.checkNotNullParameter(translatorApiBaseUrl, "translatorApiBaseUrl");
		Intrinsics.checkNotNullParameter(translatorApiPublicToken, "translatorApiPublicToken");
		Intrinsics.checkNotNullParameter(analytics, "analytics");
		Intrinsics.checkNotNullParameter(refreshTokenDelegate, "refreshTokenDelegate");
		Intrinsics.checkNotNullParameter(userAgentHeaderValue, "userAgentHeaderValue");
		Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
		Intrinsics.checkNotNullParameter(mainNavigationActivityDelegateFactory, "mainNavigationActivityDelegateFactory");
		Intrinsics.checkNotNullParameter(registrationNavigatorFactory, "registrationNavigatorFactory");
		Intrinsics.checkNotNullParameter(guestStateAuthenticationNavigatorFactory, "guestStateAuthenticationNavigatorFactory");
		Intrinsics.checkNotNullParameter(unverifiedMsisdnStateNavigatorFactory, "unverifiedMsisdnStateNavigatorFactory");
		Intrinsics.checkNotNullParameter(parkingModuleActivityClass, "parkingModuleActivityClass");
		Intrinsics.checkNotNullParameter(geofencingStatusActivityClass, "geofencingStatusActivityClass");
		Intrinsics.checkNotNullParameter(rewardsStatusActivityClass, "rewardsStatusActivityClass");
		Intrinsics.checkNotNullParameter(consentsRecheckConfig, "consentsRecheckConfig");
		Intrinsics.checkNotNullParameter(profileHeaderLabelText, "profileHeaderLabelText");
		Intrinsics.checkNotNullParameter(defaultCountryCode, "defaultCountryCode");
		Intrinsics.checkNotNullParameter(loginMode, "loginMode");
		Intrinsics.checkNotNullParameter(msisdnParser, "msisdnParser");
		Intrinsics.checkNotNullParameter(memberIdParser, "memberIdParser");
		Intrinsics.checkNotNullParameter(msisdnVerificationDelegate, "msisdnVerificationDelegate");
		Intrinsics.checkNotNullParameter(postAuthenticationOperation, "postAuthenticationOperation");
		// Same check; the name string must match the parameter so the failure message points to
		// the right argument.
		Intrinsics.checkNotNullParameter(postAuthenticationIntentInterceptor,
						 "postAuthenticationIntentInterceptor");
		Intrinsics.checkNotNullParameter(postLogoutOperation, "postLogoutOperation");
		Intrinsics.checkNotNullParameter(magicLinkScreens, "magicLinkScreens");
		Intrinsics.checkNotNullParameter(importedMemberLoginBehaviour, "importedMemberLoginBehaviour");
		Intrinsics.checkNotNullParameter(uiDateFormat, "uiDateFormat");
		Intrinsics.checkNotNullParameter(disabledProfileFields, "disabledProfileFields");
		this.appLocaleProvider = appLocaleProvider;
		this.localePickerConfig = localePickerConfig;
		this.apiLoyaltyClub = apiLoyaltyClub;
		this.apiClientAuthorization = apiClientAuthorization;
		this.apiBaseUrl = apiBaseUrl;
		this.translatorApiBaseUrl = translatorApiBaseUrl;
		this.translatorApiPublicToken = translatorApiPublicToken;
		this.analytics = analytics;
		this.refreshTokenDelegate = refreshTokenDelegate;
		this.userAgentHeaderValue = userAgentHeaderValue;
		this.okHttpClient = okHttpClient;
		this.mainNavigationActivityDelegateFactory = mainNavigationActivityDelegateFactory;
		this.registrationNavigatorFactory = registrationNavigatorFactory;
		this.guestStateAuthenticationNavigatorFactory = guestStateAuthenticationNavigatorFactory;
		this.unverifiedMsisdnStateNavigatorFactory = unverifiedMsisdnStateNavigatorFactory;
		this.showGeofencingLinkInProfile = showGeofencingLinkInProfile;
		this.enableParkingModule = enableParkingModule;
		this.parkingModuleActivityClass = parkingModuleActivityClass;
		this.geofencingStatusActivityClass = geofencingStatusActivityClass;
		this.showRewardsLinkInProfile = showRewardsLinkInProfile;
		this.rewardsStatusActivityClass = rewardsStatusActivityClass;
		this.showConsentsAcceptAllButtonInRegistration = showConsentsAcceptAllButtonInRegistration;
		this.drawingUnderStatusBarEnabled = drawingUnderStatusBarEnabled;
		this.overrideSystemDatePicker = overrideSystemDatePicker;
		this.forcedProfileUpdate = forcedProfileUpdate;
		this.profileUpdateReminderDialog = profileUpdateReminderDialog;
		this.profileUpdateReminderDialogDaysInterval = profileUpdateReminderDialogDaysInterval;
		this.profileUpdateNonRequiredFieldsDaysInterval =
				profileUpdateNonRequiredFieldsDaysInterval;
		this.endMembershipOptionEnabled = endMembershipOptionEnabled;
		this.endMembershipOptOutMessageEnabled = endMembershipOptOutMessageEnabled;
		this.forcedConsentsEnabled = forcedConsentsEnabled;
		this.consentsRecheckConfig = consentsRecheckConfig;
		this.enableMailVerification = enableMailVerification;
		this.profileNonRequiredFieldsUpdateEnabled = profileNonRequiredFieldsUpdateEnabled;
		this.profileHeaderLabelText = profileHeaderLabelText;
		this.defaultCountryCode = defaultCountryCode;
		this.loginMode = loginMode;
		this.loginScreenFooterEnabled = loginScreenFooterEnabled;
		this.passwordlessRegistration = passwordlessRegistration;
		this.shouldPasswordChangeRedirectToEmail = shouldPasswordChangeRedirectToEmail;
		this.msisdnParser = msisdnParser;
		this.memberIdParser = memberIdParser;
		this.msisdnVerificationDelegate = msisdnVerificationDelegate;
		this.postAuthenticationOperation = postAuthenticationOperation;
		this.postAuthenticationIntentInterceptor = postAuthenticationIntentInterceptor;
		this.postLogoutOperation = postLogoutOperation;
		// The cast only narrows the wildcard type for storage; the field refers to the same list
		// object the caller passed.
		this.magicLinkScreens = (List<MagicLinkPage>) magicLinkScreens;
		this.shouldMagicLinksRedirectToEmail = shouldMagicLinksRedirectToEmail;
		this.shouldMagicLinksRegistrationRedirectToEmail =
				shouldMagicLinksRegistrationRedirectToEmail;
		this.importedMemberLoginBehaviour = importedMemberLoginBehaviour;
		this.showMagicLinkSendConfirmation = showMagicLinkSendConfirmation;
		this.uiDateFormat = uiDateFormat;
		this.legalAge = legalAge;
		this.debugErrorMessagesEnabled = debugErrorMessagesEnabled;
		this.skippingAuthenticationEnabled = skippingAuthenticationEnabled;
		this.disabledProfileFields = disabledProfileFields;
		this.showBigSuccessTick = showBigSuccessTick;
		this.minimumPasswordLength = minimumPasswordLength;
		this.zipCodePattern = zipCodePattern;

		// Runs after every field is set but still inside the constructor, so a failure leaves no
		// usable instance. For example, showMagicLinkSendConfirmation false with screens [First,
		// Second] throws, while [First, Third] passes. With the flag true any list passes, and the
		// bitmask defaults (flag true, list First, Second, Third) also pass.
		if (!showMagicLinkSendConfirmation
				&& magicLinkScreens.contains(MagicLinkPage.Second.INSTANCE)) {
			// An IllegalArgumentException propagates to whoever built the Config, including
			// through the bitmask constructor, which delegates here.
			throw new IllegalArgumentException("Cannot display the second magic link screen if magic link send " +
							   "confirmation is disabled");
		}
	}


	public final LocaleProvider getAppLocaleProvider() {
		return appLocaleProvider;
	}

	public final LanguageVisibility getLocalePickerConfig() {
		return localePickerConfig;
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

	/**
	 * Returns translatorApiBaseUrl; only the getter name carries the Value suffix.
	 */
	public final String getTranslatorApiBaseUrlValue() {
		return this.translatorApiBaseUrl;
	}

	public final String getTranslatorApiPublicToken() {
		return this.translatorApiPublicToken;
	}

	public final AnalyticsTracker getAnalytics() {
		return this.analytics;
	}

	public final CallbackHost getRefreshTokenDelegate() {
		return this.refreshTokenDelegate;
	}

	public final String getUserAgentHeaderValue() {
		return this.userAgentHeaderValue;
	}

	public final OkHttpClient getOkHttpClient() {
		return this.okHttpClient;
	}

	public final MainNavigationDelegateFactory getMainNavigationActivityDelegateFactory() {
		return this.mainNavigationActivityDelegateFactory;
	}

	public final NavigatorFactory getRegistrationNavigatorFactory() {
		return this.registrationNavigatorFactory;
	}

	/**
	 * The feature switches below are plain stored booleans; any default was already applied by the
	 * bitmask constructor before this object existed.
	 */
	public final boolean getShowGeofencingLinkInProfile() {
		return this.showGeofencingLinkInProfile;
	}

	public final boolean getEnableParkingModule() {
		return this.enableParkingModule;
	}

	public final Class<?> getParkingModuleActivityClass() {
		return this.parkingModuleActivityClass;
	}

	public final Class<?> getGeofencingStatusActivityClass() {
		return this.geofencingStatusActivityClass;
	}

	public final boolean getShowRewardsLinkInProfile() {
		return this.showRewardsLinkInProfile;
	}

	public final Class<?> getRewardsStatusActivityClass() {
		return this.rewardsStatusActivityClass;
	}

	public final boolean getShowConsentsAcceptAllButtonInRegistration() {
		return this.showConsentsAcceptAllButtonInRegistration;
	}

	public final boolean getDrawingUnderStatusBarEnabled() {
		return this.drawingUnderStatusBarEnabled;
	}

	public final boolean getOverrideSystemDatePicker() {
		return this.overrideSystemDatePicker;
	}

	public final boolean getForcedProfileUpdate() {
		return this.forcedProfileUpdate;
	}

	public final int getProfileUpdateNonRequiredFieldsDaysInterval() {
		return this.profileUpdateNonRequiredFieldsDaysInterval;
	}

	public final boolean getEndMembershipOptionEnabled() {
		return this.endMembershipOptionEnabled;
	}

	public final boolean getEndMembershipOptOutMessageEnabled() {
		return this.endMembershipOptOutMessageEnabled;
	}

	public final boolean getForcedConsentsEnabled() {
		return this.forcedConsentsEnabled;
	}

	public final boolean getEnableMailVerification() {
		return this.enableMailVerification;
	}

	/**
	 * Returns the caller's value unchanged, since no default path exists for this field.
	 */
	public final String getDefaultCountryCode() {
		return this.defaultCountryCode;
	}

	public final PresenterFactory getGuestStateAuthenticationNavigatorFactory() {
		return this.guestStateAuthenticationNavigatorFactory;
	}

	public final PresenterFactory getUnverifiedMsisdnStateNavigatorFactory() {
		return this.unverifiedMsisdnStateNavigatorFactory;
	}

	public final boolean getShouldPasswordChangeRedirectToEmail() {
		return this.shouldPasswordChangeRedirectToEmail;
	}

	public final boolean getShouldMagicLinksRedirectToEmail() {
		return this.shouldMagicLinksRedirectToEmail;
	}

	public final boolean getShouldMagicLinksRegistrationRedirectToEmail() {
		return this.shouldMagicLinksRegistrationRedirectToEmail;
	}

	public final MagicLinkAction getImportedMemberLoginBehaviour() {
		return this.importedMemberLoginBehaviour;
	}

	public final String getUiDateFormat() {
		return this.uiDateFormat;
	}

	public final boolean getPasswordlessRegistration() {
		return this.passwordlessRegistration;
	}

	public final boolean getProfileNonRequiredFieldsUpdateEnabled() {
		return this.profileNonRequiredFieldsUpdateEnabled;
	}

	public final boolean getSkippingAuthenticationEnabled() {
		return this.skippingAuthenticationEnabled;
	}

	public final boolean getShowMagicLinkSendConfirmation() {
		return this.showMagicLinkSendConfirmation;
	}

	/**
	 * Returns the stored list; at construction it held Second only if
	 * showMagicLinkSendConfirmation was true.
	 */
	public final List<MagicLinkPage> getMagicLinkScreens() {
		return this.magicLinkScreens;
	}

	public final IntentProcessor getPostAuthenticationIntentInterceptor() {
		return this.postAuthenticationIntentInterceptor;
	}

	/**
	 * Returns the CountryRepository stored under the msisdnParser name, either caller-supplied or
	 * from MsisdnParser.createDefault().
	 */
	public final CountryRepository getMsisdnParser() {
		return this.msisdnParser;
	}

	public final MemberIdParser getMemberIdParser() {
		return this.memberIdParser;
	}

	public final FormVisitor getPostAuthenticationOperation() {
		return this.postAuthenticationOperation;
	}

	public final Task getPostLogoutOperation() {
		return this.postLogoutOperation;
	}


	public final String getProfileHeaderLabelText() {
		return this.profileHeaderLabelText;
	}

	public final LoginMethod getLoginMode() {
		return this.loginMode;
	}

	public final boolean getDebugErrorMessagesEnabled() {
		return this.debugErrorMessagesEnabled;
	}

	/**
	 * Returns the stored list, which is empty when the bitmask default was used.
	 */
	public final List<String> getDisabledProfileFields() {
		return this.disabledProfileFields;
	}

	public final ConsentsRecheckConfig getConsentsRecheckConfig() {
		return this.consentsRecheckConfig;
	}

	public final boolean getLoginScreenFooterEnabled() {
		return this.loginScreenFooterEnabled;
	}

	public final boolean getShowBigSuccessTick() {
		return this.showBigSuccessTick;
	}

	public final int getMinimumPasswordLength() {
		return this.minimumPasswordLength;
	}

	/**
	 * May return null, the default when bit 67108864 of the second flag word is set.
	 */
	public final String getZipCodePattern() {
		return zipCodePattern;
	}

	/**
	 * Field-by-field value equality over all fields, in declaration order, stopping at the first
	 * mismatch.
	 */
	@Override
	public boolean equals(Object other) {
		// Same reference is equal without comparing any field.
		if (this == other) return true;
		// Also returns false for null, since instanceof is false for null.
		if (!(other instanceof Config)) return false;

		Config that = (Config) other;

		// Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so two
		// null zipCodePattern values match. Primitives use ==, and loginMode and
		// importedMemberLoginBehaviour are compared by reference.
		return Intrinsics.areEqual(this.appLocaleProvider, that.appLocaleProvider)
				&& Intrinsics.areEqual(this.localePickerConfig, that.localePickerConfig)
				&& Intrinsics.areEqual(this.apiLoyaltyClub, that.apiLoyaltyClub)
				&& Intrinsics.areEqual(this.apiClientAuthorization, that.apiClientAuthorization)
				&& Intrinsics.areEqual(this.apiBaseUrl, that.apiBaseUrl)
				&& Intrinsics.areEqual(this.translatorApiBaseUrl, that.translatorApiBaseUrl)
				&& Intrinsics.areEqual(this.translatorApiPublicToken, that.translatorApiPublicToken)
				&& Intrinsics.areEqual(this.analytics, that.analytics)
				&& Intrinsics.areEqual(this.refreshTokenDelegate, that.refreshTokenDelegate)
				&& Intrinsics.areEqual(this.userAgentHeaderValue, that.userAgentHeaderValue)
				&& Intrinsics.areEqual(this.okHttpClient, that.okHttpClient)
				&& Intrinsics.areEqual(this.mainNavigationActivityDelegateFactory, that.mainNavigationActivityDelegateFactory)
				&& Intrinsics.areEqual(this.registrationNavigatorFactory, that.registrationNavigatorFactory)
				&& Intrinsics.areEqual(this.guestStateAuthenticationNavigatorFactory, that.guestStateAuthenticationNavigatorFactory)
				&& Intrinsics.areEqual(this.unverifiedMsisdnStateNavigatorFactory, that.unverifiedMsisdnStateNavigatorFactory)
				&& this.showGeofencingLinkInProfile == that.showGeofencingLinkInProfile
				&& this.enableParkingModule == that.enableParkingModule
				&& Intrinsics.areEqual(this.parkingModuleActivityClass, that.parkingModuleActivityClass)
				&& Intrinsics.areEqual(this.geofencingStatusActivityClass, that.geofencingStatusActivityClass)
				&& this.showRewardsLinkInProfile == that.showRewardsLinkInProfile
				&& Intrinsics.areEqual(this.rewardsStatusActivityClass, that.rewardsStatusActivityClass)
				&& this.showConsentsAcceptAllButtonInRegistration == that.showConsentsAcceptAllButtonInRegistration
				&& this.drawingUnderStatusBarEnabled == that.drawingUnderStatusBarEnabled
				&& this.overrideSystemDatePicker == that.overrideSystemDatePicker
				&& this.forcedProfileUpdate == that.forcedProfileUpdate
				&& this.profileUpdateReminderDialog == that.profileUpdateReminderDialog
				&& this.profileUpdateReminderDialogDaysInterval == that.profileUpdateReminderDialogDaysInterval
				&& this.profileUpdateNonRequiredFieldsDaysInterval == that.profileUpdateNonRequiredFieldsDaysInterval
				&& this.endMembershipOptionEnabled == that.endMembershipOptionEnabled
				&& this.endMembershipOptOutMessageEnabled == that.endMembershipOptOutMessageEnabled
				&& this.forcedConsentsEnabled == that.forcedConsentsEnabled
				&& Intrinsics.areEqual(this.consentsRecheckConfig, that.consentsRecheckConfig)
				&& this.enableMailVerification == that.enableMailVerification
				&& this.profileNonRequiredFieldsUpdateEnabled == that.profileNonRequiredFieldsUpdateEnabled
				&& Intrinsics.areEqual(this.profileHeaderLabelText, that.profileHeaderLabelText)
				&& Intrinsics.areEqual(this.defaultCountryCode, that.defaultCountryCode)
				&& this.loginMode == that.loginMode
				&& this.loginScreenFooterEnabled == that.loginScreenFooterEnabled
				&& this.passwordlessRegistration == that.passwordlessRegistration
				&& this.shouldPasswordChangeRedirectToEmail == that.shouldPasswordChangeRedirectToEmail
				&& Intrinsics.areEqual(this.msisdnParser, that.msisdnParser)
				&& Intrinsics.areEqual(this.memberIdParser, that.memberIdParser)
				&& Intrinsics.areEqual(this.msisdnVerificationDelegate, that.msisdnVerificationDelegate)
				&& Intrinsics.areEqual(this.postAuthenticationOperation, that.postAuthenticationOperation)
				&& Intrinsics.areEqual(this.postAuthenticationIntentInterceptor, that.postAuthenticationIntentInterceptor)
				&& Intrinsics.areEqual(this.postLogoutOperation, that.postLogoutOperation)
				&& Intrinsics.areEqual(this.magicLinkScreens, that.magicLinkScreens)
				&& this.shouldMagicLinksRedirectToEmail == that.shouldMagicLinksRedirectToEmail
				&& this.shouldMagicLinksRegistrationRedirectToEmail == that.shouldMagicLinksRegistrationRedirectToEmail
				&& this.importedMemberLoginBehaviour == that.importedMemberLoginBehaviour
				&& this.showMagicLinkSendConfirmation == that.showMagicLinkSendConfirmation
				&& Intrinsics.areEqual(this.uiDateFormat, that.uiDateFormat)
				&& this.legalAge == that.legalAge
				&& this.debugErrorMessagesEnabled == that.debugErrorMessagesEnabled
				&& this.skippingAuthenticationEnabled == that.skippingAuthenticationEnabled
				&& Intrinsics.areEqual(this.disabledProfileFields, that.disabledProfileFields)
				&& this.showBigSuccessTick == that.showBigSuccessTick
				&& this.minimumPasswordLength == that.minimumPasswordLength
				&& Intrinsics.areEqual(this.zipCodePattern, that.zipCodePattern);
	}

	/**
	 * Combines every field with the usual multiply-by-31 scheme, in the same order as equals, so
	 * equal Configs give equal hashes.
	 */
	@Override
	public int hashCode() {
		// No null guard on the reference fields until zipCodePattern, because the full constructor
		// has already rejected nulls for each of them.
		int result = appLocaleProvider.hashCode();
		result = 31 * result + localePickerConfig.hashCode();
		result = 31 * result + apiLoyaltyClub.hashCode();
		result = 31 * result + apiClientAuthorization.hashCode();
		result = 31 * result + apiBaseUrl.hashCode();
		result = 31 * result + translatorApiBaseUrl.hashCode();
		result = 31 * result + translatorApiPublicToken.hashCode();
		result = 31 * result + analytics.hashCode();
		result = 31 * result + refreshTokenDelegate.hashCode();
		result = 31 * result + userAgentHeaderValue.hashCode();
		result = 31 * result + okHttpClient.hashCode();
		result = 31 * result + mainNavigationActivityDelegateFactory.hashCode();
		result = 31 * result + registrationNavigatorFactory.hashCode();
		result = 31 * result + guestStateAuthenticationNavigatorFactory.hashCode();
		result = 31 * result + unverifiedMsisdnStateNavigatorFactory.hashCode();
		// Booleans contribute 1 for true and 0 for false.
		result = 31 * result + (showGeofencingLinkInProfile ? 1 : 0);
		result = 31 * result + (enableParkingModule ? 1 : 0);
		result = 31 * result + parkingModuleActivityClass.hashCode();
		result = 31 * result + geofencingStatusActivityClass.hashCode();
		result = 31 * result + (showRewardsLinkInProfile ? 1 : 0);
		result = 31 * result + rewardsStatusActivityClass.hashCode();
		result = 31 * result + (showConsentsAcceptAllButtonInRegistration ? 1 : 0);
		result = 31 * result + (drawingUnderStatusBarEnabled ? 1 : 0);
		result = 31 * result + (overrideSystemDatePicker ? 1 : 0);
		result = 31 * result + (forcedProfileUpdate ? 1 : 0);
		result = 31 * result + (profileUpdateReminderDialog ? 1 : 0);
		// Integer.hashCode returns the int itself, so the value 182 contributes 182.
		result = 31 * result + Integer.hashCode(profileUpdateReminderDialogDaysInterval);
		result = 31 * result + Integer.hashCode(profileUpdateNonRequiredFieldsDaysInterval);
		result = 31 * result + (this.endMembershipOptionEnabled ? 1 : 0);
		result = 31 * result + (this.endMembershipOptOutMessageEnabled ? 1 : 0);
		result = 31 * result + (this.forcedConsentsEnabled ? 1 : 0);
		result = 31 * result + consentsRecheckConfig.hashCode();
		result = 31 * result + (enableMailVerification ? 1 : 0);
		result = 31 * result + (profileNonRequiredFieldsUpdateEnabled ? 1 : 0);
		result = 31 * result + profileHeaderLabelText.hashCode();
		result = 31 * result + defaultCountryCode.hashCode();
		result = 31 * result + loginMode.hashCode();
		result = 31 * result + (loginScreenFooterEnabled ? 1 : 0);
		result = 31 * result + (passwordlessRegistration ? 1 : 0);
		result = 31 * result + (shouldPasswordChangeRedirectToEmail ? 1 : 0);
		result = 31 * result + msisdnParser.hashCode();
		result = 31 * result + memberIdParser.hashCode();
		result = 31 * result + msisdnVerificationDelegate.hashCode();
		result = 31 * result + postAuthenticationOperation.hashCode();
		result = 31 * result + postAuthenticationIntentInterceptor.hashCode();
		result = 31 * result + postLogoutOperation.hashCode();
		result = 31 * result + magicLinkScreens.hashCode();
		result = 31 * result + (shouldMagicLinksRedirectToEmail ? 1 : 0);
		result = 31 * result + (shouldMagicLinksRegistrationRedirectToEmail ? 1 : 0);
		result = 31 * result + importedMemberLoginBehaviour.hashCode();
		result = 31 * result + (showMagicLinkSendConfirmation ? 1 : 0);
		result = 31 * result + uiDateFormat.hashCode();
		result = 31 * result + Integer.hashCode(legalAge);
		result = 31 * result + (debugErrorMessagesEnabled ? 1 : 0);
		result = 31 * result + (skippingAuthenticationEnabled ? 1 : 0);
		result = 31 * result + disabledProfileFields.hashCode();
		result = 31 * result + (showBigSuccessTick ? 1 : 0);
		result = 31 * result + Integer.hashCode(minimumPasswordLength);
		// The only null-tolerant step, matching the only field the constructor does not
		// null-check.
		result = 31 * result + (zipCodePattern != null ? zipCodePattern.hashCode() : 0);

		// Arithmetic wraps on int overflow, which is expected. For example, two Configs differing
		// only in legalAge, 15 against 18, differ in hash by 3 times 31 to the sixth power modulo
		// 2 to the 32nd, since six fields follow legalAge.
		return result;
	}

	/**
	 * Prints every field as name=value in declaration order, including the API authorization and
	 * token strings as stored.
	 */
	@Override
	public String toString() {
		// disabledProfileFields is read through its getter, which returns the same field, so the
		// output matches direct access.
		return "Config(appLocaleProvider=" + this.appLocaleProvider + ", localePickerConfig=" + this.localePickerConfig + ", apiLoyaltyClub=" + this.apiLoyaltyClub + ", apiClientAuthorization=" + this.apiClientAuthorization + ", apiBaseUrl=" + this.apiBaseUrl + ", translatorApiBaseUrl=" + this.translatorApiBaseUrl + ", translatorApiPublicToken=" + this.translatorApiPublicToken + ", analytics=" + this.analytics + ", refreshTokenDelegate=" + this.refreshTokenDelegate + ", userAgentHeaderValue=" + this.userAgentHeaderValue + ", okHttpClient=" + this.okHttpClient + ", " +
			   "mainNavigationActivityDelegateFactory=" + this.mainNavigationActivityDelegateFactory + ", " +
			   "registrationNavigatorFactory=" + this.registrationNavigatorFactory + ", " +
			   "guestStateAuthenticationNavigatorFactory=" + this.guestStateAuthenticationNavigatorFactory + ", "
			   + "unverifiedMsisdnStateNavigatorFactory=" + this.unverifiedMsisdnStateNavigatorFactory + ", " +
			   "showGeofencingLinkInProfile=" + this.showGeofencingLinkInProfile + ", " +
			   "enableParkingModule=" + this.enableParkingModule + ", " +
			   "parkingModuleActivityClass=" + this.parkingModuleActivityClass + ", " +
			   "geofencingStatusActivityClass=" + this.geofencingStatusActivityClass + ", " +
			   "showRewardsLinkInProfile=" + this.showRewardsLinkInProfile + ", " +
			   "rewardsStatusActivityClass=" + this.rewardsStatusActivityClass + ", " +
			   "showConsentsAcceptAllButtonInRegistration=" + this.showConsentsAcceptAllButtonInRegistration + ", " +
			   "drawingUnderStatusBarEnabled=" + this.drawingUnderStatusBarEnabled + ", overrideSystemDatePicker=" + this.overrideSystemDatePicker + ", " +
			   "forcedProfileUpdate=" + this.forcedProfileUpdate + ", profileUpdateReminderDialog=" + this.profileUpdateReminderDialog + ", " +
			   "profileUpdateReminderDialogDaysInterval=" + this.profileUpdateReminderDialogDaysInterval + ", " +
			   "profileUpdateNonRequiredFieldsDaysInterval="
			   + this.profileUpdateNonRequiredFieldsDaysInterval + ", " +
			   "endMembershipOptionEnabled=" + this.endMembershipOptionEnabled + ", endMembershipOptOutMessageEnabled="
			   + this.endMembershipOptOutMessageEnabled + ", forcedConsentsEnabled=" + this.forcedConsentsEnabled + ", consentsRecheckConfig=" + this.consentsRecheckConfig + ", enableMailVerification=" + this.enableMailVerification + ", " +
			   "profileNonRequiredFieldsUpdateEnabled="
			   + this.profileNonRequiredFieldsUpdateEnabled + ", " +
			   "profileHeaderLabelText=" + this.profileHeaderLabelText + ", defaultCountryCode=" + this.defaultCountryCode + ", loginMode=" + this.loginMode + ", loginScreenFooterEnabled=" + this.loginScreenFooterEnabled + ", passwordlessRegistration=" + this.passwordlessRegistration + ", shouldPasswordChangeRedirectToEmail=" + this.shouldPasswordChangeRedirectToEmail + ", " +
			   "msisdnParser=" + this.msisdnParser + ", "
			   + "memberIdParser=" + this.memberIdParser + ", msisdnVerificationDelegate=" + this.msisdnVerificationDelegate + ", postAuthenticationOperation=" + this.postAuthenticationOperation + ", postAuthenticationIntentInterceptor=" + this.postAuthenticationIntentInterceptor + ", " +
			   "postLogoutOperation=" + this.postLogoutOperation + ", magicLinkScreens=" + this.magicLinkScreens + ", shouldMagicLinksRedirectToEmail=" + this.shouldMagicLinksRedirectToEmail + ", " +
			   "shouldMagicLinksRegistrationRedirectToEmail=" + this.shouldMagicLinksRegistrationRedirectToEmail + ", importedMemberLoginBehaviour=" + this.importedMemberLoginBehaviour + ", showMagicLinkSendConfirmation=" + this.showMagicLinkSendConfirmation + ", uiDateFormat=" + this.uiDateFormat + ", " +
			   "legalAge=" + this.legalAge + ", debugErrorMessagesEnabled=" + this.debugErrorMessagesEnabled + ", skippingAuthenticationEnabled=" + this.skippingAuthenticationEnabled + ", " +
			   "disabledProfileFields=" + this.getDisabledProfileFields() + ", " +
			   "showBigSuccessTick="+this.showBigSuccessTick+", minimumPasswordLength=" + this.minimumPasswordLength + ", " +
			   "zipCodePattern=" + zipCodePattern + ")";
	}

	// Each set bit in defaultFlags1/defaultFlags2 replaces the matching argument with its default value.
	public Config(LocaleProvider appLocaleProvider, LanguageVisibility localePickerConfig,
				  String apiLoyaltyClub,
				  String apiClientAuthorization,
				  String apiBaseUrl,
				  String translatorApiBaseUrl,
				  String translatorApiPublicToken,
				  AnalyticsTracker analytics,
				  CallbackHost refreshTokenDelegate,
				  String userAgentHeaderValue,
				  OkHttpClient okHttpClient,
				  MainNavigationDelegateFactory mainNavigationActivityDelegateFactory,
				  NavigatorFactory registrationNavigatorFactory,
				  PresenterFactory guestStateAuthenticationNavigatorFactory,
				  PresenterFactory unverifiedMsisdnStateNavigatorFactory,
				  boolean showGeofencingLinkInProfile,
				  boolean enableParkingModule,
				  Class parkingModuleActivityClass,
				  Class geofencingStatusActivityClass,
				  boolean showRewardsLinkInProfile,
				  Class rewardsStatusActivityClass,
				  boolean showConsentsAcceptAllButtonInRegistration,
				  boolean drawingUnderStatusBarEnabled,
				  boolean overrideSystemDatePicker,
				  boolean forcedProfileUpdate,
				  boolean profileUpdateReminderDialog,
				  int profileUpdateReminderDialogDaysInterval,
				  int profileUpdateNonRequiredFieldsDaysInterval,
				  boolean endMembershipOptionEnabled,
				  boolean endMembershipOptOutMessageEnabled,
				  boolean forcedConsentsEnabled,
				  ConsentsRecheckConfig consentsRecheckConfig, boolean enableMailVerification,
				  boolean profileNonRequiredFieldsUpdateEnabled,
				  String profileHeaderLabelText, String defaultCountryCode,
				  LoginMethod loginMode,
				  boolean loginScreenFooterEnabled,
				  boolean passwordlessRegistration, boolean shouldPasswordChangeRedirectToEmail,
				  CountryRepository msisdnParser, MemberIdParser memberIdParser,
				  Marker msisdnVerificationDelegate,
				  FormVisitor postAuthenticationOperation,
				  IntentProcessor postAuthenticationIntentInterceptor,
				  Task postLogoutOperation,
				  List magicLinkScreens, boolean shouldMagicLinksRedirectToEmail,
				  boolean shouldMagicLinksRegistrationRedirectToEmail,
				  MagicLinkAction importedMemberLoginBehaviour,
				  boolean showMagicLinkSendConfirmation,
				  String uiDateFormat, int legalAge, boolean debugErrorMessagesEnabled,
				  boolean skippingAuthenticationEnabled,
				  List disabledProfileFields,
				  boolean showBigSuccessTick,
				  int minimumPasswordLength,
				  String zipCodePattern, int defaultFlags1,
				  int defaultFlags2, DefaultConstructorMarker marker) {
		// Each ternary chooses the default when the argument's bit is set and the given argument
		// otherwise. Arguments at positions 2 to 11, 13, 35, 43 and 45 are passed through whatever
		// the flags say. For example, a second flag word of 1048576 | 33554432 yields legalAge 15
		// and minimumPasswordLength 8. Defaulting the screen list (16384) while passing
		// showMagicLinkSendConfirmation false without bit 262144 makes the delegated constructor
		// throw.
		this((defaultFlags1 & 1) != 0 ? defaultAppLocaleProvider() : appLocaleProvider,
			 (defaultFlags1 & 2) != 0 ? LanguageVisibility.Hidden.INSTANCE : localePickerConfig,
			 apiLoyaltyClub, apiClientAuthorization, apiBaseUrl, translatorApiBaseUrl,
			 translatorApiPublicToken,
			 analytics, refreshTokenDelegate, userAgentHeaderValue, okHttpClient,
			 mainNavigationActivityDelegateFactory,
			 (defaultFlags1 & 4096) != 0 ? new RegistrationNavigatorFactory() :
					 registrationNavigatorFactory,
			 guestStateAuthenticationNavigatorFactory, ((defaultFlags1 & 16384) != 0 ?
					new VerifyMsisdnNavigatorFactory() :
					unverifiedMsisdnStateNavigatorFactory),
			 ((defaultFlags1 & 32768) != 0 ? false : showGeofencingLinkInProfile),
			 ((defaultFlags1 & 65536) != 0 ? false :
					enableParkingModule),
			 ((defaultFlags1 & 131072) != 0 ?
					ParkingActivity.class :
					parkingModuleActivityClass),
			 ((defaultFlags1 & 262144) != 0 ?
					LoginActivity.class :
					geofencingStatusActivityClass),
			 ((defaultFlags1 & 524288) != 0 ? false : showRewardsLinkInProfile),
			 ((defaultFlags1 & 1048576) != 0 ? LoginActivity.class :
					rewardsStatusActivityClass),
			 ((defaultFlags1 & 2097152) != 0 ? false : showConsentsAcceptAllButtonInRegistration),
			 ((defaultFlags1 & 4194304) != 0 ? false : drawingUnderStatusBarEnabled),
			 ((defaultFlags1 & 8388608) != 0 ? true : overrideSystemDatePicker),
			 (defaultFlags1 & 16777216) != 0 ? false :
					forcedProfileUpdate,
			 (defaultFlags1 & 33554432) != 0 ? false : profileUpdateReminderDialog,
			 (defaultFlags1 & 67108864) != 0 ? 182 :
					profileUpdateReminderDialogDaysInterval,
			 (defaultFlags1 & 134217728) != 0 ? 1 :
					profileUpdateNonRequiredFieldsDaysInterval,
			 (defaultFlags1 & 268435456) != 0 ? true :
					endMembershipOptionEnabled,
			 (defaultFlags1 & 536870912) != 0 ? false :
					endMembershipOptOutMessageEnabled,
			 (defaultFlags1 & 1073741824) != 0 ? true :
					forcedConsentsEnabled,
			 (defaultFlags1 & Integer.MIN_VALUE) != 0 ?
			 new ConsentsRecheckConfig(
									   ) : consentsRecheckConfig,
			 (defaultFlags2 & 1) != 0 ? false : enableMailVerification,
			 (defaultFlags2 & 2) != 0 ? false : profileNonRequiredFieldsUpdateEnabled,
			 (defaultFlags2 & 4) != 0 ? "" : profileHeaderLabelText, defaultCountryCode,
			 (defaultFlags2 & 16) != 0 ? LoginMethod.Msisdn : loginMode,
			 (defaultFlags2 & 32) != 0 ? true : loginScreenFooterEnabled,
			 (defaultFlags2 & 64) != 0 ? false : passwordlessRegistration,
			 (defaultFlags2 & 128) != 0 ? false : shouldPasswordChangeRedirectToEmail,
			 ((defaultFlags2 & 256) != 0 ? defaultMsisdnParser() : msisdnParser),
			 (defaultFlags2 & 512) != 0 ? new DefaultMemberIdParser() : memberIdParser,
			 (defaultFlags2 & 1024) != 0 ? new NoOpCallbacks() :
					msisdnVerificationDelegate,
			 postAuthenticationOperation,
			 (defaultFlags2 & 4096) != 0 ? ValidatingIntentHandler.INSTANCE :
					postAuthenticationIntentInterceptor,
			 postLogoutOperation,
			 (defaultFlags2 & 16384) != 0 ?
			 CollectionsKt.listOf(new MagicLinkPage[]{MagicLinkPage.First.INSTANCE, MagicLinkPage.Second.INSTANCE, MagicLinkPage.Third.INSTANCE})
					  : magicLinkScreens,
			 (defaultFlags2 & 32768) != 0 ? false : shouldMagicLinksRedirectToEmail,
			 (defaultFlags2 & 65536) != 0 ? false :
					shouldMagicLinksRegistrationRedirectToEmail,
			 (defaultFlags2 & 131072) != 0 ? MagicLinkAction.SendMagicLink :
					importedMemberLoginBehaviour,
			 (defaultFlags2 & 262144) != 0 ? true : showMagicLinkSendConfirmation,
			 (defaultFlags2 & 524288) != 0 ? Companion.defaultDatePattern(COMPANION) : uiDateFormat,
			 (defaultFlags2 & 1048576) != 0 ? 15 : legalAge,
			 (defaultFlags2 & 2097152) != 0 ? false : debugErrorMessagesEnabled,
			 (defaultFlags2 & 4194304) != 0 ? true : skippingAuthenticationEnabled,
			 (defaultFlags2 & 8388608) != 0 ?
			 CollectionsKt.emptyList() : disabledProfileFields,
			 (defaultFlags2 & 16777216) != 0 ? false : showBigSuccessTick,
			 (defaultFlags2 & 33554432) != 0 ? 8 : minimumPasswordLength,
			(defaultFlags2 & 67108864) != 0 ? null : zipCodePattern);
	}

	/**
	 * Builds the default locale provider from the language code of the JVM default locale at call
	 * time, dropping the country. For example, a default of nb_NO yields "nb".
	 */
	private static LocaleProvider defaultAppLocaleProvider() {
		String language = Locale.getDefault().getLanguage();
		// Guards the platform value before it reaches LanguageLocaleProvider, so a null language
		// fails here with the given expression text.
		Intrinsics.checkNotNullExpressionValue(language, "getDefault().language");
		return new LanguageLocaleProvider(language);
	}

	/**
	 * Supplies the default CountryRepository for the msisdnParser argument by asking MsisdnParser
	 * for its default instance.
	 */
	private static CountryRepository defaultMsisdnParser() {
		CountryRepository parser = MsisdnParser.createDefault();
		// Fails fast if createDefault ever returns null rather than storing null in a field that
		// the full constructor would then reject with a less specific message.
		Intrinsics.checkNotNullExpressionValue(parser, "getDefaultInstance()");
		return parser;
	}

	/**
	 * Holds the date-pattern helper. Its only instance is COMPANION, built once when Config is
	 * loaded.
	 */
	public static final class Companion {

		private Companion() {
		}

		/**
		 * The marker argument is ignored; it only gives this constructor a signature distinct from
		 * the private one, and callers pass null.
		 */
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		/**
		 * Static entry point that takes the companion instance explicitly and delegates to it; the
		 * bitmask constructor calls it as defaultDatePattern(COMPANION).
		 */
		public static final String defaultDatePattern(Companion companion) {
			return companion.datePatternForLocale();
		}

		/**
		 * Reads Locale.getDefault() each call, so the result follows the locale at construction
		 * time, not at class load.
		 */
		private final String datePatternForLocale() {
			// Matches only the exact Locale.US value, language en and country US with no variant.
			// For example, en_US gives "MM/dd/yyyy", while en_GB, en_CA and nb_NO all give
			// "dd/MM/yyyy".
			return Intrinsics.areEqual(Locale.getDefault(), Locale.US) ? "MM/dd/yyyy" : "dd/MM/yyyy";
		}

	}

	/**
	 * Returns its argument untouched and changes nothing on the intent.
	 */
	private static final Intent configureIntent(Intent intent) {
		return intent;
	}

	/**
	 * Passes the intent through configureIntent and returns the same object the caller supplied.
	 */
	public static Intent prepareIntent(Intent intent) {
		// The returned value is not used; nothing is lost, since configureIntent returns its own
		// argument.
		configureIntent(intent);
		return intent;
	}
}
