package app.compose

import kotlin.jvm.internal.Lambda

/** Builds the default content transform: fade and scale in, fade out. */
class DefaultSizeLambda(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // The argument must be a ContentTransitionScope or this throws; beyond that check it is
        // unused.
        p1 as ContentTransitionScope
        val enter = EnterExitTransitions.fadeIn(com.bumptech.glide.c_2.l0(220, 90, null, 4), 2)
            .plus(EnterExitTransitions.scaleIn(com.bumptech.glide.c_2.l0(220, 90, null, 4)))
        val exit = EnterExitTransitions.fadeOut(com.bumptech.glide.c_2.l0(90, 0, null, 6), 2)
        return ContentTransform(enter, exit)
    }

    companion object {
        /**
         * The class holds no state, so one shared instance serves every caller.
         */
        @JvmField val INSTANCE = DefaultSizeLambda(1)
    }
}
