/*
 * Holds fifty-five drawable resource ids as mutable static ints, read by field name. Being
 * non-final, they are not compile-time constants, so callers read the current value at run time,
 * and any code may overwrite it.
 */
package app.res.ids;

public abstract class DrawableIds {

    /**
     * Values rise strictly in declaration order and all share the upper half 0x7f08, as MiscResIds
     * does, and none repeats either of MiscResIds' two values.
     */
    public static int drawableId01 = 0x7f08009e;

    public static int drawableId02 = 0x7f0800ad;

    public static int drawableId03 = 0x7f0800b1;

    public static int drawableId04 = 0x7f0800b8;

    public static int drawableId05 = 0x7f0800bd;

    public static int drawableId06 = 0x7f0800ca;

    public static int drawableId07 = 0x7f0800cc;

    public static int drawableId08 = 0x7f0800cd;

    /**
     * The numeric suffix is only a position: drawableId08 is 0x7f0800cd but drawableId09 is
     * 0x7f080110, so an id cannot be computed from its index.
     */
    public static int drawableId09 = 0x7f080110;

    public static int drawableId10 = 0x7f080129;

    public static int drawableId11 = 0x7f08015e;

    public static int drawableId12 = 0x7f08015f;

    public static int drawableId13 = 0x7f080160;

    public static int drawableId14 = 0x7f080163;

    public static int drawableId15 = 0x7f080165;

    public static int drawableId16 = 0x7f080166;

    public static int drawableId17 = 0x7f080168;

    public static int drawableId18 = 0x7f08016f;

    public static int drawableId19 = 0x7f080174;

    public static int drawableId20 = 0x7f080176;

    public static int drawableId21 = 0x7f080177;

    public static int drawableId22 = 0x7f080178;

    public static int drawableId23 = 0x7f080179;

    public static int drawableId24 = 0x7f08017b;

    public static int drawableId25 = 0x7f08017c;

    public static int drawableId26 = 0x7f08017d;

    public static int drawableId27 = 0x7f08017e;

    public static int drawableId28 = 0x7f08017f;

    public static int drawableId29 = 0x7f080180;

    public static int drawableId30 = 0x7f080183;

    public static int drawableId31 = 0x7f080185;

    public static int drawableId32 = 0x7f080186;

    public static int drawableId33 = 0x7f08018a;

    public static int drawableId34 = 0x7f08018c;

    public static int drawableId35 = 0x7f080190;

    public static int drawableId36 = 0x7f080199;

    public static int drawableId37 = 0x7f08019a;

    public static int drawableId38 = 0x7f08019b;

    public static int drawableId39 = 0x7f08019c;

    public static int drawableId40 = 0x7f08019d;

    public static int drawableId41 = 0x7f08019e;

    /**
     * Neighbouring values need not be adjacent: drawableId41 is 0x7f08019e and drawableId42 is
     * 0x7f0801de, a step of 0x40.
     */
    public static int drawableId42 = 0x7f0801de;

    public static int drawableId43 = 0x7f080206;

    public static int drawableId44 = 0x7f08020f;

    public static int drawableId45 = 0x7f080210;

    public static int drawableId46 = 0x7f08024e;

    public static int drawableId47 = 0x7f08024f;

    public static int drawableId48 = 0x7f080251;

    public static int drawableId49 = 0x7f080252;

    public static int drawableId50 = 0x7f080253;

    public static int drawableId51 = 0x7f080254;

    public static int drawableId52 = 0x7f080255;

    public static int drawableId53 = 0x7f080256;

    public static int drawableId54 = 0x7f08025f;

    /**
     * This is the last and largest value; each field is one shared static slot, so reassigning it
     * changes what every later reader sees.
     */
    public static int drawableId55 = 0x7f0802bd;
}
