/*
 * Each constant's value is the string sent; SDK_VIDEO and HTML send strings other than their
 * names.
 */
package com.zenvitec.buzzad.benefit.core.ad

/**
 * Kinds of creative a client can show; sent to the server as the supported types.
 */
enum class AdType(val value: String) {
    NATIVE("NATIVE"),
    SDK("SDK"),
    SDK_BANNER_LARGE("SDK_BANNER_LARGE"),
    SDK_VIDEO("VIDEO_SDK_COVI"),
    HTML("WEB"),
    IMAGE("IMAGE")
}
