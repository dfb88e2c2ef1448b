package com.example.boringproject.data.api

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the request again when an attempt fails with an IOException or gets a 5xx reply, up to
 * maxRetries more times, so a call makes at most maxRetries + 1 attempts. A failed reply is closed
 * before the next attempt. When the retries run out, the last 5xx reply is returned or the last
 * IOException is thrown, as if there were no retry. Other replies, 4xx included, return at once.
 */
class RetryInterceptor(private val maxRetries: Int) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var retries = 0
        while (true) {
            try {
                val response = chain.proceed(request)
                if (response.code < 500 || retries >= maxRetries) {
                    return response
                }
                // The connection is released only once the unread body is closed.
                response.close()
            } catch (e: IOException) {
                if (retries >= maxRetries) {
                    throw e
                }
            }
            retries++
        }
    }
}
