package app.deeplink;

/**
 * Supplies the universal link configuration.
 */
public interface ConfigProvider {
    /**
     * Returns the dependencies used when handling a universal link.
     */
    Config getLinkConfig();
}
