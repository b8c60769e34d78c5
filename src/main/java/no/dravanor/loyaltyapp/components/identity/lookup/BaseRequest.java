/*
 * Base for Rx requests: subclasses build the source, and observe wraps it so work runs on the
 * subscribe scheduler and results arrive on the observe scheduler. Each observe call builds a new
 * source.
 */
package no.dravanor.loyaltyapp.components.identity.lookup;

import rx.Observable;
import rx.Scheduler;

public abstract class BaseRequest<T> {

	protected final Scheduler subscribeScheduler;
	protected final Scheduler observeScheduler;

	public BaseRequest(Scheduler subscribeScheduler, Scheduler observeScheduler) {
		this.subscribeScheduler = subscribeScheduler;
		this.observeScheduler = observeScheduler;
	}

	protected abstract Observable<T> createSource();

	public Observable<T> observe() {
		return createSource()
				.subscribeOn(subscribeScheduler)
				.observeOn(observeScheduler);
	}
}
