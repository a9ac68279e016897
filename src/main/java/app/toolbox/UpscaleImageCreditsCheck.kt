/*
 * Checks that the user has at least 2 credits before upscaling. With enough credits it starts the
 * upscale coroutine on a timed scope, but only when an image is loaded. Otherwise it shows a
 * sign-up dialog whose two buttons share one listener class.
 */
@file:Suppress("UNCHECKED_CAST")

package app.toolbox

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import app.subscription.launchTimedScope
import com.evmerix.app.R
import com.evmerix.app.ui.fragments.toolboxui.UpscaleImageFragment

suspend fun checkUpscaleCredits(fragment: UpscaleImageFragment) {
    val hasCredits = fragment.imageGenerationViewModel.value.config
        .hasEnough(
            userId = fragment.pendingPrompt,
            amount = 2
        )
    if (hasCredits == true) {
        // When rightIcon has no drawable, nothing happens and no message is shown; the !! throws
        // if binding is null.
        if (fragment.binding!!.rightIcon.drawable != null) {
            fragment.launchTimedScope(UpscaleImageCoroutine(fragment, null) as suspend () -> Unit)
        }
    } else {
        val dialogView = fragment.layoutInflater.inflate(R.layout.dialouge_box_signup_ask, null)
        val dialog = android.app.AlertDialog.Builder(fragment.requireContext())
            .setView(dialogView)
            .create()

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Index 0 marks the sign-up button and index 1 the cancel button for the shared listener,
        // which also receives the dialog.
        dialogView.findViewById<android.widget.Button>(R.id.btnSignUp).setOnClickListener(
            UpscaleImageDialogClickListener(fragment, dialog, 0)
        )

        dialogView.findViewById<android.widget.Button>(R.id.btnCancel).setOnClickListener(
            UpscaleImageDialogClickListener(fragment, dialog, 1)
        )
        dialog.show()
    }
}
