/*
 * Holds twelve string fields describing a native ad, such as the logo, titles, copy text and
 * landing-page labels. Equality, hashing and printing each cover every field in declaration order.
 */
package ad.vast

class NativeItem (

    /**
     * 图标路径
     */
    var logo: String,

    /**
     * 广告商名称
     */
    var name: String,

    /**
     * 广告主标题
     */
    var title: String,

    /**
     * 广告渠道名称
     */
    var adChannel: String,

    /**
     * 广告名称
     */
    var adIdentity: String,

    /**
     * 广告正文文案
     */
    var bodyCopy: String,

    /**
     * 封面图
     */
    var thumbnail: String,

    /**
     * 广告副文案
     */
    var subCopy: String,

    /**
     * 落地页按钮
     */
    var landingButton: String,

    /**
     * 落地页标题
     */
    var landingTitle: String,

    /**
     * Show endcard
     */
    var endCard: String,

    /**
     * CoViLog
     */
    var coviLog: String

) {

    /**
     * The result reflects field values at the time of the call, since every field is a var and can
     * change after construction.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NativeItem) return false

        // Checks run in declaration order and stop at the first differing field. String comparison
        // here is by content, not identity.
        if (logo != other.logo) return false
        if (name != other.name) return false
        if (title != other.title) return false
        if (adChannel != other.adChannel) return false
        if (adIdentity != other.adIdentity) return false
        if (bodyCopy != other.bodyCopy) return false
        if (thumbnail != other.thumbnail) return false
        if (subCopy != other.subCopy) return false
        if (landingButton != other.landingButton) return false
        if (landingTitle != other.landingTitle) return false
        if (endCard != other.endCard) return false
        if (coviLog != other.coviLog) return false

        return true
    }

    /**
     * Uses the same 31-multiplier fold as the other models, over all twelve strings. An item whose
     * strings are all unchanged keeps its hash, but editing any one field, such as title,
     * generally changes it.
     */
    override fun hashCode(): Int {
        var result = logo.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + adChannel.hashCode()
        result = 31 * result + adIdentity.hashCode()
        result = 31 * result + bodyCopy.hashCode()
        result = 31 * result + thumbnail.hashCode()
        result = 31 * result + subCopy.hashCode()
        result = 31 * result + landingButton.hashCode()
        result = 31 * result + landingTitle.hashCode()
        result = 31 * result + endCard.hashCode()
        result = 31 * result + coviLog.hashCode()
        return result
    }

    /**
     * Output lists the fields in constructor order, in name=value form separated by commas.
     */
    override fun toString(): String {
        return "NativeItem(" +
            "logo=$logo, " +
            "name=$name, " +
            "title=$title, " +
            "adChannel=$adChannel, " +
            "adIdentity=$adIdentity, " +
            "bodyCopy=$bodyCopy, " +
            "thumbnail=$thumbnail, " +
            "subCopy=$subCopy, " +
            "landingButton=$landingButton, " +
            "landingTitle=$landingTitle, " +
            "endCard=$endCard, " +
            "coviLog=$coviLog)"
    }

}
