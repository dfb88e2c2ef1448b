/*
 * Passes a tapped ProbData row from the list adapter to its screen.
 */
package com.example.boringproject.ui.probs.view_prob

import com.example.boringproject.data.model.ProbData

interface ViewProbCallBack {
    fun onItemClick(probData: ProbData)
}
