/*
 * Runs a check before parking that loads the user's cars and queues alert dialogs for expired
 * cars, soon-to-expire cars and a benefits welcome, then hands control back through a callback
 * from the caller. start stores the callback and starts a translations request. It then chains the
 * car configuration, the car list and, if needed, the benefits list, each fetched on the io
 * scheduler with results handled on the Android main thread. Built dialogs go into the shared
 * dialogs list, and flushDialogs shows and removes its head each time a dialog closes; once the
 * list is empty it calls the callback with null. A successful renew or delete either ends the run
 * with an Intent for ParkingActivity, when direct navigation is on, or shows a toast and moves to
 * the next queued dialog.
 */
package no.zenronix.loyaltyapp.components.parking;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import no.zenronix.loyaltyapp.components.parking.api.ParkingRepository;
import no.zenronix.loyaltyapp.components.parking.colors.Benefit;
import no.zenronix.loyaltyapp.components.parking.colors.Car;
import no.zenronix.loyaltyapp.components.parking.colors.NotificationType;
import no.zenronix.loyaltyapp.components.parking.colors.ParkingData;
import no.zenronix.loyaltyapp.components.parking.colors.ParkingNotification;
import no.zenronix.loyaltyapp.components.parking.mapping.DateUtils;
import no.zenronix.loyaltyapp.components.parking.mapping.ParkingMapper;
import no.zenronix.loyaltyapp.components.parking.mapping.PreferencesManager;

public final class ParkingCarsController {
    private final ParkingRepository parkingRepository;
    private final PreferencesManager preferencesManager;
    private final ParkingData dataStore;
    private final LoyaltyConfig config;

    /**
     * Holds every request this controller starts, so dispose can cancel them all at once. Using
     * clear rather than dispose keeps the container usable for a later start.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The callback given to start. flushDialogs, the car load error path and the welcome dialog's
     * info button clear it after calling it, so a later empty flush does not call it again.
     */
    private Function1<? super Intent, Unit> onFinished;
    /**
     * Queue of built dialogs that have not been shown yet; flushDialogs shows its head. Renewal
     * prompts and the welcome dialog are inserted at index 0 so they come first, while expired-car
     * and delete dialogs are appended.
     */
    private List<AlertDialog> dialogs = new ArrayList<>();
    /**
     * When true, a successful renew or delete ends the run by passing an Intent to onFinished.
     * When false, it shows a toast and goes on to the next queued dialog.
     */
    private boolean useDirectNavigation = true;

    public ParkingCarsController(
        ParkingRepository parkingRepository,
        PreferencesManager preferencesManager,
        ParkingData dataStore,
        LoyaltyConfig config
    ) {
        this.parkingRepository = parkingRepository;
        this.preferencesManager = preferencesManager;
        this.dataStore = dataStore;
        this.config = config;
    }

    /**
     * Cancels pending requests, so none of their callbacks will touch the store or show dialogs
     * afterwards.
     */
    public final void dispose() {
        disposables.clear();
    }

    /**
     * nextAction receives null when nothing more is to be shown or the car list fails to load. It
     * receives an Intent for ParkingActivity when a renew, a delete or the benefits info button
     * ends the run.
     */
    public final void start(Context context, Function1<? super Intent, Unit> nextAction, boolean useDirectNavigation) {
        // Known cars of which none needs an expiration warning: nothing to show
        boolean skipParking = false;
        // With no stored cars the flag stays false, so an empty store always goes on to load cars
        // from the server.
        if (!dataStore.getCars().isEmpty()) {
            skipParking = true;
            for (Car car : dataStore.getCars()) {
                if (car.isShouldShowExpirationWarning()) {
                    skipParking = false;
                    break;
                }
            }
        }
        if (skipParking) {
            // The callback is called directly without being stored, and no request is started.
            nextAction.invoke(null);
            return;
        }

        onFinished = nextAction;
        this.useDirectNavigation = useDirectNavigation;
        // Nothing waits for the translations; the car flow below starts whatever their result.
        loadTranslations();
        checkCarConfiguration(context);
    }

    private final void loadTranslations() {
        // A failed translations request is ignored, and a response without a body saves null.
        disposables.add(
            parkingRepository.getTranslations(config.getLocaleProvider().getLanguageCode())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    response -> preferencesManager.saveMobileAppTranslations(
                        response.body() != null ? response.body().string() : null
                    ),
                    throwable -> {
                    }
                )
        );
    }

    private final void checkCarConfiguration(Context context) {
        // A cached configuration skips the request; loadCars reads it from preferences again for
        // the grace check.
        if (preferencesManager.loadCarConfiguration() == null) {
            // doFinally runs loadCars after both success and failure, so a failed configuration
            // fetch does not stop the flow; the error itself is dropped.
            disposables.add(
                parkingRepository.getCarConfiguration()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doFinally(() -> loadCars(context))
                    .subscribe(
                        carConfig -> preferencesManager.saveCarConfiguration(carConfig),
                        throwable -> {
                        }
                    )
            );
        } else {
            loadCars(context);
        }
    }

    /**
     * Fetches the car list and queues one dialog per car that needs attention. It then either
     * loads benefits or starts showing the queue. A load error ends the run by calling onFinished
     * with null.
     */
    private final void loadCars(Context context) {
        disposables.add(
            parkingRepository.getCars()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    carsList -> {
                        // The loop and the emptiness check below walk the store after the merge,
                        // not carsList itself.
                        dataStore.mergeCars(carsList);
                        for (Car car : dataStore.getCars()) {
                            // A car for which isExpiredWithGrace is false gets no dialog; the
                            // others are split by isExpired.
                            if (!DateUtils.INSTANCE.isExpiredWithGrace(
                                preferencesManager.loadCarConfiguration(),
                                car.getExpiresAt()
                            )) {
                                continue;
                            }
                            if (DateUtils.INSTANCE.isExpired(car.getExpiresAt())) {
                                // Example: car A is expired and car B is still valid but flagged.
                                // A's dialog is appended, giving [A-expired]. B's prompt is then
                                // put at the front, giving [B-renew, A-expired], so B's prompt is
                                // shown first.
                                showExpiredCarDialog(context, car);
                            } else {
                                if (car.isShouldShowExpirationWarning()) {
                                    // Only cars still flagged get a prompt. clearCarExpiredFlag
                                    // turns the flag off once a prompt is answered or dismissed.
                                    showRenewalPrompt(context, car);
                                }
                            }
                        }
                        // This only checks that the store is non-empty after the merge; expiry
                        // plays no part.
                        boolean hasValidCars = !dataStore.getCars().isEmpty();
                        if (hasValidCars && preferencesManager.shouldShowBenefitsAlert()) {
                            loadBenefits(context);
                        } else {
                            // Shows the first queued dialog, or calls onFinished with null at once
                            // if nothing was queued.
                            flushDialogs();
                        }
                    },
                    throwable -> {
                        // The queue is not shown on this path; the run ends straight away.
                        Function1<? super Intent, Unit> tmp = onFinished;
                        if (tmp != null) {
                            tmp.invoke(null);
                        }
                        onFinished = null;
                    }
                )
        );
    }

    /**
     * Appends a non-cancelable dialog offering to renew or delete an expired car. It has no
     * dismiss listener, so the queue only moves on from its buttons: the delete path flushes
     * directly, while the renew path relies on renewCar's result to flush or finish.
     */
    private final void showExpiredCarDialog(Context context, Car car) {
        List<AlertDialog> list = dialogs;
        AlertDialog alertDialog = new AlertDialog.Builder(context, ParkingStyles.alertStyleId)
            .setTitle(context.getString(ParkingStrings.expiredDialogTitle, car.getRegistrationNumber()))
            .setMessage(context.getString(ParkingStrings.expiredDialogMessage, car.getRegistrationNumber()))
            .setPositiveButton(
                context.getString(ParkingStrings.expiredDialogRenew),
                (dialog, which) -> {
                    renewCar(context, car);
                    dialog.dismiss();
                }
            )
            .setNegativeButton(
                context.getString(ParkingStrings.expiredDialogDelete),
                (dialog, which) -> {
                    dialog.dismiss();
                    // The confirmation is appended to the end of the queue and flushDialogs shows
                    // the head, so any dialogs queued earlier appear before it.
                    showDeleteConfirmation(context, car);
                    flushDialogs();
                }
            )
            .setCancelable(false)
            .create();
        list.add(alertDialog);
    }

    /**
     * Appends a non-cancelable confirmation. Confirm starts the server delete. Cancel queues the
     * expired dialog for the same car again, so the user goes back and forth between the two until
     * renew or delete is chosen.
     */
    private final void showDeleteConfirmation(Context context, Car car) {
        List<AlertDialog> list = dialogs;
        AlertDialog alertDialog = new AlertDialog.Builder(context, ParkingStyles.alertStyleId)
            .setTitle(context.getString(ParkingStrings.deleteDialogTitle))
            .setMessage(context.getString(ParkingStrings.deleteDialogMessage, car.getRegistrationNumber()))
            .setPositiveButton(
                context.getString(ParkingStrings.deleteDialogConfirm),
                (dialog, which) -> {
                    deleteCar(context, car);
                    dialog.dismiss();
                }
            )
            .setNegativeButton(
                context.getString(ParkingStrings.deleteDialogCancel),
                (dialog, which) -> {
                    dialog.dismiss();
                    showExpiredCarDialog(context, car);
                    flushDialogs();
                }
            )
            .setCancelable(false)
            .create();
        list.add(alertDialog);
    }

    /**
     * No setCancelable call is made, so back or an outside touch also reaches the dismiss
     * listener, which clears the flag and moves the queue on.
     */
    private final void showRenewalPrompt(Context context, Car car) {
        List<AlertDialog> list = dialogs;
        String expiresAt = car.getExpiresAt();
        // Throws if the car has no expiry date.
        kotlin.jvm.internal.Intrinsics.checkNotNull(expiresAt);
        AlertDialog alertDialog = new AlertDialog.Builder(context, ParkingStyles.alertStyleId)
            .setTitle(context.getString(ParkingStrings.renewalDialogTitle, car.getRegistrationNumber()))
            .setMessage(context.getString(
                ParkingStrings.renewalDialogMessage,
                car.getRegistrationNumber(),
                DateUtils.INSTANCE.formatDate(expiresAt, config.getExpirationDatePresentationFormat())
            ))
            .setPositiveButton(
                context.getString(ParkingStrings.renewalDialogRenew),
                (dialog, which) -> {
                    // the prompt is answered: renewCar, not the dismiss, goes on once the renewal is done
                    clearCarExpiredFlag(car);
                    ((AlertDialog) dialog).setOnDismissListener(null);
                    renewCar(context, car);
                    dialog.dismiss();
                }
            )
            .setNegativeButton(
                context.getString(ParkingStrings.renewalDialogLater),
                (dialog, which) -> {
                    // Later keeps the dismiss listener, so the dismiss below clears the flag again
                    // and shows the next dialog.
                    clearCarExpiredFlag(car);
                    dialog.dismiss();
                }
            )
            .setOnDismissListener(dialog -> {
                clearCarExpiredFlag(car);
                flushDialogs();
            })
            .create();
        // Inserted at the front, so renewal prompts come before expired-car dialogs. With several
        // prompts, the one queued last is shown first.
        list.add(0, alertDialog);
    }

    /**
     * Shows the head before removing it, and each dialog's close path calls this again, so dialogs
     * appear one at a time. With an empty queue, onFinished is called with null and then cleared,
     * so repeated flushes call it once.
     */
    private final void flushDialogs() {
        if (dialogs.isEmpty()) {
            Function1<? super Intent, Unit> tmp = onFinished;
            if (tmp != null) {
                tmp.invoke(null);
            }
            onFinished = null;
        } else {
            CollectionsKt.first(dialogs).show();
            CollectionsKt.removeFirst(dialogs);
        }
    }

    /**
     * Finds the car by id in the store and changes that entry, which is the one start checks. A
     * car that is not found leaves the store unchanged. Intrinsics.areEqual treats two null ids as
     * equal.
     */
    private final void clearCarExpiredFlag(Car car) {
        List<Car> list = dataStore.getCars();
        int indexOf = -1;
        int i = 0;
        for (Car car2 : list) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(car2.getId(), car.getId())) {
                indexOf = i;
                break;
            }
            i++;
        }
        if (indexOf != -1) {
            dataStore.getCars().get(indexOf).setShouldShowExpirationWarning(false);
        }
    }

    /**
     * Throws if the car has no id. A failed renewal moves on to the next dialog with no message.
     */
    private final void renewCar(Context context, Car car) {
        Integer carId = car.getId();
        kotlin.jvm.internal.Intrinsics.checkNotNull(carId);
        disposables.add(
            parkingRepository.renewCar(carId, ParkingMapper.Companion.toCarModel(car))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    renewed -> {
                        // The stored entry is updated with the server's renewed car before
                        // navigating or continuing.
                        dataStore.mergeCars(CollectionsKt.listOf(renewed));
                        if (useDirectNavigation) {
                            // Drops every queued dialog because the run ends here. The
                            // notification stays in the store until
                            // ParkingPresenter.flushCarsToView hands it to the view.
                            resetDialogs();
                            ParkingNotification notification = new ParkingNotification(
                                String.valueOf(renewed.getRegistrationNumber()),
                                NotificationType.RENEW
                            );
                            dataStore.getNotifications().add(notification);
                            Intent intent = new Intent(context, ParkingActivity.class);
                            Function1<? super Intent, Unit> tmp = onFinished;
                            if (tmp != null) {
                                tmp.invoke(intent);
                            }
                        } else {
                            ParkingNotification notification = new ParkingNotification(
                                String.valueOf(renewed.getRegistrationNumber()),
                                NotificationType.RENEW
                            );
                            // Without direct navigation the notification is only used for its
                            // message text and is never stored.
                            Toast.makeText(
                                context,
                                notification.getMessage(context),
                                Toast.LENGTH_SHORT
                            ).show();
                            flushDialogs();
                        }
                    },
                    throwable -> flushDialogs()
                )
        );
    }

    /**
     * Deletes the car on the server and, on success, removes it from the store by id. It then ends
     * the run or shows a toast and continues, in the same way as renewCar. It throws if the car
     * has no id.
     */
    public final void deleteCar(Context context, Car car) {
        Integer carId = car.getId();
        kotlin.jvm.internal.Intrinsics.checkNotNull(carId);
        disposables.add(
            parkingRepository.deleteCar(carId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    removed -> {
                        List<Car> list = dataStore.getCars();
                        int indexOf = -1;
                        int i = 0;
                        for (Car car2 : list) {
                            if (kotlin.jvm.internal.Intrinsics.areEqual(car2.getId(), car.getId())) {
                                indexOf = i;
                                break;
                            }
                            i++;
                        }
                        // A car no longer in the store is skipped without error.
                        if (indexOf != -1)
                            dataStore.getCars().remove(indexOf);
                        if (useDirectNavigation) {
                            resetDialogs();
                            // The registration number comes from the server's response, not from
                            // the car that was passed in.
                            ParkingNotification notification = new ParkingNotification(
                                String.valueOf(removed.getRegistrationNumber()),
                                NotificationType.DELETE
                            );
                            dataStore.getNotifications().add(notification);
                            Intent intent = new Intent(context, ParkingActivity.class);
                            Function1<? super Intent, Unit> tmp = onFinished;
                            if (tmp != null) {
                                tmp.invoke(intent);
                            }
                        } else {
                            ParkingNotification notification = new ParkingNotification(
                                String.valueOf(removed.getRegistrationNumber()),
                                NotificationType.DELETE
                            );
                            Toast.makeText(
                                context,
                                notification.getMessage(context),
                                Toast.LENGTH_SHORT
                            ).show();
                            flushDialogs();
                        }
                    },
                    throwable -> flushDialogs()
                )
        );
    }

    /**
     * doFinally flushes after both success and failure, so the queue is shown even when benefits
     * cannot be loaded. On success it runs after the welcome dialog has been queued at the front,
     * so that dialog is shown first.
     */
    private final void loadBenefits(Context context) {
        disposables.add(
            parkingRepository.getBenefits()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> flushDialogs())
                .subscribe(
                    benefits -> {
                        // Only inactive benefits count. For example, three benefits with one
                        // inactive give a list of one and queue the welcome dialog; if all are
                        // active, no dialog is queued.
                        List<Benefit> filtered = new ArrayList<>();
                        for (Benefit benefit : benefits) {
                            if (!benefit.isActive()) {
                                filtered.add(benefit);
                            }
                        }
                        if (!filtered.isEmpty()) {
                            showWelcomeDialog(context);
                        }
                    },
                    throwable -> {
                    }
                )
        );
    }

    /**
     * Both buttons, and any dismissal through the listener, turn the benefits alert off, so later
     * runs skip loadBenefits.
     */
    private final void showWelcomeDialog(Context context) {
        List<AlertDialog> list = dialogs;
        AlertDialog alertDialog = new AlertDialog.Builder(context, ParkingStyles.alertStyleId)
            .setTitle(context.getString(ParkingStrings.benefitsDialogTitle))
            .setMessage(context.getString(ParkingStrings.benefitsDialogMessage))
            .setPositiveButton(
                context.getString(ParkingStrings.benefitsDialogDismiss),
                (dialog, which) -> {
                    preferencesManager.setShouldShowBenefitsAlert(false);
                    dialog.dismiss();
                }
            )
            .setNegativeButton(
                context.getString(ParkingStrings.benefitsDialogShowInfo),
                (dialog, which) -> {
                    preferencesManager.setShouldShowBenefitsAlert(false);
                    // The queue and onFinished are cleared before dismiss, so the dismiss
                    // listener's flushDialogs finds an empty queue and a null callback and does
                    // nothing.
                    resetDialogs();
                    Intent intent = new Intent(context, ParkingActivity.class);
                    // The Intent carries next_screen with the value parking_info.
                    intent.putExtra("next_screen", "parking_info");
                    Function1<? super Intent, Unit> tmp = onFinished;
                    if (tmp != null) {
                        tmp.invoke(intent);
                    }
                    onFinished = null;
                    dialog.dismiss();
                }
            )
            .setOnDismissListener(dialog -> {
                preferencesManager.setShouldShowBenefitsAlert(false);
                flushDialogs();
            })
            .create();
        list.add(0, alertDialog);
    }

    /**
     * Replaces the list rather than clearing it; dialogs that are already built keep their own
     * listeners.
     */
    private final void resetDialogs() {
        dialogs = new ArrayList<>();
    }
}
