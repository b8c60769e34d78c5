package no.dravanor.loyaltyapp.components.rewards.api;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import no.dravanor.loyaltyapp.components.identity.session.SessionInfo;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;

public final class AuthInterceptor implements u {
  private final RewardsConfig config;

  public AuthInterceptor(RewardsConfig config) {
    Intrinsics.checkNotNullParameter(config, "config");
    this.config = config;
  }

  public final RewardsConfig getConfig() {
    return this.config;
  }

  @Override
  public Response intercept(u.a chain) throws IOException {
    Intrinsics.checkNotNullParameter(chain, "chain");
    a0.a builder = chain.request().h();
    builder.a("X-Client-Authorization", this.config.getClientAuthorization());
    builder.a("X-User-Agent", this.config.getUserAgent());
    builder.a("Accept-Language", this.config.getLocale().getLanguage());
    SessionInfo sessionInfo = this.config.getSessionProvider().getCurrentSession();
    if (sessionInfo != null) {
      builder.a("Authorization", Intrinsics.stringPlus("Bearer ", sessionInfo.getAccessToken()));
    }

    Response response = chain.c(builder.b());
    Intrinsics.checkNotNullExpressionValue(response, "chain.proceed(request.build())");
    return response;
  }
}
