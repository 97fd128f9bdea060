/*
 * Holds a prize name in plain and Unicode forms, read by Gson from the JSON keys "name" and
 * "name_unicode"; WinnerActivity picks one by content language. Being Serializable, it can be
 * written out as part of a larger serialized object.
 */
package co.veldator.mmlottery.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Prize implements Serializable{

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("name_unicode")
    private String nameUnicode;

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @return
     *     The nameUnicode
     */
    public String getNameUnicode() {
        return nameUnicode;
    }

    /**
     * 
     * @param nameUnicode
     *     The name_unicode
     */
    public void setNameUnicode(String nameUnicode) {
        this.nameUnicode = nameUnicode;
    }

}
