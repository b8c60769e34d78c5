package no.dravanor.loyaltyapp.components.web.game.api;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * The game list answer: the games the member (or guest) may play and, for a member, the token the
 * game pages take to know who plays.
 */
public final class AuthToken {

    @SerializedName("token")
    private String token;

    @SerializedName("games")
    private List<Game> games;

    /** Null for a guest. */
    public String getToken() {
        return token;
    }

    public List<Game> getGames() {
        return games == null ? Collections.emptyList() : games;
    }

    /** One game: a web page. */
    public static final class Game {

        @SerializedName("id")
        private int id;

        @SerializedName("name")
        private String name;

        @SerializedName("url")
        private String url;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
