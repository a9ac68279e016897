/*
 * A SubscriptionStatusEvent case wrapping one non-null SubscriptionState; equals and hashCode both
 * go through that state, so they stay consistent.
 */
package app.state;

import com.evmerix.app.model.SubscriptionState;

import kotlin.jvm.internal.Intrinsics;

/**
 * The subscription state changed; equality, hash and text follow the state.
 */
public final class SubscriptionEvent extends SubscriptionStatusEvent {
    public final SubscriptionState state;

    public SubscriptionEvent(SubscriptionState state) {
        super();
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof SubscriptionEvent && Intrinsics.areEqual(this.state, ((SubscriptionEvent) obj).state));
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        // The text is labelled StatusChanged, not the class name, and embeds the state's own
        // toString.
        return "StatusChanged(state=" + this.state + ")";
    }
}
