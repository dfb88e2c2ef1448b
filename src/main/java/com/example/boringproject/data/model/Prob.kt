/*
 * Pairs a prob_id with a prob_name, both held as Strings.
 */
package com.example.boringproject.data.model

data class Prob(
    val prob_id: String,
    val prob_name: String
)
