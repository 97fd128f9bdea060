package co.veldator.mmlottery.data.model;

import java.io.Serializable;

/**
 * The state or division a shop lies in, as the service sends it inside a Shop. Nothing reads its
 * fields yet.
 */
public class StateDivision implements Serializable {
}
