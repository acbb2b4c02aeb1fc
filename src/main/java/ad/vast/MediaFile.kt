/*
 * Describes one media file by its delivery, type, pixel size and URL, and compares, hashes and
 * prints it field by field.
 */
package ad.vast

class MediaFile (

    /**
     * 方法
     */
    var delivery: String,

    /**
     * 类型
     */
    var type: String,

    /**
     * 视频宽度
     */
    var width: Int,

    /**
     * 视频高度
     */
    var height: Int,

    /**
     * 链接地址
     */
    var url: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaFile) return false

        if (delivery != other.delivery) return false
        if (type != other.type) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (url != other.url) return false

        return true
    }

    /**
     * Folds the fields in declaration order as result = 31 * result + next, wrapping on Int
     * overflow. For example, width 16 and height 9 give a different hash than width 9 and height
     * 16.
     */
    override fun hashCode(): Int {
        var result = delivery.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "MediaFile(" +
            "delivery=$delivery, " +
            "type=$type, " +
            "width=$width, " +
            "height=$height, " +
            "url=$url)"
    }

}
