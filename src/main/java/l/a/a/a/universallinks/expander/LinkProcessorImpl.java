/*
 * Decides where an incoming universal link leads in the app. canHandle accepts a URI whose host is
 * in universalLinksHosts and whose first path segment is one of the two slug prefixes. process
 * builds a PreparedPath: links under the home prefix are expanded through LinkExpander first, and
 * links under the universal-links prefix are used as they are. The path after the slug is matched
 * against the PathMatchers only for hosts in homeHosts, and otherwise a Result carrying just the
 * URI comes back. The work runs on the io scheduler and the Result arrives on the main thread.
 */
package l.a.a.a.universallinks.expander;

import android.net.Uri;

import app.deeplink.PathConfig;
import l.a.a.a.universallinks.expander.LinkExpander.ExpansionException;
import app.deeplink.matcher.LinkProcessor;
import app.deeplink.matcher.LinkProcessor.Result;
import app.deeplink.matcher.PathMatcher;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import timber.log.Timber;

import java.util.Iterator;
import java.util.List;

public final class LinkProcessorImpl implements LinkProcessor {

    private final LinkExpander linkExpander;
    /**
     * Both prefixes have one leading slash removed so they compare directly with Uri path
     * segments, which contain no slashes; a slug of /l becomes l.
     */
    private final String homePathPrefix;
    private final String universalLinksPathPrefix;
    /**
     * homeHosts gate the matcher lookup in resolveResult, while universalLinksHosts gate
     * canHandle.
     */
    private final List<String> homeHosts;
    private final List<String> universalLinksHosts;
    private final List<PathMatcher> pathMatchers;

    public LinkProcessorImpl(PathConfig pathConfig, LinkExpander linkExpander, List<String> homeHosts,
        List<String> universalLinksHosts) {
        Intrinsics.checkNotNullParameter(pathConfig, "pathConfig");
        Intrinsics.checkNotNullParameter(linkExpander, "linkExpander");
        Intrinsics.checkNotNullParameter(homeHosts, "homeHosts");
        Intrinsics.checkNotNullParameter(universalLinksHosts, "universalLinksHosts");
        this.linkExpander = linkExpander;
        this.homeHosts = homeHosts;
        this.universalLinksHosts = universalLinksHosts;
        this.pathMatchers = pathConfig.getMatchers();
        this.homePathPrefix = StringsKt.removePrefix(pathConfig.getShortSlug(), "/");
        this.universalLinksPathPrefix = StringsKt.removePrefix(pathConfig.getSlug(), "/");
    }

    // bits 4 and 8 of the mask replace the host lists with the built-in defaults
    public LinkProcessorImpl(PathConfig pathConfig, LinkExpander linkExpander, List homeHosts,
        List universalLinksHosts, int defaultsMask, DefaultConstructorMarker marker) {
        // For example, a mask of 4 replaces only homeHosts and keeps the given
        // universalLinksHosts, and a mask of 12 replaces both.
        this(pathConfig, linkExpander,
            (defaultsMask & 4) != 0 ? CollectionsKt.listOf("portal.example") : homeHosts,
            (defaultsMask & 8) != 0 ? CollectionsKt.listOf(new String[]{"portal.example", "go.example"}) : universalLinksHosts);
    }

    @Override
    public boolean canHandle(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // guardedUri is null for an unlisted host, which also makes pathSegments null and the
        // final check false.
        Uri guardedUri = CollectionsKt.contains(universalLinksHosts, uri.getHost()) ? uri : null;
        List<String> pathSegments = guardedUri != null ? guardedUri.getPathSegments() : null;
        // With prefixes s and l and a listed host, /l/offers has first segment l and is accepted,
        // /offers is not, and a URI with no path has no first segment and is rejected.
        return (ArraysKt.contains(
            new String[]{homePathPrefix, universalLinksPathPrefix},
            pathSegments != null ? CollectionsKt.firstOrNull(pathSegments) : null)
            ? guardedUri : null) != null;
    }

    @Override
    public Single<Result> process(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // subscribeOn moves preparation, including any expansion request, off the caller's thread.
        // observeOn then delivers the Result on the main thread.
        Single<Result> result = doProcess(uri).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(result, "doProcess(uri)\n         …dSchedulers.mainThread())");
        return result;
    }

    /**
     * onErrorReturn sits between preparation and matching, so a failed expansion still yields a
     * Result instead of an error. Errors thrown inside resolveResult are not caught here.
     */
    private Single<Result> doProcess(final Uri uri) {
        final LinkProcessorImpl linkProcessor = this;
        return preparePath(uri)
            .onErrorReturn(it -> fallbackPath(uri, it))
            .map(preparedPath -> linkProcessor.resolveResult(preparedPath));
    }

    /**
     * The lookup uses the host of the PreparedPath's original URI, which for an expanded short
     * link is the redirect target's host, not the short link's host. A null host is looked up as
     * an empty string so contains is never passed null.
     */
    private Result resolveResult(PreparedPath preparedPath) {
        Iterable<PathMatcher> iterable = pathMatchers;
        Timber.d("Prepared path is: " + preparedPath + ",Slugless path is " + preparedPath.getSluglessPath());
        String host = preparedPath.getOriginalUri().getHost();
        final Iterable<PathMatcher> guardedPathMatchers = homeHosts.contains(host == null ? "" : host)
            ? iterable : null;
        Object result = null;
        if (guardedPathMatchers != null) {
            Iterator<PathMatcher> iterator = guardedPathMatchers.iterator();
            PathMatcher firstElement = null;
            while (iterator.hasNext()) {
                PathMatcher pathMatcher = iterator.next();
                // Matchers see only the slugless path, for example offers/123 rather than the full
                // URI.
                if (pathMatcher.matches(preparedPath.getSluglessPath())) {
                    firstElement = pathMatcher;
                    break;
                }
            }

            if (firstElement != null) {
                result = new Result(firstElement.getValue(), preparedPath.getOriginalUri());
                Timber.d(Intrinsics.stringPlus("Result is ", result));
            }
        }
        // Reached when the host is not in homeHosts or no matcher accepts the path; the log text
        // describes this as opening the link in the browser.
        if (result == null) {
            result = new Result(null, preparedPath.getOriginalUri(), 1, null);
            Timber.d(Intrinsics.stringPlus(
                "|Unable to find path for URI, redirecting to browser,Result is ",
                result));
        }
        return (Result) result;
    }

    /**
     * The first path segment chooses the preparation. The home prefix marks a short link that must
     * be expanded over the network, the universal-links prefix lets the slug be stripped directly,
     * and anything else keeps the whole URI string as the path.
     */
    private Single<PreparedPath> preparePath(final Uri uri) {
        Single<PreparedPath> single;
        LinkProcessorImpl linkProcessor = this;
        List<String> pathSegments = uri.getPathSegments();
        Intrinsics.checkNotNullExpressionValue(pathSegments, "uri.pathSegments");
        String lastPathSegment = CollectionsKt.firstOrNull(pathSegments);
        String firstSegment = lastPathSegment;
        String str3 = "just(PreparedPath(uri, uri.toString()))";
        if (Intrinsics.areEqual(firstSegment, linkProcessor.homePathPrefix)) {
            // The PreparedPath is built from the expanded URI, so both its slugless path and its
            // original URI come from the redirect target.
            single = linkProcessor.linkExpander.expand(uri.toString())
                .map(PreparedPath.factory::forUri);
            str3 = "linkExpander.expand(uri.…PreparedPath.forUri(it) }";
        } else if (Intrinsics.areEqual(lastPathSegment, linkProcessor.universalLinksPathPrefix)) {
            single = Single.just(PreparedPath.factory.forUri(uri));
            str3 = "just(PreparedPath.forUri(uri))";
        } else {
            single = Single.just((new PreparedPath(uri, uri.toString())));
        }
        Intrinsics.checkNotNullExpressionValue(single, str3);
        return (Single<PreparedPath>) single;
    }

    /**
     * An ExpansionException means the server answered without a redirect, so the short link's own
     * path after the slug is matched instead. Any other error, such as an IOException from the
     * request, leaves an empty slugless path.
     */
    private static PreparedPath fallbackPath(final Uri uri, final Throwable it) {
        Intrinsics.checkNotNullParameter(uri, "$uri");
        Intrinsics.checkNotNullParameter(it, "it");
        return it instanceof ExpansionException ? PreparedPath.factory.forUri(uri)
            : new PreparedPath(uri, "");
    }

    /**
     * Pairs the URI a Result will carry with the path text the matchers run against. equals and
     * hashCode cover both fields.
     */
    private static final class PreparedPath {
        public static final PreparedPath.PreparedPathFactory factory = new PreparedPathFactory(null);
        private final Uri originalUri;
        private final String sluglessPath;

        public PreparedPath(Uri originalUri, String sluglessPath) {
            Intrinsics.checkNotNullParameter(originalUri, "originalUri");
            Intrinsics.checkNotNullParameter(sluglessPath, "sluglessPath");
            this.originalUri = originalUri;
            this.sluglessPath = sluglessPath;
        }

        public final Uri getOriginalUri() {
            return this.originalUri;
        }

        public final String getSluglessPath() {
            return this.sluglessPath;
        }

        @Override
        public String toString() {
            return "PreparedPath(originalUri=" + this.originalUri + ", sluglessPath=" + this.sluglessPath + ")";
        }

        @Override
        public int hashCode() {
            return (this.originalUri.hashCode() * 31) + this.sluglessPath.hashCode();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof LinkProcessorImpl.PreparedPath)) {
                return false;
            }
            LinkProcessorImpl.PreparedPath other = (LinkProcessorImpl.PreparedPath) o;
            if (!Intrinsics.areEqual(this.originalUri, other.originalUri)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.sluglessPath, other.sluglessPath)) {
                return false;
            }
            return true;
        }

        public static final class PreparedPathFactory {
            private PreparedPathFactory() {
            }

            public PreparedPathFactory(DefaultConstructorMarker $constructor_marker) {
                this();
            }

            /**
             * Drops the first segment and joins the rest with slashes, with no length limit. For
             * example, /l/offers/123 gives offers/123, and a path of only /l gives an empty
             * string.
             */
            private final String slugFromPath(Uri uri) {
                List<String> pathSegments = uri.getPathSegments();
                Intrinsics.checkNotNullExpressionValue(pathSegments, "pathSegments");
                return CollectionsKt.joinToString(
                    CollectionsKt.drop(pathSegments, 1), "/", "", "",
                    -1, "...", null);
            }

            public final LinkProcessorImpl.PreparedPath forUri(Uri uri) {
                Intrinsics.checkNotNullParameter(uri, "uri");
                return new LinkProcessorImpl.PreparedPath(uri, slugFromPath(uri));
            }
        }

    }
}
