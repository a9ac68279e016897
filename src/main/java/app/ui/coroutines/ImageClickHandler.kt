/*
 * Opens the detail screen for a tapped Discover image. It finds the tapped item's on-screen view
 * so the image can act as a shared element in the transition, and falls back to plain navigation
 * when no view is found.
 */
package app.ui.coroutines

import android.os.Bundle
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import com.evmerix.app.R
import com.evmerix.app.model.ImageDocument
import com.evmerix.app.ui.fragments.DiscoverFragment
import timber.log.Timber

class ImageClickHandler(private val fragment: DiscoverFragment) :
    Function1<ImageDocument, Unit> {
    override fun invoke(imageDocument: ImageDocument) {
        Timber.tag("DiscoverFragment").d("Discover image has been clicked")
        
        val binding = fragment.binding!!
        // Find the ViewHolder for the clicked image
        val rv = binding.recyclerView
        val adapter = fragment.discoverAdapter
        // The index comes from the adapter's current paging snapshot; if the item is not in it,
        // indexOf returns -1.
        val position = adapter.snapshot().items.indexOf(imageDocument)
        // The result is null when the row is off screen or not yet laid out, so the lookup below
        // is null-safe.
        val viewHolder = rv.findViewHolderForAdapterPosition(position)
        // Only the image view inside the row is used as the shared element, not the whole row.
        val sharedView = viewHolder?.itemView?.findViewById<ImageView>(R.id.homePageImageView)

        if (sharedView != null) {
            // Create shared element name
            val sharedElementName = "image_${imageDocument.imageId}"
            
            // Set up shared element transition
            val extras = androidx.navigation.fragment.FragmentNavigatorExtras(
                sharedView to sharedElementName
            )
            
            // Pass the image data as an argument
            val args = Bundle().apply {
                // Both branches pass the image under the same "detailedImage" key, so the
                // destination reads it the same way either way.
                putSerializable("detailedImage", imageDocument)
            }
            
            // Navigate with the shared element transition
            fragment.findNavController()
                .navigate(
                    R.id.action_discoverFragment_to_photoFragment,
                    args,
                    null,
                    extras
                )
        } else {
            // Fallback to regular navigation if shared element not found
            val args = Bundle().apply {
                putSerializable("detailedImage", imageDocument)
            }
            // No extras are passed here, so the screen opens without the shared-image animation.
            fragment.findNavController()
                .navigate(R.id.action_discoverFragment_to_photoFragment, args)
        }
    }
}
