/*
 * Shows the signed-in user's profile for editing and wires the settings screen's buttons, menu
 * rows and switches. Profile fields are refilled from each currentUser emission, and saving goes
 * through userViewModel.updateUserProfile. The Loading, Sucess, NoNewData and Error events from
 * userViewModel drive showProgress and toasts. Account deletion asks for confirmation in a dialog
 * before it calls authViewModel. Collectors run in the view lifecycle scope and handlers
 * dereference binding with !!, so they rely on the view existing between onCreateView and
 * onDestroyView.
 */
package com.evmerix.app.ui.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.evmerix.app.R
import com.evmerix.app.ui.activity.MainActivity
import com.evmerix.app.viewmodels.AuthViewModel
import com.evmerix.app.viewmodels.UserViewModel
import databinding.SettingsBinding
import kotlinx.coroutines.launch
import app.ui.coroutines.SettingsBaseFragment
import app.subscription.hide
import app.subscription.showDialog
import app.subscription.showToast
import app.ui.coroutines.SettingsClickListener
import app.ui.coroutines.settingsFlowCollector
import app.ui.coroutines.collectUserState
import ui.chips.CheckedChangeDispatcher

class SettingsFragment : SettingsBaseFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
        const val INIT_MARKER = 0
    }

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    @JvmField var binding: SettingsBinding? = null
    val authViewModel: AuthViewModel by activityViewModels()
    val userViewModel: UserViewModel by activityViewModels()
    /**
     * The signed-in user's id (from currentUser and the auth session); the account row passes it on.
     */
    @JvmField var userId: String? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
   ): View {
       binding = SettingsBinding.inflate(layoutInflater,container,false)
     return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()


        // Passed to hide on every resume, in addition to being set GONE in onViewCreated, so the
        // view is handled again whenever this screen returns to the foreground.
        val view = (requireActivity() as MainActivity).findViewById<View>(R.id.settings)
        hide(view)


    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission refills all three fields and userId. A null user clears the fields to
            // empty strings and sets userId to null. Collection ends with the view lifecycle.
            userViewModel.currentUser.collect {user->
                // Fill the fields with existing data
                userId = user?.id
                binding!!.et.setText(user?.name ?: "")
                // The country is kept in the user document (UserViewModel.updateUserProfile).
                binding!!.spinner.setText(user?.let { userViewModel.creditRepository.accountService.getUserDocument(it.id)?.data?.get("country") } as String? ?: "")
                // customName comes from the user's prefs map, not from the user document.
                binding!!.editTextPhone.setText(user?.prefs?.get("customName") as String? ?: "")
            }
                    }

        (requireActivity() as MainActivity).apply {
            setToolbarTitle("Settings")
           }.findViewById<View>(R.id.settings)
            .visibility = View.GONE


        binding!!.backButton.setOnClickListener {
            findNavController().navigate(R.id.action_settingsFragment2_to_homeFragment)
        }

        binding!!.customAvatarButton.setOnClickListener {
            // Through the nav controller, whose back stack lets back return here.
            findNavController().navigate(R.id.action_settings_to_customAvatar)
        }

        binding!!.saveButton.setOnClickListener {
            // Sends the name and country text exactly as typed; the outcome comes back through the
            // uiEvent collector below.
            userViewModel.updateUserProfile(binding!!.et.text.toString(),binding!!.spinner.text.toString())
        }

        binding!!.deleteAccountButton.setOnClickListener {
            // The confirm callback passes its argument straight to deleteAccount, then shows the
            // progress indicator.
            showDialog(requireContext(),"Delete Account", "This will delete your account keep in mind that you have to request for data deletion to be deleted completely", deleteAcc = true) {
                authViewModel.deleteAccount(it)
                showProgress(true)
            }
        }


        binding!!.contactButton.setOnClickListener {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = "mailto:".toUri() // This ensures only email apps handle this intent
                putExtra(Intent.EXTRA_EMAIL, arrayOf("support@app-pages.example"))
                putExtra(Intent.EXTRA_SUBJECT, "Customer service")
            }
            try {
                // createChooser lets the user pick an app; if none can take ACTION_SENDTO, the
                // caught ActivityNotFoundException becomes a toast.
                startActivity(Intent.createChooser(intent, "Send email"))
            } catch (e: ActivityNotFoundException) {
                requireContext().showToast("No email app found")
            }
        }

        binding!!.privacyPolicyButton.setOnClickListener {
            Intent(Intent.ACTION_VIEW, "https://app-pages.example/Imagin8-privacy-policy".toUri()).apply {
                // Checks for a handler before starting, so a device without a browser gets a toast
                // instead of an exception.
                if (resolveActivity(requireContext().packageManager) != null) {
                    startActivity(this)
                } else {
                    requireContext().showToast("No browser app found")
                }
            }
        }
        binding!!.termsButton.setOnClickListener {
            Intent(Intent.ACTION_VIEW, "https://app-pages.example/terms".toUri()).apply {
                if (resolveActivity(requireContext().packageManager) != null) {
                    startActivity(this)
                } else {
                    requireContext().showToast("No browser app found")
                }
            }
        }

            // Every change of the switch, on or off, is sent to updateCustomName.
            binding!!.customNameSwitch.setOnCheckedChangeListener {_, isChecked ->
            userViewModel.updateCustomName(isChecked)
                    }
        // CheckedChangeDispatcher kind 1 keeps the settings switch in preferences and applies it;
        // SettingsEventHandler kind 1 shows the stored state again.
        binding!!.toggleView.setOnCheckedChangeListener(CheckedChangeDispatcher(1, this))
        viewLifecycleOwner.lifecycleScope.launch { collectUserState() }

        // The menu rows: log out, about, terms, shipping, refund, privacy, account (security).
        intArrayOf(R.id.settings_logout, R.id.settings_about, R.id.settings_tos, R.id.settings_shipping,
            R.id.settings_refund, R.id.settings_privacy, R.id.settings_account).forEachIndexed { variant, id ->
            view.findViewById<View>(id)?.setOnClickListener(SettingsClickListener(this, variant))
        }
        view.findViewById<View>(R.id.settings_follow_us)?.setOnClickListener { findNavController().navigate(R.id.followUsFragment) }
        // Logout and account deletion end in AuthLoggedOut; SettingsEventHandler then leaves.
        viewLifecycleOwner.lifecycleScope.launch { settingsFlowCollector() }

        viewLifecycleOwner.lifecycleScope.launch {
           // Loading shows the progress indicator; every other event hides it and shows its
           // message as a toast when the message is non-null.
           userViewModel.uiEvent.collect {
            when(it){

                is UserViewModel.UiEvents.Loading ->{
                    showProgress(true)
                }
                is UserViewModel.UiEvents.Sucess ->{
                    it.message?.let { msg-> requireContext().showToast(msg) }
                    showProgress(false)
                }

                is UserViewModel.UiEvents.NoNewData ->{
                    it.message?.let { msg-> requireContext().showToast(msg) }
                    showProgress(false)
                }

                is UserViewModel.UiEvents.Error -> {
                    it.message?.let { msg -> requireContext().showToast(msg)}
                    showProgress(false)
                }
            }
         }
        }
    }

    /**
     * Hides the keyboard on every call, whether showing or hiding. Showing starts rotate_once
     * afresh each time, and hiding clears it. Needs the host to be MainActivity and the view to
     * exist.
     */
    fun showProgress(bool: Boolean)
    {
      (activity as MainActivity).hideKeyboard()
       binding!!.progressbar.visibility = if (bool) View.VISIBLE else View.GONE
        if (bool) {
            // Start rotation animation when showing the progress bar
            val rotation = AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_once)
            binding!!.progressbar.startAnimation(rotation)
        } else {
            // Stop rotation animation when hiding the progress bar
            binding!!.progressbar.clearAnimation()
        }
    }
}
