/*
 * A single callable that dispatches on variant to act as one of many small callbacks. target holds
 * the object that behaviour works on, and element is the argument supplied at call time. Click
 * variants launch fragment coroutines. Other variants format collection entries, map entries, type
 * projections or descriptor elements as text, release a latch or a task, or store JSON nodes.
 * invoke routes calls to describeItem, handleNode and onViewClicked. target is cast per variant,
 * so pairing a variant with the wrong kind of target throws ClassCastException.
 */
package app.toolbox

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.TaskCompletionSource
import com.evmerix.app.ui.fragments.toolboxui.TextToImageSDXLFragment
import com.evmerix.app.ui.fragments.toolboxui.ThreeDRendererFragment
import com.evmerix.app.ui.fragments.toolboxui.UpscaleImageFragment
import com.evmerix.app.ui.fragments.toolboxui.VanGoghFragment
import com.evmerix.app.ui.fragments.user.SecurityFragment
import com.evmerix.app.ui.login.SignInFragment
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder as DescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor as ClassDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor as GeneratedDescriptor
import kotlinx.serialization.json.JsonElement as JsonNode
import java.util.concurrent.CountDownLatch
import kotlin.reflect.KTypeProjection as TypeProjection
import signin.SignInCoroutine

// One callback class shared by several call sites; variant picks the behaviour.
class FragmentCallbackLambda(
    @JvmField val variant: Int,
    @JvmField val target: Any,
) : (Any?) -> Any? {

    /**
     * Formats element index of the descriptor held in target as "name: serialName". For example,
     * an element named id whose descriptor's serialName is kotlin.Int gives "id: kotlin.Int".
     * Variants 13 and 15 reach this.
     */
    fun describeItem(index: Int): String =
        when (variant) {
            13 -> {
                val descriptor = target as ClassDescriptor
                descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }

            else -> {
                val map = target as GeneratedDescriptor
                map.getElementName(index) + ": " + map.getElementDescriptor(index).serialName
            }
        }

    /**
     * Variants whose work is only a side effect return Unit. Any variant not listed returns target
     * unchanged.
     */
    override fun invoke(element: Any?): Any =
        when (variant) {
            // All five share onViewClicked, which branches on variant again. element must be the
            // clicked View.
            0, 1, 2, 3, 5 -> {
                // TextToImageSDXLFragment / ThreeDRendererFragment / UpscaleImageFragment / VanGoghFragment / SignInFragment
                onViewClicked(element as View)
            }

            4 -> { // SecurityFragment
                // binding!! throws once the view binding has been cleared, so this must only fire
                // while the view exists.
                val dataBinding = (target as SecurityFragment).binding!!
                val whistleOn = element as Boolean
                dataBinding.switchCompat.isChecked = whistleOn
                Unit
            }

            // The identity check keeps a collection that contains itself from recursing into its
            // own text.
            6 -> if (element === target) "(this Collection)" else element.toString()

            // Applies the same self-reference guard as variant 6, separately to key and value. An
            // entry whose key is the map itself and whose value is 1 prints "(this Map)=1".
            7 -> {
                val (key, value) = element as Map.Entry<*, *>
                val keyText = if (key === target) "(this Map)" else key.toString()
                val valueText = if (value === target) "(this Map)" else value.toString()
                "$keyText=$valueText"
            }

            8 -> {
                val projection = element as TypeProjection
                val variance = projection.variance
                // A null variance marks the star projection, which prints as *.
                if (variance == null) {
                    "*"
                } else {
                    val type = projection.type
                    val typeText = type.toString()
                    // Ordinals follow the KVariance order INVARIANT, IN, OUT. So an OUT projection
                    // of kotlin.String prints "out kotlin.String", and an invariant one prints
                    // just the type.
                    when (variance.ordinal) {
                        0 -> typeText
                        1 -> "in $typeText"
                        2 -> "out $typeText"
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }

            // The end of an IntRange is inclusive, so target "hello" with 1..3 yields "ell".
            10 -> (target as CharSequence).substring(element as IntRange)

            // Each call lowers the latch count by one, and waiting threads are released at zero.
            // Calls after it reaches zero have no effect.
            11 -> {
                (target as CountDownLatch).countDown()
                Unit
            }

            // trySetResult returns false rather than throwing when the task is already complete,
            // so a second call leaves the first result in place.
            12 -> {
                (target as TaskCompletionSource<Any?>).trySetResult(null)
                Unit
            }

            // element arrives as a boxed number and is narrowed to an Int index.
            13 -> describeItem((element as Number).toInt())

            14 -> {
                val flowCollector = element as DescriptorBuilder
                // Copies the serializer's annotations onto the builder being filled.
                @Suppress("UNCHECKED_CAST")
                flowCollector.annotations = target as List<Annotation>
                Unit
            }

            15 -> describeItem((element as Number).toInt())

            // Both variants store the node, and handleNode decides where it goes.
            16, 17 -> handleNode(element as JsonNode)

            else -> target
        }

    @Suppress("UNCHECKED_CAST")
    fun handleNode(optional: JsonNode) {
        // Variant 17 takes the else branch. That branch writes the node into a shared Ref holder,
        // which anyone holding the same Ref sees after the callback returns.
        when (variant) {
            16 -> {
                // The tree encoder is internal to kotlinx.serialization; target pairs the map being
                // built with the element's own key, and the node is put under that key.
                val (node, key) = target as Pair<MutableMap<String, kotlinx.serialization.json.JsonElement>, String>
                // Any entry already stored under the same key is replaced.
                node[key] = optional
            }

            else -> (target as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = optional
        }
    }

    /**
     * Each click launches its work on the fragment's view lifecycle scope, so the job is cancelled
     * when the view is destroyed. The click itself returns at once.
     */
    fun onViewClicked(view: View) {
        when (variant) {
            0 -> {
                val textToImageViewModel = target as TextToImageSDXLFragment
                textToImageViewModel.viewLifecycleOwner.lifecycleScope.launch { TextToImageSubmitCoroutine(textToImageViewModel).execute() }
            }

            1 -> {
                val toolBoxFragment = target as ThreeDRendererFragment
                toolBoxFragment.viewLifecycleOwner.lifecycleScope.launch { ThreeDRendererGenerateJob(toolBoxFragment)() }
            }

            2 -> {
                val fragmentToolbox2Binding = target as UpscaleImageFragment
                fragmentToolbox2Binding.viewLifecycleOwner.lifecycleScope.launch { checkUpscaleCredits(fragmentToolbox2Binding) }
            }

            3 -> {
                val bottomAppBarKitKatApi = target as VanGoghFragment
                bottomAppBarKitKatApi.viewLifecycleOwner.lifecycleScope.launch { VanGoghGenerateCoroutine(bottomAppBarKitKatApi).run() }
            }

            else -> {
                // Every variant other than 0 to 3 lands here and treats target as the sign-in
                // fragment.
                val signInFragmentInstance = target as SignInFragment
                // Both fields are trimmed, so input made only of spaces counts as empty.
                val email = signInFragmentInstance.binding!!.emailInput.text.toString().trim()
                val password = signInFragmentInstance.binding!!.passwordInput.text.toString().trim()
                // If either field is empty, nothing is launched and no message is shown.
                if (email.isNotEmpty() && password.isNotEmpty()) {
                    // Reads the fcmToken entry from the appMessage preferences, opened in mode 0
                    // (private), and passes it on. It is null when never stored.
                    val notificationTimeString = signInFragmentInstance.requireActivity().getSharedPreferences("appMessage", 0).getString("fcmToken", null)
                    signInFragmentInstance.viewLifecycleOwner.lifecycleScope.launch(
                        block = SignInCoroutine(signInFragmentInstance, email, password, notificationTimeString)
                    )
                }
            }
        }
    }
}
