package text.measure

import adapters.ImageBindingAdapters
import fonts.FontFamilyResolver
import paragraphs.ParagraphIntrinsics
import strings.StringTrimmer
import textlayout.TextLayoutInput
import textlayout.TextStyle
import units.Density

val SampleText = StringTrimmer.repeated(10, "H")

/**
 * Lays out [text] with [style] and returns its width and height packed into a [Long].
 */
fun measureLayout(
    style: TextStyle,
    density: Density,
    fontFamilyResolver: FontFamilyResolver,
    text: String,
    maxLines: Int,
): Long {
    // The constraints value is built once per call and passed to the layout input below.
    val constraints = com.bumptech.glide.c_2.F(0, 0, 15)

    // No extra lists are supplied, so only the given text and style are laid out.
    val layoutResult = ParagraphIntrinsics(
        style,
        fontFamilyResolver,
        density,
        text,
        emptyList(),
        emptyList()
    )

    // Lay out the text within the constraints
    val layoutInput = TextLayoutInput(layoutResult, maxLines, false, constraints)

    // Width and height are each rounded to whole pixels before both are packed into one Long.
    return kotlin.jvm.internal.l_2.a(
        ImageBindingAdapters.toIntPx(layoutResult.width()),
        ImageBindingAdapters.toIntPx(layoutInput.height())
    )
}
