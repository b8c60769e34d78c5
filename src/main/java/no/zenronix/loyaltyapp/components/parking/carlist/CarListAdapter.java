/*
 * Shows a list of cars in a RecyclerView, one row per car, and lets the host replace the whole
 * list or remove or replace single rows by matching car id. For each row, onBindViewHolder hands
 * the holder the three callbacks plus the shared context, config and customer configuration, then
 * CarViewHolder.bind fills the row. From the expiry date, bind also decides whether to show
 * warning markers and whether to open a renewal reminder or an expired-car dialog. The expired and
 * delete dialogs open each other from their second buttons, and the holder keeps the last one so a
 * rebind does not stack a second expired dialog.
 */
package no.zenronix.loyaltyapp.components.parking.carlist;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;

import no.zenronix.loyaltyapp.components.parking.LoyaltyConfig;
import no.zenronix.loyaltyapp.components.parking.DrawableRes;
import no.zenronix.loyaltyapp.components.parking.ParkingLayouts;
import no.zenronix.loyaltyapp.components.parking.ParkingStrings;
import no.zenronix.loyaltyapp.components.parking.ParkingViewIds;
import no.zenronix.loyaltyapp.components.parking.colors.Car;
import no.zenronix.loyaltyapp.components.parking.colors.CarConfiguration;
import no.zenronix.loyaltyapp.components.parking.mapping.CarColorUtils;
import no.zenronix.loyaltyapp.components.parking.mapping.DateUtils;

public final class CarListAdapter extends RecyclerView.Adapter<CarListAdapter.CarViewHolder> {
    /**
     * cars and customer are not null-checked: a null car list gives zero rows until setCars
     * supplies one.
     */
    public CarListAdapter(Context context, LoyaltyConfig config, List<Car> cars, CarConfiguration customer, Function1<? super Car, Unit> onRenewCarListener, Function1<? super Car, Unit> onDeleteCarListener, Function1<? super Car, Unit> onItemClickListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(onRenewCarListener, "onRenewCarListener");
        Intrinsics.checkNotNullParameter(onDeleteCarListener, "onDeleteCarListener");
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.context = context;
        this.config = config;
        this.cars = cars;
        this.customer = customer;
        // The casts only narrow the generic type; a function that accepts any supertype of Car can
        // always be called with a Car.
        this.onRenewCarListener = (Function1<Car, Unit>) onRenewCarListener;
        this.onDeleteCarListener = (Function1<Car, Unit>) onDeleteCarListener;
        this.onItemClickListener = (Function1<Car, Unit>) onItemClickListener;
    }

    private final Context context;
    private final LoyaltyConfig config;
    /**
     * Not final: setCars swaps in a fresh mutable copy, and removeCar and updateCar change that
     * list in place, keeping positions in step with the notify calls.
     */
    private List<Car> cars;
    private final CarConfiguration customer;
    private final Function1<Car, Unit> onRenewCarListener;
    private final Function1<Car, Unit> onDeleteCarListener;
    private final Function1<Car, Unit> onItemClickListener;

    @Override
    public CarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(this.context).inflate(ParkingLayouts.item_car, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.….item_car, parent, false)");
        return new CarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CarViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Callbacks are set again on every bind because holders are recycled between positions.
        holder.setOnItemClickListener(this.onItemClickListener);
        holder.setOnRenewListener(this.onRenewCarListener);
        holder.setOnDeleteListener(this.onDeleteCarListener);
        Context context = this.context;
        LoyaltyConfig config = this.config;
        CarConfiguration customer = this.customer;
        List<Car> mutableList = this.cars;
        // Throws if the list is null, but getItemCount then reports 0, so no row is bound in that
        // state.
        Intrinsics.checkNotNull(mutableList);
        Car car = mutableList.get(position);
        holder.bind(context, config, customer, car);
    }

    @Override
    public int getItemCount() {
        List<Car> mutableList = this.cars;
        return mutableList == null ? 0 : mutableList.size();
    }

    /**
     * Uses the car id as the row id, which RecyclerView reads when stable ids are on; throws if
     * the car at that position has a null id.
     */
    @Override
    public long getItemId(int position) {
        List<Car> mutableList = this.cars;
        Intrinsics.checkNotNull(mutableList);
        Car car = mutableList.get(position);
        Integer id = car.getId();
        Intrinsics.checkNotNull(id);
        return (long) id.intValue();
    }

    public final void setCars(List<Car> cars) {
        Intrinsics.checkNotNullParameter(cars, "cars");
        // Copies the list, so later removes and sets change neither the caller's list nor an
        // immutable one; every row is then redrawn.
        this.cars = CollectionsKt.toMutableList(cars);
        notifyDataSetChanged();
    }

    /**
     * Matches by id, not by object equality, and removes only the first match. Example: ids [7, 3,
     * 9] and a car with id 3 give i = 1, so element 1 is removed and notifyItemRemoved(1) animates
     * that row away. Two null ids also match.
     */
    public final void removeCar(Car car) {
        Intrinsics.checkNotNullParameter(car, "car");
        Integer idx = null;
        List<Car> mutableList = this.cars;
        if (mutableList != null) {
            // Find the position of the car with the same id, -1 if absent
            int i = 0;
            Iterator<Car> iterator = mutableList.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    i = -1;
                    break;
                } else if (Intrinsics.areEqual(iterator.next().getId(), car.getId())) {
                    break;
                } else {
                    i++;
                }
            }
            idx = Integer.valueOf(i);
        }

        // Nothing happens when the list is null (idx stays null) or no id matched (-1).
        if (!(idx == null || idx.intValue() == -1)) {
            List<Car> cars2 = this.cars;
            if (cars2 != null) {
                cars2.remove(idx.intValue());
            }
            notifyItemRemoved(idx.intValue());
        }
    }

    /**
     * Swaps in the new Car at the matched position and rebinds only that row. This reruns bind's
     * expiry checks, so it can open a dialog.
     */
    public final void updateCar(Car car) {
        Intrinsics.checkNotNullParameter(car, "car");
        Integer idx = null;
        List<Car> mutableList = this.cars;
        if (mutableList != null) {
            // Find the position of the car with the same id, -1 if absent
            int i = 0;
            Iterator<Car> iterator = mutableList.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    i = -1;
                    break;
                } else if (Intrinsics.areEqual(iterator.next().getId(), car.getId())) {
                    break;
                } else {
                    i++;
                }
            }
            idx = Integer.valueOf(i);
        }

        if (!(idx == null || idx.intValue() == -1)) {
            List<Car> cars2 = this.cars;
            if (cars2 != null) {
                cars2.set(idx.intValue(), car);
            }
            notifyItemChanged(idx.intValue());
        }
    }

    /**
     * Holds one row's callbacks and the last expired or delete dialog it opened. Fields persist
     * while the holder is recycled across cars.
     */
    public static final class CarViewHolder extends RecyclerView.ViewHolder {
        public CarViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        private Function1<? super Car, Unit> onRenewListener;
        private Function1<? super Car, Unit> onDeleteListener;
        private Function1<? super Car, Unit> onItemClickListener;
        /**
         * Set only by showRenewDialog and showDeleteDialog; bind reads it to skip opening another
         * expired dialog while this one is on screen.
         */
        private AlertDialog expiredDialog;

        public final void setOnRenewListener(Function1<? super Car, Unit> onRenewListener) {
            this.onRenewListener = onRenewListener;
        }

        public final void setOnDeleteListener(Function1<? super Car, Unit> onDeleteListener) {
            this.onDeleteListener = onDeleteListener;
        }

        public final void setOnItemClickListener(Function1<? super Car, Unit> onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        /**
         * A click with no listener set does nothing.
         */
        private static final void onItemViewClicked(
                CarViewHolder holder, Car car, View it) {
            Intrinsics.checkNotNullParameter(holder, "this$0");
            Intrinsics.checkNotNullParameter(car, "$car");
            Function1<? super Car, Unit> listener = holder.onItemClickListener;
            if (listener == null) {
                return;
            } else {
                listener.invoke(car);
                return;
            }
        }

        /**
         * Reached from bind only when the car is past isExpiredWithGrace but not isExpired. This
         * dialog stays cancelable and is not stored in expiredDialog, so the guard in bind ignores
         * it.
         */
        private final void showRenewReminder(Context context, LoyaltyConfig config, Car car) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(context.getString(ParkingStrings.car_expiring_title, car.getRegistrationNumber()));
            int messageRes = ParkingStrings.car_expiring_message;
            String expiresAt = car.getExpiresAt();
            // Throws if the car has no expiry date.
            Intrinsics.checkNotNull(expiresAt);
            Object[] formatArgs = new Object[]{
                    car.getRegistrationNumber(),
                    DateUtils.INSTANCE.formatDate(
                            expiresAt,
                            config.getExpirationDatePresentationFormat())};
            builder.setMessage(
                    context.getString(messageRes, formatArgs)
            );
            builder.setPositiveButton(
                    context.getString(ParkingStrings.car_expiring_renew),
                    (dialog, id) -> {
                        Function1<? super Car, Unit> listener = onRenewListener;
                        if (listener != null) {
                            listener.invoke(car);
                        }
                        dialog.dismiss();
                    }
            );
            builder.setNegativeButton(context.getString(ParkingStrings.car_expiring_cancel), (dialog, id) -> {
                dialog.dismiss();
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        }

        /**
         * Not cancelable, so the user must press a button. Delete does not delete: it opens the
         * confirmation in showDeleteDialog.
         */
        private final void showRenewDialog(Context context, Car car) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(context.getString(ParkingStrings.car_expired_title, car.getRegistrationNumber()));
            builder.setMessage(context.getString(ParkingStrings.car_expired_message, car.getRegistrationNumber()));
            builder.setPositiveButton(context.getString(ParkingStrings.car_expired_renew), (DialogInterface.OnClickListener) ((dialog, which) -> {
                Function1<? super Car, Unit> listener = onRenewListener;
                if (listener != null) {
                    listener.invoke(car);
                }
                dialog.dismiss();
            }));
            builder.setNegativeButton(context.getString(ParkingStrings.car_expired_delete), (DialogInterface.OnClickListener) ((dialog, which) -> {
                dialog.dismiss();
                showDeleteDialog(context, car);
            }));
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            // Kept so that a rebind while this dialog is showing does not open a second one.
            this.expiredDialog = dialog;
            dialog.show();
        }

        /**
         * Its cancel button reopens the expired dialog, so for an expired car the two dialogs
         * alternate until the user renews or confirms deletion.
         */
        private final void showDeleteDialog(Context context, Car car) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(context.getString(ParkingStrings.delete_car_title));
            builder.setMessage(context.getString(ParkingStrings.delete_car_message, car.getRegistrationNumber()));
            builder.setPositiveButton(context.getString(ParkingStrings.delete_car_confirm), (DialogInterface.OnClickListener) ((dialog, which) -> {
                Function1<? super Car, Unit> listener = onDeleteListener;
                if (listener != null) {
                    listener.invoke(car);
                }
                dialog.dismiss();
            }));
            builder.setNegativeButton(context.getString(ParkingStrings.delete_car_cancel), (DialogInterface.OnClickListener) ((dialog, which) -> {
                dialog.dismiss();
                showRenewDialog(context, car);
            }));
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            this.expiredDialog = dialog;
            dialog.show();
        }

        public final void bind(Context context, LoyaltyConfig config, CarConfiguration carConfiguration, Car car) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(config, "config");
            Intrinsics.checkNotNullParameter(car, "car");

            ((TextView) this.itemView.findViewById(ParkingViewIds.textViewRegistrationNumber)).setText(car.getRegistrationNumber());

            // unit stays null exactly when make is null. Example: make "Volvo" sets unit and shows
            // the text; make null leaves unit null and hides the view.
            Unit unit = null;
            if(car.getMake() != null) {
                View view = this.itemView;
                int textViewMake = ParkingViewIds.textViewMake;
                ((TextView) view.findViewById(textViewMake)).setVisibility(View.VISIBLE);
                ((TextView) this.itemView.findViewById(textViewMake)).setText(car.getMake());
                Unit unit2 = Unit.INSTANCE;
                unit = unit2;
            }
            if (unit == null) {
                ((TextView) this.itemView.findViewById(ParkingViewIds.textViewMake)).setVisibility(View.GONE);
            }

            // A missing color falls back to the default car drawable.
            if (car.getColor() != null) {
                ((ImageView) this.itemView.findViewById(ParkingViewIds.imageViewCarColor))
                        .setImageDrawable(
                                ContextCompat.getDrawable(
                                        context,
                                        CarColorUtils.Companion.colorCode(car.getColor())));
            } else {
                ((ImageView) this.itemView.findViewById(ParkingViewIds.imageViewCarColor))
                        .setImageDrawable(ContextCompat.getDrawable(context, DrawableRes.ic_car_default));
            }

            // A new listener is made on each bind so a recycled row reports the car it now shows,
            // not an earlier one.
            this.itemView.setOnClickListener(view -> {
                onItemViewClicked(this, car, view);
            });
            // Show the expiration indicators and prompt for renewal when needed
            DateUtils dateUtils = DateUtils.INSTANCE;
            // The overlay, marker and warning icon are shown for any car that isExpiredWithGrace;
            // the inner check then picks between the blocking expired dialog and the one-time
            // reminder.
            if(dateUtils.isExpiredWithGrace(carConfiguration, car.getExpiresAt())) {
                ((ImageView) this.itemView.findViewById(ParkingViewIds.imageViewExpirationWarning)).setVisibility(View.VISIBLE);
                this.itemView.findViewById(ParkingViewIds.viewExpirationOverlay).setVisibility(View.VISIBLE);
                this.itemView.findViewById(ParkingViewIds.viewExpirationMarker).setVisibility(View.VISIBLE);
                if(dateUtils.isExpired(car.getExpiresAt())) {
                    // Only this holder's own dialog is checked, so rows for different expired cars
                    // can each open one.
                    if (this.expiredDialog == null || !this.expiredDialog.isShowing()) {
                        showRenewDialog(context, car);
                    }
                } else {
                    if(car.isShouldShowExpirationWarning()) {
                        showRenewReminder(context, config, car);
                        // Clearing the flag on the Car object stops later rebinds of the same car,
                        // such as scrolling it back into view, from showing the reminder again.
                        car.setShouldShowExpirationWarning(false);
                    }
                }
            } else {
                ((ImageView) this.itemView.findViewById(ParkingViewIds.imageViewExpirationWarning)).setVisibility(View.GONE);
                // The markers are hidden explicitly because a recycled row may still show them
                // from an expired car bound earlier.
                this.itemView.findViewById(ParkingViewIds.viewExpirationOverlay).setVisibility(View.GONE);
                this.itemView.findViewById(ParkingViewIds.viewExpirationMarker).setVisibility(View.GONE);
            }
        }
    }
}
