/*
 * Keeps at most one toast from this object on screen: each call cancels the previously stored
 * toast, then shows and stores the new one.
 */
package com.example.module_zqc_anime_commentary.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {
    /**
     * Never reset after cancel, so it holds the last toast made.
     */
    private var currentToast: Toast? = null

    fun showShortToast(context: Context, message: String) {
        cancelCurrentToast()
        val toast: Toast? = Toast.makeText(context, message, Toast.LENGTH_SHORT)
        currentToast = toast
        toast?.show()
    }

    fun showLongToast(context: Context, message: String) {
        cancelCurrentToast()
        val toast: Toast? = Toast.makeText(context, message, Toast.LENGTH_LONG)
        currentToast = toast
        toast?.show()
    }

    private fun cancelCurrentToast() {
        currentToast?.cancel()
    }
}
