/*
 * Checks that VastParser fills a VastAd from VAST XML in three ways: a full ad read from a
 * resource file, the same ad with optional elements cut out, and three error answers. Each case
 * builds a fresh VastAd and reads the parsed fields straight off it.
 */
package app.vast

import ad.vast.VastAd
import org.junit.Assert.assertEquals
import org.junit.Test

class VastParserTest {
    /**
     * VastParser writes into the VastAd it is given. Using also returns that same ad once parse
     * has run.
     */
    private fun parse(xml: String) = VastAd().also { VastParser(xml, it).parse() }

    private fun adXml() = javaClass.classLoader.getResource("adserver/vast/ad.xml")!!.readText().replace("{server}", "http://s")

    @Test
    fun `a VAST document becomes the ad with its media, trackings, clicks, native item and verification`() {
        val ad = parse(adXml())

        assertEquals("E000", ad.error.errorCode)
        assertEquals("7001", ad.adId)
        assertEquals(501, ad.creative.creativeId)
        assertEquals(4, ad.creative.duration)
        with(ad.creative.mediaFile) { assertEquals(listOf("video/mp4", "http://s/vast/media/ad.mp4", 64), listOf(type, url, width)) }
        // Each tracking URL is cut to the part after track/ and paired with its offset, so events
        // can be compared without the host. The qtr4 key is expected to carry the complete URL.
        val trackings = ad.creative.trackEvents.mapValues { (_, list) -> list.map { it.url.substringAfter("track/") to it.offset } }
        assertEquals(listOf("imp?ad=7001" to 0.0), trackings["imp"])
        assertEquals(listOf("qtr1?ad=7001" to 1.0), trackings["qtr1"])
        assertEquals(listOf("complete?ad=7001" to 4.0), trackings["qtr4"])
        assertEquals(listOf("sec2?ad=7001" to 2.0), trackings["sec2"])
        assertEquals("https://shop.example/spring", ad.creative.videoClicks.clickThrough)
        assertEquals(listOf("http://s/vast/track/click?ad=7001"), ad.creative.videoClicks.clickTracking)
        assertEquals("http://s/vast/track/ctp?ad=7001", ad.playTypeCtpUrl)
        with(ad.nativeItem) { assertEquals(listOf("Spring sale", "Shop now", "http://s/vast/media/thumb.png", "Y"), listOf(title, landingButton, thumbnail, coviLog)) }
        with(ad.verification) { assertEquals(listOf("measure.example-omid", "http://s/vast/media/verify.js", "campaign=7001"), listOf(vendor, javascriptResourceUrl, verificationParameters)) }
        assertEquals("covi", ad.vendor.name)
        assertEquals(50, ad.viewableRate)
    }

    @Test
    fun `an inline ad without the optional Description or Extensions is read whole`() {
        // DOT_MATCHES_ALL lets .* span the line breaks inside each element. Because .* is greedy,
        // it would also remove everything between two blocks of the same name.
        val ad = parse(adXml().replace(Regex("<Description>.*</Description>|<Extensions>.*</Extensions>", RegexOption.DOT_MATCHES_ALL), ""))
        assertEquals("E000", ad.error.errorCode)
        assertEquals("http://s/vast/media/ad.mp4", ad.creative.mediaFile.url)
    }

    @Test
    fun `error answers carry their code and message`() {
        val error = parse("<Error><Code>E100</Code><Message>No ad</Message></Error>").error
        assertEquals("E100" to "No ad", error.errorCode to error.errorMessage)
        // The &amp; becomes & after parsing. The expected code and message are the values of the
        // code and message query parameters in the error URL.
        val wrapper = parse("<VAST version=\"3.0\"><Error>http://s/err?code=E002&amp;message=pcode</Error></VAST>").error
        assertEquals("E002" to "pcode", wrapper.errorCode to wrapper.errorMessage)
        // an answer that cannot be read is an error of its own, not an ad without a code
        assertEquals("E999", parse("<VAST version=\"3.0\"><Error>not a url</Error></VAST>").error.errorCode)
    }
}
