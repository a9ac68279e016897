/*
 * Builds its views in code rather than inflating a layout or binding. Because it keeps no
 * reference to them, onDestroyView has nothing to clear.
 */
package com.evmerix.app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.evmerix.app.R

/**
 * The custom-avatar screen that Settings opens through the nav controller:
 * a heading, the avatar placeholder, and Back, which returns to Settings.
 */
class CreateCustomAvatarFragment : Fragment() {

    /**
     * Each call builds a new column, so every visit gets fresh views. The padding of 48 on each
     * side is in pixels, not dp, because setPadding takes raw pixels.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            addView(TextView(context).apply { text = "Create a custom avatar" })
            addView(ImageView(context).apply { setImageResource(R.drawable.ic_profile_default) })
            addView(Button(context).apply {
                text = "Back"
                // Popping the back stack returns to whichever destination opened this screen,
                // without pushing a new entry.
                setOnClickListener { findNavController().popBackStack() }
            })
        }
    }
}
