package app.state;

/**
 * Subscription status change: a new subscription state, or an activation event.
 */
public abstract class SubscriptionStatusEvent {
}
