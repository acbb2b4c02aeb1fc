/*
 * Parses a VAST XML string into a caller-supplied VastAd by filling its fields in place. parse
 * turns the text into a DOM tree and routes on the root element: a VAST root with an Ad goes to
 * parseInLine, a VAST root without one goes to handleWrapperError, and an Error root goes to
 * handleErrorResponse. Small helpers do all tag lookup, text reading and attribute reading. The
 * error code on the VastAd records the outcome: E000 after a complete inline parse, E999 when any
 * step throws, or the code taken from an error response.
 */
package app.vast

import ad.vast.Tracking
import ad.vast.VastAd
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.nio.charset.StandardCharsets
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.w3c.dom.NodeList
import org.xml.sax.SAXException
import org.xml.sax.SAXParseException

class VastParser {
    /**
     * Target object that every handler writes into; when it is null the handlers return at once,
     * so parse only checks that the XML can be parsed.
     */
    private val vastAd: VastAd?
    private val xmlText: String

    constructor(xmlText: String, vastAd: VastAd?) {
        this.xmlText = xmlText
        this.vastAd = vastAd
    }

    /**
     * Any exception thrown after the blank check is caught by runCatching and handled in
     * onFailure, so a missing required element or a bad number becomes an E999 error instead of a
     * crash. Only SAX failures are thrown again, as the custom exception.
     */
    fun parse() {
        // Blank input, meaning empty or whitespace only, is rejected before any parsing, and this
        // throw is not caught by the runCatching below.
        if (xmlText.isBlank()) {
            throw kr.co.dorlaro.coviad.CoviException("text가 빈 값입니다.")
        }
        val result = runCatching {
            // The string is encoded as UTF-8 bytes for the parser, which then reads them as a byte
            // stream.
            val inTextStream: InputStream = ByteArrayInputStream(xmlText.toByteArray(StandardCharsets.UTF_8))
            val factory =
                DocumentBuilderFactory.newInstance() // Create a root DocumentBuilder instance for generating a DOM Tree from an XML document
            // DOCTYPE declarations are refused where the parser supports it
            try {
                // Parsers that do not know this feature throw ParserConfigurationException; it is
                // ignored and parsing goes on with the factory defaults.
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
            } catch (ignored: ParserConfigurationException) {
            }
            val builder = factory.newDocumentBuilder()
            val document = builder.parse(inTextStream) // Parse a document object generated from the XML document
            // Merges adjacent text nodes and drops empty ones under the root before any lookup.
            document.getDocumentElement().normalize()
            val root = document.documentElement
            val rootName = root.nodeName
            if (rootName == "VAST") {
                // getElementsByTagName searches all descendants, so an Ad element nested at any
                // depth counts as an inline response.
                val hasAd = root.getElementsByTagName("Ad").item(0) != null
                if (hasAd) parseInLine(root) else handleWrapperError(root)
            } else if (rootName == "Error") {
                handleErrorResponse(root)
            }
        }.onFailure { exception ->
            exception.printStackTrace()
            // Any fields already set by the failed handler are kept; only the error pair is
            // overwritten here.
            vastAd?.error?.errorCode = "E999"
            vastAd?.error?.errorMessage = "기타 오류 : $exception"

            // IOException, ParserConfigurationException and any exception type not listed here end
            // with the E999 state and parse returns normally.
            when (exception) {
                is IOException -> {
                }

                is ParserConfigurationException -> {
                }

                is SAXException -> {
                    // Handle error here when InputStream does not contain parsable XML data
                    throw kr.co.dorlaro.coviad.CoviException("유효하지 않은 포맷입니다.")
                }

                is SAXParseException -> {
                    // Handle error here in case XML document does not conform to defined XML specification
                    throw kr.co.dorlaro.coviad.CoviException("유효하지 않은 포맷입니다.")
                }
            }
        }

    }

    /**
     * Reads the first Code and Message descendants. If either is absent, item(0) is null and the
     * textContent access throws, which parse records as E999.
     */
    private fun handleErrorResponse(root: Element) {
        if (vastAd == null) return
        val code = root.getElementsByTagName("Code").item(0).textContent.trim()
        val message = root.getElementsByTagName("Message").item(0).textContent.trim()
        vastAd?.error?.errorCode = code
        vastAd?.error?.errorMessage = message
    }

    /**
     * The first Error descendant must exist and hold an absolute URL. The code and message query
     * parameters must both be present, or the !! checks throw and E999 is recorded.
     */
    private fun handleWrapperError(root: Node) {
        if (vastAd == null) return
        // the Error element holds a URL whose query carries code and message
        val errorNode = getFirstElement(root, "Error")
        val errorUrl = getTextContent(errorNode!!)
        val url = URL(errorUrl)
        val code = getUrlParameter(url, "code")!!
        val message = getUrlParameter(url, "message")!!
        vastAd?.error?.errorCode = code
        vastAd?.error?.errorMessage = message
    }

    /**
     * Splits the raw query on "&" and each pair on "=", then returns the value of the first pair
     * whose name matches. For example, "code=E101&message=x" with key "code" gives "E101". Text
     * after a second "=" is dropped, values are not percent-decoded, and a missing key gives null.
     * The URL must carry a query, because the split is called on the result of url.query directly.
     */
    private fun getUrlParameter(url: URL, key: String): String? {
        val query = url.query
        return query
            .split("&")
            .map { it.split("=").let { parts -> (parts.firstOrNull() ?: "") to (parts.drop(1).firstOrNull() ?: "") } }
            .find { it.first == key }
            ?.second
    }

    /**
     * Returns the first matching descendant at any depth, not only among direct children, or null
     * when none exists.
     */
    private fun getFirstElement(parent: Node?, tagName: String?): Node? {
        return getElementsByTag(parent, tagName).item(0)
    }

    private fun getElement(root: Node?, elementName: String?): Node? {
        return getFirstElement(root, elementName)
    }

    /**
     * The parent must be a non-null Element. A null parent fails the !! check, and a non-Element
     * node fails the cast. Callers pass results of earlier lookups here, so one missing container
     * element makes the next lookup throw.
     */
    private fun getElementsByTag(parent: Node?, tagName: String?): NodeList {
        val elem = parent as Element?
        return elem!!.getElementsByTagName(tagName)
    }

    private fun getTextContent(node: Node): String {
        return node.textContent.trim()
    }

    /**
     * Returns an empty string when the node has no attribute map or lacks the attribute, so
     * callers that convert the result with toInt throw NumberFormatException on a missing
     * attribute.
     */
    private fun getAttribute(node: Node, attributeName: String?): String {
        val attribute = ""
        val attributes = node.attributes ?: return attribute
        val m_attribute = node.attributes.getNamedItem(attributeName) ?: return attribute
        return m_attribute.nodeValue
    }

    /**
     * Walks the Ad, InLine, Creatives, Creative and Linear chain, always taking the first match.
     * Each block writes its own part of the VastAd, and any required element that is absent throws
     * and ends the walk early.
     */
    private fun parseInLine(root: Node) {
        if (vastAd == null) return
        // Ad
        val ad = getFirstElement(root, "Ad")
        // An Ad without an id attribute gets an empty adId rather than failing.
        vastAd?.adId = getAttribute(ad!!, "id")

        // InLine
        val inLine = getFirstElement(ad, "InLine")

        // AdSystem
        val adSystem = getFirstElement(inLine, "AdSystem")
        vastAd?.adSystem = getTextContent(adSystem!!)

        // AdTitle
        val adTitle = getFirstElement(inLine, "AdTitle")
        vastAd?.adTitle = getTextContent(adTitle!!)

        // Impression
        val impressions = getElementsByTag(inLine, "Impression")
        for (i in 0 until impressions.length) {
            val impression = impressions.item(i)
            val url = getTextContent(impression)
            // Impression URLs are appended only if the map already holds an "imp" list; when it
            // does not, the safe call skips the add without any error.
            vastAd?.creative?.trackEvents?.get("imp")?.add(Tracking("imp", 0.0, url, 0))
        }

        // Description
        val description = getFirstElement(inLine, "Description")
        // Description is optional and leaves the existing value untouched when it is absent.
        if (description != null) vastAd?.description = getTextContent(description)

        // Creatives
        val creatives = getFirstElement(inLine, "Creatives")

        // Creative
        val creative = getFirstElement(creatives, "Creative")
        // The Creative id attribute must be an integer; when it is missing, the empty string fails
        // toInt.
        vastAd?.creative?.creativeId = getAttribute(creative!!, "id").toInt()

        // Duration
        val linear = getFirstElement(creative, "Linear")
        val duration = getFirstElement(linear, "Duration")
        val duration_string = getTextContent(duration!!)
        // The duration text must be accepted by TimeOffsetParser, because a null result fails the
        // !! check. The same value is used later for the quartile offsets.
        vastAd?.creative?.duration = TimeOffsetParser.toSeconds(duration_string)!!
        val durationSeconds = TimeOffsetParser.toSeconds(duration_string)!!

        // TrackingEvents
        val trackingEvents = getFirstElement(linear, "TrackingEvents")

        // TrackingEvent
        val trackings = getElementsByTag(trackingEvents, "Tracking")
        for (i in 0 until trackings.length) {
            val tracking = trackings.item(i)
            val event = getAttribute(tracking, "event")
            val url = getTextContent(tracking)

            // Unknown event names are ignored. For start and the quartile events, the matching
            // list must already exist in trackEvents, since only progress creates its own list.
            when (event) {
                "start" -> {
                    vastAd?.creative?.trackEvents?.get("start")?.add(Tracking("start", 0.0, url, 0))
                }

                "progress" -> {
                    // Progress requires an offset attribute that TimeOffsetParser accepts. The map
                    // key is "sec" followed by the returned seconds value, so progress events with
                    // the same offset share one list.
                    val offset = getAttribute(tracking, "offset")
                    val offsetSeconds = TimeOffsetParser.toSeconds(offset)!!

                    val key = "sec" + offsetSeconds
                    // A progress tracker with a blank URL is skipped, and no list is created for
                    // its key.
                    if (url.isNotBlank()) {
                        if (!vastAd?.creative?.trackEvents?.containsKey(key)!!) vastAd?.creative?.trackEvents?.set(
                            key,
                            mutableListOf()
                        )
                        vastAd?.creative?.trackEvents?.get(key)?.add(Tracking("progress$offsetSeconds", offsetSeconds * 1.0, url, 0))
                    }
                }

                "complete" -> {
                    // Each quartile offset is the duration scaled by 25, 50, 75 or 100, rounded
                    // with rint and divided by 100, which gives the quarter point to two decimal
                    // places. For a 30-second duration: 7.5, 15.0, 22.5 and 30.0.
                    vastAd?.creative?.trackEvents?.get("qtr4")?.add(Tracking("qtr4", Math.rint(durationSeconds * 100 * 1.0) / 100, url, 0))
                }

                "firstQuartile" -> {
                    vastAd?.creative?.trackEvents?.get("qtr1")?.add(Tracking("qtr1", Math.rint(durationSeconds * 25 * 1.0) / 100, url, 0))
                }

                "midpoint" -> {
                    vastAd?.creative?.trackEvents?.get("qtr2")?.add(Tracking("qtr2", Math.rint(durationSeconds * 50 * 1.0) / 100, url, 0))
                }

                "thirdQuartile" -> {
                    vastAd?.creative?.trackEvents?.get("qtr3")?.add(Tracking("qtr3", Math.rint(durationSeconds * 75 * 1.0) / 100, url, 0))
                }
            }
        }

        // VideoClicks
        val videoClicks = getFirstElement(linear, "VideoClicks")
        if (videoClicks != null) {
            // VideoClicks is optional, but when it is present it must contain a ClickThrough
            // element and the VastAd must have a videoClicks object. ClickTracking URLs are
            // appended in document order.
            val clickTags = vastAd?.creative?.videoClicks
            val clickThrough = getFirstElement(videoClicks, "ClickThrough")
            clickTags!!.clickThrough = getTextContent(clickThrough!!)

            val clicks = getElementsByTag(videoClicks, "ClickTracking")
            for (i in 0 until clicks.length) {
                val clickTracking = clicks.item(i)
                val url = getTextContent(clickTracking)
                clickTags.clickTracking.add(url)
            }
        }

        // MediaFiles
        val mediaFiles = getFirstElement(linear, "MediaFiles")

        // only video/mp4 media files are taken
        val mediaFilesWithClean= getElementsByTag(mediaFiles, "MediaFile")
        // Every video/mp4 entry writes to the same mediaFile object, so when there are several,
        // the last one in the document wins. Width and height must be integer attributes, or toInt
        // throws.
        for (i in 0 until mediaFilesWithClean.length) {
           val mediaFileWithClean = mediaFilesWithClean.item(i)
            if(getAttribute(mediaFileWithClean, "type") == "video/mp4") {
                val mediaFile = vastAd?.creative?.mediaFile
                mediaFile!!.delivery = getAttribute(mediaFileWithClean, "delivery")
                mediaFile.type = getAttribute(mediaFileWithClean, "type")
                mediaFile.width = getAttribute(mediaFileWithClean, "width").toInt()
                mediaFile.height = getAttribute(mediaFileWithClean, "height").toInt()

                val url = mediaFileWithClean.textContent.trim()

                mediaFile.url = url
            }
        }


        // Extensions
        val extensions = getFirstElement(inLine, "Extensions")
        // Extensions are optional. Each Extension is dispatched on its type attribute, and unknown
        // types are skipped.
        if (extensions != null) {
            val extensionNodes = getElementsByTag(extensions, "Extension")
            for (i in 0 until extensionNodes.length) {
                val extensionNode = extensionNodes.item(i)
                val extensionType = getAttribute(extensionNode, "type")
                when (extensionType) {
                    "play_type" -> {
                        // Tracking
                        val trackings = getElementsByTag(extensionNode, "Tracking")
                        for (j in 0 until trackings.length) {
                            val tracking = trackings.item(j)
                            val event = getAttribute(tracking, "event")
                            val url = getTextContent(tracking)
                            if (event == "atp") {
                                vastAd?.playTypeAtpUrl = url
                            } else if (event == "ctp"){
                                vastAd?.playTypeCtpUrl = url
                            }
                        }
                    }

                    "video_aspect_ratio" -> {
                        // VideoAspectRatio
                        val videoAspectRatio = getElement(extensionNode, "VideoAspectRatio")
                        // A video_aspect_ratio extension must contain a VideoAspectRatio element.
                        vastAd?.videoAspectRatio = getTextContent(videoAspectRatio!!)
                    }

                    "AdVerifications" -> {
                        // AdVerifications
                        val adVerificationsNode = getFirstElement(extensionNode, "AdVerifications")

                        // AdVerification
                        val adVerifications =
                            getElementsByTag(adVerificationsNode, "Verification")
                        // Every Verification writes to the single verification object, so only the
                        // last one's values remain. Each Verification must contain a
                        // JavaScriptResource element.
                        for (i in 0 until adVerifications.length) {
                            val adVerification = adVerifications.item(i)
                            val vendor = getAttribute(adVerification, "vendor")

                            // JavaScriptResource
                            val javaScriptResourceNode =
                                getFirstElement(adVerification, "JavaScriptResource")!!
                            val apiFramework = getAttribute(javaScriptResourceNode, "apiFramework")
                            val opt = getAttribute(javaScriptResourceNode, "browserOptional")
                            val javaScriptResource = getTextContent(javaScriptResourceNode)

                            // A missing VerificationParameters element gives an empty string
                            // rather than an error.
                            val verificationParameters = if (getFirstElement(
                                    adVerification,
                                    "VerificationParameters"
                                ) != null
                            )
                                getTextContent(getFirstElement(adVerification, "VerificationParameters")!!) else ""

                            vastAd?.verification?.vendor = vendor
                            vastAd?.verification?.apiFramework = apiFramework
                            vastAd?.verification?.browserOptional = opt
                            vastAd?.verification?.javascriptResourceUrl = javaScriptResource
                            vastAd?.verification?.verificationParameters = verificationParameters

                        }
                    }

                    "3rd_vendor" -> {
                        val vendors = getElementsByTag(extensionNode, "Vendor")
                        for (i in 0 until vendors.length) {
                            val vendor = vendors.item(i)
                            val attr = getAttribute(vendor, "attr")
                            val content = getTextContent(vendor)
                            // Vendor entries are matched by their attr attribute; unrecognized
                            // attr values are ignored, and a repeated attr overwrites the earlier
                            // value.
                            when (attr) {
                                "role" -> vastAd?.vendor?.role = content
                                "name" -> vastAd?.vendor?.name = content
                                "body" -> vastAd?.vendor?.body = content
                            }
                        }
                    }

                    "native_item" -> {
                        val nativeItems = getElementsByTag(extensionNode, "NativeItem")
                        for (i in 0 until nativeItems.length) {
                            val nativeItem = nativeItems.item(i)
                            val attr = getAttribute(nativeItem, "attr")
                            val content = getTextContent(nativeItem)
                            // Same pattern as the vendor entries: each attr value selects one
                            // nativeItem field, unknown values are skipped, and repeats overwrite
                            // earlier ones.
                            when (attr) {
                                "title" -> vastAd?.nativeItem?.title = content
                                "thumbnail" -> vastAd?.nativeItem?.thumbnail = content
                                "name" -> vastAd?.nativeItem?.name = content
                                "body_copy" -> vastAd?.nativeItem?.bodyCopy = content
                                "logo" -> vastAd?.nativeItem?.logo = content
                                "ad_identity" -> vastAd?.nativeItem?.adIdentity = content
                                "ad_channel" -> vastAd?.nativeItem?.adChannel = content
                                "landing_title" -> vastAd?.nativeItem?.landingTitle = content
                                "landing_button" -> vastAd?.nativeItem?.landingButton = content
                                "covi_logo" -> vastAd?.nativeItem?.coviLog = content
                                "end_card" -> vastAd?.nativeItem?.endCard = content
                                "sub_copy" -> vastAd?.nativeItem?.subCopy = content
                            }
                        }
                    }

                    "viewable_rate" -> {
                        val rate = getElement(extensionNode, "Rate")
                        // The Rate element is required and its text must be an integer.
                        vastAd?.viewableRate = getTextContent(rate!!).toInt()
                    }
                }
            }
        }

        // Runs only when every earlier step succeeded, so a failure part way through leaves the
        // E999 pair set in parse instead.
        vastAd?.error?.errorCode = "E000"
        vastAd?.error?.errorMessage = "No Error"
    }
}
