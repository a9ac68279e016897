package app.compose

import kotlin.jvm.internal.Lambda

/** Builds the default content transform: fade and scale in, fade out. */
class PreviewSizeLambda(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // The cast only checks the argument type; the transform is built the same way on every
        // call.
        p1 as ContentTransitionScope
        val enter = EnterExitTransitions.fadeIn(com.bumptech.glide.c_2.l0(220, 90, null, 4), 2)
            .plus(EnterExitTransitions.scaleIn(com.bumptech.glide.c_2.l0(220, 90, null, 4)))
        val exit = EnterExitTransitions.fadeOut(com.bumptech.glide.c_2.l0(90, 0, null, 6), 2)
        return ContentTransform(enter, exit)
    }

    companion object {
        /**
         * Stateless, so this single instance is reused rather than allocated per call.
         */
        @JvmField val INSTANCE = PreviewSizeLambda(1)
    }
}
