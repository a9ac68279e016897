/*
 * Inflates the welcome buttons and gives each a WelcomeClickListener holding this fragment and an
 * index; the listener uses the index to choose the action. The binding is held only between
 * onCreateView and onDestroyView.
 */
package com.evmerix.app.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.auth2.WelcomeClickListener
import app.databinding.ButtonsBaseBinding
import com.evmerix.app.viewmodels.AuthViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Welcome: sign up, continue with Google, or sign in (WelcomeClickListener 0, 1, 2).
 */
@AndroidEntryPoint
class WelcomeScreenFragment : Fragment() {
    private var binding: ButtonsBaseBinding? = null
    /**
     * Activity-scoped, so this screen and the sign-in screen observe the same auth state.
     */
    val viewModel: AuthViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ButtonsBaseBinding.inflate(inflater, container, false)
        binding!!.primaryButton.setOnClickListener(WelcomeClickListener(this, 0))
        binding!!.secondaryButton.setOnClickListener(WelcomeClickListener(this, 1))
        binding!!.label.setOnClickListener(WelcomeClickListener(this, 2))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view tree alive while it sits on the
        // back stack.
        binding = null
    }

    companion object {
        @JvmField
        var stateVersion = 0
    }
}
