/*
 * Runs the change-password screen. A button tap sends the text of input1 and input2, in that
 * order, to changePassword on the activity-scoped UserViewModel. This fragment then follows
 * changePasswordState: Loading shows the progress view, and Success hides it, yields once and then
 * calls passWordReset. A second collector, launchChangePasswordState, runs next to this one. The
 * binding exists only between onCreateView and onDestroyView, and every coroutine here runs in the
 * view's lifecycle scope, so it stops when the view is destroyed.
 */
package com.evmerix.app.ui.fragments.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.evmerix.app.R
import com.evmerix.app.ui.activity.MainActivity
import com.evmerix.app.utils.NetworkResult
import com.evmerix.app.viewmodels.UserViewModel
import app.ui.coroutines2.launchChangePasswordState
import app.viewmodels.coroutines.changePassword
import app.viewmodels.coroutines.changePasswordState
import app.viewmodels.coroutines.passWordReset
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SettingsBindingBase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChangePasswordFragment : Fragment() {
    private var _binding: SettingsBindingBase? = null
    /**
     * Throws a NullPointerException when used before onCreateView or after onDestroyView, because
     * _binding is null outside that window.
     */
    val binding get() = _binding!!
    /**
     * Scoped to the activity, so changePasswordState and its value outlive this fragment's view
     * and are shared with other fragments of the same activity.
     */
    val viewModel: UserViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = SettingsBindingBase.inflate(inflater, container, false)
        // The host must be a MainActivity. Another host makes the cast throw, and a detached
        // fragment makes the !! below throw.
        val mainActivity = activity as MainActivity?
        mainActivity!!.setToolbarTitle("Change Password")
        val settings: View = mainActivity.findViewById(R.id.settings)
        settings.visibility = View.GONE
        binding.button.setOnClickListener {
            // Both texts are read when the tap happens, not when the view is created. The launch
            // is cancelled if the view is destroyed while the call is suspended.
            viewLifecycleOwner.lifecycleScope.launch { changePassword(viewModel, binding.input1.text.toString(), binding.input2.text.toString()) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // With collectLatest, a new state cancels handling of the one before it. If a state
            // arrives during the yield below, passWordReset is skipped for that success.
            viewModel.changePasswordState.collectLatest { state ->
                when (state){
                    is NetworkResult.Success -> {
                        setProgressVisible(false)
                        kotlinx.coroutines.yield() // lets UiEventCollector 13 see the success before it is cleared
                        viewModel.passWordReset()
                    }

                    is NetworkResult.Error -> {

                    }
                    is NetworkResult.Idle -> {

                    }

                    is NetworkResult.Loading -> {
                        setProgressVisible(true)
                    }
                }
            }
        }
        // Progress, the success state, the toast and the delayed close (UiEventCollector 13).
        viewLifecycleOwner.lifecycleScope.launch { launchChangePasswordState(this@ChangePasswordFragment) }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy so the fragment does not hold it after the view is gone.
        _binding = null
    }

    fun setProgressVisible(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden progress view takes no layout space.
        binding.progress.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
