/*
 * Result with a null tag; an odd flags value discards the payload.
 */
package app.state;

public final class DefaultResult extends BaseResult {
    public DefaultResult(int flags, Object payload) {
        super(flags, payload);
    }
}
