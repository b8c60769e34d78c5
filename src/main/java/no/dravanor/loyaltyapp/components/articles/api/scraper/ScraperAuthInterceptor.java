package no.dravanor.loyaltyapp.components.articles.api.scraper;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

import no.dravanor.loyaltyapp.components.articles.api.HeaderInterceptor;

public class ScraperAuthInterceptor implements HeaderInterceptor {


    private final String apiKey;

    public ScraperAuthInterceptor(String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public Map<String, String> getHeaders(){
        return Collections.emptyMap();
    }

    @Override
    public Response intercept(u.a chain) throws IOException {
        Request original = chain.request();

        a0.a originalWithApiKey = original.h();
        t.a urlBuilder = original.j().p();
        urlBuilder.a("api_key", apiKey);

        originalWithApiKey.k(urlBuilder.c());


        return chain.c(originalWithApiKey.b()); // forward
    }
}
