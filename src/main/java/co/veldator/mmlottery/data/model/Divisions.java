/*
 * Holds the id, name and name_unicode of a division as read by Gson. The id is the value
 * LotteryService.getShopList puts into the shop path.
 */
package co.veldator.mmlottery.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A state or division whose shops are listed; passed on to ShopListActivity as JSON.
 */
public class Divisions {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("name_unicode")
    private String nameUnicode;

    /**
     * A boxed Integer, so it is null when the JSON has no id.
     */
    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameUnicode() {
        return nameUnicode;
    }
}
