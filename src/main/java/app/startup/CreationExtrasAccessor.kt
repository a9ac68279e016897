/*
 * Adapts an activity into a no-argument function that returns its default ViewModel creation
 * extras, read again on each invoke.
 */
package app.startup

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasAccessor(
    private val owner: ComponentActivity,
    private val kind: Int
) : () -> CreationExtras {
    fun creationExtras(): CreationExtras {
        return owner.defaultViewModelCreationExtras
    }

    override fun invoke(): CreationExtras {
        return creationExtras()
    }
}
