/*
 * Binds each Payments entry to a row holding a text summary and an image. onBindViewHolder builds
 * a multi-line note from the payment's fields and shows the Glide-loaded image only when the
 * payment is pending.
 */
package com.example.boringproject.ui.payment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.boringproject.R
import com.example.boringproject.data.model.Payments

class ViewPaymentsAdapter(private val mList: List<Payments>) :
    RecyclerView.Adapter<ViewPaymentsAdapter.ViewHolder>() {
    /**
     * Views are looked up once per inflated row and reused when RecyclerView recycles the holder.
     */
    class ViewHolder(ItemView:View): RecyclerView.ViewHolder(ItemView){
        val txtNote: TextView = itemView.findViewById(R.id.txt_note)
        val img: ImageView = itemView.findViewById(R.id.img)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_view_payment, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ItemsViewModel = mList[position]
        var shopView  = ""
        // The shop line is left out only when pay_shop is the text "null"; for "ABC" it adds
        // "Shop: ABC\n" between the customer line and "By:".
        if(ItemsViewModel.pay_shop != "null") shopView = "Shop: "+ItemsViewModel.pay_shop+"\n"
        // Only a status of "0" counts as pending; any other value, including null, reads as
        // Received.
        var status = if(ItemsViewModel.pay_status == "0") "Pending" else "Received"
        var note = "Customer Name: ${ItemsViewModel.pay_owner}\n"+shopView+"By: ${ItemsViewModel.pay_type}\n" +
                "Amount: ${ItemsViewModel.pay_amount}\nNote: ${ItemsViewModel.pay_note}\nDate: ${ItemsViewModel.pay_date}\nStatus: $status"
        holder.txtNote.text = note

        // The image is hidden explicitly in the other case, because a recycled row that showed an
        // image would otherwise keep it visible.
        if(ItemsViewModel.pay_status == "0"){
            Glide.with(holder.itemView.context).load(ItemsViewModel.pay_image).into(holder.img)
            holder.img.visibility = View.VISIBLE
        }else{
            holder.img.visibility = View.GONE
        }
    }

}
