/*
 * Provides one-argument converters chosen by the type index. They turn a colour into a
 * four-component vector, a ColorSpace into a TwoWayConverter, and an Offset to or from a
 * two-component vector. Other indices return fixed zero or default results. Each companion
 * instance is fixed to one index, so the index, not the field name, decides its behaviour.
 */
package app.compose

import colorspace.ColorSpace
import colorspace.ColorSpaces
import graphics.Color
import graphics.Offset
import kotlin.jvm.internal.Lambda
import transition.AnimateScope
import transition.AnimationVector2D
import transition.AnimationVector4D
import transition.Converters
import transition.TwoWayConverter
import unit.PackedSize

class VectorConverters(@JvmField val type: Int) : Lambda<Any>(1), (Any?) -> Any {
  override fun invoke(p1: Any?): Any {
    val zeroSize = kotlin.jvm.internal.l_2.a(0, 0)
    val zero = 0
    return when (type) {
      0 -> {
        // The colour is moved to the reference space before its channels are read, while alpha is
        // taken from the original packed value.
        val packed = (p1 as Color).value
        val converted = Color.convert(packed, ColorSpaces.Reference)
        val x = Color.getRed(converted)
        val y = Color.getGreen(converted)
        val z = Color.getBlue(converted)
        val matrix = ColorMatrices.matrix
        // Cube roots of the matrix-transformed components.
        val first = ColorMatrices.multiply(0, x, y, z, matrix)
        val exponent = 0.33333334f.toDouble()
        val l = Math.pow(first, exponent).toFloat()
        val a = Math.pow(ColorMatrices.multiply(1, x, y, z, matrix), exponent).toFloat()
        val b = Math.pow(ColorMatrices.multiply(2, x, y, z, matrix), exponent).toFloat()
        AnimationVector4D(Color.getAlpha(packed), l, a, b)
      }

      1 -> {
        val colorSpace = p1 as ColorSpace
        val toColor = ConverterFunction(2, colorSpace)
        val floatConverter = Converters.FloatConverter
        TwoWayConverter(colorToVector, toColor)
      }

      2 -> {
        val packed = (p1 as Offset).packedValue
        // The upper 32 bits hold the first float and the lower 32 the second; 0x3F80000040000000
        // gives 1.0 and 2.0.
        AnimationVector2D(Float.fromBits((packed shr 32).toInt()),
          Float.fromBits((0xffffffffL and packed).toInt()))
      }

      3 -> {
        val vector = p1 as AnimationVector2D
        val first = vector.v1
        val second = vector.v2
        val high = first.toBits().toLong()
        // The mask drops sign extension: -1.0 has bits 0xBF800000, which as a Long would fill the
        // upper half with ones and overwrite the first value.
        val packed = (0xffffffffL and second.toBits().toLong()) or (high shl 32)
        Offset(packed)
      }

      4 -> {
        (p1 as PackedSize).packedValue
        PackedSize(zeroSize)
      }

      5 -> {
        (p1 as Number).toInt()
        zero
      }

      6 -> {
        (p1 as PackedSize).packedValue
        PackedSize(zeroSize)
      }

      7 -> {
        (p1 as Number).toInt()
        zero
      }

      else -> {
        p1 as AnimateScope
        AnimationConstants.defaultSpec
      }
    }
  }

  companion object {
    @JvmField val colorToVector = VectorConverters(0)

    @JvmField val colorSpaceToVector = VectorConverters(1)

    @JvmField val offsetToVector = VectorConverters(2)

    @JvmField val vectorToOffset = VectorConverters(3)

    @JvmField val sizeToVector = VectorConverters(4)

    @JvmField val intToVector = VectorConverters(5)

    @JvmField val floatToVector = VectorConverters(6)

    @JvmField val vectorToFloat = VectorConverters(7)

    @JvmField val rectToVector = VectorConverters(8)
  }
}
