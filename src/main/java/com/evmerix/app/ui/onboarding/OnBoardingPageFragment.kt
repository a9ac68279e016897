/*
 * Creates page fragments whose only state is a layout id stored in the arguments bundle. A page
 * recreated by the system therefore re-inflates the same layout.
 */
package com.evmerix.app.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** One onboarding page: shows the layout it was made with. */
class OnBoardingPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(requireArguments().getInt(ARG_LAYOUT), container, false)

    companion object {
        private const val ARG_LAYOUT = "layout"

        fun newInstance(layout: Int) = OnBoardingPageFragment().apply {
            arguments = Bundle().apply { putInt(ARG_LAYOUT, layout) }
        }
    }
}
