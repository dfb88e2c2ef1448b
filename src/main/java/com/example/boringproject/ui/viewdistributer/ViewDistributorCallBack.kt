/*
 * Lets the distributor list report which shop row was tapped.
 */
package com.example.boringproject.ui.viewdistributer

import com.example.boringproject.data.model.DisData

interface ViewDistributorCallBack {
    fun onItemClick(disData: DisData)
}
