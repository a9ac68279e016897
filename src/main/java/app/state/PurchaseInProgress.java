/*
 * Data-free purchase result; equals is identity, so reuse the shared INSTANCE.
 */
package app.state;

public final class PurchaseInProgress extends PurchaseResult {
    public static final PurchaseInProgress INSTANCE = new PurchaseInProgress();
}
