package no.dravanor.loyaltyapp.components.articles.injection2;

/**
 * Supplies an instance of {@code T}.
 */
public interface Provider<T> {
    /**
     * Returns the component instance.
     */
    T getComponent();
}
