package app.base;

/** What BaseHolder.resolve hands back. */
public abstract class Resolver {
    public static final class Result {
    }
}
