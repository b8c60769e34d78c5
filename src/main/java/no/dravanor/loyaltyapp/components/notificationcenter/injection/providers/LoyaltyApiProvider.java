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

    public LoyaltyApiProvider(Context context, NotificationConfig notificationConfig) {
        l_2.f(context, "context");
        l_2.f(notificationConfig, "config");
        this.config = notificationConfig;
    }

    @Override // no.dravanor.loyaltyapp.components.notificationcenter.injection.modules.ApiModule.ApiProvider
    public Api createApi(Retrofit retrofit) {
        l_2.f(retrofit, "retrofit");
        Object create = retrofit.create(LoyaltyApi.class);
        l_2.e(create, "retrofit.create(LoyaltyApi::class.java)");
        return new LoyaltyApiAdapter((LoyaltyApi) create, this.config);
    }

    @Override // no.dravanor.loyaltyapp.components.notificationcenter.injection.modules.ApiModule.ApiProvider
    public Interceptor provideInterceptor() {
        return new AuthInterceptor(this.config);
    }
}
