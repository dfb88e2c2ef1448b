/*
 * Binds each Brochure's note into a row. A tap on the row's image starts DisplayBrochuresActivity
 * with the brochure's file and a type derived from the file name. The list is fixed at
 * construction, and the adapter has no method to replace it.
 */
package com.example.boringproject.ui.brochures

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.boringproject.R
import com.example.boringproject.data.model.Brochure

class ViewBrochuresAdapter(private val mList: List<Brochure>) :
    RecyclerView.Adapter<ViewBrochuresAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_view_brochure, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: Brochure = mList[position]

        holder.txtNote.text = item.note

        val file: String = item.file
        val jpg = ".jpg"
        val png = ".png"
        val pdf = ".pdf"

        holder.img.setOnClickListener {
            var type = ""
            // The checks are case-sensitive substring matches, and image is tested first. For
            // example, "a.jpg.pdf" becomes "image", while "a.PDF" gets an empty type that
            // DisplayBrochuresActivity ignores.
            if (file.contains(jpg) || file.contains(png)) type = "image"
            else if (file.contains(pdf)) type = "pdf"

            val aIntent = Intent(holder.itemView.context, DisplayBrochuresActivity::class.java)
            aIntent.putExtra("file", item.file)
            aIntent.putExtra("type", type)
            holder.itemView.context.startActivity(aIntent)
        }

    }

    /**
     * Views are looked up once per holder here, so binding a row does not repeat findViewById.
     */
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val txtNote: TextView = itemView.findViewById(R.id.txt_note)
        val img: ImageView = itemView.findViewById(R.id.img_brochure)
    }

}
