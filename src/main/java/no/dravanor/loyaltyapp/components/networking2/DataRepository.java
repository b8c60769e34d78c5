/*
 * Base for repositories that try a cache first and fall back to a source only when the cache call
 * errors. The Cache-based withCache wraps the cache as a stream plus a storer and delegates to the
 * three-argument form. That form recovers from any cache error by calling the source through the
 * availability check, then puts every emitted item back into the cache, including items that came
 * from the cache itself. The checker decides whether the source may be called at all.
 */
package no.dravanor.loyaltyapp.components.networking2;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;

public abstract class DataRepository<E extends DataChecker> {

    protected final E dataChecker;

    protected DataRepository(E dataChecker) {
        this.dataChecker = dataChecker;
    }

    /**
     * Subclasses can override this to choose another cache; the default keeps a single value in
     * memory.
     */
    protected <T> Cache<T> createCache() {
        return new InMemoryCache<>();
    }

    protected E getDataChecker() {
        return dataChecker;
    }

    protected  <T> Observable<T> withCache(final Cache<T> cache, Func0<Observable<T>> source) {
        return withCache(new Func0<Observable<T>>() {
            @Override
            public Observable<T> call() {
                try {
                    return Observable.just(cache.get());
                } catch (Exception e) {
                    return Observable.error(e);
                }
            }
        }, source, new Action1<T>() {
            @Override
            public void call(T t) {
                cache.put(t);
            }
        });
    }

    protected  <T> Observable<T> withCache(Func0<Observable<T>> cache, final Func0<Observable<T>> source, Action1<T> cacheStorer) {
        // Any cache error, not only CacheMissException, switches to the source.
        return cache.call().onErrorResumeNext(new Func1<Throwable, Observable<T>>() {
            @Override
            public Observable<T> call(Throwable e) {
                return withDataSourceAvailabilityCheck(source);
            }
        }).doOnNext(cacheStorer);
    }

    /**
     * Calls the provider only when the checker reports data available; otherwise the stream errors
     * with NoNetworkException and the source is never touched.
     */
    protected <T> Observable<T> withDataSourceAvailabilityCheck(Func0<Observable<T>> observableProvider) {
        if (dataChecker.isDataAvailable()) {
            return observableProvider.call();
        }
        return Observable.error(new NoNetworkException());
    }

}
