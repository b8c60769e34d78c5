/*
 * Holds the value and event types used when loading a profile. These are the raw responses for the
 * member schema and the user, and events for an error, an empty result and a loaded profile.
 */
package no.dravanor.loyaltyapp.components.identity.profile.update;

import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;

import retrofit2.Response;

public interface ProfileLoadView {
    void onLoadComplete();

    /**
     * Keeps the whole Retrofit responses, so status codes and error bodies are still available to
     * whoever unpacks them.
     */
    class LoadedResponses {
        public Response<MemberSchemaRRO> memberSchema;
        public Response<UserRRO> user;
        public Response<okhttp3.ResponseBody> extra;

        /**
         * This constructor leaves extra null; only the three-argument form sets it.
         */
        public LoadedResponses(Response<MemberSchemaRRO> schema, Response<UserRRO> user) {
            this.memberSchema = schema;
            this.user = user;
        }

        public LoadedResponses(Response<okhttp3.ResponseBody> extra, Response<MemberSchemaRRO> schema, Response<UserRRO> user) {
            this.extra = extra;
            this.memberSchema = schema;
            this.user = user;
        }
    }

    class LoadError {
        public Throwable error;

        public LoadError(Throwable t) {
            this.error = t;
        }
    }

    class EmptyEvent {
    }

    /**
     * Unlike LoadedResponses, this holds parsed bodies rather than responses.
     */
    class LoadedProfileEvent {
        public final MemberSchemaRRO memberSchema;
        public final UserRRO user;

        public LoadedProfileEvent(MemberSchemaRRO memberSchema, UserRRO user) {
            this.memberSchema = memberSchema;
            this.user = user;
        }
    }
}
