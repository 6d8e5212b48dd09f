/*
 * Twenty mutable static layout resource ids, all sharing the upper half 0x7f0b, which keeps them
 * distinct from the 0x7f08 values in DrawableIds and MiscResIds.
 */
package app.res.ids;

public abstract class LayoutIds {

    /**
     * Values ascend in declaration order but skip numbers, for example layoutId02 is 0x7f0b0025
     * and layoutId03 is 0x7f0b0030, so suffixes are positions only.
     */
    public static int layoutId01 = 0x7f0b0024;

    public static int layoutId02 = 0x7f0b0025;

    public static int layoutId03 = 0x7f0b0030;

    public static int layoutId04 = 0x7f0b0031;

    public static int layoutId05 = 0x7f0b0032;

    public static int layoutId06 = 0x7f0b0053;

    public static int layoutId07 = 0x7f0b0054;

    public static int layoutId08 = 0x7f0b0055;

    public static int layoutId09 = 0x7f0b0057;

    public static int layoutId10 = 0x7f0b0058;

    public static int layoutId11 = 0x7f0b0059;

    public static int layoutId12 = 0x7f0b0062;

    public static int layoutId13 = 0x7f0b0063;

    public static int layoutId14 = 0x7f0b0064;

    public static int layoutId15 = 0x7f0b0066;

    public static int layoutId16 = 0x7f0b0068;

    public static int layoutId17 = 0x7f0b006b;

    public static int layoutId18 = 0x7f0b006c;

    public static int layoutId19 = 0x7f0b0071;

    /**
     * This is the largest value; being non-final, it is read afresh at each use rather than
     * inlined into callers.
     */
    public static int layoutId20 = 0x7f0b0072;
}
