/*
 * Makes a ticker layout visible, then after a short delay pads the text with spaces and appends
 * the message, so the message starts beyond the view's width.
 */
package com.zenvitec.buzzad.benefit.presentation.nativead

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class NativeAdTickerManager {
    fun setTickerView(layoutTicker: ViewGroup, textTicker: TextView, tickerMessage: String) {
        layoutTicker.visibility = View.VISIBLE
        textTicker.isSelected = true
        // Posting delays the measurement until after bind, giving layout a chance to set the
        // view's width.
        textTicker.postDelayed({ scrollTicker(textTicker, tickerMessage) }, DELAY)
    }

    companion object {
        const val DELAY = 10L
        const val MAX_ITERATION = 50
        const val SPACE_STRING = "   "

        // Pads the text with spaces until it is wider than the view, then appends the message
        private fun scrollTicker(textTicker: TextView, tickerMessage: String) {
            var currentMeasure = 0.0f
            var maxMeasure = 0.0f
            var i = 0
            // Each pass measures before padding, so one more pad is added after the text already
            // overflows; at most 51 passes run. With width 0 and empty text, the first pass
            // measures 0 and the second measures three spaces, leaving six.
            while (i <= MAX_ITERATION && currentMeasure <= maxMeasure) {
                val strTextTicker = textTicker.text.toString()
                currentMeasure =
                    textTicker.paint.measureText(strTextTicker, 0, strTextTicker.length)
                maxMeasure = textTicker.width.toFloat()
                textTicker.text = strTextTicker + SPACE_STRING
                i++
            }
            textTicker.text = textTicker.text.toString() + tickerMessage
        }
    }
}
