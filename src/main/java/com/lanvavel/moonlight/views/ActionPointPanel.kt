/*
 * A TextView showing base and bonus action points; updateValues stores the pair and redraws, for
 * example (3, 1) gives "3 + 1 action points".
 */
package com.lanvavel.moonlight.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class ActionPointPanel(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    private var points = "0 + 0"

    fun updateValues(actionPoints: Int, bonusActionPoints: Int) {
        points = "$actionPoints + $bonusActionPoints"
        refreshValues()
    }

    fun refreshValues() {
        text = "$points action points"
    }
}
