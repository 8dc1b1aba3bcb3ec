/*
 * Downloads an image from a URL with Coil, saves it as a JPEG in the public DCIM folder and asks
 * the media scanner to index it so the gallery shows it. downloadImage picks a random UUID file
 * name and enqueues an asynchronous request. Its target then hands the decoded drawable to
 * saveImageToGallery or shows a failure toast. Writing there relies on storage access, which
 * Permissions.getPermission requests.
 */
package com.example.module_zqc_anime_commentary.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment

import androidx.core.graphics.drawable.toBitmap

import coil.ImageLoader
import coil.request.ImageRequest
import coil.target.Target

import java.io.File
import java.io.OutputStream
import java.util.UUID

class ImageDownloader(private val context: Context) {

    private val imageLoader = ImageLoader(context)

    /**
     * Returns at once; the outcome arrives later through the target callbacks and is reported to
     * the user only through toasts.
     */
    fun downloadImage(url: String) {
        val imageName = generateImageFileName()
        val request = ImageRequest.Builder(context)
            .data(url)
            .target(object : Target {
                override fun onStart(placeholder: Drawable?) {}

                override fun onSuccess(result: Drawable) {
                    saveImageToGallery(result, imageName)
                }

                override fun onError(error: Drawable?) {
                    ToastUtils.showShortToast(context, "下载失败")
                }
            })
            .build()

        imageLoader.enqueue(request)
    }

    private fun generateImageFileName(): String {
        return "${UUID.randomUUID()}.jpg" // 使用 UUID 生成唯一的图片文件名
    }

    private fun saveImageToGallery(result: Drawable, imageName: String) {
        val imageFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), imageName)
        val outputStream: OutputStream? = context.contentResolver.openOutputStream(Uri.fromFile(imageFile))
        // If the resolver returns no stream, nothing is written and no success toast appears.
        outputStream?.use {
            val bitmap = result.toBitmap()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            it.flush()
            MediaScannerConnection.scanFile(context, arrayOf(imageFile.toString()), arrayOf("image/jpeg"), null)
            ToastUtils.showShortToast(context, "下载保存成功, 可前往手机相册查看")
        }
    }
}
