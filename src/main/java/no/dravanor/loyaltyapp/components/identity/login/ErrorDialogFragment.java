/*
 * A themed alert dialog that shows a fixed error title and message with a single OK button.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import app.ui.util.ThemedDialogFragment;

import no.dravanor.loyaltyapp.components.identity.StringIds;
import no.dravanor.loyaltyapp.components.identity.StyleIds;

public class ErrorDialogFragment extends ThemedDialogFragment implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The fragment itself is the button listener. OK only dismisses the dialog and reports
            // no result.
            dialog.dismiss();
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Unlike the info dialog, this dialog is built with an explicit theme.
            AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), StyleIds.dialog_theme)
                .setTitle(StringIds.error_dialog_title)
                .setMessage(StringIds.error_dialog_message)
                .setPositiveButton(StringIds.dialog_ok, this).create();

            // The divider colour is applied once the dialog is shown, through the base fragment
            // helper.
            applyDividerColorOnShow(alertDialog);
            return alertDialog;
        }

}
