/*
 * Data-free purchase result; equals is identity, so reuse the shared INSTANCE.
 */
package app.state;

public final class PurchaseCompleted extends PurchaseResult {
    public static final PurchaseCompleted INSTANCE = new PurchaseCompleted();
}
