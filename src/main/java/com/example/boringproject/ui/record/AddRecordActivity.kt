/*
 * Shows the add-record screen by inflating its layout when created, and holds no state or logic of
 * its own.
 */
package com.example.boringproject.ui.record

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.example.boringproject.R

class AddRecordActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_record)
    }
}
