package no.dravanor.loyaltyapp.components.vcs.api.rro;

import f.e.c.x.a;
import f.e.c.x.c_2;

public class VcsRRO {
    @a
    @c_2("update")
    public boolean isUpdateAvailable;

    @a
    @c_2("data")
    public VersionDataRRO versionData;
}
