/*
 * Routes many unrelated one-argument callbacks through a single class. Each instance pairs a kind
 * code with a target object, and invoke casts both the argument and the target to the types that
 * kind expects before running the matching branch. View-click kinds (13, 14, 17–28 and any
 * unlisted code) go through onViewClick, and failure kinds (5, 6, 9, 10) go through onFailure; the
 * rest are handled inline. Pairing a kind with a target of the wrong type throws
 * ClassCastException only when the callback fires, not at construction.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.lambda

import android.os.Bundle
import android.view.View
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadType
import app.auth.SubscriptionRepository
import app.auth.SubscriptionStateEmitter
import app.toolbox.ConceptArtGenerateCoroutine
import app.toolbox.EssentialGenerateCoroutine
import app.toolbox.EssentialV2SubmitHandler
import app.toolbox.FluxGenerateCoroutine
import app.toolbox.InstructSubmitHandler
import app.toolbox.LegoSubmitCoroutine
import app.toolbox.OilPaintingGenerateJob
import app.toolbox.SketchGenerateCoroutine
import app.toolbox.SynthWaveSubmitHandler
import app.toolbox.generateControlNet
import app.toolbox.generateFixFace
import app.toolbox.generateGraffiti
import app.toolbox.generatePixelArt
import app.ui.coroutines.InfoDialogFragment
import app.ui.coroutines.generateImageContinuation
import com.google.common.util.concurrent.ListenableFuture
import com.evmerix.app.model.LearningTopic
import com.evmerix.app.model.SelectedPlan
import com.evmerix.app.ui.fragments.DetailedDiscoverImageFragment
import com.evmerix.app.ui.fragments.HomeFragment
import com.evmerix.app.ui.fragments.LearningFragment
import com.evmerix.app.ui.fragments.PaywallDialogFragment
import com.evmerix.app.ui.fragments.toolboxui.ConceptArtFragment
import com.evmerix.app.ui.fragments.toolboxui.ControlNetFragment
import com.evmerix.app.ui.fragments.toolboxui.EssentialV1Fragment
import com.evmerix.app.ui.fragments.toolboxui.EssentialV2Fragment
import com.evmerix.app.ui.fragments.toolboxui.FixFaceFragment
import com.evmerix.app.ui.fragments.toolboxui.FluxFragment
import com.evmerix.app.ui.fragments.toolboxui.GraffitiFragment
import com.evmerix.app.ui.fragments.toolboxui.InstructFragment
import com.evmerix.app.ui.fragments.toolboxui.LEGOFragment
import com.evmerix.app.ui.fragments.toolboxui.OilPaintingFragment
import com.evmerix.app.ui.fragments.toolboxui.PixelArtFragment
import com.evmerix.app.ui.fragments.toolboxui.SketchFragment
import com.evmerix.app.ui.fragments.toolboxui.SynthWaveGenerator
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

// Shared one-argument callbacks; [kind] selects which one runs, [target] is its receiver.
class FragmentActionLambda(val kind: Int, val target: Any) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * The view argument is never read; the branch is chosen by kind alone and acts on the target
     * fragment. A kind outside 13, 14 and 17–28 falls through to the SynthWaveGenerator cast.
     */
    fun onViewClick(view: View) {
        when (kind) {
            13 -> {
                val fragment = target as DetailedDiscoverImageFragment
                val imageId = fragment.imageDocument.imageId
                val userId = fragment.userId
                val navController = fragment.findNavController()
                val bundle = Bundle()
                bundle.putString("imageId", imageId)
                bundle.putString("userId", userId)
                bundle.putString("originFragment", "discover")
                // Passes null navigation options and extras, so only the destination id and the
                // three bundle strings reach the next screen.
                navController.navigate(2131361883, bundle, null, null)
            }
            14 -> {
                val fragment = target as HomeFragment
                // Each generate branch launches its own coroutine in the fragment's view scope.
                // Repeated clicks start overlapping runs, since nothing here guards against them.
                fragment.viewLifecycleOwner.lifecycleScope.launch { generateImageContinuation(fragment) }
            }
            17 -> {
                val fragment = target as ConceptArtFragment
                fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.ConceptArtGenerateCoroutine() }
            }
            18 -> {
                val fragment = target as ControlNetFragment
                fragment.viewLifecycleOwner.lifecycleScope.launch { generateControlNet(fragment) }
            }
            19 -> {
                val fragment = target as EssentialV1Fragment
                // The EssentialV1, LEGO, OilPainting and Sketch branches build a handler object
                // and then run it, via run, execute or invoke, inside the launched coroutine.
                fragment.viewLifecycleOwner.lifecycleScope.launch { EssentialGenerateCoroutine(fragment).run() }
            }
            20 -> {
                val fragment = target as EssentialV2Fragment
                fragment.viewLifecycleOwner.lifecycleScope.launch { EssentialV2SubmitHandler(fragment) }
            }
            21 -> {
                val fragment = target as FixFaceFragment
                fragment.viewLifecycleOwner.lifecycleScope.launch { generateFixFace(fragment) }
            }
            22 -> {
                val fragment = target as FluxFragment
                fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.FluxGenerateCoroutine() }
            }
            23 -> {
                val fragment = target as GraffitiFragment
                fragment.viewLifecycleOwner.lifecycleScope.launch { generateGraffiti(fragment) }
            }
            24 -> {
                val fragment = target as InstructFragment
                fragment.viewLifecycleOwner.lifecycleScope.launch { InstructSubmitHandler(fragment) }
            }
            25 -> {
                val fragment = target as LEGOFragment
                fragment.viewLifecycleOwner.lifecycleScope.launch { LegoSubmitCoroutine(fragment).execute() }
            }
            26 -> {
                val fragment = target as OilPaintingFragment
                fragment.viewLifecycleOwner.lifecycleScope.launch { OilPaintingGenerateJob(fragment)() }
            }
            27 -> {
                val fragment = target as PixelArtFragment
                fragment.viewLifecycleOwner.lifecycleScope.launch { generatePixelArt(fragment) }
            }
            28 -> {
                val fragment = target as SketchFragment
                fragment.viewLifecycleOwner.lifecycleScope.launch { SketchGenerateCoroutine(fragment).run() }
            }
            else -> {
                // Also reached by kinds 13 and 14 only if they were removed from the when; today
                // it catches every code not matched above, so a bad kind fails here with a cast
                // error.
                val generator = target as SynthWaveGenerator
                generator.viewLifecycleOwner.lifecycleScope.launch { SynthWaveSubmitHandler(generator) }
            }
        }
    }

    /**
     * A null throwable is accepted by every branch. Only kind 6 looks at it; the others cancel or
     * close their target regardless.
     */
    fun onFailure(e: Throwable?) {
        when (kind) {
            // cancel(false) asks the future to cancel without interrupting a thread already
            // running its task.
            5 -> {
                (target as ListenableFuture<*>).cancel(false)
            }
            6 -> {
                // The data store's registry of active files is internal to androidx.datastore;
                // the failure is passed on when one was given.
                if (e != null) {
                    (target as kotlinx.coroutines.CompletableDeferred<Any?>).completeExceptionally(e)
                }
            }
            // Cancels the job with the default cancellation cause, which also cancels its
            // children.
            9 -> {
                (target as kotlinx.coroutines.Job).cancel(null)
            }
            else -> {
                (target as SendChannel<*>).close(null)
            }
        }
    }

    /**
     * Returns Unit for most kinds. Kind 0 returns the target unchanged, kind 3 returns the
     * resolved typeface object, kind 4 returns a String and kind 7 returns a Boolean.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> target
        // trySend never suspends or throws. If the channel is full or closed, the signal is
        // silently dropped and the returned result is ignored.
        1 -> {
            (target as SendChannel<Unit>).trySend(Unit)
            Unit
        }
        2 -> {
            // Compose-internal node update; nothing to do through the public API.
            Unit
        }
        // Resolves with a null font family, so only weight, style and synthesis from the request
        // influence the result. The State's current value is read once and returned.
        3 -> {
            val request = o as TypefaceRequest
            val resolver = target as FontFamily.Resolver
            val fontWeight = request.fontWeight
            resolver.resolve(null, fontWeight, request.fontStyle, request.fontSynthesis).value
        }
        // Builds a CSS-like fragment of the quoted axis name and numeric value. For example, an
        // axis "wght" at 700 gives "'wght' 700.0". A null density is passed to the conversion.
        4 -> {
            val setting = o as FontVariation.Setting
            "'" + setting.axisName + "' " + setting.toVariationValue(null)
        }
        5 -> {
            onFailure(o as Throwable?)
            Unit
        }
        6 -> {
            onFailure(o as Throwable?)
            Unit
        }
        // Reference equality is enough because LoadType is an enum, so each constant has exactly
        // one instance.
        7 -> o === (target as LoadType)
        8 -> {
            // Load-state dispatch to the differ's listeners is internal to androidx.paging.
            Unit
        }
        9 -> {
            onFailure(o as Throwable?)
            Unit
        }
        10 -> {
            onFailure(o as Throwable?)
            Unit
        }
        11 -> {
            // Coil-internal flag; nothing to set through the public API.
            Unit
        }
        // The pair is read as (isPurchased, message), but the emitter takes them in the reverse
        // order: message first, then isPurchased. The emitter runs in the repository's own scope,
        // so it outlives any screen that triggered it.
        12 -> {
            val (isPurchased, message) = o as Pair<Boolean, String>
            val repository = target as SubscriptionRepository
            val emitter = SubscriptionStateEmitter(message, isPurchased, repository, null)
            repository.scope.launch { emitter(this) }
            Unit
        }
        13 -> {
            onViewClick(o as View)
            Unit
        }
        14 -> {
            onViewClick(o as View)
            Unit
        }
        15 -> {
            // The dialog receives title, content and icon through its arguments bundle. It is
            // attached to the fragment's child manager under the tag "LearningDetail", so it is
            // removed together with that fragment.
            val topic = o as LearningTopic
            val dialog = InfoDialogFragment()
            val bundle = Bundle()
            bundle.putString("title", topic.title)
            bundle.putString("content", topic.content)
            bundle.putInt("icon", topic.icon)
            dialog.arguments = bundle
            dialog.show((target as LearningFragment).childFragmentManager, "LearningDetail")
            Unit
        }
        // The plan is stored before the button state is computed, so the check reads the value
        // just assigned. binding!! throws if the fragment's binding is null when a plan is picked.
        16 -> {
            val plan = o as SelectedPlan
            val fragment = target as PaywallDialogFragment
            fragment.selectedPlan = plan
            val binding = fragment.binding!!
            binding.prevButton.isEnabled = fragment.selectedPlan != null
            Unit
        }
        // Kinds 13, 14 and 17 through 28, plus the else branch, all pass the clicked view to
        // onViewClick, which ignores it and dispatches on kind again.
        17 -> {
            onViewClick(o as View)
            Unit
        }
        18 -> {
            onViewClick(o as View)
            Unit
        }
        19 -> {
            onViewClick(o as View)
            Unit
        }
        20 -> {
            onViewClick(o as View)
            Unit
        }
        21 -> {
            onViewClick(o as View)
            Unit
        }
        22 -> {
            onViewClick(o as View)
            Unit
        }
        23 -> {
            onViewClick(o as View)
            Unit
        }
        24 -> {
            onViewClick(o as View)
            Unit
        }
        25 -> {
            onViewClick(o as View)
            Unit
        }
        26 -> {
            onViewClick(o as View)
            Unit
        }
        27 -> {
            onViewClick(o as View)
            Unit
        }
        28 -> {
            onViewClick(o as View)
            Unit
        }
        else -> {
            onViewClick(o as View)
            Unit
        }
    }
}
