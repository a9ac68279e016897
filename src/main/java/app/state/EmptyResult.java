/*
 * Passing flags 3 sets bit 0, so payload and tag are both null.
 */
package app.state;

public final class EmptyResult extends BaseResult {
    public EmptyResult() {
        super(3, (String) null);
    }
}
