package com.example.boringproject.data.api

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Replies pass through unchanged, non-2xx ones included, since callers report response.message()
 * themselves. An IOException is rethrown as it is, so callers can still catch
 * UnknownHostException or SocketTimeoutException by type. Any other exception from the transport
 * is rethrown as an IOException naming the request, so the call fails through Retrofit to the
 * caller's catch instead of killing OkHttp's dispatcher thread.
 */
class ErrorInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        try {
            return chain.proceed(request)
        } catch (e: IOException) {
            throw e
        } catch (e: RuntimeException) {
            throw IOException("${request.method} ${request.url} failed: $e", e)
        }
    }
}
