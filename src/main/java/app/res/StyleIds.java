/*
 * Holds three named compile-time int constants, inlined into their users.
 */
package app.res;

public abstract class StyleIds {

    public static final int MyBorderButton = 0x7f13012e;

    public static final int MyDialog = 0x7f130130;
    public static final int MyButton = 0x7f13012f;
}
