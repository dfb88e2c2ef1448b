/*
 * Calls the login endpoint through MainRepository and the shared Retrofit instance against the
 * test server. A right password returns success with the user's row, id and level; a wrong one
 * returns success false with a non-empty message.
 */
package com.example.boringproject.data.api

import com.example.boringproject.TestServer
import com.example.boringproject.data.repository.MainRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginApiTest {
    @Before
    fun setUp() = TestServer.start()

    @Test
    fun login_rightPasswordGivesUserRow_wrongGivesMessage() = runBlocking {
        // runBlocking lets the suspend checkLogin calls run on the test thread, and body()!! fails
        // the test if the response has no body.
        val repository = MainRepository(RetrofitService.getInstance())

        val ok = repository.checkLogin("so", "so123").body()!!
        assertTrue(ok.success)
        assertEquals("3", ok.result[0].userId)
        assertEquals("4", ok.result[0].userLevel)

        val bad = repository.checkLogin("so", "wrong").body()!!
        assertFalse(bad.success)
        assertTrue(bad.message.isNotEmpty())
    }
}
