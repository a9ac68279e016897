package com.evmerix.app.ui.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.DualCardBinding
import app.subscription.showToast
import app.ui.coroutines.FollowUsClickListener
import com.evmerix.app.R

/**
 * "Follow us": one card opens TikTok, the other Instagram (FollowUsClickListener 0 and 1), in the
 * app when it is installed, else in the browser.
 */
class FollowUsFragment : Fragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private var binding: DualCardBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DataBindingUtil.inflate<DualCardBinding>(inflater, R.layout.fragment_follow_us, container, false)
        binding = b
        b.firstCard.setOnClickListener(FollowUsClickListener(this, 0))
        b.secondCard.setOnClickListener(FollowUsClickListener(this, 1))
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Opens [appUrl] in the app of [packageName] when that app is installed, otherwise [webUrl] in
     * whatever handles it.
     */
    fun openAppOrUrl(packageName: String, webUrl: String, appUrl: String) {
        val context = requireContext()
        val installed = context.packageManager.getLaunchIntentForPackage(packageName) != null
        val intent = if (installed) {
            Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)).setPackage(packageName)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(webUrl))
        }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            context.showToast("No app found to open the link")
        }
    }
}
