/*
 * Forwards Api and auth interceptor creation to an ApiProvider supplied at construction, so the
 * host decides how both are made. ApiFactory and AuthInterceptorFactory call through this module.
 */
package no.zenronix.loyaltyapp.components.parking.di2;

import no.zenronix.loyaltyapp.components.parking.api.Api;

import okhttp3.Interceptor;

import retrofit2.Retrofit;

public final class ApiModule {
    /**
     * Both methods delegate to this provider, so a null provider makes either one throw.
     */
    private final ApiModule.ApiProvider provider;

    public final Api createApi(Retrofit retrofit) {
        return this.provider.createApi(retrofit);
    }

    public final Interceptor createAuthInterceptor() {
        return this.provider.createAuthInterceptor();
    }

    public ApiModule(ApiModule.ApiProvider provider) {
        this.provider = provider;
    }

    public interface ApiProvider {
        Interceptor createAuthInterceptor();

        Api createApi(Retrofit retrofit);
    }
}
