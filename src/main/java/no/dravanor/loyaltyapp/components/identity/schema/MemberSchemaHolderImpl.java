/*
 * Stores the schema in a package-private field without copying it. getSchema returns null until
 * setSchema runs, and after that returns the reference last set.
 */
package no.dravanor.loyaltyapp.components.identity.schema;

import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;

public class MemberSchemaHolderImpl implements MemberSchemaHolder {

    MemberSchemaRRO schema;

    @Override
    public MemberSchemaRRO getSchema() {
        return schema;
    }

    @Override
    public void setSchema(MemberSchemaRRO schema) {
        this.schema = schema;
    }
}
