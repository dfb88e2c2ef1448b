/*
 * Checks RetryInterceptor and ErrorInterceptor without a network. The innermost interceptor
 * answers each attempt from a scripted list, and attempts counts how often it was reached. Going
 * by the assertions, 5xx codes and IOExceptions are tried again up to two more times, 4xx replies
 * return at once, the last IOException propagates, and a runtime exception comes out as an
 * IOException whose cause is the original.
 */
package com.example.boringproject.data.api

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class InterceptorTest {
    /**
     * JUnit creates a new instance for each test method, so the count starts at 0 in every test.
     */
    private var attempts = 0

    /** A client whose innermost interceptor answers each attempt from [replies] without a network. */
    private fun client(vararg replies: Any) = OkHttpClient.Builder()
        .addInterceptor(RetryInterceptor(2))
        .addInterceptor(ErrorInterceptor())
        .addInterceptor(Interceptor { chain ->
            when (val r = replies[minOf(attempts++, replies.size - 1)]) {
                is Int -> Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(r).message("m$r").body("{}".toResponseBody()).build()
                else -> throw r as Throwable
            }
        }).build()

    private fun call(vararg replies: Any) =
        client(*replies).newCall(Request.Builder().url("http://127.0.0.1:9/x.php").build()).execute()

    @Test
    fun retry_5xxAndIoFailuresAreRetriedThenSucceed() {
        // The sequence 500, then IOException, then 200 uses three attempts: the first try and both
        // retries.
        assertEquals(200, call(500, IOException("reset"), 200).code)
        assertEquals(3, attempts)
    }

    @Test
    fun retry_stopsAfterMaxRetriesWithLastReply() {
        assertEquals(503, call(503).code)
        assertEquals(3, attempts)
    }

    @Test
    fun retry_4xxIsNotRetried() {
        // The 200 is never reached, because a 404 is returned after one attempt.
        assertEquals(404, call(404, 200).code)
        assertEquals(1, attempts)
    }

    @Test
    fun retry_lastIoExceptionIsThrown() {
        try {
            call(IOException("down"))
            fail()
        } catch (e: IOException) {
            assertEquals("down", e.message)
        }
        assertEquals(3, attempts)
    }

    @Test
    fun error_runtimeFailureBecomesIoException() {
        try {
            call(IllegalStateException("boom"))
            fail()
        } catch (e: IOException) {
            assertTrue(e.cause is IllegalStateException)
        }
    }
}
