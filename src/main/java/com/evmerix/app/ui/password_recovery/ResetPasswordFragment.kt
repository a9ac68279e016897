package com.evmerix.app.ui.password_recovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.evmerix.app.viewmodels.AuthViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.InputBindingBase

@AndroidEntryPoint
class ResetPasswordFragment : Fragment() {
    private val viewModel: AuthViewModel by activityViewModels()
    private var binding: InputBindingBase? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        binding = InputBindingBase.inflate(inflater, container, false)

        // The listener is attached as soon as the view is inflated. It only navigates to the login
        // screen and sends nothing through viewModel.
        binding!!.button.setOnClickListener() {
            // Navigation uses the generated Safe Args direction.
            val action = ResetPasswordFragmentDirections.actionResetPasswordFragmentToLoginFragment()
            findNavController().navigate(action)
        }
        return binding!!.root
    }
}
