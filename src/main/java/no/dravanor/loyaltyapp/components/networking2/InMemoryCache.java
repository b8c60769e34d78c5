/*
 * Keeps the last value passed to put in one field; putting null makes the next get report a miss.
 */
package no.dravanor.loyaltyapp.components.networking2;

class InMemoryCache<T> implements Cache<T> {

    private T value;

    @Override
    public void put(T data) {
        value = data;
    }

    @Override
    public T get() throws CacheMissException {
        if (value == null) {
            throw new CacheMissException();
        }
        return value;
    }
}
