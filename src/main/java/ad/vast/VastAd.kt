/*
 * Aggregates one ad: header strings, a creative with six pre-seeded empty tracking lists, native
 * fields, playback URLs, verification, error and vendor data. Every field starts at an empty or
 * default value. The val references stay fixed while their contents change, so callers edit, for
 * example, creative.duration rather than replace creative.
 */
package ad.vast

class VastAd {

    /**
     * 广告ID
     */
    var adId: String = ""

    /**
     * AdSystem
     */
    var adSystem: String = ""

    /**
     * AdTitle
     */
    var adTitle: String = ""

    /**
     * 描述
     */
    var description: String = ""

    /**
     * 创意
     */
    val creative: Creative2 = Creative2(
        0, 0, mutableMapOf(
            "imp" to mutableListOf(), "start" to mutableListOf(), "qtr1" to mutableListOf(),
            "qtr2" to mutableListOf(), "qtr3" to mutableListOf(), "qtr4" to mutableListOf()),
        VideoClicks("", mutableListOf()), MediaFile("", "", 0, 0, ""))

    /**
     * 原生属性
     */
    val nativeItem: NativeItem = NativeItem("", "", "", "", "",
        "", "", "", "", "", "", "")

    /**
     * ATP播放类型地址
     */
    var playTypeAtpUrl: String = ""

    /**
     * CTP播放类型地址
     */
    var playTypeCtpUrl: String = ""

    /**
     * 可见度达成率
     */
    var viewableRate: Int = 100

    /**
     * 视频宽高比
     */
    var videoAspectRatio: String = "16:9"

    /**
     * 验证
     */
    val verification: Verification = Verification("", "", "", "", "")

    /**
     * 广告错误
     */
    val error: VastAdError = VastAdError("", "")

    /**
     * 供应者
     */
    val vendor: Vendor = Vendor("", "", "")

    /**
     * 重置跟踪创意已发送次数
     */
    fun resetSendCounts() {
        // Only zeroes the counts; the six seeded keys and any added ones keep their entries.
        for ((key, _) in creative.trackEvents) {
            creative.trackEvents[key]?.forEach {
                it.sendCount = 0
            }
        }
    }

    override fun toString(): String {
        // Prints full detail only when errorCode is exactly "E000"; any other code yields just the
        // error code and message. Verification and vendor are left out of both forms.
        return if (error.errorCode == "E000") {
            """
        VastAd {
            adId = $adId
            adSystem = $adSystem
            adTitle = $adTitle
            description = $description
            creative = $creative
            nativeItem = $nativeItem
            playTypeAtpUrl = $playTypeAtpUrl
            playTypeCtpUrl = $playTypeCtpUrl
            viewableRate = $viewableRate
            videoAspectRatio = $videoAspectRatio
            errorCode = ${error.errorCode}
            errorMessage = ${error.errorMessage}
        }
            """.trimIndent()
        } else {
            """
        VastAd {
            errorCode = ${error.errorCode}
            errorMessage = ${error.errorMessage}
        }
            """.trimIndent()
        }
    }

}
