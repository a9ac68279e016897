/*
 * Runs a report form: choosing a reason enables the confirm button, and the confirm, cancel and
 * thank-you buttons each pass their own kind number (1, 0, 2) to ReportClickListener.
 * ReportViewModel is scoped to this fragment, so it outlives view recreation. That is why
 * onDestroyView puts reportState back to idle, so a recreated view does not pick up a finished
 * report. Both navigation-argument holders are Lazy values that parse the arguments on first
 * access.
 */
package com.evmerix.app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.evmerix.app.R
import com.evmerix.app.viewmodels.ReportViewModel
import app.databinding.FormBaseBinding
import kotlinx.coroutines.launch
import app.state.PurchaseIdle
import app.ui.coroutines.ReportDialogBaseFragment
import app.ui.coroutines.ReportDialogFragmentArgs
import app.ui.coroutines.DetailedDiscoverImageFragmentArgs as ReportRouteArgs
import app.ui.coroutines.ReportClickListener
import app.ui.coroutines.ReportLifecycleCollector
import app.ui.coroutines.ReportReasonListener
import app.ui.coroutines.ReportSourceResolver

class ReportDialogFragment : ReportDialogBaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private var _binding: FormBaseBinding? = null
    val binding get() = _binding!!

    val viewModel: ReportViewModel by viewModels()

    val routeArgs = navArgs<ReportRouteArgs>()
    val reportArgs = navArgs<ReportDialogFragmentArgs>()

    /** Where the report came from (detail or result), resolved from the arguments on first use. */
    val reportCallbacks = lazy(ReportSourceResolver(this))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FormBaseBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The thank-you form's button returns to the screen the report came from.
        binding.submitButton.setOnClickListener(ReportClickListener(this, 2))

        binding.optionGroup.setOnCheckedChangeListener { group, checkedId ->
            binding.confirmButton.isEnabled = checkedId != -1
            // A new ReportReasonListener is built on every change and gets the same group and id.
            ReportReasonListener(this).onCheckedChanged(group, checkedId)
        }

        // The reason comes from the checked option; ReportClickListener submits it.
        binding.confirmButton.setOnClickListener(ReportClickListener(this, 1))

        binding.cancelButton.setOnClickListener(ReportClickListener(this, 0))

        viewLifecycleOwner.lifecycleScope.launch {
            // The coroutine belongs to the view's lifecycleScope and is cancelled when the view is
            // destroyed.
            ReportLifecycleCollector(this@ReportDialogFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting here matters because the fragment-scoped view model keeps its state while the
        // view is gone.
        viewModel.reportState.value = PurchaseIdle.INSTANCE
        _binding = null
    }
}
