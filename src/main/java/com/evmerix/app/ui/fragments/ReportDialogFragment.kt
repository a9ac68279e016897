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
import ui.ReportRouteArgs

class ReportDialogFragment : ReportDialogBaseFragment() {

    private var _binding: FormBaseBinding? = null
    val binding get() = _binding!!

    /**
     * Scoped to this fragment, so the state lasts while the fragment lives, including on the back
     * stack, but is not shared with other screens.
     */
    private val viewModel: ReportViewModel by viewModels()

    private val routeArgs: ReportRouteArgs by navArgs()
    /**
     * Both args objects read the same arguments bundle.
     */
    private val reportArgs: ReportDialogFragmentArgs by navArgs()
    /**
     * Lazy, so the arguments are read only on the first confirm tap.
     */
    private val reportReason by lazy { reportArgs.reason }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FormBaseBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.submitButton.setOnClickListener {
            findNavController().navigate(R.id.action_report_to_firstQuestion)
        }

        // A checkedId of -1 means the selection was cleared, so confirm stays enabled only while
        // an option is chosen.
        binding.optionGroup.setOnCheckedChangeListener { _, checkedId ->
            binding.confirmButton.isEnabled = checkedId != -1
        }

        binding.confirmButton.setOnClickListener {
            // The reason comes from the navigation arguments, not from the checked option.
            viewModel.setReason(reportReason)
            findNavController().navigate(
                R.id.action_firstQuestion_to_secondQuestion
            )
        }

        binding.cancelButton.setOnClickListener {
            findNavController().navigate(
                R.id.action_firstQuestion_to_report
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reset so that a view recreated from the back stack starts from the idle state.
        viewModel.reportState.value = PurchaseIdle
        _binding = null
    }
}
