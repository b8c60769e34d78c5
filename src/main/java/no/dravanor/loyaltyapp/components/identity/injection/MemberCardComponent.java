/*
 * Declares injection for the member card and member card QR code activities, and hands out a
 * MemberCardPresenter; the QR code screen has no presenter getter here.
 */
package no.dravanor.loyaltyapp.components.identity.injection;

import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardActivity;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardPresenter;
import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.MemberCardQrCodeActivity;

public interface MemberCardComponent {
  void injectMemberCard(MemberCardActivity instance);

  MemberCardPresenter getMemberCardPresenter();

  void injectMemberCardQrCode(MemberCardQrCodeActivity instance);
}
