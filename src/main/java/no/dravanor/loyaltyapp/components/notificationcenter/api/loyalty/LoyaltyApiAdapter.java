/*
 * Implements the Api interface over LoyaltyApi. Club settings requests pass straight through.
 * Notification requests also carry the configured notification types, turned into their enum
 * names, and the config is read on each getNotifications call.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.api.loyalty;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import no.dravanor.loyaltyapp.components.notificationcenter.api.Api;
import no.dravanor.loyaltyapp.components.notificationcenter.api.model.NotificationType;
import no.dravanor.loyaltyapp.components.notificationcenter.api.model.NotificationsCollectionModel;
import no.dravanor.loyaltyapp.components.notificationcenter.api.model.NotificationsLoyaltyClubSettingsModel;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationConfig;

public final class LoyaltyApiAdapter implements Api {
    private final LoyaltyApi api;
    private final NotificationConfig config;

    public LoyaltyApiAdapter(LoyaltyApi api, NotificationConfig config) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(config, "config");
        this.api = api;
        this.config = config;
    }

    @Override
    public Single<NotificationsLoyaltyClubSettingsModel> getLoyaltyClubSettings(String slug, boolean flag) {
        // slug must be non-null; the flag is forwarded untouched.
        Intrinsics.checkNotNullParameter(slug, "slug");
        return api.getLoyaltyClubSettings(slug, flag);
    }

    @Override
    public Single<NotificationsCollectionModel> getNotifications(int page, int perPage) {
        LoyaltyApi loyaltyApi = api;
        Iterable ds = config.getNotificationTypes();
        // The API expects the configured notification types by their names
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(ds, 10));
        for (NotificationType notificationType : (Iterable<NotificationType>) ds) {
            // For a config of push and sms the list becomes ["push", "sms"]; an empty config sends
            // an empty list.
            arrayList.add(notificationType.name());
        }
        return loyaltyApi.getNotifications(page, perPage, arrayList);
    }
}
