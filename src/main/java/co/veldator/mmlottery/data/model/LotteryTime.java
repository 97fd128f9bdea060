/*
 * Gson target for one entry of the draw list returned by getLotteryTimes.
 */
package co.veldator.mmlottery.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One draw: its id, its name (the draw's number) and the address of its result file.
 */
public class LotteryTime {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("result_file")
    private String result_file;

    /**
     * Integer rather than int, so a missing id reads as null instead of 0.
     */
    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getResult_file() {
        return result_file;
    }
}
