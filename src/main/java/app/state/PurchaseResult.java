package app.state;

/**
 * Purchase state: idle, in progress, completed or error.
 */
public abstract class PurchaseResult {
}
