package com.example.boringproject.data.model

/**
 * No field of a bit is read anywhere, so none is declared; Gson skips every key of the JSON object.
 */
class BitResult
