/*
 * Bridges JavaScript in a WebView to the BuzzBooster API. The page sends a JSON string whose
 * method field picks an action and whose parameters object carries its inputs, and postMessage
 * dispatches it. handle defines a global JavaScript object that forwards to window.BuzzBooster, so
 * it only works once an instance is exposed to the WebView under NAME. Parse errors, missing keys
 * and failures inside the called methods are logged and never reach the page.
 */
package com.zenvitec.booster.external

import android.app.Activity
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.zenvitec.booster.internal.feature.event.infrastructure.EventValueMapper
import com.zenvitec.booster.internal.library.logger.BuzzLog
import org.json.JSONException
import org.json.JSONObject

class BuzzBoosterJavaScriptInterface(
    private val activity: Activity
) {
    /**
     * Converts the setUser properties object into event values.
     */
    private val eventValueMapper = EventValueMapper()

    /**
     * Annotated so page scripts can call it. WebView invokes such methods on a background thread,
     * not the main thread.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun postMessage(message: String) {
        // Malformed JSON is logged and the message dropped.
        val jsonObject = try {
            JSONObject(message)
        } catch (e: JSONException) {
            BuzzLog.e(NAME, "Error occurred while parsing javascript message", e)
            return
        }

        if (jsonObject.keys() == JSONObject.NULL && !jsonObject.has(Keys.METHOD)) {
            BuzzLog.e(NAME, "JsonObject is null or does not have 'method' key")
            return
        }

        // getString and getJSONObject throw on a missing key, so an incomplete message such as
        // sendEvent without event_values ends in the catch below and is only logged.
        try {
            when (val method = jsonObject.getString(Keys.METHOD)) {
                MessageType.SEND_EVENT -> {
                    val parameters = jsonObject.getJSONObject(Keys.PARAMETERS)
                    val eventName = parameters.getString(Keys.EVENT_NAME)
                    val eventValues = parameters.getJSONObject(Keys.EVENT_VALUES)
                    // Event values are passed as the raw JSONObject, while setUser converts its
                    // properties first.
                    BuzzBooster.getInstance().sendEvent(eventName, eventValues)
                }

                MessageType.SHOW_HOME -> {
                    // The activity given at construction is the one every screen is shown from.
                    BuzzBooster.getInstance().showHome(activity)
                }

                MessageType.SHOW_IN_APP_MESSAGE -> {
                    BuzzBooster.getInstance().showInAppMessage(activity)
                }

                MessageType.SHOW_NAVER_PAY_EXCHANGE -> {
                    BuzzBooster.getInstance().showNaverPayExchange(activity)
                }

                MessageType.SET_USER -> {
                    val parameters = jsonObject.getJSONObject(Keys.PARAMETERS)
                    // Both user_id and properties are required; a message missing either is logged
                    // and ignored.
                    val userId = parameters.getString(Keys.USER_ID)
                    val properties = parameters.getJSONObject(Keys.PROPERTIES)
                    val eventValues = eventValueMapper.eventValuesFrom(properties)
                    BuzzBooster.setUser(
                        BuzzBoosterUser(
                            userId,
                            null,
                            eventValues,
                        )
                    )
                }

                else -> {
                    // Unrecognised methods are logged and otherwise ignored.
                    BuzzLog.e(NAME, "Unknown method: $method")
                }
            }
        } catch (e: Exception) {
            BuzzLog.e(NAME, "Error occurred while handling javascript message", e)
        }
    }

    companion object {
        /**
         * Must equal the name the interface is exposed under, since the injected script calls
         * window.NAME.postMessage.
         */
        const val NAME: String = "BuzzBooster"

        fun handle(webView: WebView) {
            // The script declares a const, so evaluating it twice in the same page raises a
            // redeclaration error. The null callback means that error goes unreported.
            webView.evaluateJavascript(
                "const BuzzBoosterJavaScriptInterface = {postMessage: function(message) { window.$NAME.postMessage(message) }};",
                null
            )
        }
    }

    /**
     * Method names the page must send exactly.
     */
    private object MessageType {
        const val SHOW_HOME: String = "showHome"
        const val SHOW_IN_APP_MESSAGE: String = "showInAppMessage"
        const val SHOW_NAVER_PAY_EXCHANGE: String = "showNaverPayExchange"
        const val SEND_EVENT: String = "sendEvent"
        const val SET_USER: String = "setUser"
    }

    /**
     * JSON field names expected in incoming messages.
     */
    private object Keys {
        const val METHOD: String = "method"
        const val PARAMETERS: String = "parameters"
        const val EVENT_NAME: String = "event_name"
        const val EVENT_VALUES: String = "event_values"
        const val PROPERTIES: String = "properties"
        const val USER_ID: String = "user_id"
    }
}
