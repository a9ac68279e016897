/*
 * Holds one measurement event object in a single public immutable field.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.k0_2;

public final class EventWrapper {

    public final k0_2 event;

    public EventWrapper(k0_2 event) {
        this.event = event;
    }

}
