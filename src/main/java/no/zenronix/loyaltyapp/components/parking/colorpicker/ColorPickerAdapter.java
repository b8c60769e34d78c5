/*
 * Lists car colours in a RecyclerView, one row per element of the CarColors array, and highlights
 * the row equal to the selected colour. The adapter inflates each row and, on bind, gives the
 * holder the shared click callback before the holder sets the label, icon, text style and tint.
 * Tapping a row passes that row's CarColor to the callback. The "other" entry gets its own icons
 * and no tint. Because selection is fixed at construction, a new choice shows only in a newly
 * built adapter.
 */
package no.zenronix.loyaltyapp.components.parking.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import no.zenronix.loyaltyapp.components.parking.DrawableRes;
import no.zenronix.loyaltyapp.components.parking.ParkingLayouts;
import no.zenronix.loyaltyapp.components.parking.ParkingResourceIds;
import no.zenronix.loyaltyapp.components.parking.ParkingViewIds;
import no.zenronix.loyaltyapp.components.parking.colors.CarColor;
import no.zenronix.loyaltyapp.components.parking.colors.CarColors;
import no.zenronix.loyaltyapp.components.parking.mapping.CarColorUtils;

public final class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.ColorViewHolder> {

    private final Context context;
    private final CarColors carColors;
    /**
     * Compared with equals() against each row's colour in bind. When null, no row is drawn as
     * selected.
     */
    private final CarColor selectedColor;
    private final @NonNull
    Function1<CarColor, Unit> onColorClick;

    @SuppressWarnings("unchecked")
    public ColorPickerAdapter(@NonNull Context context,
                              CarColors carColors,
                              CarColor selectedColor,
                              @NonNull Function1<? super CarColor, Unit> onItemClickListener) {
        super();
        this.context = context;
        this.carColors = carColors;
        this.selectedColor = selectedColor;
        // The cast drops the wildcard so one function can be handed to every holder; it is only
        // invoked with CarColor values.
        onColorClick = (Function1<CarColor, Unit>) onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {
        // Holders are constructed without a callback, so it is attached here on every bind before
        // the row can be tapped.
        holder.setOnColorClick(onColorClick);
        holder.bind(context, carColors.getColors()[position], selectedColor);
    }

    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(ParkingLayouts.itemColor, parent, false);
        return new ColorViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null CarColors or a null array gives an empty list instead of failing; for example, an
        // array of 8 colours gives 8 rows.
        return carColors != null && carColors.getColors() != null ? carColors.getColors().length : 0;
    }

    public static final class ColorViewHolder extends RecyclerView.ViewHolder {
        private Function1<? super CarColor, Unit> onClick;

        public ColorViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public final void setOnColorClick(@NonNull final Function1<? super CarColor, Unit> onClick) {
            this.onClick = onClick;
        }

        /**
         * Only the exact lowercase name "other" matches; a null name returns false.
         */
        private final boolean isOtherColor(CarColor $this$isOtherColor) {
            return Objects.equals($this$isOtherColor.getName(), "other");
        }

        /**
         * The current typeface is passed back in, so only the bold/normal style changes and the
         * font family stays.
         */
        private final void applyIconAndText(Context context, int iconResId, int textColorId, int textStyle) {
            ((ImageView) this.itemView.findViewById(ParkingViewIds.colorIcon)).setImageDrawable(ContextCompat.getDrawable(context, iconResId));
            ((TextView) this.itemView.findViewById(ParkingViewIds.colorName)).setTextColor(ContextCompat.getColor(context, textColorId));
            ((TextView) this.itemView.findViewById(ParkingViewIds.colorName)).setTypeface(((TextView) this.itemView.findViewById(ParkingViewIds.colorName)).getTypeface(), textStyle);
        }

        private static final void dispatchClick(ColorViewHolder this$0, CarColor $carColor, View it) {
            Function1<? super CarColor, Unit> onClick = this$0.onClick;
            if (onClick != null) {
                onClick.invoke($carColor);
            }
        }

        public final void bind(@NonNull Context context,
                               @NonNull CarColor carColor,
                               CarColor selectedColor) {
            TextView textView = (TextView) itemView.findViewById(ParkingViewIds.colorName);
            CharSequence label = context.getText(CarColorUtils.Companion.colorLabelRes(carColor.getName()));
            textView.setText(label);
            int iconResourceId;
            int textColorId;
            int textFontStyle;
            // Both branches set all three values, so a recycled row that was selected returns to
            // normal styling. The selected colour gets the selected icon, bold text and the
            // primary colour; every other row gets the plain icon, normal text and the secondary
            // colour.
            if (selectedColor != null && Objects.equals(selectedColor, carColor)) {
                iconResourceId = isOtherColor(carColor) ? DrawableRes.iconOtherSelected : DrawableRes.iconColorSelected;
                textFontStyle = Typeface.BOLD;
                textColorId = ParkingResourceIds.primaryResId;
            } else {
                iconResourceId = isOtherColor(carColor) ? DrawableRes.iconOther : DrawableRes.iconColor;
                textFontStyle = Typeface.NORMAL;
                textColorId = ParkingResourceIds.secondaryResId;
            }
            applyIconAndText(context, iconResourceId, textColorId, textFontStyle);
            // Only real colours are tinted, e.g. a hex of "#FF0000" tints the icon red; a hex that
            // Color.parseColor rejects skips tinting.
            if (!isOtherColor(carColor)) {
                try {
                    int colorInt = Color.parseColor(carColor.getHex());
                    ImageView imageView = (ImageView) itemView.findViewById(ParkingViewIds.colorIcon);
                    imageView.setColorFilter(colorInt);
                } catch (Exception ignored) {
                }
            }
            // Each bind replaces the previous listener, so a recycled row reports the colour it
            // now shows.
            itemView.setOnClickListener((view) -> dispatchClick(ColorViewHolder.this, carColor, view));
        }
    }
}
