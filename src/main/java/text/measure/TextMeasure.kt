/*
 * Measures text by laying it out as a Compose paragraph and returns the size as one packed Long.
 * The suppression lets this file call ceilToIntPx, which is otherwise not visible here.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package text.measure

import androidx.compose.foundation.text.ceilToIntPx
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

val SampleText = "H".repeat(10)

/**
 * Lays out [text] with [style] and returns its width and height packed into a [Long].
 */
fun measureLayout(
    style: TextStyle,
    density: Density,
    fontFamilyResolver: FontFamily.Resolver,
    text: String,
    maxLines: Int,
): Long {
    // Default constraints leave width and height unbounded, so lines break only at explicit
    // newlines, up to maxLines.
    val constraints = Constraints()

    val layoutResult = ParagraphIntrinsics(
        style = style,
        fontFamilyResolver = fontFamilyResolver,
        density = density,
        text = text,
        spanStyles = emptyList(),
        placeholders = emptyList()
    )

    // Lay out the text within the constraints
    val layoutInput = Paragraph(paragraphIntrinsics = layoutResult, maxLines = maxLines, ellipsis = false, constraints = constraints)

    // Width is the minimum intrinsic width and height is the laid-out height, both rounded up;
    // IntSize stores width in the high 32 bits and height in the low.
    return IntSize(
        layoutResult.minIntrinsicWidth.ceilToIntPx(),
        layoutInput.height.ceilToIntPx()
    ).packedValue
}
