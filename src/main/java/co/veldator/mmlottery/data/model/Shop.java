/*
 * Models a shop mapped from JSON by Gson: each @SerializedName gives the field's snake_case key,
 * and @Expose marks the field for Gson setups that only handle exposed fields. Because Shop is
 * Serializable, any MainBranch or StateDivision it holds must be serializable too when it is
 * written out.
 */
package co.veldator.mmlottery.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Shop implements Serializable{

    /**
     * Boxed Integer, so an id missing from the JSON stays null rather than becoming zero.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    /**
     * The JSON object under main_branch is parsed into this nested MainBranch.
     */
    @Expose
    @SerializedName("main_branch")
    private MainBranch mainBranch;
    /**
     * Likewise, the object under state_division becomes this nested StateDivision.
     */
    @Expose
    @SerializedName("state_division")
    private StateDivision stateDivision;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Unicode form of the shop name, stored beside the plain name.
     */
    @Expose
    @SerializedName("name_unicode")
    private String nameUnicode;

    /**
     * 
     * @return
     *     The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * 
     * @return
     *     The mainBranch
     */
    public MainBranch getMainBranch() {
        return mainBranch;
    }

    /**
     * 
     * @param mainBranch
     *     The main_branch
     */
    public void setMainBranch(MainBranch mainBranch) {
        this.mainBranch = mainBranch;
    }

    /**
     * 
     * @return
     *     The stateDivision
     */
    public StateDivision getStateDivision() {
        return stateDivision;
    }

    /**
     * 
     * @param stateDivision
     *     The state_division
     */
    public void setStateDivision(StateDivision stateDivision) {
        this.stateDivision = stateDivision;
    }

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
