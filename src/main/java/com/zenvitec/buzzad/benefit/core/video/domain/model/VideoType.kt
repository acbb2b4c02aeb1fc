/*
 * Lists the video kinds; SDK_COVI is the only one defined.
 */
package com.zenvitec.buzzad.benefit.core.video.domain.model

/**
 * The kind of video ad a click belongs to.
 */
enum class VideoType {
    SDK_COVI
}
