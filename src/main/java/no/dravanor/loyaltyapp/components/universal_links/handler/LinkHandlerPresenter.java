/*
 * Validates the URI an attached view supplies, tracks it when a session exists, and resolves it
 * asynchronously through the link processor. The result or an error goes back to the view.
 * attachView starts processing at once, and a newer URI disposes the older subscription. detach
 * flushes analytics, disposes the work and clears the view.
 */
package no.dravanor.loyaltyapp.components.universal_links.handler;

import android.net.Uri;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.Analytics3;
import app.deeplink.matcher.AppOpenListener;
import app.deeplink.matcher.LinkProcessor;

import no.dravanor.loyaltyapp.components.identity.session.SessionController;

import timber.log.Timber;

public final class LinkHandlerPresenter {

    /**
     * Subscription for the link being processed; null when there is none or after detach.
     */
    private Disposable disposable;

    private LinkHandlerView view;
    private final Analytics3 analytics;
    private final AppOpenListener appOpenListener;
    private final LinkProcessor linkProcessor;
    private final SessionController sessionProvider;

    public LinkHandlerPresenter(Analytics3 analytics, AppOpenListener appOpenListener, LinkProcessor linkProcessor,
                                SessionController sessionProvider) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(appOpenListener, "appOpenListener");
        Intrinsics.checkNotNullParameter(linkProcessor, "linkProcessor");
        Intrinsics.checkNotNullParameter(sessionProvider, "sessionProvider");

        this.analytics = analytics;
        this.appOpenListener = appOpenListener;
        this.linkProcessor = linkProcessor;
        this.sessionProvider = sessionProvider;
    }

    private final void processUri(Uri uri) {
        if (!isValidUri(uri)) {
            if (this.view != null) {
                view.showLinkError();
            }

            return;
        }

        // The opened link is tracked only while a session exists; processing continues either way.
        if (sessionProvider.getSession() != null) {
            analytics.trackLinkOpened(String.valueOf(uri));
        }

        if (this.disposable != null) {
            this.disposable.dispose();
        }

        this.disposable = linkProcessor.process(uri)
                .subscribe(result -> {
                    LinkHandlerView view = this.view;
                    if (view != null) {
                        view.onLinkResolved(result);
                    }
                }, error -> {
                    Timber.e(error, "Error while processing Uri");
                    LinkHandlerView view = this.view;
                    if (view != null) {
                        view.showLinkError();
                    }
                });
    }

    private final boolean isValidUri(Uri uri) {
        // A URI with scheme, host and path passes. A relative path fails isAbsolute, and an opaque
        // one such as a mailto URI fails isHierarchical, so both show the link error.
        return uri != null && uri.isAbsolute() && uri.isHierarchical();
    }

    public final void notifyAppOpened() {
        appOpenListener.onAppOpen();
    }

    public final void detach() {
        analytics.flush();

        if (this.disposable != null) {
            this.disposable.dispose();
            this.disposable = null;
        }

        this.view = null;
    }

    public final void attachView(LinkHandlerView view) {
        Intrinsics.checkNotNullParameter(view, "view");

        this.view = view;

        this.processUri(view.getIntentData());
    }
}
