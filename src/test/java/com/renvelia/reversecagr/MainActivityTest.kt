/*
 * Drives MainActivity under Robolectric by building an activity through setup, filling input
 * fields by id and clicking views. The tests then check the result text, the menu, started intents
 * and the dialog. The calculate helper pairs values with fields in order, so four values leave
 * tvResult, the fifth field, untouched.
 */
package com.renvelia.reversecagr

import android.content.Intent
import android.view.View
import android.widget.TextView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val fields = listOf(R.id.etInitialAmount, R.id.etGrowthRate, R.id.etYears, R.id.etMonths, R.id.tvResult)

    private fun view(id: Int) = activity.requireViewById<TextView>(id)

    private fun calculate(vararg values: String): String {
        fields.zip(values).forEach { (id, value) -> view(id).text = value }
        view(R.id.btnCalculate).performClick()
        return "${view(R.id.tvResult).text}"
    }

    @Test
    fun startShowsEmptyTitleAndClearAllMenu() {
        assertEquals("", activity.actionBar!!.title)
        val menu = RoboMenu(activity)
        activity.onCreateOptionsMenu(menu)
        assertEquals("Clear All", "${menu.findItem(R.id.menuClearAll).title}")
    }

    @Test
    fun calculateCompoundsOverYearsAndMonths() {
        // 1000 grown 10% twice gives 1000 × 1.1 × 1.1 = 1210, and 12 months count as one year,
        // giving 1100.
        assertEquals("$1,210.00", calculate("1000", "10", "2", ""))
        assertEquals("$1,100.00", calculate("1000", "10", "", "12"))
        // A language-only locale has no country, so the currency format shows the generic sign ¤.
        java.util.Locale.setDefault(java.util.Locale.ENGLISH)
        assertEquals("¤1,000.00", calculate("1000", ".", "5", ""))
    }

    @Test
    fun clearAllEmptiesFieldsAndResult() {
        calculate("1000", "10", "2", "6")
        shadowOf(activity).clickMenuItem(R.id.menuClearAll)
        // Joining all five fields' text into one string checks that every input and the result are
        // empty at once.
        assertEquals("", fields.joinToString("") { view(it).text })
    }

    @Test
    fun webLinksOpenTheirPages() {
        for ((id, page) in listOf(R.id.tvLearnWeb to "learn", R.id.tvMadeByWeb to "maker")) {
            view(id).performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW to "https://www.$page.example", intent.action to intent.dataString)
        }
    }

    @Test
    fun formulaDialogOpensAndCloses() {
        view(R.id.tvShow).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.ivClose)!!.performClick()
        assertFalse(dialog.isShowing)
    }
}
