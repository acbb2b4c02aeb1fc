package com.zenvitec.buzzad.benefit.presentation.media

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.zenvitec.buzzad.benefit.core.models.Creative
import com.zenvitec.buzzad.benefit.core.models.CreativeVideo
import com.zenvitec.buzzad.benefit.presentation.video.VideoErrorStatus
import com.zenvitec.buzzad.benefit.presentation.video.VideoEventListener
import com.zenvitec.buzzad.benefit.presentation.BuzzImageLoader

/**
 * The main asset of an ad view: the creative's image, fitted to the view.
 */
class MediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val imageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        adjustViewBounds = true
    }

    var creative: Creative? = null
        private set

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private var videoEventListener: VideoEventListener? = null

    /** Hears the video of a creative; this view shows images, so a video creative is an error. */
    fun setVideoEventListener(listener: VideoEventListener?) {
        videoEventListener = listener
    }

    fun setCreative(creative: Creative?) {
        this.creative = creative
        if (creative is CreativeVideo) {
            videoEventListener?.onError(VideoErrorStatus.PLAY_ERROR_UNKNOWN, null)
        }
        imageView.setImageDrawable(null)
        creative?.imageUrl?.let { BuzzImageLoader(context).displayImage(it, imageView) }
    }

    fun setDrawable(drawable: Drawable?) {
        imageView.setImageDrawable(drawable)
    }
}
