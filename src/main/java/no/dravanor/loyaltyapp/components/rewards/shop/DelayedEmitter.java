/*
 * Publishes integer indices on one shared PublishSubject after a per-call delay in seconds. Each
 * scheduleEmit call runs its own timer, and only subscribers already attached through getSubject
 * see an emission.
 */
package no.dravanor.loyaltyapp.components.rewards.shop;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.subjects.PublishSubject;

public final class DelayedEmitter {

    private final PublishSubject<Integer> subject;

    public DelayedEmitter() {
        this.subject = PublishSubject.create();
    }

    /**
     * The delayed value t is ignored; it always equals index because the source is just(index).
     */
    private static final void emit(DelayedEmitter emitter, int index, Integer t) {
        emitter.subject.onNext(index);
    }

    // Publishes the index on the subject once the delay (in seconds) has passed.
    public final void scheduleEmit(int index, long delaySeconds) {
        DelayedEmitter emitter = this;
        // delay uses RxJava's computation scheduler by default, so onNext arrives on that thread.
        Observable.just(index)
                .delay(delaySeconds, TimeUnit.SECONDS)
                .subscribe(integer -> emit(emitter, index, integer));
    }

    public final PublishSubject<Integer> getSubject() {
        return subject;
    }
}
