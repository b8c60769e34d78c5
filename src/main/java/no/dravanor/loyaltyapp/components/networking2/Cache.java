/*
 * Contract for a cache whose get reports a missing value by throwing CacheMissException instead of
 * returning one.
 */
package no.dravanor.loyaltyapp.components.networking2;

public interface Cache<T> {

    void put(T data);

    T get() throws CacheMissException;

}
