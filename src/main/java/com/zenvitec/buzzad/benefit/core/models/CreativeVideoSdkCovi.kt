package com.zenvitec.buzzad.benefit.core.models

import yb.c_2

/**
 * Only videoAdKey is optional; pcode and category must always be given.
 */
data class CreativeVideoSdkCovi(
        @c_2("video_ad_key") var videoAdKey: String? = null,
        @c_2("pcode") var pcode: String,
        @c_2("category") var category: String
): CreativeVideo()
