/*
 * Declares showing a message or an NFC-callback pop-up, and clearing or hiding pop-ups.
 */
package app.dialog.nfc;

public interface PopUpController {
    void showMessage(String message);
    void showPopUp(String message, NfcCallbacks callbacks);
    void clearPopUps();
    void hidePopUp();
}
