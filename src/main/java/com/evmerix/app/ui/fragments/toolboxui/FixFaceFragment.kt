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
import com.google.android.material.datepicker.l_2
import com.evmerix.app.ui.activity.MainActivity
import com.evmerix.app.viewmodels.AuthViewModel
import com.evmerix.app.viewmodels.ImageGenerationViewModel
import com.evmerix.app.viewmodels.SubscriptionViewModel
import com.evmerix.app.viewmodels.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AbstractCardBinding
import kotlinx.coroutines.launch
import toolbox.FixFaceResultCallback
import app.toolbox.FixFaceSessionLauncher
import app.toolbox.FixFaceSubscriptionCollector
import utils.setDebouncedClickListener

@AndroidEntryPoint
class FixFaceFragment:Fragment() {



    private var imageUrl: String? = null
    private var binding: AbstractCardBinding? = null
    private val authViewModel: AuthViewModel by activityViewModels()
    private val imageGenerationViewModel: ImageGenerationViewModel by activityViewModels()
    private val userViewModel: UserViewModel by activityViewModels()
    private val subscriptionViewModel: SubscriptionViewModel by activityViewModels()
    private var pendingPrompt=""

    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent(),
        FixFaceResultCallback(this,0)
    )

        private val captureImageLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture(),
        FixFaceResultCallback(this,1)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding=AbstractCardBinding.inflate(inflater,container,false)
        binding!!.also {

            viewLifecycleOwner.lifecycleScope.launch {
                FixFaceSessionLauncher(this@FixFaceFragment)
            }

            it.cardView.setOnClickListener(l_2(13,this))
            val activity = (activity as MainActivity?)!!
            activity.setToolbarTitle("Fix Face")
            activity.setupToolbar()
            it.generateBtn.setDebouncedClickListener (FragmentActionLambda(21, this))


            viewLifecycleOwner.lifecycleScope.launch {
                FixFaceSubscriptionCollector(this@FixFaceFragment)
            }
        }

        return binding!!.root


    }



    override fun onDestroyView() {
        super.onDestroyView()
        binding=null
    }


}
