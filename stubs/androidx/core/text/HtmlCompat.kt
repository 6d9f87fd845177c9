// Stand-in for AndroidX's HtmlCompat, served only as an AAR: hands on to android.text.Html.
package androidx.core.text

object HtmlCompat {
    const val FROM_HTML_MODE_LEGACY = 0
    fun fromHtml(source: String, flags: Int) = android.text.Html.fromHtml(source, flags)
}
