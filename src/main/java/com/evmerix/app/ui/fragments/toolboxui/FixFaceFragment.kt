/*
 * Lets the user supply a photo through a card and start a face-fix action from a button, under the
 * Fix Face toolbar title. Two result launchers are registered as fields, each with a
 * FaceFixResultCallback told apart by its second argument: 0 for the media picker and 1 for the
 * permission request. onCreateView inflates the binding, attaches the click handlers and starts
 * two coroutines on the view lifecycle scope, which are cancelled when the view is destroyed. The
 * suppression covers the unchecked casts of these callbacks and of the button handler.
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
import app.ui.lambda.FragmentActionLambda
import app.toolbox.PhotoPermissionClickListener
import com.evmerix.app.ui.activity.MainActivity
import com.evmerix.app.viewmodels.AuthViewModel
import com.evmerix.app.viewmodels.ImageGenerationViewModel
import com.evmerix.app.viewmodels.SubscriptionViewModel
import com.evmerix.app.viewmodels.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AbstractCardBinding
import kotlinx.coroutines.launch
import app.toolbox.FaceFixResultCallback as FixFaceResultCallback
import app.toolbox.FixFaceSessionLauncher
import app.toolbox.FixFaceSubscriptionCollector
import app.subscription.setDebouncedClickListener

@AndroidEntryPoint
class FixFaceFragment:Fragment() {



    @JvmField var pendingTag: String? = null
    @JvmField var binding: AbstractCardBinding? = null
    /**
     * This property and imageGenerationViewModel hold a Lazy from activityViewModels, read through
     * value, while the by properties below give the view model directly. All of them are scoped to
     * the host activity.
     */
    val authViewModel = activityViewModels<AuthViewModel>()
    @JvmField val imageGenerationViewModel = activityViewModels<ImageGenerationViewModel>()
    val userViewModel: UserViewModel by activityViewModels()
    val subscriptionViewModel: SubscriptionViewModel by activityViewModels()
    @JvmField var pendingPrompt=""

    /**
     * Registered while the fragment is constructed, because registration must happen before the
     * fragment is created. The picker delivers a nullable Uri.
     */
    @JvmField val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
        FixFaceResultCallback(this,0) as androidx.activity.result.ActivityResultCallback<android.net.Uri?>
    )

        /**
         * Requests several permissions at once and delivers a map from each permission name to
         * whether it was granted.
         */
        @JvmField val captureImageLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        FixFaceResultCallback(this,1) as androidx.activity.result.ActivityResultCallback<Map<String, Boolean>>
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding=AbstractCardBinding.inflate(inflater,container,false)
        binding!!.also {

            viewLifecycleOwner.lifecycleScope.launch {
                // The inner this is the coroutine scope of launch, and it is passed along with the
                // fragment.
                FixFaceSessionLauncher(this@FixFaceFragment)(this)
            }

            it.cardView.setOnClickListener(PhotoPermissionClickListener(13,this))
            // Throws if the fragment is not hosted by MainActivity.
            val activity = (activity as MainActivity?)!!
            activity.setToolbarTitle("Fix Face")
            activity.setupToolbar()
            setDebouncedClickListener(it.button, onSafeClick = FragmentActionLambda(21, this) as (View) -> Unit)


            viewLifecycleOwner.lifecycleScope.launch {
                FixFaceSubscriptionCollector(this@FixFaceFragment)()
            }
        }

        return binding!!.root


    }



    override fun onDestroyView() {
        super.onDestroyView()
        binding=null
    }

    companion object {
        /** Static marker the Java result callbacks read. */
        @JvmField val initialValue: Int = 0
    }
}
