/*
 * Shares one upstream subscription through a BehaviorSubject, so later observers get the latest
 * value without re-running the source until reset is called.
 */
package no.dravanor.loyaltyapp.components.identity.lookup;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

public abstract class CachedSource<T> extends BaseRequest<T> {

	private BehaviorSubject<T> subject;
	private CompositeSubscription subscriptions;

	public CachedSource(Scheduler subscribeScheduler, Scheduler observeScheduler) {
		super(subscribeScheduler, observeScheduler);
		subject = BehaviorSubject.create();
		subscriptions = new CompositeSubscription();
	}

	@Override
	public Observable<T> observe() {
		// Only the first call, or the first after a reset, subscribes upstream; because completion
		// is not forwarded, the subject stays open for more observers.
		if (!subscriptions.hasSubscriptions()) {
			subscriptions.add(
					createSource().subscribeOn(subscribeScheduler).observeOn(observeScheduler).subscribe(new SubjectForwarder(subject))
			);
		}
		return subject.asObservable();
	}

	public void reset() {
		// Unsubscribes upstream, and completing the old subject ends its current observers; the
		// fresh subject lets the next observe start over.
		if (subscriptions.hasSubscriptions()) {
			subscriptions.clear();
		}
		if (!subject.hasCompleted()) {
			subject.onCompleted();
		}
		subject = BehaviorSubject.create();
	}

	// Forwards items and errors to the subject, but not completion.
	private class SubjectForwarder extends Subscriber<T> {

		private final rx.subjects.Subject<T, T> target;

		public SubjectForwarder(rx.subjects.Subject<T, T> target) {
			this.target = target;
		}

		@Override
		public void onCompleted() {
		}

		@Override
		public void onError(Throwable error) {
			target.onError(error);
		}

		@Override
		public void onNext(T obj) {
			target.onNext(obj);
		}
	}
}
