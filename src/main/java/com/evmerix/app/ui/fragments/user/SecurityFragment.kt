/*
 * Runs the security screen as a single switch row plus a button. The switch follows
 * twoFactorEnabled from a UserViewModel scoped to this fragment. Changes to the switch go to
 * CheckedChangeDispatcher kind 2, and the button opens the change-password screen. The host's
 * app-bar logo, subscription logo and settings views are hidden.
 */
package com.evmerix.app.ui.fragments.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import com.evmerix.app.R
import com.evmerix.app.ui.activity.MainActivity
import com.evmerix.app.viewmodels.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SwitchRowBinding

/**
 * The view model here is scoped to this fragment, not the activity, so it is a separate
 * UserViewModel from the one other user screens share; the activity's Hilt factory builds it.
 */
@AndroidEntryPoint
class SecurityFragment : Fragment() {
    private var _binding: SwitchRowBinding? = null
    val binding get() = _binding!!
    val viewModel: UserViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    companion object {
        const val stableVersion = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = SwitchRowBinding.inflate(layoutInflater, container, false)

        // Observed with the view's lifecycle owner, so updates stop once the view is destroyed.
        // Setting isChecked here fires the checked-change listener whenever the value actually
        // changes. As a result the dispatcher sees changes that come from this flow as well as
        // taps from the user.
        viewModel.twoFactorEnabled.asLiveData().observe(viewLifecycleOwner) { isEnabled ->
            binding.switchCompat.isChecked = isEnabled
        }

        // CheckedChangeDispatcher kind 2 holds the switch's logic (biometric check, stored state).
        binding.switchCompat.setOnCheckedChangeListener(ui.chips.CheckedChangeDispatcher(2, this))

        // Navigates by destination id, not by an action, to the change-password fragment.
        binding.button.setOnClickListener {
            findNavController().navigate(R.id.changePasswordFragment)
        }


        // These views stay hidden until another screen changes them. UserFragment, for example,
        // makes settings visible again.
        val mainActivity = activity as MainActivity?
        mainActivity!!.setToolbarTitle("Security")
        val subscriptionLogo: View = mainActivity.findViewById(R.id.subscriptionLogo)
        subscriptionLogo.visibility = View.GONE
        val logo: View = mainActivity.findViewById(R.id.appLogg)
        logo.visibility = View.GONE
        val settings: View = mainActivity.findViewById(R.id.settings)
        settings.visibility = View.GONE

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the switch row is not kept after the view is destroyed.
        _binding = null
    }
}
