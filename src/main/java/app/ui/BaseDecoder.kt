/*
 * Gives kotlinx.serialization a combined Decoder and CompositeDecoder base in which each indexed
 * element read delegates to the matching plain read, while decodeLong, decodeInt, decodeShort and
 * decodeByte stay abstract. Double, float, boolean, char, string and enum reads throw a
 * SerializationException through throwUntypedError unless a subclass overrides them. Structures
 * and inline values are read through this same instance. The class also declares view drag
 * callbacks for subclasses. Its companion holds static helpers for character classification,
 * subscription package conversion and layout suppression.
 */
package app.ui

import kotlinx.serialization.DeserializationStrategy as b_2
import kotlinx.serialization.SerializationException as d_2

import kotlinx.serialization.descriptors.SerialDescriptor as f_2

import kotlinx.serialization.encoding.CompositeDecoder as a_2
import kotlinx.serialization.encoding.Decoder as c_2

import kotlinx.serialization.descriptors.SerialDescriptor as T_2

import android.os.Build
import android.view.View
import android.view.ViewGroup

import com.evmerix.app.model.SubscriptionPackage
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.models.GoogleStoreProduct

abstract class BaseDecoder : c_2, a_2 {

    /**
     * Enums, like the other untyped reads below, fail unless overridden, and decodeCharElement and
     * similar element forms inherit that failure through delegation.
     */
    override fun decodeEnum(enumDescriptor: f_2): Int {
        throwUntypedError()
    }

    override fun decodeCharElement(descriptor: T_2, index: Int): Char {
        return decodeChar()
    }

    override fun decodeDouble(): Double {
        throwUntypedError()
    }

    abstract fun clampHorizontal(child: View, left: Int): Int

    abstract fun clampVertical(child: View, top: Int): Int

    /**
     * Returns Nothing, which lets the untyped reads compile with no return value; the message
     * names the runtime subclass.
     */
    open fun throwUntypedError(): Nothing {
        throw d_2("${this::class} can't retrieve untyped values")
    }

    /**
     * Both this and defaultOffset return 0 unless a subclass overrides them.
     */
    open fun dragRange(child: View): Int {
        return 0
    }

    open fun defaultOffset(): Int {
        return 0
    }

    open fun onCaptured(child: View, pointerId: Int) {}

    abstract fun onStateChanged(state: Int)

    abstract fun onPositionChanged(child: View, left: Int, top: Int)

    abstract fun onReleased(child: View, xVelocity: Float, yVelocity: Float)

    abstract fun canCapture(child: View, pointerId: Int): Boolean

    override fun endStructure(descriptor: f_2) {
    }

    /**
     * Hands back this same decoder, and endStructure does nothing, so nesting depth is not tracked
     * here.
     */
    override fun beginStructure(descriptor: f_2): a_2 {
        return this
    }

    abstract override fun decodeLong(): Long

    override fun decodeDoubleElement(descriptor: T_2, index: Int): Double {
        return decodeDouble()
    }

    override fun decodeBoolean(): Boolean {
        throwUntypedError()
    }

    override fun decodeNotNullMark(): Boolean {
        return true
    }

    /**
     * The element's own descriptor is looked up by index, but decodeInline ignores it and returns
     * this decoder.
     */
    override fun decodeInlineElement(descriptor: T_2, index: Int): c_2 {
        return decodeInline(descriptor.getElementDescriptor(index))
    }

    override fun decodeLongElement(descriptor: f_2, index: Int): Long {
        return decodeLong()
    }

    override fun decodeChar(): Char {
        throwUntypedError()
    }

    override fun <T> decodeSerializableValue(deserializer: b_2<T>): T {
        return deserializer.deserialize(this)
    }

    override fun decodeIntElement(descriptor: f_2, index: Int): Int {
        return decodeInt()
    }

    override fun decodeFloatElement(descriptor: T_2, index: Int): Float {
        return decodeFloat()
    }

    override fun decodeStringElement(descriptor: f_2, index: Int): String {
        return decodeString()
    }

    override fun decodeByteElement(descriptor: T_2, index: Int): Byte {
        return decodeByte()
    }

    /**
     * previousValue is ignored, so each element is decoded fresh rather than merged into an
     * existing value.
     */
    override fun <T> decodeSerializableElement(descriptor: f_2, index: Int, deserializer: b_2<T>, previousValue: T?): T {
        return decodeSerializableValue(deserializer)
    }

    override fun <T : Any> decodeNullableSerializableElement(descriptor: f_2, index: Int, deserializer: b_2<T?>, previousValue: T?): T? {
        // Decodes whenever the descriptor is nullable or decodeNotNullMark reports a value; since
        // the base mark returns true, null comes back only when a subclass overrides that mark to
        // return false for a non-nullable descriptor.
        return if (!deserializer.descriptor.isNullable && !decodeNotNullMark()) null else decodeSerializableValue(deserializer)
    }

    abstract override fun decodeInt(): Int

    override fun decodeShortElement(descriptor: T_2, index: Int): Short {
        return decodeShort()
    }

    abstract override fun decodeByte(): Byte

    override fun decodeInline(descriptor: f_2): c_2 {
        return this
    }

    override fun decodeBooleanElement(descriptor: f_2, index: Int): Boolean {
        return decodeBoolean()
    }

    abstract override fun decodeShort(): Short

    override fun decodeString(): String {
        throwUntypedError()
    }

    override fun decodeFloat(): Float {
        throwUntypedError()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** Cleared once ViewGroup.suppressLayout turns out to be missing below API 29. */
        @JvmField
        var suppressLayoutAvailable = true

        /** Punctuation categories, or one of the ASCII symbols $ + < = > ^ ` | ~. */
        @JvmStatic
        fun isPunctuationOrSymbol(codePoint: Int): Boolean {
            // '!' is caught by the category check, while '$' (36) is a currency symbol to
            // Character.getType and matches only through the ASCII list.
            val type = Character.getType(codePoint)
            if (type == 29 || type == 30 || type in 20..24) {
                return true
            }
            return codePoint == 36 || codePoint == 43 || codePoint == 94 || codePoint == 96 ||
                codePoint == 124 || codePoint == 126 || codePoint in 60..62
        }

        /** Tab, line feed, form feed, carriage return, space or any space separator. */
        @JvmStatic
        fun isWhitespace(codePoint: Int): Boolean {
            // U+00A0 no-break space passes through the space-separator category, while vertical
            // tab (11) is a control character and returns false.
            return codePoint == 9 || codePoint == 10 || codePoint == 12 || codePoint == 13 ||
                codePoint == 32 || Character.getType(codePoint) == 12
        }

        /**
         * A product that is not a GoogleStoreProduct fails the cast with ClassCastException, and
         * any package type other than monthly, weekly or custom throws IllegalArgumentException.
         */
        @JvmStatic
        fun toSubscriptionPackage(rcPackage: Package): SubscriptionPackage {
            val product = rcPackage.product as GoogleStoreProduct
            val identifier = rcPackage.identifier
            val packageType = rcPackage.packageType
            val type = when (packageType) {
                PackageType.MONTHLY -> com.evmerix.app.model.PackageType.MONTHLY
                PackageType.WEEKLY -> com.evmerix.app.model.PackageType.WEEKLY
                PackageType.CUSTOM -> com.evmerix.app.model.PackageType.CUSTOM
                else -> throw IllegalArgumentException("Unsupported package type: $packageType")
            }
            // A null billing period throws NullPointerException here.
            val period = product.period!!
            val iso8601 = period.iso8601
            val formatted = product.price.formatted
            // amountMicros counts millionths of a currency unit, so 4990000 becomes 4.99.
            val amount = product.price.amountMicros / 1e6
            val currencyCode = product.price.currencyCode
            return SubscriptionPackage(identifier, type, iso8601, formatted, amount, currencyCode)
        }

        /**
         * From API 29 the call is direct; below that it is tried, and a NoSuchMethodError clears
         * the shared flag so later calls skip the attempt for the life of the process, as nothing
         * here sets it back.
         */
        @JvmStatic
        fun suppressLayoutCompat(group: ViewGroup, suppress: Boolean) {
            if (Build.VERSION.SDK_INT >= 29) {
                group.suppressLayout(suppress)
            } else if (suppressLayoutAvailable) {
                try {
                    group.suppressLayout(suppress)
                } catch (e: NoSuchMethodError) {
                    suppressLayoutAvailable = false
                }
            }
        }
    }
}
