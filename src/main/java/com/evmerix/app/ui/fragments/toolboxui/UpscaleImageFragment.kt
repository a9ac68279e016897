/*
 * Lets the user supply a photo through a card and start an upscale from a button, under the
 * Upscale toolbar title with the subscription logo hidden. A media picker and a
 * multiple-permission launcher are registered as fields, and both are handled by
 * UpscaleImageResultCallback with 0 or 1 as its second argument. onCreateView inflates the
 * binding, attaches the click handlers and starts an auth collector and a subscription collector
 * on the view lifecycle scope. The suppression covers the unchecked casts of the callbacks and of
 * the button handler.
 */
@file:Suppress("UNCHECKED_CAST")

package com.evmerix.app.ui.fragments.toolboxui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.toolbox.PhotoPermissionClickListener
import com.evmerix.app.R
import com.evmerix.app.ui.activity.MainActivity
import com.evmerix.app.viewmodels.AuthViewModel
import com.evmerix.app.viewmodels.ImageGenerationViewModel
import com.evmerix.app.viewmodels.SubscriptionViewModel
import com.evmerix.app.viewmodels.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AbstractImageCardBinding
import kotlinx.coroutines.launch
import app.toolbox.FragmentCallbackLambda
import app.toolbox.launchUpscaleAuthCollector
import app.toolbox.UpscaleImageResultCallback
import app.toolbox.UpscaleSubscriptionCollector
import app.subscription.setDebouncedClickListener

@AndroidEntryPoint
class UpscaleImageFragment : Fragment() {

    @JvmField var pendingTag: String? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    @JvmField var binding: AbstractImageCardBinding? = null
    /**
     * authViewModel, imageGenerationViewModel and subscriptionViewModel are Lazy holders read
     * through value. Only userViewModel is delegated with by, and all four are shared with the
     * host activity.
     */
    val authViewModel = activityViewModels<AuthViewModel>()
    @JvmField val imageGenerationViewModel = activityViewModels<ImageGenerationViewModel>()
    val userViewModel: UserViewModel by activityViewModels()
    val subscriptionViewModel = activityViewModels<SubscriptionViewModel>()
    @JvmField var pendingPrompt=""

    /**
     * Field registration runs during construction, which is early enough for the result API. The
     * picker delivers a nullable Uri to the callback.
     */
    @JvmField val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
        UpscaleImageResultCallback(this,0) as androidx.activity.result.ActivityResultCallback<android.net.Uri?>
    )

        /**
         * Delivers a map from each requested permission name to whether it was granted.
         */
        @JvmField val captureImageLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        UpscaleImageResultCallback(this,1) as androidx.activity.result.ActivityResultCallback<Map<String, Boolean>>
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding=AbstractImageCardBinding.inflate(inflater,container,false)
        binding!!.also {

            it.cardView.setOnClickListener(PhotoPermissionClickListener(15,this))
            viewLifecycleOwner.lifecycleScope.launch {
                // Called inside launch, so it runs on the view lifecycle scope and stops when the
                // view is destroyed.
                launchUpscaleAuthCollector(this@UpscaleImageFragment)
            }
            // Throws if the fragment is not hosted by MainActivity.
            val activity = (activity as MainActivity?)!!
            activity.setToolbarTitle("Upscale")
            activity.setupToolbar()
            val subscriptionLogo = activity.findViewById<View>(R.id.subscriptionLogo)
            // Hidden for this screen. The toolbox list screen makes the logo visible again when
            // its view is created.
            subscriptionLogo.visibility = View.GONE
            setDebouncedClickListener(it.button, onSafeClick = FragmentCallbackLambda(2, this) as (View) -> Unit)


            viewLifecycleOwner.lifecycleScope.launch {
                // Called as an extension function with the fragment as its receiver.
                this@UpscaleImageFragment.UpscaleSubscriptionCollector()
            }

        }

        return binding!!.root


    }




    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the old view be released while the fragment itself stays
        // alive, for example on the back stack.
        binding=null
    }

    companion object {
        /** Static marker the Java result callbacks read. */
        @JvmField val initialValue: Int = 0
    }
}
