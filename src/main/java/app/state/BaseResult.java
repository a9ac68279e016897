package app.state;

/**
 * Result holding a payload and an optional tag, both fixed at construction.
 */
public abstract class BaseResult {
    public final Object payload;
    public final String tag;

    public BaseResult(Object payload, String tag) {
        this.payload = payload;
        this.tag = tag;
    }

    // Bit 0 of flags marks the payload as absent.
    public BaseResult(int flags, Object payload) {
        this((flags & 1) != 0 ? null : payload, (String) null);
    }
}
