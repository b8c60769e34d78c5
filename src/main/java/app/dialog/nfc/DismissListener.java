package app.dialog.nfc;

/**
 * Notified when the pop-up dialog is dismissed.
 */
public interface DismissListener {
    /**
     * Called from the dialog's onDismiss, after the base dismissal handling has run.
     */
    void onDismissed();
}
