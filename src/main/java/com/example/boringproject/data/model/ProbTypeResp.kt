/*
 * Wraps a list of Prob entries with a message and success flag.
 */
package com.example.boringproject.data.model

data class ProbTypeResp(
    val message: String,
    val probs: List<Prob>,
    val success: Boolean
)
