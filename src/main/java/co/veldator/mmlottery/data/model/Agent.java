/*
 * Holds the name and token that Gson reads from the login answer.
 */
package co.veldator.mmlottery.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The dealer who logged in, with the token that the service wants back on the dealer's calls.
 * Serializable, as it is kept under Constants.AGENT.
 */
public class Agent implements Serializable {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("token")
    private String token;

    /**
     * DealerLoginFragment stores this in Pref; it is null if the answer had no token key.
     */
    public String getToken() {
        return token;
    }
}
