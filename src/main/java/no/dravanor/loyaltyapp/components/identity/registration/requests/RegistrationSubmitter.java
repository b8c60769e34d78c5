/*
 * Contract for fetching the member schema asynchronously; the result is either the schema or an
 * error, reported through SubmitCallback.
 */
package no.dravanor.loyaltyapp.components.identity.registration.requests;

import okhttp3.ResponseBody;

import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;

import retrofit2.Response;

public interface RegistrationSubmitter {
    void fetchMemberSchema(SubmitCallback callback);

    interface SubmitCallback {
        void onSuccess(MemberSchemaRRO schema);

        void error(Throwable e);
    }class SubmitResult {
        /**
         * Pairs the member schema response with a raw consents response, both held in public
         * mutable fields.
         */
        public SubmitResult(Response<MemberSchemaRRO> memberResponse, Response<ResponseBody> consentsResponse) {
            this.consentsResponse = consentsResponse;
            this.memberResponse = memberResponse;
        }

        public Response<ResponseBody> consentsResponse;
        public Response<MemberSchemaRRO> memberResponse;
    }
}
