package com.example.boringproject.data.model

/**
 * The prospects sit under "prob_data", which may be null.
 */
data class GetProbResp(
    val success: Boolean,
    val prob_data: List<ProbData>?
)
