package com.example.boringproject.data.model

/**
 * result is the image's file name, relative to the uploads folder; for saveBackgroundLoc.php it is
 * not read.
 */
data class UserImageResponse(
    val success: Boolean,
    val result: String
)
