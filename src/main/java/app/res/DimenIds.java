/*
 * Holds named compile-time int constants, inlined into any class that reads them.
 */
package app.res;

public abstract class DimenIds {

    public static final int font_10 = 0x7f07009b;
    public static final int font_12 = 0x7f07009d;
    public static final int font_32 = 0x7f0700b3;
    public static final int font_14 = 0x7f07009f;
    public static final int space_20 = 0x7f070289;
    public static final int font_24 = 0x7f0700aa;

    /**
     * Values do not rise with the name suffixes: space_4 is above space_24, so never derive one
     * value from a suffix.
     */
    public static final int space_1 = 0x7f070268;

    public static final int space_24 = 0x7f070292;

    public static final int space_4 = 0x7f0702a8;

    public static final int space_8 = 0x7f0702c9;
    public static final int space_56 = 0x7f0702bd;
}
