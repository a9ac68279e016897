package app.toolbox

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import app.subscription.launchTimedScope
import com.evmerix.app.R
import com.evmerix.app.ui.fragments.toolboxui.FixFaceFragment

/**
 * Generate button of Fix Face (FragmentActionLambda kind 21). Like the upscale check: 2 credits
 * for the session's user (held in pendingPrompt); with credits and a picked image the face-fix
 * query runs, otherwise the sign-up dialog shows.
 */
suspend fun generateFixFace(fragment: FixFaceFragment) {
    val hasCredits = fragment.imageGenerationViewModel.config.hasEnough(fragment.pendingPrompt, 2)
    if (hasCredits) {
        if (fragment.binding!!.rightIcon.drawable != null) {
            @Suppress("UNCHECKED_CAST")
            fragment.launchTimedScope(FaceFixQueryCoroutine(fragment, null) as suspend () -> Unit)
        }
    } else {
        val dialogView = fragment.layoutInflater.inflate(R.layout.dialouge_box_signup_ask, null)
        val dialog = android.app.AlertDialog.Builder(fragment.requireContext())
            .setView(dialogView)
            .create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The shared listener uses 0 for the sign-up button and 1 for cancel.
        dialogView.findViewById<android.widget.Button>(R.id.btnSignUp).setOnClickListener(
            FaceFixDialogClickListener(fragment, dialog, 0)
        )
        dialogView.findViewById<android.widget.Button>(R.id.btnCancel).setOnClickListener(
            FaceFixDialogClickListener(fragment, dialog, 1)
        )
        dialog.show()
    }
}
