package com.example.boringproject.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object DisplayUtils {

    /**
     * Safe to call from any thread: the toast is posted to the main thread and shows after the
     * caller returns, even when the caller is already on the main thread.
     */
    fun showToast(context: Context, message: String) {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
