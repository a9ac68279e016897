package filter

/**
 * Prompt content filter shared by the generate screen and the tool screens (`fragment.filter`).
 * A prompt is inappropriate when one of its words is on the blocked list.
 */
class ContentFilter(@Suppress("UNUSED_PARAMETER") kind: Int = 0) {
    private val blockedWords = setOf(
        "nude", "naked", "nsfw", "porn", "sex", "sexual", "gore", "rape", "child abuse", "beheading"
    )

    fun isInappropriate(text: String): Boolean {
        val lower = text.lowercase()
        val words = lower.split(Regex("[^a-z]+")).filter { it.isNotEmpty() }.toSet()
        return blockedWords.any { if (' ' in it) lower.contains(it) else it in words }
    }
}
