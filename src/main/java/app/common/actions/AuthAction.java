package app.common.actions;

import android.content.Context;
import android.content.Intent;

/**
 * An {@link Action} that may need a logged-in member; without a session the intent it builds
 * is opened instead.
 */
public interface AuthAction extends Action {

    boolean requiresAuth();

    Intent buildIntent(Context context);
}
