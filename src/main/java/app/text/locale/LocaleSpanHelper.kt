@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package app.text.locale

import android.os.LocaleList
import android.text.style.LocaleSpan

object LocaleSpanHelper {

    /**
     * Converts a Compose locale list to an Android LocaleSpan.
     *
     * @param localeList The Compose locale list.
     * @return An Android LocaleSpan.
     */

    fun toLocaleSpan(localeList: androidx.compose.ui.text.intl.LocaleList): Any {
        // Extract the java.util.Locale objects from the wrapper
        val javaLocales = localeList.map { it.platformLocale }.toTypedArray()
        // Create a LocaleSpan using the underlying platform locale list
        return LocaleSpan(LocaleList(*javaLocales))
    }

    /**
     * Same conversion as toLocaleSpan, but sets the locales on the given paint.
     */
    fun applyTextLocales(textPaint: androidx.compose.ui.text.platform.AndroidTextPaint, localeList: androidx.compose.ui.text.intl.LocaleList) {
        // Every element's a must be a D0.a_2, otherwise the cast throws ClassCastException.
        val javaLocales = localeList.map { it.platformLocale }.toTypedArray()
        textPaint.textLocales = LocaleList(*javaLocales)
    }
}
