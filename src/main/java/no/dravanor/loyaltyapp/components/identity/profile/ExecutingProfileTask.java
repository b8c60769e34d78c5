/*
 * Wraps a session Task so that running this ProfileTask executes that task.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import no.dravanor.loyaltyapp.components.identity.session.Task;

public class ExecutingProfileTask implements ProfileTask {
    private Task task;

    public ExecutingProfileTask(Task task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.execute();
    }
}
