package app.subscription

import android.view.View

/** End of the subscription logo's fade-out: the logo leaves the layout. */
object SubscriptionEndAction : (View) -> Unit {
    override fun invoke(view: View) {
        view.visibility = View.GONE
    }
}
