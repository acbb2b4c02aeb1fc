package com.zenvitec.booster.internal.library.sentrylight.dto

import com.google.gson.annotations.SerializedName

/**
 * One stack frame; the class name is sent as the frame's module.
 */
internal data class SentryStackTraceFrame(
    @SerializedName("filename")
    val fileName: String?,
    @SerializedName("module")
    val className: String,
    @SerializedName("function")
    val functionName: String,
    @SerializedName("lineno")
    val lineNo: Int?,
) {
    val module: String
        get() = className
}
