/*
 * Carries a file's name and address as read from the dealer file list; DealerFragment shows the
 * name and downloads from the url.
 */
package co.veldator.mmlottery.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One file that the service keeps for a dealer.
 */
public class AgentFile {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("url")
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
