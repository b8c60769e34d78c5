/*
 * Shows the car colour list in a bottom sheet and reports the tapped colour. The layout is set in
 * the constructor, and the adapter and list are wired in onCreate. A tap calls the caller's
 * listener with the chosen CarColor and then dismisses the sheet.
 */
package no.zenronix.loyaltyapp.components.parking.colorpicker;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import no.zenronix.loyaltyapp.components.parking.ParkingLayouts;
import no.zenronix.loyaltyapp.components.parking.ParkingStyles;
import no.zenronix.loyaltyapp.components.parking.ParkingViewIds;
import no.zenronix.loyaltyapp.components.parking.colors.CarColor;
import no.zenronix.loyaltyapp.components.parking.colors.CarColors;

public final class ColorPickerDialog extends BottomSheetDialog {

    private final CarColors carColors;
    private final CarColor selectedColor;
    private final Function1<CarColor, Unit> onColorSelected;
    private ColorPickerAdapter colorPickerAdapter;

    @SuppressWarnings("unchecked")
    public ColorPickerDialog(@NonNull Context context,
                             CarColors carColors,
                             CarColor selectedColor,
                             @NonNull Function1<? super CarColor, Unit> onItemSelectedListener) {
        super(context, ParkingStyles.bottomSheetDialogTheme);
        // setContentView runs here, before onCreate, so the findViewById calls in onCreate can
        // find the colour list.
        setContentView(ParkingLayouts.dialogColorPicker);
        this.carColors = carColors;
        this.selectedColor = selectedColor;
        onColorSelected = (Function1<CarColor, Unit>) onItemSelectedListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context parentContext = getContext();
        // The listener runs first and dismiss second, so the caller receives the colour before the
        // sheet closes.
        Function1<CarColor, Unit> selectColor = carColor -> {
            onColorSelected.invoke(carColor);
            dismiss();
            return Unit.INSTANCE;
        };
        // Uses the dialog's own context, so rows are inflated and styled with the bottom sheet
        // theme.
        colorPickerAdapter = new ColorPickerAdapter(parentContext, carColors, selectedColor, selectColor);
        colorPickerAdapter.setHasStableIds(true);
        ((RecyclerView) findViewById(ParkingViewIds.colorList)).setLayoutManager(new LinearLayoutManager(getContext()));
        ((RecyclerView) findViewById(ParkingViewIds.colorList)).setAdapter(colorPickerAdapter);
    }

}
