/*
 * Stamps every request passing through this OkHttp interceptor with fixed client headers plus key,
 * authorization and club values from a NotificationConfig, then hands the rewritten request on
 * down the chain.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.api;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import no.dravanor.loyaltyapp.components.notificationcenter.NotificationConfig;

public final class MPCInterceptor implements Interceptor {

    /**
     * Read on each intercepted request, so the three config-based headers are fetched anew per
     * call.
     */
    private final NotificationConfig config;

    public MPCInterceptor(NotificationConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
    }

    public final NotificationConfig getConfig() {
        return config;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request.Builder requestBuilder = chain.request().newBuilder();
        // addHeader appends, so a header of the same name already on the request is kept alongside
        // this one.
        requestBuilder.addHeader("X-User-Agent", "Loyalty App Android");
        requestBuilder.addHeader("X-Product-Name", "android");
        requestBuilder.addHeader("X-Api-Key", config.getApiKey());
        requestBuilder.addHeader("X-Client-Authorization", config.getApiClientAuthorization());
        requestBuilder.addHeader("X-Loyalty-Club-Slug", config.getApiLoyaltyClub());
        Response response = chain.proceed(requestBuilder.build());
        // Throws if the chain returns null instead of a response.
        Intrinsics.checkNotNullExpressionValue(response, "chain.proceed(request)");
        return response;
    }
}
