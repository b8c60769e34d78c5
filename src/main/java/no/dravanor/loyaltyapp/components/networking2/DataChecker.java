/*
 * Contract for asking whether a data source can be reached before a repository calls it.
 */
package no.dravanor.loyaltyapp.components.networking2;

public interface DataChecker {
    boolean isDataAvailable();
}
