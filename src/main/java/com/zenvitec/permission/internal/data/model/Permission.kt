/*
 * Base model for a permission that can tell whether it still has to be requested.
 */
package com.zenvitec.permission.internal.data.model

import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

internal sealed class Permission() {
    abstract val manifestPermission: String

    /**
     * True when checkSelfPermission reports anything other than PERMISSION_GRANTED. Subclasses may
     * replace the check.
     */
    open fun isNeedToRequestPermission(context: Context): Boolean {
        val isPermissionGranted =
            ContextCompat.checkSelfPermission(context, manifestPermission) == PackageManager.PERMISSION_GRANTED
        return !isPermissionGranted
    }
}
