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
    public static final Companion Companion = new Companion(null);

    public EventSender apiManager;
    public EventDao dataManager;

    public DmpService() {
        super(DmpService.class.getSimpleName());
    }

    private final void injectDependencies() {
        DmpComponentHolder.INSTANCE.getComponent().inject(this);
    }

    private static final Boolean hasEvents(List events) {
        return events != null && !events.isEmpty();
    }

    private static final void logCollectedEvents(List events) {
        Intrinsics.f(events, "events");
        timber.log.Timber.d("Collected %d %s.", events.size(), events.size() == 1 ? "event" : "events");
    }

    // Sends the events and pairs them with the server response.
    private static final Observable flushEvents(DmpService service, List events) {
        Intrinsics.f(service, "this$0");
        Intrinsics.f(events, "events");
        Observable saved = Observable.q(events);
        EventSender sender = service.getApiManager();
        return Observable.c(saved, sender == null ? null : sender.sendEvents(new EventBulk(events)),
                (list, response) -> toPair((List) list, (Response) response));
    }

    private static final Pair toPair(List first, Response second) {
        Intrinsics.f(first, "first");
        Intrinsics.f(second, "second");
        return Pair.a(first, second);
    }

    // On success the sent events are deleted locally.
    private static final Observable handleFlushResponse(DmpService service, Pair response) {
        Intrinsics.f(service, "this$0");
        Intrinsics.f(response, "response");
        Object second = response.b;
        Intrinsics.c(second);
        if (((Response) second).isSuccessful()) {
            EventDao dataManager2 = service.getDataManager();
            if (dataManager2 != null) {
                Object first = response.a;
                Intrinsics.c(first);
                Observable deleteAsync = dataManager2.deleteAsync((List) first);
                if (deleteAsync != null) {
                    return deleteAsync.s((Func1<Integer, Boolean>) count -> onEventsDeleted(count));
                }
            }
            return null;
        }
        return Observable.q(Boolean.FALSE);
    }

    private static final Boolean onEventsDeleted(Integer count) {
        return Boolean.TRUE;
    }

    private static final Observable logFlushError(Throwable throwable) {
        Intrinsics.f(throwable, "throwable");
        timber.log.Timber.c(throwable, "Error occurred.");
        return Observable.q(Boolean.FALSE);
    }

    private static final void logFlushResult(boolean success) {
        timber.log.Timber.d("Flush %s", success ? "succeeded" : "failed");
    }

    public final EventSender getApiManager() {
        EventSender eventSender = this.apiManager;
        if (eventSender != null) {
            return eventSender;
        }
        Intrinsics.w("apiManager");
        throw null;
    }

    public final EventDao getDataManager() {
        EventDao eventDao = this.dataManager;
        if (eventDao != null) {
            return eventDao;
        }
        Intrinsics.w("dataManager");
        throw null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        injectDependencies();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        timber.log.Timber.d("Received flush signal.", new Object[0]);
        EventDao dataManager2 = getDataManager();
        if (dataManager2 != null) {
            Observable all = dataManager2.getAll();
            if (all != null) {
                Observable withEvents = all.l((Func1<List, Boolean>) events -> hasEvents(events));
                if (withEvents != null) {
                    Observable logged = withEvents.i((Action1<List>) events -> logCollectedEvents(events));
                    if (logged != null) {
                        Observable sent = logged.m((Func1<List, Observable>) events -> flushEvents(this, events));
                        if (sent != null) {
                            Observable handled = sent.m((Func1<Pair, Observable>) response -> handleFlushResponse(this, response));
                            if (handled != null) {
                                Observable recovered = handled.y((Func1<Throwable, Observable>) throwable -> logFlushError(throwable));
                                if (recovered != null) {
                                    BlockingObservable blocking = recovered.O();
                                    if (blocking != null) {
                                        blocking.a((Action1<Boolean>) success -> logFlushResult(success));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        timber.log.Timber.d("Done with flushing.", new Object[0]);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Intent newIntent(Context context) {
            Intrinsics.f(context, "context");
            return new Intent(context, DmpService.class);
        }
    }
}
