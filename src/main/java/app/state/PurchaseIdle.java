/*
 * Data-free purchase result; equals is identity, so reuse the shared INSTANCE.
 */
package app.state;

public final class PurchaseIdle extends PurchaseResult {
    public static final PurchaseIdle INSTANCE = new PurchaseIdle();
}
