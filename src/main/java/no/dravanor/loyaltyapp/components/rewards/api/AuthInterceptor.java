/*
 * OkHttp interceptor that rewrites each outgoing request before passing it down the chain. It adds
 * client authorization, user agent and language headers taken from RewardsConfig, plus a bearer
 * token when a session exists. The config values and the session are read again on every request;
 * nothing is cached here.
 */
package no.dravanor.loyaltyapp.components.rewards.api;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import no.dravanor.loyaltyapp.components.identity.session.SessionInfo;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;

public final class AuthInterceptor implements Interceptor {
  private final RewardsConfig config;

  public AuthInterceptor(RewardsConfig config) {
    Intrinsics.checkNotNullParameter(config, "config");
    this.config = config;
  }

  public final RewardsConfig getConfig() {
    return this.config;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Intrinsics.checkNotNullParameter(chain, "chain");
    Request.Builder builder = chain.request().newBuilder();
    builder.header("X-Client-Authorization", this.config.getClientAuthorization());
    builder.header("X-User-Agent", this.config.getUserAgentHeaderValue());
    // Only the language code is sent, so a locale of nb_NO yields "nb".
    builder.header("Accept-Language", this.config.getLocale().getLanguage());
    SessionInfo sessionInfo = this.config.getSessionProvider().getSession();
    // Without a session the request still goes out, only without an Authorization header. With a
    // session, a token "abc" becomes "Bearer abc".
    if (sessionInfo != null) {
      builder.header("Authorization", Intrinsics.stringPlus("Bearer ", sessionInfo.getToken()));
    }

    Response response = chain.proceed(builder.build());
    Intrinsics.checkNotNullExpressionValue(response, "chain.proceed(request.build())");
    return response;
  }
}
