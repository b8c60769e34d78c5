/*
 * Contract for a holder that stores one MemberSchemaRRO and returns it.
 */
package no.dravanor.loyaltyapp.components.identity.schema;

import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;

public interface MemberSchemaHolder {

    MemberSchemaRRO getSchema();

    void setSchema(MemberSchemaRRO schema);
}
