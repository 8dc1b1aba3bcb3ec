// Stand-in for com.github.getActivity:Toaster, which no registry here serves: the calls this app
// makes, shown as plain Android toasts.
package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

public final class Toaster {
    private static Application sApplication;

    private Toaster() {
    }

    /** Called once from the Application; show() needs it. */
    public static void init(Application application) {
        sApplication = application;
    }

    public static void show(CharSequence text) {
        Toast.makeText(sApplication, text, Toast.LENGTH_SHORT).show();
    }
}
