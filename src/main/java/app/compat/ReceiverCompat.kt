/*
 * Registers broadcast receivers and starts foreground services through a Context. The branch taken
 * depends on the flags and on whether a permission was passed. A not-exported receiver with no
 * permission is registered behind a permission named after the app package. Every other call has
 * its flags reduced before it reaches registerReceiver.
 */
package app.compat

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Handler

import androidx.core.content.PermissionChecker

object ReceiverCompat {
    fun registerReceiverCompat(
        context: Context,
        receiver: BroadcastReceiver,
        filter: IntentFilter,
        permission: String?,
        handler: Handler?,
        flags: Int
    ): Intent? {
        // This branch requires two things: RECEIVER_NOT_EXPORTED is set and the caller passed no
        // permission. It then registers with the four-argument overload, so no flags reach the
        // system.
        if ((flags and Context.RECEIVER_NOT_EXPORTED) != 0 && permission == null) {
            val fqcn = context.packageName
            val permission2 = "${fqcn}.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION"
            // If the app itself does not hold the package-scoped permission, the receiver is never
            // registered and a RuntimeException is thrown.
            if (PermissionChecker.checkSelfPermission(context, permission2) != PackageManager.PERMISSION_GRANTED) {
                throw RuntimeException(
                    "Permission " + permission2 + " is required by your application to receive broadcasts, please add it to your manifest"
                )
            }
            return context.registerReceiver(receiver, filter, permission2, handler)
        } else {
            // The mask keeps only RECEIVER_VISIBLE_TO_INSTANT_APPS. For example,
            // RECEIVER_VISIBLE_TO_INSTANT_APPS or RECEIVER_EXPORTED arrives here as just
            // RECEIVER_VISIBLE_TO_INSTANT_APPS.
            return context.registerReceiver(receiver, filter, permission, handler, flags and Context.RECEIVER_VISIBLE_TO_INSTANT_APPS)
        }
    }

    /**
     * Context.startForegroundService requires API level 26 or later.
     */
    fun startForegroundServiceCompat(context: Context, intent: Intent): ComponentName? {
        return context.startForegroundService(intent)
    }
}
