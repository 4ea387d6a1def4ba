/*
 * Supplies one fixed resource name string through a callable, argument-free singleton.
 */
package com.lanvavel.moonlight.utils

internal object ApplicationVampireResourceName : () -> String {

    override fun invoke(): String {
        return "pnj_standard_ethan"
    }
}
