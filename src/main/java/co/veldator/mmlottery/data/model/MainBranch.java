package co.veldator.mmlottery.data.model;

import java.io.Serializable;

/**
 * The branch a shop belongs to, as the service sends it inside a Shop. Nothing reads its fields
 * yet.
 */
public class MainBranch implements Serializable {
}
