/*
 * Holds a click-through URL and the list of click-tracking URLs. The list is a val whose contents
 * callers can add to.
 */
package ad.vast

class VideoClicks (

    /**
     * 点击链接地址
     */
    var clickThrough: String,

    /**
     * 点击跟踪链接地址
     */
    val clickTracking: MutableList<String>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoClicks) return false

        if (clickThrough != other.clickThrough) return false
        // List equality is element by element and order-sensitive, so the same URLs in another
        // order compare unequal.
        if (clickTracking != other.clickTracking) return false

        return true
    }

    override fun hashCode(): Int {
        var result = clickThrough.hashCode()
        result = 31 * result + clickTracking.hashCode()
        return result
    }

    override fun toString(): String {
        return "VideoClicks(" +
            "clickThrough=$clickThrough, " +
            "clickTracking=$clickTracking)"
    }

}
