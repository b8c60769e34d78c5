package app.ui.util;

/**
 * Error messages for debugging: the error itself and the first stack frames where it was thrown,
 * instead of a message for the member.
 */
public final class FixedErrorMessageResolver implements ErrorMessageResolver {

    private final int stackFrames;

    public FixedErrorMessageResolver(int stackFrames) {
        this.stackFrames = stackFrames;
    }

    @Override
    public String describeError(Throwable throwable) {
        StringBuilder message = new StringBuilder(String.valueOf(throwable));
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        for (int i = 0; i < stackFrames && i < stackTrace.length; i++) {
            message.append("\n  at ").append(stackTrace[i]);
        }
        return message.toString();
    }
}
