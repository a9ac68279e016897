/*
 * An abstract base that constructs its BaseSource parent with a null argument.
 */
package app.events;

import core.BaseSource;

public abstract class BaseEventSource extends BaseSource {
    protected BaseEventSource() {
        super(null);
    }
}
