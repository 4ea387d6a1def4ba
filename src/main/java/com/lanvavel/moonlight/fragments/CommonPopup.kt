/*
 * Base fragment whose subclasses build their view in onCreateContent, which onCreateView forwards
 * to without passing on the saved state bundle.
 */
package com.lanvavel.moonlight.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

abstract class CommonPopup : Fragment() {
    /**
     * Builds a new WeakReference on each read, or gives null while no activity is attached.
     */
    val parentActivity get() = activity?.let { WeakReference(it) }

    abstract fun onCreateContent(inflater: LayoutInflater, container: ViewGroup?): View?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        onCreateContent(inflater, container)
}
