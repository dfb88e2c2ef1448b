package com.example.boringproject.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {

    /**
     * The current time in the device's time zone and locale, formatted with a SimpleDateFormat
     * pattern such as "dd-MM-yyyy". Day and month names follow the locale.
     */
    fun getCurrentDateTime(pattern: String): String {
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date())
    }
}
