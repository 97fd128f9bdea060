/*
 * Holds shared string constants: an agent key and a default share-data name.
 */
package co.veldator.mmlottery.util;

public class Constants {

    public static final String AGENT = "agent";
    public static final String DEFAULT_SHARE_DATA = "MyanmarLottery";
}
