package no.dravanor.loyaltyapp.components.vcs.api.rro;

import f.e.c.x.a;
import f.e.c.x.c_2;

public class VersionDataRRO {
    public static String VERSION_STATUS_OPTIONAL = "optional";
    public static String VERSION_STATUS_FORCED = "forced";
    public static String VERSION_STATUS_NONE = "none";

    @a
    @c_2("version")
    public String version;

    @a
    @c_2("status")
    public String status;

    @a
    @c_2("activeUpdate")
    public boolean activeUpdate;

    @a
    @c_2("title")
    public String title;

    @a
    @c_2("content")
    public String content;

    @a
    @c_2("url")
    public String url;

    @a
    @c_2("ok")
    public String ok;

    @a
    @c_2("cancel")
    public String cancel;
}
