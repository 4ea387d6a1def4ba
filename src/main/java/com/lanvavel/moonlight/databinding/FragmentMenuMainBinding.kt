// Stands for the class that data binding would generate from fragment_menu_main.xml.
package com.lanvavel.moonlight.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanvavel.moonlight.R
import com.lanvavel.moonlight.R.id.*
import com.lanvavel.moonlight.services.VampireBirthdayService
import com.lanvavel.moonlight.views.ActionPointPanel

/**
 * Looks up each menu view once from the inflated root; requireViewById throws during construction
 * if the layout lacks any of these ids, so a missing id fails at inflate rather than at first use.
 */
class FragmentMenuMainBinding(val root: View) {
    val languageButton: View = root.requireViewById(language_button)
    val journalButton: View = root.requireViewById(journal_button)
    val bankButton: View = root.requireViewById(bank_button)
    val profileButton: View = root.requireViewById(profile_button)
    val supportButton: View = root.requireViewById(support_button)
    val disconnectButton: View = root.requireViewById(disconnect_button)
    /**
     * The view with this id must be an ActionPointPanel, or construction fails with a cast error.
     */
    val actionPointPanel: ActionPointPanel = root.requireViewById(action_point_panel)
    val versionName: TextView = root.requireViewById(version_name)
    val optionScrollview: ViewGroup = root.requireViewById(option_scrollview)
    val scrollIndicator: View = root.requireViewById(scroll_indicator)
    /**
     * Not filled from the layout; stays null until a caller assigns it.
     */
    var vampireBirthdayService: VampireBirthdayService? = null

    companion object {
        /**
         * Inflates fragment_menu_main into parent, attaching only when attachToParent is true, and
         * wraps the resulting root; parent may be null.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentMenuMainBinding(inflater.inflate(R.layout.fragment_menu_main, parent, attachToParent))
    }
}
