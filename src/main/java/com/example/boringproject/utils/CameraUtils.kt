package com.example.boringproject.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.MediaStore

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object CameraUtils {
    // The longer side of a compressed image is at most about this many pixels.
    private const val MAX_SIDE = 1024
    private const val JPEG_QUALITY = 80

    /**
     * True when the active network offers internet, as NetworkUtils.isInternetAvailable.
     */
    fun isConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    /**
     * Reads the image behind imageUri (a content:// or file:// URI as text), scales it down by a
     * power of two until its longer side is near MAX_SIDE, and writes it as a JPEG in the app's
     * cache folder. Returns that file's path, or "" when the image cannot be read. The original is
     * left in place.
     */
    fun compressImage(imageUri: String, context: Context): String {
        val uri = Uri.parse(imageUri)
        val resolver = context.contentResolver
        return try {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }

            var sampleSize = 1
            while (maxOf(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= MAX_SIDE) {
                sampleSize *= 2
            }
            val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
            val bitmap = resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
                ?: return ""

            val file = File(context.cacheDir, "IMG_${System.currentTimeMillis()}.jpg")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
            bitmap.recycle()
            file.absolutePath
        } catch (e: IOException) {
            // openInputStream throws FileNotFoundException when nothing is behind the URI.
            ""
        }
    }

    /**
     * The file path MediaStore keeps for a content URI, or the URI's own path when MediaStore has
     * no row for it (a file:// URI, for one).
     */
    fun getRealPathFromURI(contentUri: String, context: Context): String {
        val uri = Uri.parse(contentUri)
        val cursor = context.contentResolver.query(
            uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null
        ) ?: return uri.path ?: ""
        cursor.use {
            if (it.moveToFirst()) {
                val path = it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                if (path != null) return path
            }
        }
        return uri.path ?: ""
    }
}
