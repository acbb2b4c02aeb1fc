package com.zenvitec.buzzad.benefit.presentation.navigation

import android.content.Context
import android.net.Uri

/**
 * Defines the destination information.
 */
abstract class BuzzAdNavigator {
    /**
     * ID of unit for refer to the destination
     */
    abstract val unitId: String

    /**
     * Deeplink
     */
    var deeplink: Uri? = null

    /**
     * Defaults to UNKNOWN until a caller sets where the navigation came from.
     */
    var entryPoint: EntryPoint = EntryPoint(EntryPoint.Type.UNKNOWN)

    abstract fun open(context: Context)
}
