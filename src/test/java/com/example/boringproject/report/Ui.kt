package com.example.boringproject.report

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import okhttp3.FormBody
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Test helpers of the leave, payment, expense, merchandise, brochure and report tests. */
object Ui {
    /** What another screen of the app would post, sent straight to the stand-in ([photo]: multipart with an image). */
    fun post(path: String, vararg fields: Pair<String, String>, photo: Boolean = false) {
        val body = if (!photo) FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        else MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("image", "p.jpg", "jpg".toRequestBody())
            .apply { fields.forEach { addFormDataPart(it.first, it.second) } }.build()
        OkHttpClient().newCall(Request.Builder().url(Backend.baseUrl() + path).post(body).build()).execute().close()
    }

    /** The text of every shown TextView under [v], one a line. */
    fun text(v: View?): String = when {
        v == null || v.visibility != View.VISIBLE -> ""
        v is TextView -> v.text.toString() + "\n"
        v is ViewGroup -> (0 until v.childCount).joinToString("") { text(v.getChildAt(it)) }
        else -> ""
    }

    /** The one shown row of a list whose text holds [containing]. */
    fun row(list: ViewGroup, containing: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.single { text(it).contains(containing) }
}
