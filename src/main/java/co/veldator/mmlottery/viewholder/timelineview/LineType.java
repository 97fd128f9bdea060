/*
 * Int codes for how a timeline item's line is drawn: normal, begin, end, or a single item on its
 * own.
 */
package co.veldator.mmlottery.viewholder.timelineview;

public class LineType {

    /** 线的类型 */
   	/**
   	 * 普通
   	 */
   	public static final int NORMAL = 0;
    /** 开始 */
   	public static final int BEGIN = 1;
    /** 结束 */
   	public static final int END = 2;
    /** 全部绘制(只有一个item) */
   	public static final int ONLYONE = 3;
}
