/*
 * The activation SubscriptionStatusEvent, kept as one shared stateless INSTANCE.
 */
package app.state;

public final class SubscriptionActivatedEvent extends SubscriptionStatusEvent {
    public static final SubscriptionActivatedEvent INSTANCE = new SubscriptionActivatedEvent();
}
