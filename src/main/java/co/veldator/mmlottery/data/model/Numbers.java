/*
 * Gson target for the check calls of LotteryService, pairing a ticket's full number with its
 * Prize.
 */
package co.veldator.mmlottery.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A winning ticket and its prize; Serializable so it can travel as the "numbers" extra. A null
 * full number means the ticket did not win.
 */
public class Numbers implements Serializable {

    @Expose
    @SerializedName("full_number")
    private String fullNumber;
    /**
     * Prize must also be Serializable, or writing this object into an intent extra fails.
     */
    @Expose
    @SerializedName("prize")
    private Prize prize;

    public String getFullNumber() {
        return fullNumber;
    }

    public Prize getPrize() {
        return prize;
    }
}
