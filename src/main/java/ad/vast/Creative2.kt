/*
 * Holds one creative's ID, duration, per-event tracking lists, click data and media file as
 * mutable fields. Equality, hashing and the readable dump all walk the same five fields in the
 * same order.
 */
package ad.vast

class Creative2(

    /**
     * 广告
     */
    var creativeId: Int,

    /**
     * 持续时间
     */
    var duration: Int,

    /**
     * 跟踪
     */
    val trackEvents: MutableMap<String, MutableList<Tracking>>,

    /**
     * VideoClicks
     */
    val videoClicks: VideoClicks,

    /**
     * 媒体文件
     */
    val mediaFile: MediaFile
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Creative2) return false

        if (creativeId != other.creativeId) return false
        if (duration != other.duration) return false
        // Map equality compares keys and list contents. So two creatives match only if every event
        // key carries equal Tracking entries in the same order.
        if (trackEvents != other.trackEvents) return false
        if (videoClicks != other.videoClicks) return false
        if (mediaFile != other.mediaFile) return false

        return true
    }

    override fun hashCode(): Int {
        var result = creativeId
        result = 31 * result + duration
        result = 31 * result + trackEvents.hashCode()
        result = 31 * result + videoClicks.hashCode()
        result = 31 * result + mediaFile.hashCode()
        return result
    }

    override fun toString(): String {
        return "Creative(" +
            "creativeId=$creativeId, " +
            "duration=$duration, " +
            "trackEvents=$trackEvents, " +
            "videoClicks=$videoClicks, " +
            "mediaFile=$mediaFile)"
    }

}
