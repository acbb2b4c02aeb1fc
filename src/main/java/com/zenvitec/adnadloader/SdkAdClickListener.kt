/*
 * Callback that receives the ad's view when that ad is clicked.
 */
package com.zenvitec.adnadloader

import android.view.View

interface SdkAdClickListener {
    fun onAdClicked(view: View)
}
