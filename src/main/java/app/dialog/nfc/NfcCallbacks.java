/*
 * Declares two no-argument callbacks, onTagRead and onNfcError, for implementers to receive.
 */
package app.dialog.nfc;

public interface NfcCallbacks {
    void onTagRead();
    void onNfcError();
}
