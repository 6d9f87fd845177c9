/*
 * Computes a compound-growth future value from four text fields and shows it as a currency string,
 * and also opens two web pages, shows a formula dialog and clears the form from an options menu.
 * onCreate inflates the layout and stores its binding, which every handler later reads. A single
 * click handler dispatches on the clicked view's id, and the menu handlers clear the same fields
 * and result that the calculation fills.
 */
package com.renvelia.reversecagr

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import com.renvelia.reversecagr.databinding.ActivityMainBinding
import com.renvelia.reversecagr.databinding.DialogFormulaBinding
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.pow

class MainActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding : ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.title = ""
    }

    fun onclick(view: View){
        when(view.id){
            R.id.btnCalculate -> {
                // Blank or unparsable amount, rate or years become 0.0, while blank months stays
                // null and adds nothing.
                val initialAmount = binding.etInitialAmount.text.toString().toDoubleOrNull() ?: 0.0
                var growthRate = binding.etGrowthRate.text.toString().toDoubleOrNull() ?: 0.0
                val years = binding.etYears.text.toString().toDoubleOrNull() ?: 0.0
                val months = binding.etMonths.text.toString().toDoubleOrNull()
                if(growthRate == 0.0){ // a zero rate is replaced by a tiny positive one
                    growthRate = 0.00000000001
                } else {
                    // The rate is entered as a percentage, so 10 becomes 0.1.
                    growthRate /= 100
                }
                // Months become a fraction of a year, so 2 years and 6 months give 2.5.
                val totalYears: Double = if (months != null) {
                    years + (months / 12)
                } else {
                    years
                }
                // The result is amount times (1 + rate) to the power of total years, so 1000 at
                // 10% for 2.5 years gives 1000 × 1.1^2.5 ≈ 1269.06.
                binding.tvResult.text = (initialAmount * (1+growthRate).pow(totalYears)).toCurrency()
            }
            R.id.tvLearnWeb -> {
                val webIntent: Intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://www.learn.example")
                }
                startActivity(webIntent)
            }
            R.id.tvMadeByWeb -> {
                val webIntent: Intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://www.maker.example")
                }
                startActivity(webIntent)
            }
            R.id.tvShow -> {
                // Each tap builds a new dialog, and its close icon dismisses only that dialog.
                val dialogBinding = DialogFormulaBinding.inflate(layoutInflater)
                val dialog = Dialog(this)
                dialog.setContentView(dialogBinding.root)
                dialog.show()
                dialogBinding.ivClose.setOnClickListener {
                    dialog.dismiss()
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        // Replaces the inflated title with coloured HTML text.
        menu.findItem(R.id.menuClearAll).title = HtmlCompat.fromHtml("<font color='#2083e1'>Clear All</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menuClearAll -> {
                binding.etInitialAmount.text?.clear()
                binding.etGrowthRate.text?.clear()
                binding.etYears.text?.clear()
                binding.etMonths.text?.clear()
                // Returning true marks the item as handled, and other items fall through to the
                // superclass.
                binding.tvResult.text = ""
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Rounds to at most 2 decimals. A default locale with no country keeps the format's currency.
     */
    fun Double.toCurrency(): String {
        val format: NumberFormat = NumberFormat.getCurrencyInstance()
        format.maximumFractionDigits = 2
        // Currency.getInstance throws for a locale without a country, and runCatching discards
        // that exception.
        runCatching { format.currency = Currency.getInstance(Locale.getDefault()) }
        return format.format(this)
    }
}
