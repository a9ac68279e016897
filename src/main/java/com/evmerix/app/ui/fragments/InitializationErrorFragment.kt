package com.evmerix.app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.evmerix.app.R
import com.evmerix.app.viewmodels.SplashViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.TitleButtonBaseBinding
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InitializationErrorFragment : Fragment() {
    private var _binding: TitleButtonBaseBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Shared with the host activity, so this is the same SplashViewModel instance the activity's
     * other fragments see.
     */
    private val viewModel: SplashViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TitleButtonBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as? AppCompatActivity)?.supportActionBar?.hide()

        val errorMessage = arguments?.getString("error_message")
        // With no "error_message" argument, the title keeps the text set in the layout.
        errorMessage?.let { binding.titleView.text = it }

        binding.actionButton.setOnClickListener {
            findNavController().navigate(R.id.action_initializationError_clicked)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released here because the fragment can outlive its view on the back stack.
        _binding = null
    }
}
