/*
 * An immutable wrapper around one long millisecond value, fixed at construction.
 */
package app.async;

public final class TimeStamp {
    public final long millis;

    public TimeStamp(long millis) {
        this.millis = millis;
    }
}
