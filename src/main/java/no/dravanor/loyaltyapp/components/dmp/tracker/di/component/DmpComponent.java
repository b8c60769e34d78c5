/*
 * Entry points into the tracker's dependency graph: member injection into the tracker-side
 * DmpService, and access to the DmpTracker.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.di.component;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpService;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;

public interface DmpComponent {
    void inject(DmpService dmpService);

    DmpTracker getTracker();
}
