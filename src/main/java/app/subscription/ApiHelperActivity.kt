@file:JvmName("ApiHelper")
@file:JvmMultifileClass

package app.subscription

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import com.evmerix.app.ui.activity.MainActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

// The activity's part of ApiHelper, in its own file so the rest compiles without MainActivity.
fun MainActivity.launchTimedActivity(block: suspend () -> Unit) {
    this.lifecycleScope.launch {
        // The block starts only once the activity is STARTED.
        lifecycle.whenStarted {
            withTimeout(30000L) { block() }
        }
    }
}
