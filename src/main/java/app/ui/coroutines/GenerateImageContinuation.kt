package app.ui.coroutines

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.evmerix.app.R
import com.evmerix.app.ui.fragments.HomeFragment
import app.subscription.showToast
import app.subscription.launchTimedScope

suspend fun generateImageContinuation(homeFragment: HomeFragment) {
    val viewModel1 = homeFragment.imageGenerationViewModel

    // When this is false, the dialog branch runs and no input checks happen.
    val isAdContinuation = viewModel1.config.hasEnough(homeFragment.userId, 2)

    val isAdContinuation2 = isAdContinuation

    if (isAdContinuation2){
        // Check to see if prompt is not null or blank
        var isPromptValid = if (!homeFragment.binding!!.inputField.text.isNullOrBlank()) {
            true // Valid prompt
        } else {
            homeFragment.context?.let { it.showToast("Please enter a prompt") }
            false // Not a valid prompt
        }

        // Check input for inappropriate content
        var isProhibited = false
        // The filter runs even on a prompt already rejected as blank; a hit only clears
        // isPromptValid.
        homeFragment.binding!!.inputField.text?.let { prompt ->
            isProhibited = homeFragment.filter.isInappropriate(prompt.toString())
        }

        if (isProhibited) {
            homeFragment.context?.let { it.showToast("Your prompt contains inappropriate content") }
            isPromptValid = false
        }

        // Check if an aspect ratio is selected
        if (homeFragment.binding!!.chipGroup.checkedChipId == View.NO_ID) {
            homeFragment.context?.let { it.showToast("Please select an aspect ratio") }
        } else if (isPromptValid) {
            // Valid input, generate the image
            homeFragment.prompt = homeFragment.binding!!.inputField.text.toString()
            // User id and prompt reach the view model before generation is launched.
            homeFragment.viewModel.setUserId(homeFragment.userId)
            homeFragment.viewModel.setPrompt(homeFragment.prompt)
            // Null and empty both become "": null gives "", "" gives "", "a cat" gives "a cat".
            homeFragment.viewModel.inputTextMutable.setValue(homeFragment.emptyPrompt?.ifEmpty { null } ?: "")
            homeFragment.launchTimedScope {
                HomeFluxQueryLambda(homeFragment, null).invokeSuspend(Unit)
            }
        }
    } else {
        val dialogView = homeFragment.layoutInflater.inflate(
            R.layout.steal_screenstyle_standardlayoutman,
            null
        )
        val dialog = AlertDialog.Builder(homeFragment.requireContext())
            .setView(dialogView)
            .create()

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialogView.findViewById<Button>(R.id.summaryFormat).setOnClickListener {
            HomeDialogClickListener(homeFragment, dialog, 0).onClick(it)

        }

        // Unlike showInfoDialog, both buttons here only dismiss.
        // (Joined to HomeDialogClickListener: the ad button shows the rewarded ad, the other opens the paywall, then each dismisses.)
        dialogView.findViewById<Button>(R.id.headFootStyle).setOnClickListener {
            HomeDialogClickListener(homeFragment, dialog, 1).onClick(it)
        }
        dialog.show()
    }
}
