package com.evmerix.app.ui.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.evmerix.app.R
import com.evmerix.app.viewmodels.AuthViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSignupBinding
import kotlinx.coroutines.launch
import app.state.AuthState
import states.VerificationState

@AndroidEntryPoint
class SignUpFragment : Fragment() {
    private var _binding: FragmentSignupBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding, so view access belongs between
     * onCreateView and view destruction.
     */
    private val binding get() = _binding!!
    private val authViewModel: AuthViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        (activity as AppCompatActivity?)!!.supportActionBar?.hide()
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentSignupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.submitButton.setOnClickListener {
            val phone = binding.editTextPhone.text.toString()
            val password = binding.editTextPassword.text.toString()

            // Tied to the view lifecycle, so leaving the screen cancels the request; runCatching
            // absorbs the exception createSession rethrows so it cannot crash this coroutine.
            viewLifecycleOwner.lifecycleScope.launch {
                // Failures are already reported through authState
                runCatching { authViewModel.createSession(phone, password) }
            }
        }
        binding.footerText.setOnClickListener {
            findNavController().navigate(R.id.action_signUpFragment_to_loginFragment)
        }
        binding.headerText.setOnClickListener {
            findNavController().navigate(R.id.action_signUpFragment_to_homeScreenFragment)
        }

        // StateFlow replays its latest value to each new collector, so a Success still held when
        // the view is recreated triggers navigation again.
        viewLifecycleOwner.lifecycleScope.launch {
            authViewModel.verificationState.collect { state ->
                when (state) {
                    is VerificationState.Idle -> {}

                    is VerificationState.Loading -> setLoading(true)

                    is VerificationState.Success -> {
                        setLoading(false)
                        findNavController().navigate(R.id.action_loginFragment_to_homeScreenFragment)
                    }

                    is VerificationState.Error -> {
                        setLoading(false)
                        Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }

        // Only SignedIn changes the UI here; Loading, SignedOut and Error leave the screen
        // untouched.
        viewLifecycleOwner.lifecycleScope.launch {
            authViewModel.authState.collect { state ->
                when (state) {
                    is AuthState.Loading -> {
                    }

                    is AuthState.SignedIn -> {
                        setLoading(false)
                        findNavController().navigate(R.id.action_signUpFragment_to_homeScreenFragment)
                    }

                    is AuthState.SignedOut -> {
                    }

                    is AuthState.Error -> {
                    }
                }
            }
        }
        binding.clearButton.setOnClickListener {
            binding.apply {
                fullName.text.clear()
                editTextPhone.text.clear()
                // The password field's text is nullable, so clearing is skipped when it is null.
                editTextPassword.text?.clear()
            }

        }
    }

    /**
     * Only the progress bar reflects loading; the buttons stay enabled while a request is running.
     */
    private fun setLoading(isLoading: Boolean) {
        binding.apply {
            progressbar.isVisible = isLoading
        }
    }
}
