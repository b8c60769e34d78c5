/*
 * Builds a new LinkExpander on every get from the OkHttpClient the provider returns. Each instance
 * therefore derives its own non-redirecting client from that client.
 */
package l.a.a.a.universallinks.expander;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class LinkExpanderFactory implements Factory<LinkExpander> {

    private final Provider<OkHttpClient> okHttpClientProvider;

    public LinkExpanderFactory(Provider<OkHttpClient> okHttpClientProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public LinkExpander get() {
        return new LinkExpander(okHttpClientProvider.get());
    }

    public static Factory<LinkExpander> create(Provider<OkHttpClient> okHttpClientProvider) {
        return new LinkExpanderFactory(okHttpClientProvider);
    }
}
