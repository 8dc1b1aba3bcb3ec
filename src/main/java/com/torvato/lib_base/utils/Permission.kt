package com.torvato.lib_base.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX

/**
 * Asks for [permissions]: [text] with [confirmText]/[cancelText] explains why, [goToSetText] with
 * [knowText]/[cancelText2] sends the user to the settings for those denied for good.
 * [taskAfterSucces] runs only when all are granted. [context] must be a FragmentActivity.
 */
fun requestPermission(
    context: Context,
    permissions: List<String>,
    text: String,
    confirmText: String,
    cancelText: String,
    goToSetText: String,
    knowText: String,
    cancelText2: String,
    taskAfterSucces: () -> Unit
) {
    PermissionX.init(context as FragmentActivity)
        .permissions(permissions)
        .onExplainRequestReason { scope, deniedList ->
            scope.showRequestReasonDialog(deniedList, text, confirmText, cancelText)
        }
        .onForwardToSettings { scope, deniedList ->
            scope.showForwardToSettingsDialog(deniedList, goToSetText, knowText, cancelText2)
        }
        .request { allGranted, _, _ ->
            if (allGranted) taskAfterSucces()
        }
}
