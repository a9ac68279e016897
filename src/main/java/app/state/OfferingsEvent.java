package app.state;

/**
 * Paywall offerings state: loading, success or error.
 */
public abstract class OfferingsEvent {
}
