package no.dravanor.loyaltyapp.components.articles.api.scraper;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import m.a0;
import m.c0;
import m.t;
import m.u;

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
    public c0 intercept(u.a chain) throws IOException {
        a0 original = chain.request();

        a0.a originalWithApiKey = original.h();
        t.a urlBuilder = original.j().p();
        urlBuilder.a("api_key", apiKey);

        originalWithApiKey.k(urlBuilder.c());


        return chain.c(originalWithApiKey.b()); // forward
    }
}
