package no.dravanor.loyaltyapp.components.articles.api;

import java.util.Map;

import m.u;

public interface HeaderInterceptor extends u {

    /**
     * Headers to be added to requests.
     */
    Map<String, String> getHeaders();
}
