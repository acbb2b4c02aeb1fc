/*
 * Represents one tracking entry: an event name, a time offset, a URL and a running count of sends
 * that callers update in place.
 */
package ad.vast

class Tracking (

    /**
     * 追踪事件
     */
    val event: String,

    /**
     * 追踪时间偏移量
     */
    val offset: Double,

    /**
     * 追踪链接地址
     */
    var url: String,

    /**
     * 已发送次数
     */
    var sendCount: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Tracking) return false

        if (event != other.event) return false
        if (offset != other.offset) return false
        if (url != other.url) return false
        // sendCount is part of equality and hashing. So an entry compares unequal to its own
        // earlier copy once its count changes.
        if (sendCount != other.sendCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = event.hashCode()
        result = 31 * result + offset.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + sendCount
        return result
    }

    override fun toString(): String {
        return "Tracking(" +
            "event=$event, " +
            "offset=$offset, " +
            "url=$url, " +
            "sendCount=$sendCount)"
    }

}
