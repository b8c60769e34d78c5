package no.dravanor.loyaltyapp.components.articles;

import rx.Observable;
import rx.Scheduler;

/**
 * Wraps some request that produces one or more values of type T.
 */
public abstract class RequestSource<T> {
    protected final Scheduler observeScheduler;
    protected final Scheduler subscribeScheduler;

    public RequestSource(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    /**
     * Subclasses build the request here. Scheduling is applied by the caller of this method.
     */
    protected abstract Observable<T> createObservable();

    /**
     * Creates and returns the request as an observable so that the caller
     * may subscribe to an observable and manage the operation lifecycle.
     */
    public Observable<T> getObservable() {
        // Every call builds a new request. The work runs on subscribeScheduler, and values are
        // delivered on observeScheduler.
        return createObservable()
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }
}
