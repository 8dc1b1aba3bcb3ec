/*
 * Requests storage permission for saving images and runs the callback only when access is granted.
 * On API 33 and newer it uses the shared requestPermission helper with the media-image and
 * manage-storage permissions. On older versions it uses PermissionX for external storage read and
 * write and explains the reason before the system prompt.
 */
package com.example.module_zqc_anime_commentary.utils

import android.Manifest
import android.content.Context
import android.os.Build

import androidx.fragment.app.FragmentActivity

import com.torvato.lib_base.utils.requestPermission
import com.hjq.toast.Toaster
import com.permissionx.guolindev.PermissionX

object Permissions {

    /**
     *   申请图片储存读写权限
     *
     *   @param context      上下文
     *   @param callback     授权回调
     */
    fun getPermission(
        context: Context,
        callback: () -> Unit
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The callback is wired only to taskAfterSucces, so on this path it runs only when the
            // helper reports success.
            requestPermission(
                context,
                mutableListOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.MANAGE_EXTERNAL_STORAGE),
                "需要您同意以下权限才能下载保存图片",
                confirmText = "确定",
                cancelText = "取消",
                goToSetText = "需要自行去设置界面开启权限",
                knowText = "了解",
                cancelText2 = "取消",
                taskAfterSucces = {
                    callback()
                }
            )
        } else {
            // This path needs the context to be a FragmentActivity; any other Context fails the
            // cast with an exception.
            PermissionX.init(context as FragmentActivity)
                .permissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                ).explainReasonBeforeRequest()
                .onExplainRequestReason { scope, deniedList, _ ->
                    scope.showRequestReasonDialog(deniedList.orEmpty().filterNotNull(), "需要您同意以下权限才能下载保存图片", "同意", "拒绝")
                }.request { allGranted, _, _ ->
                    if (allGranted) {
                        callback()
                    } else {
                        // If any permission is denied, the callback is skipped and only this toast
                        // is shown.
                        Toaster.show("存储权限被禁止，请开启权限，否则功能无法使用")
                    }
                }
        }
    }
}
