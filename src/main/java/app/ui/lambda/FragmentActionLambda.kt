package app.ui.lambda

import O1.j2_2
import android.os.Bundle
import android.os.Handler
import android.view.View
import app.auth.SubscriptionRepository
import app.auth.SubscriptionStateEmitter
import app.data.dao.ImageDao
import app.toolbox.ConceptArtGenerateCoroutine
import app.toolbox.ControlNetGenerateCoroutine
import app.toolbox.EssentialGenerateCoroutine
import app.toolbox.EssentialV2SubmitHandler
import app.toolbox.FixFaceGenerateCoroutine
import app.toolbox.FluxGenerateCoroutine
import app.toolbox.GraffitiGenerateCoroutine
import app.toolbox.InstructSubmitHandler
import app.toolbox.LegoSubmitCoroutine
import app.toolbox.OilPaintingGenerateJob
import app.toolbox.PixelArtGenerateCoroutine
import app.toolbox.SketchGenerateCoroutine
import app.toolbox.SynthWaveSubmitHandler
import app.ui.coroutines.GenerateImageContinuation
import app.ui.coroutines.InfoDialogFragment
import com.google.android.gms.internal.play_billing.J_2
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
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Lambda
import app.ui.lambda.i0_2

// Shared one-argument callbacks; [kind] selects which one runs, [target] is its receiver.
class FragmentActionLambda(val kind: Int, val target: Any) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * The final branch catches every kind not listed above, including numbers above 28. A wrong
     * pairing of kind and target fails here with ClassCastException, not silently.
     */
    fun onViewClick(view: View) {
        when (kind) {
            13 -> {
                val fragment = target as DetailedDiscoverImageFragment
                val imageId = fragment.imageDocument.imageId
                val userId = fragment.userId
                val navController = i6.a_2.u(fragment)
                val bundle = Bundle()
                bundle.putString("imageId", imageId)
                bundle.putString("userId", userId)
                bundle.putString("originFragment", "discover")
                // The origin tag is always "discover" from this screen. The image and user ids may
                // be null if the fragment holds none.
                navController.l(2131361883, bundle, null, null)
            }
            14 -> {
                val fragment = target as HomeFragment
                // Each generate branch launches its own coroutine in the fragment's scope.
                // Repeated clicks start overlapping runs, since nothing here guards against them.
                r6.f_2.t(J_2.f(fragment.q()), null, null, GenerateImageContinuation(fragment, null), 3)
            }
            17 -> {
                val fragment = target as ConceptArtFragment
                r6.f_2.t(J_2.f(fragment.q()), null, null, ConceptArtGenerateCoroutine(fragment, null), 3)
            }
            18 -> {
                val fragment = target as ControlNetFragment
                r6.f_2.t(J_2.f(fragment.q()), null, null, ControlNetGenerateCoroutine(fragment, null), 3)
            }
            19 -> {
                val fragment = target as EssentialV1Fragment
                r6.f_2.t(J_2.f(fragment.q()), null, null, EssentialGenerateCoroutine(fragment, null), 3)
            }
            20 -> {
                val fragment = target as EssentialV2Fragment
                r6.f_2.t(J_2.f(fragment.q()), null, null, EssentialV2SubmitHandler(fragment, null), 3)
            }
            21 -> {
                val fragment = target as FixFaceFragment
                r6.f_2.t(J_2.f(fragment.q()), null, null, FixFaceGenerateCoroutine(fragment, null), 3)
            }
            22 -> {
                val fragment = target as FluxFragment
                r6.f_2.t(J_2.f(fragment.q()), null, null, FluxGenerateCoroutine(fragment, null), 3)
            }
            23 -> {
                val fragment = target as GraffitiFragment
                r6.f_2.t(J_2.f(fragment.q()), null, null, GraffitiGenerateCoroutine(fragment, null), 3)
            }
            24 -> {
                val fragment = target as InstructFragment
                r6.f_2.t(J_2.f(fragment.q()), null, null, InstructSubmitHandler(fragment, null), 3)
            }
            25 -> {
                val fragment = target as LEGOFragment
                r6.f_2.t(J_2.f(fragment.q()), null, null, LegoSubmitCoroutine(fragment, null), 3)
            }
            26 -> {
                val fragment = target as OilPaintingFragment
                r6.f_2.t(J_2.f(fragment.q()), null, null, OilPaintingGenerateJob(fragment, null), 3)
            }
            27 -> {
                val fragment = target as PixelArtFragment
                r6.f_2.t(J_2.f(fragment.q()), null, null, PixelArtGenerateCoroutine(fragment, null), 3)
            }
            28 -> {
                val fragment = target as SketchFragment
                r6.f_2.t(J_2.f(fragment.q()), null, null, SketchGenerateCoroutine(fragment, null), 3)
            }
            else -> {
                val generator = target as SynthWaveGenerator
                r6.f_2.t(J_2.f(generator.q()), null, null, SynthWaveSubmitHandler(generator, null), 3)
            }
        }
    }

    /**
     * Only kinds 5, 6 and 9 have their own branch. Kind 10 and any other kind fall to the last
     * branch, so their target must be a j2_2.
     */
    fun onFailure(e: Throwable?) {
        when (kind) {
            5 -> {
                (target as t5.a_2).cancel(false)
            }
            // The error is forwarded only when one was given. The path removal below runs on both
            // failure and null, so the entry never stays registered.
            6 -> {
                if (e != null) {
                    (target as s1.J_2).g.j(s1.j_2(e))
                }
                // The removal holds the shared class-level lock so it does not race with other
                // code that uses the same lock on this map.
                val lock = s1.J_2.k
                val dataStore = target as s1.J_2
                synchronized(lock) {
                    s1.J_2.j.remove(dataStore.c().absolutePath)
                }
            }
            9 -> {
                ((target as ImageDao).job as K6.e0_2).c(null)
            }
            else -> {
                (target as j2_2).c(null)
            }
        }
    }

    /**
     * Kinds 0, 3, 4 and 7 return a computed value. Every other kind returns Unit. Kinds outside
     * 0..28 reach the final branch, so their target must be a SynthWaveGenerator.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> b.b_2(6, target as i0_2)
        1 -> {
            (target as J6.k_2).m(Unit)
            Unit
        }
        2 -> {
            t0.q_2.b(o as t0.s_2, (target as t0.d_2).a)
            Unit
        }
        3 -> {
            val request = o as A0.Z_2
            val resolver = target as A0.x_2
            // The request is rebuilt with its first field set to null and fields b..e copied. The
            // resolver therefore sees the request without that field.
            val fontWeight = request.b
            resolver.a(A0.Z_2(null, fontWeight, request.c, request.d, request.e)).value
        }
        4 -> {
            val setting = o as A0.F_2
            "'" + setting.b() + "' " + setting.a()
        }
        5 -> {
            onFailure(o as Throwable?)
            Unit
        }
        6 -> {
            onFailure(o as Throwable?)
            Unit
        }
        // This tests reference identity (===), not equals, so an equal but separate instance does
        // not match.
        7 -> (o as O1.a_2).a === (target as O1.c0_2)
        8 -> {
            val loadState = o as O1.C_2
            val dispatcher = target as O1.m_2
            // If the flag is off, listeners run synchronously in list order. Otherwise delivery is
            // deferred to the handler.
            if (!(dispatcher.d.value as Boolean)) {
                for (listener in dispatcher.k) {
                    listener.invoke(loadState)
                }
            } else {
                val handler = dispatcher.m.value as Handler
                val dispatchTask = dispatcher.n
                // Removing the pending post first keeps at most one queued dispatch. A burst of
                // states then delivers only the latest one.
                handler.removeCallbacks(dispatchTask)
                (dispatchTask.H as AtomicReference<Any?>).set(loadState)
                handler.post(dispatchTask)
            }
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
            (target as K2.h_2).Q = true
            Unit
        }
        12 -> {
            // This is an unchecked cast. A Pair holding other types fails only where the values
            // are used. Note that the message is passed before the flag.
            val (isPurchased, message) = o as Pair<Boolean, String>
            val repository = target as SubscriptionRepository
            r6.f_2.t(repository.scope, null, null, SubscriptionStateEmitter(message, isPurchased, repository, null), 3)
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
            val topic = o as LearningTopic
            val dialog = InfoDialogFragment()
            val bundle = Bundle()
            bundle.putString("title", topic.title)
            bundle.putString("content", topic.content)
            bundle.putInt("icon", topic.icon)
            // The dialog reads the keys "title", "content" and "icon". Renaming one here means
            // changing it on the dialog side as well.
            dialog.V(bundle)
            dialog.d0((target as LearningFragment).j(), "LearningDetail")
            Unit
        }
        16 -> {
            // A null argument throws at this cast, so selectedPlan is non-null when the button is
            // updated.
            val plan = o as SelectedPlan
            val fragment = target as PaywallDialogFragment
            fragment.selectedPlan = plan
            // This throws if the binding has already been cleared, for example when the callback
            // arrives after the view is gone.
            val binding = fragment.binding!!
            binding.subscribeButton.isEnabled = fragment.selectedPlan != null
            Unit
        }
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
