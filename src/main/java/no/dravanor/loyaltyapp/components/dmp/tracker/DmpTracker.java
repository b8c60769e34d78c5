/*
 * Records analytics events in local storage and starts DmpService to upload them. Every track call
 * merges the uid, stored properties, system parameters and the caller's properties into one map,
 * then inserts an Event on the io scheduler. flush pushes into a PublishSubject. A debounced
 * subscription, made once in the constructor, turns bursts of flush calls into a single service
 * start on the main thread. reset clears stored properties and the uid. Companion.create obtains
 * an instance from the component holder.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import no.dravanor.loyaltyapp.components.dmp.tracker.di.DmpComponentHolder;
import no.dravanor.loyaltyapp.components.dmp.tracker.event.model.Event;
import no.dravanor.loyaltyapp.components.dmp.tracker.event.model.EventDao;
import no.dravanor.loyaltyapp.components.dmp.tracker.session.SystemInfoParams;
import no.dravanor.loyaltyapp.components.dmp.tracker.storage.PropertiesStore;
import no.dravanor.loyaltyapp.components.dmp.tracker.storage.UidStore;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public final class DmpTracker implements Tracker {
    public static final Companion Companion = new Companion(null);
    private final Context context;
    private final EventDao eventManager;
    private final UidStore identityManager;
    private final SystemInfoParams mSystemInfoParams;
    private final PropertiesStore propertiesManager;
    /**
     * Receives values only from flush. Each tracker owns its own subject, so flush calls on
     * different instances are not debounced together.
     */
    private final PublishSubject<Boolean> flushSubject;

    public DmpTracker(Context context2, EventDao eventManager2, PropertiesStore propertiesManager2, UidStore identityManager2, SystemInfoParams mSystemInfoParams2) {
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter(eventManager2, "eventManager");
        Intrinsics.checkNotNullParameter(propertiesManager2, "propertiesManager");
        Intrinsics.checkNotNullParameter(identityManager2, "identityManager");
        Intrinsics.checkNotNullParameter(mSystemInfoParams2, "deviceManager");
        this.context = context2;
        this.eventManager = eventManager2;
        this.propertiesManager = propertiesManager2;
        this.identityManager = identityManager2;
        this.mSystemInfoParams = mSystemInfoParams2;
        PublishSubject<Boolean> subject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "create()");
        this.flushSubject = subject;
        // Flush requests are debounced for 5 seconds before the service is started.
        this.flushSubject.asObservable().debounce(5L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(next -> startFlush(this, next), error -> ignoreFlushError(error));
    }

    /**
     * startService runs on the main thread because of observeOn. Catching RuntimeException logs a
     * failed start and keeps the exception out of the subscriber, so the subscription stays active
     * for later flushes.
     */
    private static final void startFlush(DmpTracker this$0, Boolean next) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Context context = this$0.context;
        try {
            context.startService(DmpService.Companion.newIntent(context));
        } catch (RuntimeException e) {
            timber.log.Timber.e(e, "Unable to start flush service");
        }
    }

    /**
     * Errors from the flush stream are dropped without logging.
     */
    private static final void ignoreFlushError(Throwable error) {
    }

    /**
     * The merge order decides which value wins when keys repeat, since later putAll calls
     * overwrite earlier ones. If the caller passes "distinct_id" as "x", the stored event carries
     * "x", not the uid.
     */
    private final void persistEvent(String eventName, EventProperties properties, Action1<Event> onNext) {
        EventProperties eventProperties = new EventProperties();
        String uid = this.identityManager.getUid();
        // A null uid throws NullPointerException here, before anything is inserted.
        Intrinsics.checkNotNull(uid);
        eventProperties.putString("distinct_id", uid);
        eventProperties.putAll(this.propertiesManager.getProperties());
        eventProperties.putAll(this.mSystemInfoParams.buildParams());
        eventProperties.putAll(properties.getValues());
        // The event gets the merged map, the current time and the name. Insert errors are logged
        // and are never passed to onNext.
        this.eventManager.insertAsync(new Event(eventProperties.getValues(), new Date(), eventName, null))
                .subscribeOn(Schedulers.io())
                .subscribe(onNext, throwable -> logInsertError(throwable));
    }

    private static final void logInserted(Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        timber.log.Timber.d("Inserted: %s", event);
    }

    /**
     * The stored event is ignored. No observeOn is applied, so the callback is not moved to the
     * main thread.
     */
    private static final void runCallback(Runnable callback, Event event) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        callback.run();
    }

    private static final void logInsertError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        timber.log.Timber.e(throwable, "Error");
    }

    @Override
    public void trackEvent(String eventName, EventProperties properties) {
        Intrinsics.checkNotNullParameter(eventName, "eventType");
        Intrinsics.checkNotNullParameter(properties, "properties");
        persistEvent(eventName, properties, event -> logInserted(event));
    }

    @Override
    public void trackEventWithoutProperties(String eventName) {
        Intrinsics.checkNotNullParameter(eventName, "eventType");
        // An empty bag still produces an event with distinct_id, stored properties and system
        // parameters.
        trackEvent(eventName, new EventProperties());
    }

    @Override
    public void trackEventWithCallback(String eventName, EventProperties properties, Runnable callback) {
        Intrinsics.checkNotNullParameter(eventName, "eventType");
        Intrinsics.checkNotNullParameter(properties, "properties");
        Intrinsics.checkNotNullParameter(callback, "callback");
        persistEvent(eventName, properties, event -> runCallback(callback, event));
    }

    /**
     * Clears only the stored properties. The uid is left as it is.
     */
    public void resetProperties() {
        this.propertiesManager.clear();
    }

    @Override
    public void flush() {
        // Each call restarts the 5-second debounce. Calls at 0 s, 2 s and 4 s cause one service
        // start at about 9 s, and a call at 12 s starts another.
        this.flushSubject.onNext(Boolean.TRUE);
    }

    @Override
    public void reset() {
        resetProperties();
        this.identityManager.resetUid();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final DmpTracker create(Context context, TrackerConfig config) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(config, "config");
            // Initializes the component holder with the context and config and returns the tracker
            // it provides.
            return DmpComponentHolder.INSTANCE.init(context, config).getTracker();
        }
    }
}
