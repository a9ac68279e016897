/*
 * Result that stores the given payload and tag with no flag handling.
 */
package app.state;

public final class MessageResult extends BaseResult {
    public MessageResult(Object payload, String tag) {
        super(payload, tag);
    }
}
