/*
 * Enumerates three activation modes: immediate, NFC with QR code, and QR code only.
 */
package no.dravanor.loyaltyapp.components.offers.tools;

public enum ActivationMode {
    IMMEDIATE,
    NFC_AND_QR_CODE,
    QR_CODE
}
