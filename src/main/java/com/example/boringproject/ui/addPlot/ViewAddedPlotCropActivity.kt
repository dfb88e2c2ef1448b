/*
 * Shows a read-only list of crop strings passed in the launching intent under "data", with a back
 * arrow that closes the screen.
 */
package com.example.boringproject.ui.addPlot

import android.os.Bundle
import android.widget.ArrayAdapter

import androidx.appcompat.app.AppCompatActivity

import com.example.boringproject.R
import com.example.boringproject.databinding.ActivityViewAddedPlotCropBinding

class ViewAddedPlotCropActivity : AppCompatActivity() {
    lateinit var binding: ActivityViewAddedPlotCropBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewAddedPlotCropBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tbPlotCrop.setNavigationIcon(R.drawable.v_back_arrow)
        // The listener is set on the whole toolbar, so a tap anywhere on it finishes the activity.
        binding.tbPlotCrop.setOnClickListener { finish() }

        // A missing extra gives an empty list rather than a crash.
        val crops = intent.getStringArrayExtra("data") ?: arrayOf<String>()
        val arrayAdapter =
            ArrayAdapter(this, android.R.layout.simple_list_item_1, crops)
        binding.list.adapter = arrayAdapter
    }
}
