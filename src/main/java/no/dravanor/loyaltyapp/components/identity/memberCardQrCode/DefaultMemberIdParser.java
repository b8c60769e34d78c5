package no.dravanor.loyaltyapp.components.identity.memberCardQrCode;

/** Shows the member id as it is. */
public class DefaultMemberIdParser implements MemberIdParser {

    @Override
    public String parse(String memberId) {
        return memberId;
    }
}
