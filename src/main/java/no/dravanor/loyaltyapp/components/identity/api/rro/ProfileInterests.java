/*
 * Holds a list of interest strings and can render itself as an org.json JSONObject of the form
 * {"interests":[...]} by going through Gson.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileInterests {
    @Expose
    @SerializedName("interests")
    private final List<String> interests = new ArrayList<>();

    /**
     * Copies the given list, so later changes to the argument do not reach this object; a null
     * list throws.
     */
    public ProfileInterests(List<String> interests) {
        this.interests.addAll(interests);
    }

    public List<String> getInterests() {
        return interests;
    }

    public boolean isEmpty() {
        return interests.isEmpty();
    }

    /**
     * If org.json cannot parse the Gson output, an empty object is returned instead of an
     * exception.
     */
    public JSONObject toJson() {
        Gson gson = new GsonBuilder().create();
        String json =  gson.toJson(this);
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
