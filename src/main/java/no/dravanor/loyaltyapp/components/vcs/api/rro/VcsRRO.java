/*
 * Gson model of the version-check reply: a top-level update flag plus nested version details under
 * the "data" key.
 */
package no.dravanor.loyaltyapp.components.vcs.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VcsRRO {
    @Expose
    @SerializedName("update")
    public boolean isUpdateAvailable;

    @Expose
    @SerializedName("data")
    public VersionDataRRO versionData;
}
