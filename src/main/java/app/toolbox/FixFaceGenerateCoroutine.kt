@file:Suppress("UNCHECKED_CAST")

package app.toolbox

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import app.subscription.launchTimedScope
import com.evmerix.app.R
import com.evmerix.app.ui.fragments.toolboxui.FixFaceFragment

/**
 * Fix-face generate button (FragmentActionLambda kind 21), the sibling of checkUpscaleCredits:
 * with 2 credits and a picked picture it runs FaceFixQueryCoroutine (query and navigation);
 * without credits it shows the out-of-credit dialog, whose buttons are FaceFixDialogClickListener
 * 0 (rewarded ad) and 1 (paywall).
 */
suspend fun generateFixFace(fragment: FixFaceFragment) {
    val hasCredits = fragment.imageGenerationViewModel.value.config
        .hasEnough(userId = fragment.pendingPrompt, amount = 2)
    if (hasCredits) {
        // Nothing runs until the card shows a picked picture.
        if (fragment.binding!!.rightIcon.drawable != null) {
            fragment.launchTimedScope(FaceFixQueryCoroutine(fragment, null) as suspend () -> Unit)
        }
    } else {
        val dialogView = fragment.layoutInflater.inflate(R.layout.dialouge_box_signup_ask, null)
        val dialog = android.app.AlertDialog.Builder(fragment.requireContext())
            .setView(dialogView)
            .create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogView.findViewById<android.widget.Button>(R.id.btnSignUp).setOnClickListener(
            FaceFixDialogClickListener(fragment, dialog, 0)
        )
        dialogView.findViewById<android.widget.Button>(R.id.btnCancel).setOnClickListener(
            FaceFixDialogClickListener(fragment, dialog, 1)
        )
        dialog.show()
    }
}
