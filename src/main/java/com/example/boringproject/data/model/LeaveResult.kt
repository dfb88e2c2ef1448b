package com.example.boringproject.data.model

/**
 * alsId is the leave's id; leave_user_id is the applicant's user id.
 */
data class LeaveResult(
    val name: String,
    val reason: String,
    val noOfDays: String,
    val fromDate: String,
    val toDate: String,
    val leave_user_id: String,
    val alsId: String
)
