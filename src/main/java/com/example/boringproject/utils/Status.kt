package com.example.boringproject.utils

/**
 * The state a Resource is in. Observers switch on it with an exhaustive when.
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
