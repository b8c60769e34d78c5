package no.dravanor.loyaltyapp.components.identity.api.rro.member_schema;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Order of the profile properties in the forms: the Android one first, else the default one. */
public class FormItemsOrder {
    @Expose
    @SerializedName("android")
    public List<String> androidValues;
    @Expose
    @SerializedName("default")
    public List<String> defaultValues;
}
