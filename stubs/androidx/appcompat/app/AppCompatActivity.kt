// Stand-in for AndroidX's AppCompatActivity, served only as an AAR: the platform Activity.
package androidx.appcompat.app

open class AppCompatActivity : android.app.Activity() {
    /**
     * Gives the platform android.app.ActionBar, whereas AppCompatActivity returns its own AndroidX
     * ActionBar.
     */
    val supportActionBar get() = actionBar
}
