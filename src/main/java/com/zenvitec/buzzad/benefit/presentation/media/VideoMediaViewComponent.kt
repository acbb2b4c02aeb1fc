/*
 * A component that receives its video creative through updateCreative.
 */
package com.zenvitec.buzzad.benefit.presentation.media

import com.zenvitec.buzzad.benefit.core.models.CreativeVideo

/**
 * A media view component that plays a video creative.
 */
interface VideoMediaViewComponent {
    fun updateCreative(creative: CreativeVideo)
}
