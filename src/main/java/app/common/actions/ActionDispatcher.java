package app.common.actions;

/**
 * Hands the {@link Action}s of a screen to its handler.
 */
public interface ActionDispatcher {

    interface ActionHandler {

        void handle(Action action);
    }
}
