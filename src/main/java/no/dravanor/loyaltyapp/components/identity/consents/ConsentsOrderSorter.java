/*
 * Reorders a member schema's consents map to follow the schema's own list of consent ids, then
 * writes the reordered LinkedHashMap back into the schema.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;

public class ConsentsOrderSorter {

    private boolean hasSameSize(LinkedHashMap<String, Object> consents, List<String> consentsOrder){
        return consentsOrder.size() == consents.size();
    }

    /**
     * For each id in consentsOrder, scans consents linearly and copies the matching entry. Ids
     * with no matching key are skipped. A repeated id keeps its first position, because putting a
     * key that is already in a LinkedHashMap does not move it.
     */
    private void copyInOrder(
            LinkedHashMap<String, Object> consents,
            List<String> consentsOrder,
            LinkedHashMap<String, Object> result){

        for(String id : consentsOrder){
            for(Map.Entry<String, Object> consent : consents.entrySet()){
                if(consent.getKey().equals(id)){
                    result.put(consent.getKey(), consent.getValue());
                    break;
                }
            }
        }
    }

    /**
     * Changes memberSchemaRRO in place. For example, consents a, b, c with order c, a differ in
     * size, so c and a are copied first and b is appended, giving c, a, b.
     */
    public void sortConsents(MemberSchemaRRO memberSchemaRRO){
        // Sort only if consents order is defined
        if(memberSchemaRRO.getConsentsOrder() != null &&
                !memberSchemaRRO.getConsentsOrder().isEmpty()){

            LinkedHashMap<String, Object> result = new LinkedHashMap<>();
            if(hasSameSize(memberSchemaRRO.getConsents(), memberSchemaRRO.getConsentsOrder())) {
                copyInOrder(memberSchemaRRO.getConsents(),
                        memberSchemaRRO.getConsentsOrder(), result);
            } else {
                copyInOrder(memberSchemaRRO.getConsents(),
                        memberSchemaRRO.getConsentsOrder(), result);
                // Sizes differ, so append the consents that consentsOrder
                // did not place yet
                for(Map.Entry<String, Object> consent : memberSchemaRRO.getConsents().entrySet()){
                    // A null lookup means the key has not been copied yet, or was copied with a
                    // null value; putting such a key again keeps its position. Leftovers keep
                    // their original relative order.
                    Object added = result.get(consent.getKey());
                    if(added == null){
                        result.put(consent.getKey(), consent.getValue());
                    }
                }
            }
            memberSchemaRRO.setConsents(result);
        }
    }
}
