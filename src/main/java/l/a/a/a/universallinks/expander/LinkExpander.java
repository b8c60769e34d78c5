/*
 * Resolves a short link to its target by sending one HEAD request and reading the Location header
 * of the redirect response, without following it. expand wraps the asynchronous OkHttp call in an
 * RxJava Single subscribed on the io scheduler. A redirect emits the parsed target URI, a
 * non-redirect response emits ExpansionException, and a network failure emits the IOException.
 */
package l.a.a.a.universallinks.expander;

import android.net.Uri;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

import java.io.IOException;

public final class LinkExpander {
    private final OkHttpClient okHttpClient;

    public LinkExpander(OkHttpClient okHttpClient) {
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        // Redirect following is turned off on a derived client so the 3xx response itself reaches
        // onResponse. With it on, OkHttp would return the final page, isRedirect would be false,
        // and every expansion would fail.
        OkHttpClient.Builder builder = okHttpClient.newBuilder();
        builder.followRedirects(false);
        this.okHttpClient = builder.build();
    }

    public final Single<Uri> expand(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Single<Uri> doExpand = doExpand(url).subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(doExpand, "doExpand(url)\n        .s…scribeOn(Schedulers.io())");
        return doExpand;
    }

    private final Single<Uri> doExpand(final String url) {
        final LinkExpander linkExpander=this;
        Single<Uri> create = Single.create(emitter -> {
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            Request.Builder builder = new Request.Builder();
            builder.head();
            builder.url(linkExpander.upgradeToHttps(url));
            final Request request = builder.build();
            final Call call = linkExpander.okHttpClient.newCall(request);
            // Disposing the Single cancels the in-flight call, so an abandoned expansion stops its
            // request.
            emitter.setCancellable(() -> call.cancel()
            );
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(e, "e");
                    Timber.e(e, "Error while expanding short link");
                    // tryOnError drops the error when the subscriber has already disposed, instead
                    // of passing it to the global RxJava error handler.
                    emitter.tryOnError(e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    Timber.d(response.toString());
                    if (response.isRedirect()) {
                        emitter.onSuccess(Uri.parse(response.header("Location")));
                    } else {
                        emitter.tryOnError(new ExpansionException(Intrinsics.stringPlus(
                            "Response is not a redirect: ", response)));
                    }
                }
            });
        });
        Intrinsics.checkNotNullExpressionValue(create, "create<Uri> { emitter ->\u2026\n            })\n        }");
        return create;
    }

    private final String upgradeToHttps(String url) {
        if (StringsKt.startsWith(url, "http://", true)) {
            return StringsKt.replaceFirst(url, "http", "https", true);
        }
        return url;
    }

    public static final class ExpansionException extends RuntimeException {
        public ExpansionException(String message) {
            super(message);
            Intrinsics.checkNotNullParameter(message, "message");
        }
    }
}
