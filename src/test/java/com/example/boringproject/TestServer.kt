package com.example.boringproject

import backend.Backend

/** Starts the backend stand-in once and points the app's URL settings at it. */
object TestServer {
    fun start() {
        val base = Backend.start()
        System.setProperty("boringproject.baseUrl", base)
        System.setProperty("boringproject.imageUrl", Backend.imageBaseUrl())
        System.setProperty("boringproject.shopImageUrl", Backend.imageBaseUrl())
        Backend.reset()
    }
}
