/*
 * Shows a start-up failure screen whose title comes from the "error_message" argument and whose
 * action button moves on along the error navigation action. The binding is created in
 * onCreateView, used in onViewCreated and dropped in onDestroyView, so every binding!! access must
 * fall between those callbacks. A coroutine tied to the view lifecycle runs
 * initializationErrorCollector alongside the click handler.
 */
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
import app.ui.coroutines.initializationErrorCollector

@AndroidEntryPoint
class InitializationErrorFragment : Fragment() {
    /**
     * Valid only between onCreateView and onDestroyView; null outside that window.
     */
    var binding: TitleButtonBaseBinding? = null
    val viewModel: SplashViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TitleButtonBaseBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * The as? cast yields null for an activity that is not an AppCompatActivity, and then the
     * action bar is left as it is.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as? AppCompatActivity)?.supportActionBar?.hide()

        // With no arguments or no such key, errorMessage is null and the layout's own title text
        // stays.
        val errorMessage = arguments?.getString("error_message")
        errorMessage?.let { binding!!.titleView.text = it }

        binding!!.actionButton.setOnClickListener {
            findNavController().navigate(R.id.action_initializationError_clicked)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the block when the view is destroyed, so the collector
            // never runs against a cleared binding.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // The start-up state drives the message and the retry button (UiEventCollector 6).
                initializationErrorCollector()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
