/*
 * Supplies the benefits list by forwarding to Api.getBenefits, with AuthorizedRequest given the
 * CallbackHost for token refresh. The class also holds an embedded benefits JSON document with two
 * sample entries, which getJsonBenefits exposes as a string.
 */
package no.zenronix.loyaltyapp.components.parking.api;

import com.google.gson.Gson;

import io.reactivex.Single;

import app.common.api.AuthorizedRequest;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.zenronix.loyaltyapp.components.parking.api.model.BenefitsModel;

public final class BenefitsManagerRequest extends AuthorizedRequest<Single<BenefitsModel>> {
    private final Api api;

    /**
     * refreshTokenDelegate is passed to AuthorizedRequest, and api is kept for the forwarding
     * call.
     */
    public BenefitsManagerRequest(Api api, CallbackHost refreshTokenDelegate) {
        super(refreshTokenDelegate);
        this.api = api;
    }

    public final Single<BenefitsModel> getBenefits() {
        // Builds a Single from the local sample JSON, but the API response is what gets returned
        Single.<BenefitsModel>create(emitter ->
                emitter.onSuccess(new Gson().fromJson(jsonBenefits, BenefitsModel.class)));
        return api.getBenefits();
    }

    /**
     * Returns the embedded JSON text as it is; the caller must parse it into BenefitsModel if
     * needed.
     */
    public final String getJsonBenefits() {
        return jsonBenefits;
    }

    /**
     * Fixed sample payload: a benefits array with ids 7 and 8, one inactive with null conditions
     * and one active with conditions, plus an empty pagination_info object.
     */
    private final String jsonBenefits = "{\n" +
            "    \"benefits\": [\n" +
            "        {\n" +
            "      \"id\": 7,\n" +
            "      \"type\": \"generic\",\n" +
            "      \"identifier\": \"program_1\",\n" +
            "      \"name\": \"Your firs benefit\",\n" +
            "      \"description\": \"Description\",\n" +
            "      \"active\": false,\n" +
            "      \"conditions\": null\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": 8,\n" +
            "      \"type\": \"generic\",\n" +
            "      \"identifier\": \"program_1\",\n" +
            "      \"name\": \"Your second benefit\",\n" +
            "      \"description\": \"Description2\",\n" +
            "      \"active\": true,\n" +
            "      \"conditions\": \"Here Conditions\"\n" +
            "    }\n" +
            "    ], \n" +
            "    \"pagination_info\": {}\n" +
            "}";
}
