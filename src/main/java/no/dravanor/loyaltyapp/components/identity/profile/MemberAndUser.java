/*
 * Carries a member schema and a user together as one value, both in public final fields set once
 * by the constructor.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;

public class MemberAndUser {
    public final MemberSchemaRRO memberSchema;
    public final UserRRO user;

    public MemberAndUser(MemberSchemaRRO memberSchema, UserRRO user) {
        this.memberSchema = memberSchema;
        this.user = user;
    }
}
