/*
 * Maps the lowercase strings "fit" and "none" to a SizeStyle; any other string, including other
 * casing, falls back to None.
 */
@file:JvmName("ImageComponentKt")

package com.zenvitec.booster.internal.feature.component

fun String.toSizeStyle(): ImageComponent.SizeStyle {
    return when (this) {
        "fit" -> ImageComponent.SizeStyle.Fit
        "none" -> ImageComponent.SizeStyle.None
        else -> ImageComponent.SizeStyle.None
    }
}
