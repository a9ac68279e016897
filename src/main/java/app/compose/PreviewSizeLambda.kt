/*
 * Returns the same transform as DefaultSizeLambda: fade and scale in over 220 ms after a 90 ms
 * delay, and fade out over 90 ms. It comes from one shared, stateless arity-1 instance.
 */
package app.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import kotlin.jvm.internal.Lambda

/** Builds the default content transform: fade and scale in, fade out. */
class PreviewSizeLambda(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        p1 as AnimatedContentTransitionScope<*>
        val enter = fadeIn(tween(220, 90))
            .plus(scaleIn(tween(220, 90)))
        val exit = fadeOut(tween(90))
        return ContentTransform(enter, exit)
    }

    companion object {
        @JvmField val INSTANCE = PreviewSizeLambda(1)
    }
}
