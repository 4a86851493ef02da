package app.scale;

/**
 * Chooses how content is sized to the screen; see each constant.
 */
public enum ScaleType {
    /**
     * 全屏，可能失真
     */
    FILL,
    /**
     * 自动缩放 不失真，但可能不填满屏幕
     */
    FIT
}
