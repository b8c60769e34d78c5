/*
 * Adds loyalty credentials to each request passing through OkHttp. getHeaders builds the header
 * set from the fixed API key plus the current session's bearer token, and intercept copies that
 * set onto a rebuilt request before proceeding down the chain.
 */
package no.dravanor.loyaltyapp.components.articles.api.loyalty;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import no.dravanor.loyaltyapp.components.articles.api.HeaderInterceptor;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;

public class LoyaltyAuthInterceptor implements HeaderInterceptor {

    private final String apiKey;
    private final SessionController tokenProvider;
    String headerName = "Authorization";
    /**
     * Filled with the session token, so token abc gives "Bearer abc".
     */
    String bearerFormat = "Bearer %s";



    public LoyaltyAuthInterceptor(String apiKey, SessionController tokenProvider) {
        this.apiKey = apiKey;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public Map<String, String> getHeaders(){
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Api-Key", apiKey);

        // Without a session only X-Api-Key is sent. The session is read on every request, so a
        // login or logout affects all later requests.
        if (tokenProvider.getSession()!=null){
            final String bearer = tokenProvider.getSession().getToken();
            final String authorization = String.format(bearerFormat, bearer);

            headers.put(headerName, authorization);
        }

        return headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder original = chain.request().newBuilder();

        // addHeader appends, so a header of the same name already on the request is sent twice
        // rather than replaced.
        for(Map.Entry<String, String> e : getHeaders().entrySet()){
            original.addHeader(e.getKey(), e.getValue());
        }

        return chain.proceed(original.build()); // forward
    }
}
