package app.toolbox

import android.view.View
import com.google.android.gms.internal.play_billing.J_2
import com.evmerix.app.ui.fragments.toolboxui.TextToImageSDXLFragment
import com.evmerix.app.ui.fragments.toolboxui.ThreeDRendererFragment
import com.evmerix.app.ui.fragments.toolboxui.UpscaleImageFragment
import com.evmerix.app.ui.fragments.toolboxui.VanGoghFragment
import com.evmerix.app.ui.fragments.user.SecurityFragment
import com.evmerix.app.ui.login.SignInFragment
import completion.CompletionSignal
import descriptors.ClassDescriptor
import descriptors.DescriptorBuilder
import fragmentcore.NoMatchException
import generated.GeneratedDescriptor
import generated.SingletonSerializer
import jsonencoding.TreeEncoder
import jsontree.JsonNode
import kotlinx.coroutines.launch
import reflection.TypeProjection
import serializers.SerializerHandle
import signin.SignInCoroutine
import tasks.TaskCompletion
import tasks.TaskWrapper

// One callback class shared by several call sites; variant picks the behaviour.
class FragmentCallbackLambda(
    @JvmField val variant: Int,
    @JvmField val target: Any,
) : (Any?) -> Any? {

    /**
     * Variant 13 reads target as ClassDescriptor; every other variant reads it as
     * GeneratedDescriptor. The result is "name: serialName", and index must be valid for that
     * descriptor's elements.
     */
    fun describeItem(index: Int): String =
        when (variant) {
            13 -> {
                val descriptor = target as ClassDescriptor
                descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].serialName()
            }

            else -> {
                val map = target as GeneratedDescriptor
                map.elementNames[index] + ": " + map.elementDescriptor(index).serialName()
            }
        }

    /**
     * The variant fixes how target and element are cast, so a mismatched pair throws
     * ClassCastException. Variants that only act return Unit.
     */
    override fun invoke(element: Any?): Any =
        when (variant) {
            // onViewClicked picks the fragment by variant, and variant 5 falls to its
            // SignInFragment branch.
            0, 1, 2, 3, 5 -> {
                // TextToImageSDXLFragment / ThreeDRendererFragment / UpscaleImageFragment / VanGoghFragment / SignInFragment
                onViewClicked(element as View)
            }

            4 -> { // SecurityFragment
                // The !! throws NullPointerException if the binding is null.
                val dataBinding = (target as SecurityFragment).binding!!
                val whistleOn = element as Boolean
                dataBinding.enabledSwitch.isChecked = whistleOn
                Unit
            }

            // The identity check prints a placeholder for a collection that contains itself,
            // instead of calling its own toString again.
            6 -> if (element === target) "(this Collection)" else element.toString()

            7 -> {
                // Key and value get the same self-reference guard, so a map that holds itself
                // prints "(this Map)".
                val (key, value) = element as Map.Entry<*, *>
                val keyText = if (key === target) "(this Map)" else key.toString()
                val valueText = if (value === target) "(this Map)" else value.toString()
                "$keyText=$valueText"
            }

            8 -> {
                val projection = element as TypeProjection
                val variance = projection.variance
                // A null variance is rendered as the star projection "*".
                if (variance == null) {
                    "*"
                } else {
                    val type = projection.type
                    val typeText = (type as? kotlin.jvm.internal.D_2)?.a(true) ?: type.toString()
                    // This relies on the order of the variance enum: 0 prints the type bare, 1
                    // prefixes "in", 2 prefixes "out".
                    when (variance.ordinal) {
                        0 -> typeText
                        1 -> "in $typeText"
                        2 -> "out $typeText"
                        else -> throw NoMatchException(0, 0)
                    }
                }
            }

            // IntRange bounds are inclusive, so 2..4 on "abcdef" gives "cde".
            10 -> (target as CharSequence).substring(element as IntRange)

            11 -> {
                (target as CompletionSignal).signal()
                Unit
            }

            12 -> {
                ((target as TaskWrapper).holder.task as TaskCompletion).complete(null)
                Unit
            }

            13 -> describeItem((element as Number).toInt())

            14 -> {
                val flowCollector = element as DescriptorBuilder
                val builtinSerializersKt = target as SingletonSerializer
                val collectorJobKt = builtinSerializersKt.metadata
                // Copies the serializer's metadata onto the builder being filled.
                flowCollector.metadata = collectorJobKt
                Unit
            }

            // Variant 15 reaches describeItem's GeneratedDescriptor branch.
            15 -> describeItem((element as Number).toInt())

            // Variant 16 writes into a TreeEncoder, and 17 stores the node on the target's G
            // field.
            16, 17 -> handleNode(element as JsonNode)

            else -> target as SerializerHandle
        }

    fun handleNode(optional: JsonNode) {
        when (variant) {
            16 -> {
                val optionalExtensionsKt = target as TreeEncoder
                // first() throws NoSuchElementException when tags is empty.
                optionalExtensionsKt.putNode(optionalExtensionsKt.tags.first(), optional)
            }

            else -> (target as kotlin.jvm.internal.y_2).G = optional
        }
    }

    /**
     * Variants 0–3 launch their job through the view lifecycle owner, and any other variant runs
     * the sign-in branch.
     */
    fun onViewClicked(view: View) {
        when (variant) {
            0 -> {
                val textToImageViewModel = target as TextToImageSDXLFragment
                J_2.f(textToImageViewModel.viewLifecycleOwner).launch(block = TextToImageSubmitCoroutine(textToImageViewModel))
            }

            1 -> {
                val toolBoxFragment = target as ThreeDRendererFragment
                J_2.f(toolBoxFragment.viewLifecycleOwner).launch(block = ThreeDRendererGenerateJob(toolBoxFragment))
            }

            2 -> {
                val fragmentToolbox2Binding = target as UpscaleImageFragment
                J_2.f(fragmentToolbox2Binding.viewLifecycleOwner).launch(block = UpscaleImageCreditsCheck(fragmentToolbox2Binding))
            }

            3 -> {
                val bottomAppBarKitKatApi = target as VanGoghFragment
                J_2.f(bottomAppBarKitKatApi.viewLifecycleOwner).launch(block = VanGoghGenerateCoroutine(bottomAppBarKitKatApi))
            }

            else -> {
                val signInFragmentInstance = target as SignInFragment
                // The input is trimmed, so whitespace-only input counts as empty.
                val email = signInFragmentInstance.binding!!.emailInput.text.toString().trim()
                val password = signInFragmentInstance.binding!!.passwordInput.text.toString().trim()
                // When either field is empty, nothing is launched.
                if (email.isNotEmpty() && password.isNotEmpty()) {
                    // Mode 0 is private. The token is null when the preference is absent and is
                    // passed on as is.
                    val notificationTimeString = signInFragmentInstance.requireActivity().getSharedPreferences("appMessage", 0).getString("fcmToken", null)
                    J_2.f(signInFragmentInstance.viewLifecycleOwner).launch(
                        block = SignInCoroutine(signInFragmentInstance, email, password, notificationTimeString)
                    )
                }
            }
        }
    }
}
