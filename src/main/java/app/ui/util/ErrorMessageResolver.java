/*
 * Turns a Throwable into a string that describes the error.
 */
package app.ui.util;

public interface ErrorMessageResolver {
    String describeError(Throwable throwable);
}
