/*
 * Initialises the Toaster library with the application when the process starts.
 */
package com.torvato.app

import android.app.Application
import com.hjq.toast.Toaster

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        Toaster.init(this)
    }
}
