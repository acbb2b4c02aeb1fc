/*
 * An extended floating action button whose tint and reward icon come from a theme. It starts with
 * the global theme and reapplies the colors whenever setBuzzAdTheme is called. It also collapses
 * or expands its label based on the vertical scroll amount passed to onScroll.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.fab

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.zenvitec.buzzad.benefit.presentation.BuzzAdTheme
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.theme.ZenvitecTheme
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

class OptInAndShowPopButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.extendedFloatingActionButtonStyle
) : ExtendedFloatingActionButton(ContextThemeWrapper(context, R.style.OptInAndShowPopButtonTheme), attrs, defStyleAttr) {

    private var theme: ZenvitecTheme<*> = BuzzAdTheme.globalTheme

    init {
        applyTheme()
    }

    private fun applyTheme() {
        backgroundTintList = ColorStateList.valueOf(theme.colorPrimary(context))
        icon = ContextCompat.getDrawable(context, theme.rewardIcon)
        invalidate()
    }

    fun setBuzzAdTheme(zenvitecTheme: ZenvitecTheme<*>) {
        this.theme = zenvitecTheme
        applyTheme()
    }

    fun onScroll(dy: Int) {
        // Any dy below 10, including zero or negative upward scrolls, expands the button, and 10
        // or more shrinks it. Each call runs only when the state would change, so dy=3 while
        // shrunk extends.
        if (dy < 10 && !isExtended) extend()
        else if (dy >= 10 && isExtended) shrink()
    }

    companion object
}
