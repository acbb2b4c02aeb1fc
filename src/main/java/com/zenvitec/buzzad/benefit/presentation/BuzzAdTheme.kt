/*
 * A theme type with a shared, replaceable global instance.
 */
package com.zenvitec.buzzad.benefit.presentation

import com.zenvitec.buzzad.benefit.presentation.theme.ZenvitecTheme

class BuzzAdTheme() : ZenvitecTheme<BuzzAdTheme>() {

    /**
     * Builds a new theme by applying another theme's values onto a default one.
     */
    internal constructor(buzzAdTheme: BuzzAdTheme) : this() {
        apply(buzzAdTheme)
    }

    companion object {
        @JvmStatic
        var globalTheme = BuzzAdTheme()
    }
}
