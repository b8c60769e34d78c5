/*
 * Shares one running request through a BehaviorSubject, so every caller of getObservable sees the
 * latest value and any later ones. The request starts only when the composite holds no
 * subscription, and reset ends the cycle. The forwarder passes on values and errors but not
 * completion, so the subject stays open after the request finishes, until reset.
 */
package no.dravanor.loyaltyapp.components.articles;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

/**
 * A [RequestSource] that forwards the values of its request to a subject, which is
 * replaced when [reset] is called.
 */
public abstract class CachedRequestSource<T> extends RequestSource<T> {
    private rx.subjects.BehaviorSubject<T> subject = rx.subjects.BehaviorSubject.create();
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public CachedRequestSource(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
    }

    @Override
    public Observable<T> getObservable() {
        if (!subscriptions.hasSubscriptions()) {
            // Start running the request unless it is already subscribed
            subscriptions.add(
                    createObservable()
                            .subscribeOn(subscribeScheduler)
                            .observeOn(observeScheduler)
                            .subscribe(new SubjectForwarder(subject))
            );
        }
        return subject.asObservable();
    }

    /**
     * Clearing comes first so the old forwarder can push nothing more into the old subject.
     * Observers holding the old observable then see it complete and must call getObservable again
     * to reach the new subject.
     */
    public void reset() {
        if (subscriptions.hasSubscriptions()) {
            subscriptions.clear();
        }
        if (!subject.hasCompleted()) {
            subject.onCompleted();
        }
        subject = rx.subjects.BehaviorSubject.create();
    }

    private class SubjectForwarder extends Subscriber<T> {
        private final Subject<T, ?> subject;

        public SubjectForwarder(Subject<T, ?> subject) {
            this.subject = subject;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            subject.onError(e);
        }

        @Override
        public void onNext(T t) {
            subject.onNext(t);
        }
    }
}
