/*
 * Gson model for the version details inside the version-check reply, holding the version, its
 * status, an activeUpdate flag, and the display strings and URL sent with them.
 */
package no.dravanor.loyaltyapp.components.vcs.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionDataRRO {
    /**
     * Possible "status" values; status is a plain String, so Gson accepts any other value too
     * without error.
     */
    public static String VERSION_STATUS_OPTIONAL = "optional";
    public static String VERSION_STATUS_FORCED = "forced";
    public static String VERSION_STATUS_NONE = "none";

    @Expose
    @SerializedName("version")
    public String version;

    @Expose
    @SerializedName("status")
    public String status;

    @Expose
    @SerializedName("activeUpdate")
    public boolean activeUpdate;

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("content")
    public String content;

    @Expose
    @SerializedName("url")
    public String url;

    @Expose
    @SerializedName("ok")
    public String ok;

    @Expose
    @SerializedName("cancel")
    public String cancel;
}
