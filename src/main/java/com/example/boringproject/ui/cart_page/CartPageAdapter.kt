/*
 * Renders each CartResult as a labelled row of product, quantity, weight and rate, and forwards
 * delete taps to the view model's removeCartItem with the row's orderDet and the captured user and
 * customer ids. The list is fixed for this adapter's lifetime; the activity swaps in a new adapter
 * when the view model returns an updated cart.
 */
package com.example.boringproject.ui.cart_page

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.boringproject.R
import com.example.boringproject.data.model.CartResult

class CartPageAdapter(
    private val mList: List<CartResult>,
    val viewModel: CartPageViewModel,
    val userId: String,
    val custId: String
) :
    RecyclerView.Adapter<CartPageAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_cart, parent, false)

        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ItemsViewModel = mList[position]

        // The English labels are hard-coded here, and the values are inserted through string
        // templates.
        holder.product.text = "Product: ${ItemsViewModel.productName}"
        holder.quantity.text = "Quantity: ${ItemsViewModel.orderQty}"
        holder.weight.text = "Weight: ${ItemsViewModel.orderWeight}"
        holder.prodRate.text = "Rate: ${ItemsViewModel.prodRate}"

        // The listener is reset on every bind, so a recycled row deletes the item it currently
        // shows.
        holder.delete.setOnClickListener {
            viewModel.removeCartItem(ItemsViewModel.orderDet, userId, custId)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Each view is looked up once per holder and reused on every bind.
     */
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val product: TextView = itemView.findViewById(R.id.tv_cart_product)
        val quantity: TextView = itemView.findViewById(R.id.tv_cart_quantity)
        val weight: TextView = itemView.findViewById(R.id.tv_cart_weight)
        val delete: TextView = itemView.findViewById(R.id.delete_cart_item)
        val prodRate: TextView = itemView.findViewById(R.id.tv_cart_prodRate)
    }
}
