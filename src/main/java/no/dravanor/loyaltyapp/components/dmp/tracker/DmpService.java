/*
 * Uploads stored analytics events in one bulk request and deletes them locally once the server
 * accepts them. As an IntentService it handles each start intent on a single worker thread.
 * onCreate injects the sender and the DAO before any intent arrives, and the getters throw if that
 * step left a field unset. onHandleIntent builds one Rx chain: load all events, drop empty lists,
 * log, send, then either delete or emit false, with any error turned into false. It blocks the
 * worker thread until that chain completes, so the service stops only after the flush has
 * finished.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.core.util.Pair;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import no.dravanor.loyaltyapp.components.dmp.tracker.api.EventBulk;
import no.dravanor.loyaltyapp.components.dmp.tracker.api.EventSender;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.DmpComponentHolder;
import no.dravanor.loyaltyapp.components.dmp.tracker.event.model.EventDao;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.observables.BlockingObservable;

import retrofit2.Response;

public final class DmpService extends IntentService {
    /**
     * Holds newIntent, which DmpTracker uses to start this service.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Set by DmpServiceMembersInjector during onCreate and read through getApiManager.
     */
    public EventSender apiManager;
    /**
     * Set by DmpServiceMembersInjector during onCreate and read through getDataManager.
     */
    public EventDao dataManager;

    public DmpService() {
        // IntentService uses this name for its worker thread, which here is "DmpService".
        super(DmpService.class.getSimpleName());
    }

    private final void injectDependencies() {
        // Fills apiManager and dataManager. onCreate calls it before any intent is handled, so
        // onHandleIntent never sees them unset.
        DmpComponentHolder.INSTANCE.getComponent().inject(this);
    }

    /**
     * A null or empty list gives false, so the filter in onHandleIntent ends the chain without a
     * network call when nothing is stored.
     */
    private static final Boolean hasEvents(List events) {
        return events != null && !events.isEmpty();
    }

    private static final void logCollectedEvents(List events) {
        Intrinsics.checkNotNullParameter(events, "events");
        // Chooses singular or plural: a list of 1 logs "Collected 1 event.", and a list of 3 logs
        // "Collected 3 events.".
        timber.log.Timber.i("Collected %d %s.", events.size(), events.size() == 1 ? "event" : "events");
    }

    // Sends the events and pairs them with the server response.
    private static final Observable flushEvents(DmpService service, List events) {
        Intrinsics.checkNotNullParameter(service, "this$0");
        Intrinsics.checkNotNullParameter(events, "events");
        // Emits the list once so combineLatest can pair it with the response. With a single-item
        // source, each response yields exactly one pair carrying the list that was sent.
        Observable saved = Observable.just(events);
        EventSender sender = service.getApiManager();
        return Observable.combineLatest(saved, sender == null ? null : sender.sendEvents(new EventBulk(events)),
                (list, response) -> toPair((List) list, (Response) response));
    }

    /**
     * Pair lets the list and the response travel together through the next flatMap.
     */
    private static final Pair toPair(List first, Response second) {
        Intrinsics.checkNotNullParameter(first, "first");
        Intrinsics.checkNotNullParameter(second, "second");
        return Pair.create(first, second);
    }

    // On success the sent events are deleted locally.
    private static final Observable handleFlushResponse(DmpService service, Pair response) {
        Intrinsics.checkNotNullParameter(service, "this$0");
        Intrinsics.checkNotNullParameter(response, "response");
        Object second = response.second;
        Intrinsics.checkNotNull(second);
        // A response such as 500 skips deletion and emits false, so the events stay stored for the
        // next flush.
        if (((Response) second).isSuccessful()) {
            EventDao dataManager2 = service.getDataManager();
            if (dataManager2 != null) {
                Object first = response.first;
                Intrinsics.checkNotNull(first);
                // Passes the same list that was sent, so deletion covers the uploaded batch.
                Observable deleteAsync = dataManager2.deleteAsync((List) first);
                if (deleteAsync != null) {
                    // The deleted count is ignored, and each deletion result maps to true.
                    return deleteAsync.map((Func1<Integer, Boolean>) count -> onEventsDeleted(count));
                }
            }
            return null;
        }
        return Observable.just(Boolean.FALSE);
    }

    private static final Boolean onEventsDeleted(Integer count) {
        return Boolean.TRUE;
    }

    /**
     * onErrorResumeNext swaps a failed chain for a single false. This keeps
     * BlockingObservable.forEach from rethrowing the error out of onHandleIntent.
     */
    private static final Observable logFlushError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        timber.log.Timber.e(throwable, "Error occurred.");
        return Observable.just(Boolean.FALSE);
    }

    private static final void logFlushResult(boolean success) {
        timber.log.Timber.i("Flush %s", success ? "succeeded" : "failed");
    }

    /**
     * Throws an UninitializedPropertyAccessException naming the field if injection never set it.
     */
    public final EventSender getApiManager() {
        EventSender eventSender = this.apiManager;
        if (eventSender != null) {
            return eventSender;
        }
        Intrinsics.throwUninitializedPropertyAccessException("apiManager");
        throw null;
    }

    /**
     * Same rule as getApiManager, for the DAO.
     */
    public final EventDao getDataManager() {
        EventDao eventDao = this.dataManager;
        if (eventDao != null) {
            return eventDao;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dataManager");
        throw null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        injectDependencies();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        timber.log.Timber.i("Received flush signal.", new Object[0]);
        EventDao dataManager2 = getDataManager();
        if (dataManager2 != null) {
            Observable all = dataManager2.getAll();
            if (all != null) {
                Observable withEvents = all.filter((Func1<List, Boolean>) events -> hasEvents(events));
                if (withEvents != null) {
                    Observable logged = withEvents.doOnNext((Action1<List>) events -> logCollectedEvents(events));
                    if (logged != null) {
                        Observable sent = logged.flatMap((Func1<List, Observable>) events -> flushEvents(this, events));
                        if (sent != null) {
                            Observable handled = sent.flatMap((Func1<Pair, Observable>) response -> handleFlushResponse(this, response));
                            if (handled != null) {
                                Observable recovered = handled.onErrorResumeNext((Func1<Throwable, Observable>) throwable -> logFlushError(throwable));
                                if (recovered != null) {
                                    // toBlocking holds the IntentService worker thread until the
                                    // chain completes. Each emitted Boolean is logged as a success
                                    // or a failure.
                                    BlockingObservable blocking = recovered.toBlocking();
                                    if (blocking != null) {
                                        blocking.forEach((Action1<Boolean>) success -> logFlushResult(success));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Logged only after the blocking forEach returns.
        timber.log.Timber.i("Done with flushing.", new Object[0]);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Builds an explicit intent that targets DmpService in the given context.
         */
        public final Intent newIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, DmpService.class);
        }
    }
}
