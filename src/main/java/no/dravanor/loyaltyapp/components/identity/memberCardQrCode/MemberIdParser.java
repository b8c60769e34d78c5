package no.dravanor.loyaltyapp.components.identity.memberCardQrCode;

/** Turns the stored member id into the value shown on the member card QR code. */
public interface MemberIdParser {

    String parse(String memberId);
}
