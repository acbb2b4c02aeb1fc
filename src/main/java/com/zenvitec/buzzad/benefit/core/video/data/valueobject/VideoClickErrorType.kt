/*
 * Maps a server error code to a video click error type; fromCode scans the entries for a matching
 * code, and when none matches (null included) it logs the code and returns UNKNOWN.
 */
package com.zenvitec.buzzad.benefit.core.video.data.valueobject

import com.zenvitec.lib.BuzzLog

import java.util.NoSuchElementException

internal enum class VideoClickErrorType(val code: Int) {
    ALREADY_PARTICIPATED(9020),
    UNKNOWN(-100);

    companion object {
        private const val TAG = "VideoClickErrorType"

        fun fromCode(errorCode: Int?): VideoClickErrorType {
            return try {
                values().first { it.code == errorCode }
            } catch (e: NoSuchElementException) {
                BuzzLog.e(TAG, "Unknown Server Error Code: $errorCode")
                UNKNOWN
            }

        }
    }
}
