/*
 * Passes its arguments straight to the support library's DividerItemDecoration and adds nothing.
 */
package co.veldator.mmlottery.util;

import android.content.Context;

/**
 * The support library's divider.
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
