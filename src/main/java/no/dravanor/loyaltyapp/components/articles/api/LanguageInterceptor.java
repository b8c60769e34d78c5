package no.dravanor.loyaltyapp.components.articles.api;

import j.s;
import j.y.i0;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

import m.a0;
import m.c0;
import m.u;

import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;

public final class LanguageInterceptor implements u {

    private final ArticleApiConfig config;

    public LanguageInterceptor(ArticleApiConfig config) {
        this.config = config;
    }

    /**
     * Headers to be added to request by {@link LanguageInterceptor}
     */
    public final Map<String, String> getLanguageHeaders() {
        Locale locale = this.config.getLocale();
        return locale != null ? i0.e(s.a("X-Language", locale.getLanguage())) : null;
    }

    @Override
    public c0 intercept(u.a chain) throws IOException {
        Map<String, String> headers = getLanguageHeaders();
        if (headers == null) {
            return chain.c(chain.request());
        } else {
            a0.a requestBuilder = chain.request().h();

            for (Map.Entry<String, String> header : headers.entrySet()) {
                requestBuilder.a(header.getKey(), header.getValue());
            }

            return chain.c(requestBuilder.b());
        }
    }
}
