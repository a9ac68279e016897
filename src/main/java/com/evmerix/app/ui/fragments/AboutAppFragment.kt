/*
 * Shows the about screen from a data-bound card layout. The title carries the app name plus the
 * installed version when the package manager reports one. The card's button opens the app's store
 * page and falls back to a toast when nothing can handle the link.
 */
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
import app.databinding.CardBindingBase
import app.subscription.showToast
import com.evmerix.app.R

/**
 * About the app: its name and version, a short description, and a button to rate it in the store.
 */
class AboutAppFragment : Fragment() {

    /**
     * Cleared in onDestroyView so that the fragment does not keep the old view alive.
     */
    private var binding: CardBindingBase? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DataBindingUtil.inflate<CardBindingBase>(inflater, R.layout.fragment_about_app, container, false)
        binding = b
        val context = requireContext()
        val version = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
        // With version 2.1 the title reads the app name, a space and 2.1; a null version leaves
        // the name alone.
        b.title.text = if (version != null) getString(R.string.app_name) + " " + version else getString(R.string.app_name)
        b.likeButton.setOnClickListener {
            val store = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName))
            try {
                startActivity(store)
            } catch (e: ActivityNotFoundException) {
                context.showToast("No app found to open the store")
            }
        }
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
