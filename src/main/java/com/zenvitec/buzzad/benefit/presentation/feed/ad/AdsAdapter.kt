/*
 * Default feed ad view: onCreateViewHolder inflates the standard ad layout, and onBindViewHolder
 * fills whichever of its title, description and icon views exist, so a subclass can replace either
 * step.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.ad

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.buzzad.benefit.presentation.BuzzImageLoader
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd

/**
 * Makes and binds the view of one feed ad: the default layout shows the ad's title, description
 * and icon; subclasses bring their own layout and bind what it adds after calling this one.
 */
abstract class AdsAdapter {
    class NativeAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * attachToRoot is false because the RecyclerView adds the view itself.
     */
    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NativeAdViewHolder =
        NativeAdViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.zenvitec_feed_view_feed_ad, parent, false))

    /**
     * Fills the title, description and icon views the layout has; a layout without one skips it.
     */
    open fun onBindViewHolder(holder: NativeAdViewHolder, nativeAd: NativeAd) {
        val view = holder.itemView
        view.findViewById<TextView>(R.id.textTitle)?.text = nativeAd.title
        view.findViewById<TextView>(R.id.textDescription)?.text = nativeAd.description
        view.findViewById<ImageView>(R.id.imageIcon)?.let { icon ->
            icon.setImageDrawable(null)
            // A new loader is made for every bind.
            nativeAd.ad.iconUrl?.let { BuzzImageLoader(view.context).displayImage(it, icon) }
        }
    }
}
