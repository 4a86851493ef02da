package app.res;

public abstract class WaveSideBarIds {

    /**
     * Resource id that must match the compiled resource table, so change it only by regenerating.
     */
    public static final int waveSideBarLetters = 0x7f030000;
}
