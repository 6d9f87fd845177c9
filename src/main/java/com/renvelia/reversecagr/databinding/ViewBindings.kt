/*
 * Wraps inflated layouts in objects that keep their child views, each looked up once by id when
 * the wrapper is built. Each inflate companion inflates its layout with no parent and passes the
 * root to the constructor.
 */
package com.renvelia.reversecagr.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.renvelia.reversecagr.R

class ActivityMainBinding(val root: View) {
    val etInitialAmount: EditText = root.findViewById(R.id.etInitialAmount)!!
    val etGrowthRate: EditText = root.findViewById(R.id.etGrowthRate)!!
    val etYears: EditText = root.findViewById(R.id.etYears)!!
    val etMonths: EditText = root.findViewById(R.id.etMonths)!!
    val tvResult: TextView = root.findViewById(R.id.tvResult)!!

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityMainBinding(inflater.inflate(R.layout.activity_main, null))
    }
}

class DialogFormulaBinding(val root: ImageView) {
    val ivClose = root

    companion object {
        /**
         * The cast needs the layout's root to be an ImageView itself, and ivClose is that same
         * view.
         */
        fun inflate(inflater: LayoutInflater) = DialogFormulaBinding(inflater.inflate(R.layout.dialog_formula, null) as ImageView)
    }
}
