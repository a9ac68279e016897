/*
 * A shared callback for ComponentActivityBase that ignores its argument.
 */
package app.util

import app.startup.ComponentActivityBase

object NoOpAction : (ComponentActivityBase) -> Unit {
    override fun invoke(receiver: ComponentActivityBase) {
        // Intentionally does nothing.
    }
}
