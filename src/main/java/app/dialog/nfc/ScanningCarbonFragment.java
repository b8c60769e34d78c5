package app.dialog.nfc;

import com.zenronix.loyaltyapp.app.R;

/** The carbon-offset check-in's scanning sheet: the code read is checked in straight away. */
public final class ScanningCarbonFragment extends ScanningFragment {

    @Override
    protected int messageRes() {
        return R.string.offers_scanning_carbon;
    }
}
