/*
 * Dialog fragment that asks the user to log in before continuing. newInstance stores the intent to
 * run after login in the fragment arguments. onCreateDialog builds an AlertDialog whose two
 * buttons both call onClick here. The positive button starts the login activity with that intent
 * attached, and the negative button removes the fragment.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import app.ui.util.ThemedDialogFragment;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;

public class PostAuthDialog extends ThemedDialogFragment implements DialogInterface.OnClickListener {
    private static final String TAG = PostAuthDialog.class.getSimpleName();

    private void dismissAndRemove(DialogInterface dialog) {
        // Removes this fragment through a new transaction. The dialog parameter is not used.
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.remove(this);
        ft.commit();
    }

    public static PostAuthDialog newInstance(Intent postAuthIntent) {
        PostAuthDialog dialog = new PostAuthDialog();
        Bundle args = new Bundle();
        // The fragment manager keeps arguments across recreation, so the intent survives a
        // configuration change, which a plain field would not.
        args.putParcelable("post_authentication_intent", postAuthIntent);
        dialog.setArguments(args);
        return dialog;
    }

    private void launchPostAuthIntent() {
        Intent postAuthIntent = getArguments().getParcelable("post_authentication_intent");
        Intent intent = LoginActivity.createIntent(getActivity().getApplicationContext(), postAuthIntent);
        getActivity().startActivity(intent);
    }

    public void showIn(AppCompatActivity activity) {
        // TAG, the simple class name, serves as the fragment tag.
        show(activity.getSupportFragmentManager(), TAG);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button other than positive or negative does nothing.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                launchPostAuthIntent();
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                dismissAndRemove(dialog);
                break;
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(StringIds.loginPromptTitle)
                .setMessage(StringIds.loginPromptMessage)
                .setPositiveButton(StringIds.loginPromptPositive, this)
                .setNegativeButton(StringIds.loginPromptNegative, this);

        AlertDialog dialog = builder.create();
        applyDividerColorOnShow(dialog);

        return dialog;
    }
}
