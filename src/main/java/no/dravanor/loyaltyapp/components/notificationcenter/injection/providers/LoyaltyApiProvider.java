/*
 * Supplies the notification center's API layer from one NotificationConfig kept at construction.
 * createApi turns a Retrofit instance into a LoyaltyApi service and wraps it in a
 * LoyaltyApiAdapter. provideInterceptor hands out an AuthInterceptor that reads the same config.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.injection.providers;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;

import no.dravanor.loyaltyapp.components.notificationcenter.api.Api;
import no.dravanor.loyaltyapp.components.notificationcenter.api.loyalty.AuthInterceptor;
import no.dravanor.loyaltyapp.components.notificationcenter.api.loyalty.LoyaltyApi;
import no.dravanor.loyaltyapp.components.notificationcenter.api.loyalty.LoyaltyApiAdapter;
import no.dravanor.loyaltyapp.components.notificationcenter.injection.modules.ApiModule;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationConfig;

import retrofit2.Retrofit;

public final class LoyaltyApiProvider implements ApiModule.ApiProvider {
    private final NotificationConfig config;

    /**
     * The context is only checked for null and is never stored. Only the config is kept.
     */
    public LoyaltyApiProvider(Context context, NotificationConfig notificationConfig) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(notificationConfig, "config");
        this.config = notificationConfig;
    }

    @Override // no.dravanor.loyaltyapp.components.notificationcenter.injection.modules.ApiModule.ApiProvider
    public Api createApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Retrofit generates the LoyaltyApi implementation. The null check turns an unexpected
        // null into an exception carrying the given message before the cast runs.
        Object create = retrofit.create(LoyaltyApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(LoyaltyApi::class.java)");
        return new LoyaltyApiAdapter((LoyaltyApi) create, this.config);
    }

    @Override // no.dravanor.loyaltyapp.components.notificationcenter.injection.modules.ApiModule.ApiProvider
    public Interceptor provideInterceptor() {
        // A new interceptor is built on each call, and each one reads the same shared config.
        return new AuthInterceptor(this.config);
    }
}
