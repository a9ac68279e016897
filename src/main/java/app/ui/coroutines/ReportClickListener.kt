/*
 * Handles all three buttons of the report dialog with one listener class, and the action code
 * given to the constructor picks the behavior on each click. Action 0 navigates up. Action 1 reads
 * the checked reason and the optional comment from the fragment's binding, then passes them with
 * the image and user ids to the fragment's view model. Any other code pops the back stack to the
 * screen that the fragment's report source names. Submission stops early with a toast when no
 * reason is checked, or when reason 12 has an empty comment.
 */
package app.ui.coroutines

import android.view.View
import app.subscription.showToast
import androidx.navigation.fragment.NavHostFragment
import com.evmerix.app.R
import com.evmerix.app.model.ReportSource
import com.evmerix.app.ui.fragments.ReportDialogFragment
import timber.log.Timber

/**
 * ReportClickListener
 *
 * Click behavior for the Report Dialog, selected by [action]:
 * - 0: close the dialog
 * - 1: submit the report
 * - otherwise: return to the screen the report was opened from
 */
class ReportClickListener(
    private val fragment: ReportDialogFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {

        // The action is fixed for each instance, so each button needs its own listener built with
        // its own code; every code other than 0 and 1 falls to the return branch.
        when (action) {
            0 -> {
                // ---------------------------------------------------------
                // CLOSE BUTTON
                // ---------------------------------------------------------

                NavHostFragment.findNavController(fragment).navigateUp()
            }

            // binding!! throws a NullPointerException if the fragment's binding is null when the
            // click arrives.
            1 -> {
                // ---------------------------------------------------------
                // SUBMIT REPORT
                // ---------------------------------------------------------

                val binding = fragment.binding!!

                // Determine selected reason from radio group
                val reasonId = when (binding.optionGroup.checkedRadioButtonId) {

                    // Reason ids run from 1 to 12 in this order; when no button is checked,
                    // checkedRadioButtonId returns -1, which falls to else and gives 0.
                    R.id.radio_csa -> 1
                    R.id.radio_self_harm -> 2
                    R.id.radio_hate_speech -> 3
                    R.id.radio_impersonation -> 4
                    R.id.radio_spam -> 5
                    R.id.radio_adult_content -> 6
                    R.id.radio_bullying -> 7
                    R.id.radio_sexual_content -> 8
                    R.id.radio_extremism -> 9
                    R.id.radio_animal_abuse -> 10
                    R.id.radio_underage_user -> 11
                    R.id.radio_other -> 12

                    else -> 0
                }

                // Validate selection
                if (reasonId == 0) {
                    // The toast needs a context, so a detached fragment shows nothing, but the
                    // submit still stops.
                    fragment.context?.let { it.showToast("Please select a reason") }
                    return
                }

                // Optional text for "Other" reason
                val comment = when (reasonId) {
                    // Only reason 12 carries the typed text; every other reason sends null, even
                    // if the field holds text.
                    12 -> binding.inputField.text.toString()
                    else -> null
                }

                // Validate comment for "Other"
                if (reasonId == 12 && comment.isNullOrEmpty()) {
                    // Null or empty text stops here, but whitespace-only text passes, because
                    // isNullOrEmpty does not trim.
                    fragment.context?.let { it.showToast("Please provide a reason") }
                    return
                }

                // Extract IDs from report source
                val (imageId, userId) = when (val source = fragment.reportCallbacks.value) {
                    is ReportSource.FromDetailed -> source.args.imageId to source.args.userId
                    is ReportSource.FromResult -> source.args.imageId to source.args.userId
                }

                // Submit the report
                fragment.viewModel.submitReport(imageId, userId, reasonId, comment)
            }

            else -> {
                // ---------------------------------------------------------
                // RETURN TO THE REPORTING SCREEN
                // ---------------------------------------------------------

                val source = fragment.reportCallbacks.value
                Timber.d("Current reportSource: $source")

                // The submit branch matches these same two cases as an exhaustive expression, so
                // one of these arms always runs.
                when (source) {

                    is ReportSource.FromDetailed -> {
                        Timber.d("Source is FromDetailed")

                        // With inclusive false, everything above detailedFragment is popped and
                        // detailedFragment stays on top; if it is not in the back stack, the call
                        // returns false and nothing is popped.
                        NavHostFragment.findNavController(fragment).popBackStack(
                            R.id.detailedFragment,
                            false
                        )
                    }

                    is ReportSource.FromResult -> {
                        Timber.d("Source is FromResult")

                        // Same as above, but this returns to resultsFragment for reports opened
                        // from the results screen.
                        NavHostFragment.findNavController(fragment).popBackStack(R.id.resultsFragment, false)
                    }
                }
            }
        }
    }
}
