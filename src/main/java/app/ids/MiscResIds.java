/*
 * Two non-final static resource ids, so any code may reassign them at runtime.
 */
package app.ids;

public abstract class MiscResIds {

    public static int firstResId = 0x7f0801ef;

    public static int secondResId = 0x7f080262;
}
