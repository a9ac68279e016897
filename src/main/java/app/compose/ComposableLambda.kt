/*
 * Adapts several composable calls to one two-argument lambda type so they can be passed as
 * content. Each constructor stores its arguments in shared fields and fixes switchId. The untyped
 * invoke casts the composer and flag number, then calls the typed invoke. The typed invoke casts
 * the fields back and forwards them to animatedContent, animatedContentOf or animatedVisibility,
 * or else builds padding values for a content lambda. A field's meaning depends on the branch, so
 * a constructor and its branch in the typed invoke must change together.
 */
package app.compose

import app.animation.Transition
import app.composables.Composables
import app.insets.InsetsPaddingValues
import app.insets.PaddingValues
import app.insets.WindowInsets
import app.layout.SubcomposeScope
import app.runtime.Composer
import app.runtime.ComposerImpl
import app.ui.Alignment
import app.ui.Modifier
import app.visibility.Visibility
import kotlin.jvm.internal.Lambda

/**
 * Two-argument (composer, changed flags) content lambdas sharing one class; [switchId] selects the body.
 * In the padding variant [modifier] holds the measure scope, [spec] and [extra] the top and bottom
 * placeables, [changed] the top height and [alignment] the bottom height.
 */
class ComposableLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * 0 calls animatedContent, 1 calls animatedContentOf and 2 calls animatedVisibility; any other
     * value runs the padding body.
     */
    val switchId: Int
    val target: Any?
    val modifier: Any?
    val spec: Any?
    val changed: Int
    val extra: Any?
    val alignment: Any?
    val content: Function<*>
    val defaults: Int

    constructor(
        insets: WindowInsets,
        scope: SubcomposeScope,
        topPlaceables: ArrayList<*>,
        topHeight: Int,
        bottomPlaceables: ArrayList<*>,
        bottomHeight: Int?,
        content: Function3<*, *, *, *>,
        defaults: Int,
    ) : super(2) {
        // Id 3 reaches the else branch of the typed invoke; topHeight is kept in changed and
        // bottomHeight in alignment, which may be null.
        switchId = 3
        target = insets
        modifier = scope
        spec = topPlaceables
        changed = topHeight
        extra = bottomPlaceables
        alignment = bottomHeight
        this.content = content
        this.defaults = defaults
    }

    /**
     * Used for branches 0 and 1: extra must be a Function1 for 0 and a String for 1, or the cast
     * in the typed invoke fails.
     */
    constructor(
        target: Any?,
        modifier: Modifier,
        spec: Function1<*, *>,
        alignment: Alignment,
        extra: Any?,
        content: Function4<*, *, *, *, *>,
        changed: Int,
        defaults: Int,
        switchId: Int,
    ) : super(2) {
        this.switchId = switchId
        this.target = target
        this.modifier = modifier
        this.spec = spec
        this.alignment = alignment
        this.extra = extra
        this.content = content
        this.changed = changed
        this.defaults = defaults
    }

    constructor(
        transition: Transition,
        visible: Function1<*, *>,
        modifier: Modifier,
        enter: EnterTransition,
        exit: ExitTransition,
        content: Function3<*, *, *, *>,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        // Here spec holds the visibility predicate and alignment the exit transition, matching the
        // argument order of animatedVisibility.
        switchId = 2
        target = transition
        spec = visible
        this.modifier = modifier
        extra = enter
        alignment = exit
        this.content = content
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Every branch does the same cast and forward, so a flag argument that is not a Number throws
     * ClassCastException before any composable runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        when (switchId) {
            0 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return unit
            }
            1 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return unit
            }
            2 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return unit
            }
            else -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return unit
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun invoke(composer: Composer, changedFlags: Int) {
        when (switchId) {
            // The stored changed value is forwarded with its lowest bit set, so 4 becomes 5, while
            // defaults passes through unchanged.
            0 -> Composables.animatedContent(
                target as Transition,
                modifier as Modifier,
                spec as Function1<Any?, Any?>,
                alignment as Alignment,
                extra as Function1<Any?, Any?>,
                content as Function4<Any?, Any?, Any?, Any?, Any?>,
                composer,
                changed or 1,
                defaults,
            )
            1 -> Composables.animatedContentOf(
                target,
                modifier as Modifier,
                spec as Function1<Any?, Any?>,
                alignment as Alignment,
                extra as String,
                content as Function4<Any?, Any?, Any?, Any?, Any?>,
                composer,
                changed or 1,
                defaults,
            )
            2 -> Visibility.animatedVisibility(
                target as Transition,
                spec as Function1<Any?, Any?>,
                modifier as Modifier,
                extra as EnterTransition,
                alignment as ExitTransition,
                content as Function3<Any?, Any?, Any?, Any?>,
                composer,
                changed or 1,
                defaults,
            )
            else -> {
                // Nothing changed: skip the group if the composer allows it.
                if ((changedFlags and 0xb) == 2) {
                    // Mask 0xb keeps bits 0, 1 and 3, so flags of 2 pass (2 and 0xb is 2) but
                    // flags of 3 or 10 do not, and only that exact pattern may skip.
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val insets = target as WindowInsets
                val scope = modifier as SubcomposeScope
                val insetsPadding = InsetsPaddingValues(insets, scope)
                // With no top placeables the inset top padding is used; otherwise topHeight in
                // pixels is converted to dp through the scope.
                val top = if ((spec as List<*>).isEmpty()) insetsPadding.calculateTopPadding() else scope.toDp(changed)
                // Bottom uses bottomHeight only when bottom placeables exist and the height is
                // non-null; an empty list or a null height falls back to the inset bottom padding.
                val bottomHeight = alignment as Int?
                val bottom = if (!(extra as List<*>).isEmpty() && bottomHeight != null) {
                    scope.toDp(bottomHeight)
                } else {
                    insetsPadding.calculateBottomPadding()
                }
                // Start and end are derived from the inset padding together with the scope's
                // layout direction.
                val start = com.bumptech.glide.d_2.h(insetsPadding, scope.layoutDirection)
                val end = com.bumptech.glide.d_2.g(insetsPadding, scope.layoutDirection)
                // The defaults word is shifted right by 3 and masked with 0x70 to form the content
                // call's flags, so 0x380 gives 0x70.
                val padding = PaddingValues(start, top, end, bottom)
                (content as Function3<Any?, Any?, Any?, Any?>).invoke(padding, composer, (defaults shr 3) and 0x70)
            }
        }
    }
}
