package app.dialog.nfc;

import com.zenronix.loyaltyapp.app.R;

/** The scanning sheet of an offer that asks for an authorization code: the code goes through the screen's activation dialog. */
public final class ScanningRequiredFragment extends ScanningFragment {

    @Override
    protected int messageRes() {
        return R.string.offers_scanning_code_required;
    }

    @Override
    protected void onCodeRead(String code) {
        controller().showMessage(code);
    }
}
