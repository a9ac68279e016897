/*
 * Runs the first-launch pager: three page fragments, each showing one layout, sit in a ViewPager2
 * that drives the dot indicator and both buttons. A page-change callback hides Previous on the
 * first page and relabels Next on the last. The Next handler either advances one page or, on the
 * last page, records completion and navigates on. All of this state lives in the view binding and
 * is rebuilt each time the view is created.
 */
package com.evmerix.app.ui.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.databinding.PagerBaseBinding
import app.ui.adapters.FragmentListPagerAdapter
import com.evmerix.app.R

/**
 * Onboarding: three pages in a pager with dots, Previous and Next. Next on the last page marks
 * onboarding done (SharedPreferences "onBoarding", "finished", which the splash reads) and opens
 * the welcome screen.
 */
class OnBoardingFragment : Fragment() {

    private var binding: PagerBaseBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DataBindingUtil.inflate<PagerBaseBinding>(inflater, R.layout.fragment_on_boarding, container, false)
        binding = b
        // The page list is rebuilt with every view, and its size sets the last index that both the
        // callback and the Next handler compare against. Three pages give a last index of 2.
        val pages = arrayListOf<Fragment>(
            OnBoardingPageFragment.newInstance(R.layout.fragment_onboarding_first),
            OnBoardingPageFragment.newInstance(R.layout.fragment_on_boarding_second),
            OnBoardingPageFragment.newInstance(R.layout.fragment_on_boarding_third)
        )
        // Passing the child fragment manager and the view lifecycle ties the page fragments to
        // this fragment's view, so they are torn down with it.
        b.pager.adapter = FragmentListPagerAdapter(pages, childFragmentManager, viewLifecycleOwner.lifecycle)
        b.pageIndicator.setViewPager2(b.pager)
        b.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // INVISIBLE rather than GONE keeps the button's space in the layout on the first
                // page.
                b.previousButton.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
                b.nextButton.text = if (position == pages.size - 1) "Get started" else "Next"
            }
        })
        b.previousButton.setOnClickListener {
            if (b.pager.currentItem > 0) b.pager.currentItem = b.pager.currentItem - 1
        }
        b.nextButton.setOnClickListener {
            if (b.pager.currentItem < pages.size - 1) {
                b.pager.currentItem = b.pager.currentItem + 1
            } else {
                finishOnboarding()
            }
        }
        return b.root
    }

    private fun finishOnboarding() {
        // apply() writes asynchronously, so navigation goes ahead without waiting for the disk
        // write.
        requireContext().getSharedPreferences("onBoarding", Context.MODE_PRIVATE)
            .edit().putBoolean("finished", true).apply()
        findNavController().navigate(R.id.action_onboarding_to_welcome)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
