package com.example.boringproject.ui.brochures

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

class DisplayBrochuresActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stays empty when the extra is absent, so neither branch below runs.
        var itemType = ""
        if (intent?.getStringExtra("type") != null) {
            itemType = intent.getStringExtra("type") as String
        }

        if (itemType == "image"){
            if (intent.getStringExtra("file") != null) {
                val url = intent.getStringExtra("file")

                // This local intent shadows the activity's intent property, so later references in
                // this block mean the viewer intent.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(Uri.parse(url), "image/*")
                // resolveActivity returns null when no installed app handles this URI and MIME
                // type, and startActivity would throw ActivityNotFoundException in that case.
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                    finish()
                } else
                    Toast.makeText(applicationContext, "Image Viewer Not Available!", Toast.LENGTH_SHORT).show()
            } else
                Toast.makeText(applicationContext, "Image Not found!", Toast.LENGTH_SHORT).show()
        }

        if (itemType == "pdf") {
            if (intent.getStringExtra("file") != null) {
                val url = intent.getStringExtra("file")

                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(Uri.parse(url), "application/pdf")
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                    finish()
                } else
                    Toast.makeText(applicationContext, "Pdf Viewer Not Available!", Toast.LENGTH_SHORT).show()
            } else
                Toast.makeText(applicationContext, "PDF Not found!", Toast.LENGTH_SHORT).show()
        }

    }

}
