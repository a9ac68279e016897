package com.evmerix.app.ui.fragments.toolboxui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.datepicker.l_2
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
import app.toolbox.UpscaleAuthCollector
import app.toolbox.UpscaleImageResultCallback
import app.toolbox.UpscaleSubscriptionCollector
import utils.setDebouncedClickListener

@AndroidEntryPoint
class UpscaleImageFragment : Fragment() {

    private var imageUrl: String? = null
    private var binding: AbstractImageCardBinding? = null
    private val authViewModel: AuthViewModel by activityViewModels()
    private val imageGenerationViewModel: ImageGenerationViewModel by activityViewModels()
    private val userViewModel: UserViewModel by activityViewModels()
    private val subscriptionViewModel: SubscriptionViewModel by activityViewModels()
    private var pendingPrompt=""

    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent(),
        UpscaleImageResultCallback(this,0)
    )

        private val captureImageLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture(),
        UpscaleImageResultCallback(this,1)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding=AbstractImageCardBinding.inflate(inflater,container,false)
        binding!!.also {

            it.cardView.setOnClickListener(l_2(15,this))
            viewLifecycleOwner.lifecycleScope.launch {
                UpscaleAuthCollector(this@UpscaleImageFragment)
            }
            val activity = (activity as MainActivity?)!!
            activity.setToolbarTitle("Upscale")
            activity.setupToolbar()
            val subscriptionLogo = activity.findViewById<View>(R.id.subscriptionLogo)
            subscriptionLogo.visibility = View.GONE
            it.generateBtn.setDebouncedClickListener (FragmentCallbackLambda(2, this))


            viewLifecycleOwner.lifecycleScope.launch {
                UpscaleSubscriptionCollector(this@UpscaleImageFragment)
            }

        }

        return binding!!.root


    }




    override fun onDestroyView() {
        super.onDestroyView()
        binding=null
    }


}
