/*
 * Builds the networking stack for the articles API: a Gson limited to @Expose fields, an
 * OkHttpClient derived from the config's base client plus two interceptors, and a Retrofit on top
 * of both pointed at the config's base URL.
 */
package no.dravanor.loyaltyapp.components.articles.injection.module;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;
import no.dravanor.loyaltyapp.components.articles.api.HeaderInterceptor;
import no.dravanor.loyaltyapp.components.articles.api.LanguageInterceptor;
import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {

    public Gson provideGson() {
        GsonBuilder builder = new GsonBuilder();
        // Fields without @Expose are skipped in both directions, so response model fields must
        // carry the annotation to be filled.
        builder.excludeFieldsWithoutExposeAnnotation();
        return builder.create();
    }

    public NetworkConnectivityChecker provideNetworkHelper(Context context) {
        return new NetworkConnectivityChecker(context);
    }

    public OkHttpClient provideOkHttpClient(ArticleApiConfig component, HeaderInterceptor interceptor) {
        // newBuilder copies the base client's settings and leaves the base client unchanged; the
        // two interceptors run in the order added, header interceptor first.
        OkHttpClient.Builder builder = component.getOkHttpClient().newBuilder();
        builder.addInterceptor(interceptor);
        builder.addInterceptor(new LanguageInterceptor(component));
        return builder.build();
    }

    public Retrofit provideRetrofit(ArticleApiConfig component, OkHttpClient client, Gson gson) {
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(component.getApiBaseUrl())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }
}
