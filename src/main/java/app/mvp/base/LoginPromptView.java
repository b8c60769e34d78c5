package app.mvp.base;

/**
 * A view that asks the member to log in when its content needs a session.
 */
public interface LoginPromptView {

    void showLoginRequired();
}
