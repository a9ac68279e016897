/*
 * Shows a vertical list of toolbox entries in a RecyclerView and adjusts the host activity's
 * toolbar while the list is on screen. onCreateView inflates the binding, onViewCreated attaches
 * the adapter and starts a collector tied to the view lifecycle, and onDestroyView drops the
 * binding.
 */
package com.evmerix.app.ui.fragments.toolboxui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapters.ToolboxImageAdapter
import app.toolbox.ToolboxItemClickHandler
import com.evmerix.app.R
import com.evmerix.app.ui.activity.MainActivity
import com.evmerix.app.viewmodels.AiToolboxViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.RecyclerBindingBase
import kotlinx.coroutines.launch
import app.toolbox.AiToolboxCollector

@AndroidEntryPoint
class AiToolboxFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so onViewCreated depends on
     * onCreateView having set it first.
     */
    private var binding: RecyclerBindingBase?=null
    /**
     * This holds a Lazy, not the view model, because it is assigned rather than delegated with by,
     * so read it through value.
     */
    val viewModel = viewModels<AiToolboxViewModel>()

    /**
     * Lives on the fragment instance, so the same adapter is reused each time the view is
     * recreated.
     */
    val adapter by lazy {
        ToolboxImageAdapter(ToolboxItemClickHandler(this))
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.recyclerView.adapter = adapter
        binding!!.recyclerView.layoutManager = LinearLayoutManager(activity)


        // Setup UI
        (activity as MainActivity?)?.run {

            setToolbarTitle("AI Toolbox")
            // Inside run the receiver is MainActivity, so this binding is the activity's own and
            // not the fragment's nullable field.
            binding.logoImage.visibility = View.VISIBLE
            findViewById<View>(R.id.subscriptionLogo).visibility = View.VISIBLE
            findViewById<View>(R.id.settings).visibility = View.GONE
            supportActionBar?.show()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            AiToolboxCollector(this@AiToolboxFragment)()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = RecyclerBindingBase.inflate(inflater, container, false).apply {
        binding=this
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding=null
    }

}
