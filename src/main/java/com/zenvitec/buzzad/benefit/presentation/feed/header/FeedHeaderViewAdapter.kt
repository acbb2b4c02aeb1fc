/*
 * The header contract for the benefit hub: create the view, bind a point total into it, and
 * release it on destroy.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.header

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * Builds the benefit hub's header and shows the total reward in it.
 */
interface FeedHeaderViewAdapter {
    fun onCreateView(context: Context, parent: ViewGroup): View
    fun onBindView(view: View, totalPoints: Int)
    fun onDestroyView()
}
