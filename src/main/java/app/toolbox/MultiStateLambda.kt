package app.toolbox

import androidx.lifecycle.viewModelScope
import com.evmerix.app.model.AspectRatioOption
import com.evmerix.app.ui.fragments.toolboxui.VanGoghFragment
import com.evmerix.app.viewmodels.ImageGenerationViewModel
import app.viewmodels.coroutines.LoadPromptsCoroutine
import kotlinx.coroutines.launch
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames

/**
 * Several small lambdas sharing one class, selected by [kind]:
 * 0 sets the VanGogh fragment's width and height from an aspect ratio option,
 * 1 launches prompt loading in the view model's scope,
 * 2 and 3 create serial descriptors,
 * 4 maps alternative JSON names to element indices,
 * any other kind creates the element names array.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
class MultiStateLambda(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?
) {
    /**
     * Kind 2 builds one entry per enum constant of first, keyed by Enum.name, under the serial
     * name second. Kind 3 and any other kind build a descriptor named by first, carrying the
     * annotations in second.
     */
    @Suppress("UNCHECKED_CAST")
    fun createDescriptor(): SerialDescriptor = when (kind) {
        2 -> {
            val values = first as Array<Enum<*>>
            val serialName = second as String
            buildSerialDescriptor(serialName, SerialKind.ENUM) {
                for (value in values) {
                    element(value.name, buildSerialDescriptor("$serialName.${value.name}", StructureKind.OBJECT))
                }
            }
        }
        else -> {
            val annotations = FragmentCallbackLambda(14, second as List<Annotation>)
            buildSerialDescriptor(
                first as String,
                SerialKind.ENUM,
                builder = { annotations(this) }
            )
        }
    }

    /**
     * Kinds 0 and 1 return Unit, so every branch yields a value of type Any?.
     */
    operator fun invoke(): Any? = when (kind) {
        0 -> {
            applyAction()
            Unit
        }
        1 -> {
            applyAction()
            Unit
        }
        2 -> createDescriptor()
        3 -> createDescriptor()
        4 -> {
            val descriptor = first as SerialDescriptor
            val json = second as Json
            // LinkedHashMap keeps the names in element order.
            val map: MutableMap<String, Int> = LinkedHashMap()
            val count = descriptor.elementsCount
            for (index in 0 until count) {
                val annotations: Iterable<Annotation> = descriptor.getElementAnnotations(index)
                val list = ArrayList<Any>()
                for (annotation in annotations) {
                    if (annotation is JsonNames) {
                        list.add(annotation)
                    }
                }
                // An element contributes alternative names only when it carries exactly one
                // JsonNames annotation. Zero or several are ignored.
                val jsonNames = (if (list.size == 1) list[0] else null) as JsonNames?
                jsonNames?.names?.forEach { name ->
                    if (map.containsKey(name)) {
                        throw SerializationException(
                            "The suggested name '" + name + "' for property " +
                                descriptor.getElementName(index) +
                                " is already one of the names for property " +
                                descriptor.getElementName(map.getValue(name)) + " in " + descriptor
                        )
                    }
                    map[name] = index
                }
            }
            // When no element has alternative names, emptyMap is returned instead of the empty
            // LinkedHashMap.
            if (map.isEmpty()) emptyMap<String, Int>() else map
        }
        else -> {
            val descriptor = first as SerialDescriptor
            val count = descriptor.elementsCount
            val names = arrayOfNulls<String>(count)
            for (index in 0 until count) {
                names[index] = descriptor.getElementName(index)
            }
            names
        }
    }

    /**
     * Kind 0 copies the option's width and height onto the fragment. Every other kind launches
     * prompt loading with second as the argument.
     */
    /** Runs [applyAction] as a plain callback (the feature gate's proceed action). */
    fun invokeAction(): Any = applyAction()

    fun applyAction() {
        when (kind) {
            0 -> {
                val fragment = first as VanGoghFragment
                val option = second as AspectRatioOption
                fragment.width = option.width
                fragment.height = option.height
            }
            else -> {
                val model = first as ImageGenerationViewModel
                // Launched in viewModelScope, so loading is cancelled when the view model is
                // cleared.
                model.viewModelScope.launch {
                    LoadPromptsCoroutine(model, second as String).run()
                }
            }
        }
    }
}
