// Stand-in for AndroidX's HtmlCompat, served only as an AAR: hands on to android.text.Html.
package androidx.core.text

import android.text.Html

object HtmlCompat {
    const val FROM_HTML_MODE_LEGACY = Html.FROM_HTML_MODE_LEGACY
    /**
     * Always calls the flags overload, whereas HtmlCompat ignores the flags below API 24.
     */
    fun fromHtml(source: String, flags: Int) = Html.fromHtml(source, flags)
}
