/*
 * Keeps the product list in product.db through IdNameDbHelper, whose constructor turns the name
 * into table product with columns product_id and product_name. addProduct, deleteAllProducts and
 * getAllProducts forward to add, deleteAll and getAll.
 */
package com.example.boringproject.data.sqlite;

import android.content.Context;

import java.util.ArrayList;

/**
 * Products from the daily update.
 */
public class ProductDbHelper extends IdNameDbHelper<ProductDbHelper.Product> {

    public ProductDbHelper(Context context) {
        super(context, "product");
    }

    @Override
    Product row(int id, String name) {
        // getAll calls this for each stored row, in table order, to build the Product list.
        return new Product(id, name);
    }

    public long addProduct(int productId, String productName) {
        return add(productId, productName);
    }

    public int deleteAllProducts() {
        return deleteAll();
    }

    public ArrayList<Product> getAllProducts() {
        return getAll();
    }

    public static class Product {
        private final int productId;
        private final String productName;

        public Product(int productId, String productName) {
            this.productId = productId;
            this.productName = productName;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }
    }
}
