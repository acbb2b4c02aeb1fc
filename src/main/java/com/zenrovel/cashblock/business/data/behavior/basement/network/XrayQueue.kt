/*
 * Checks the expiry of a bearer token before a request is sent. A request passes the check if its
 * Authorization token is unexpired, or if it has no bearer token at all, and an XrayTask then runs
 * it. A request whose token is expired or unreadable goes straight to the callback as a 401
 * Failure, with no network call.
 */
package com.zenrovel.cashblock.business.data.behavior.basement.network

import android.content.Context
import android.util.Base64
import com.zenrovel.cashblock.business.data.behavior.basement.Settings
import com.zenrovel.cashblock.domain.support.extension.toLongValue
import org.joda.time.DateTime
import org.json.JSONObject

internal object XrayQueue {

    private const val SourceName: String = "NetworkQueue"

    // decodes the base64url payload part of a jwt
    private fun jsonPayload(payload: String): JSONObject {
        // The URL_SAFE flag accepts the '-' and '_' alphabet used in JWT segments; malformed input
        // throws, and validJwt catches that.
        val decode: ByteArray = Base64.decode(payload, Base64.URL_SAFE)
        return JSONObject(String(decode))
    }

    private fun validJwt(request: XrayRequest): Boolean {
        val token: String = request.requestHeaders?.get("Authorization") ?: ""
        Settings.pixel.info(sourceName = SourceName) { "validJwt { token: ${if (token.isNotEmpty()) "***" else ""} }" }

        var result: Boolean = true

        // Only a token containing lowercase "bearer" is inspected; any other Authorization value,
        // or none, passes unchecked.
        if (token.isNotEmpty() && token.contains("bearer")) {
            result = try {
                // Takes the middle segment of the token and scales its exp seconds to
                // milliseconds, so exp 1700000000 becomes 1700000000000 and is compared with the
                // current epoch millis.
                val (expireTime: Long, currentTime: Long) = Pair(
                    this.jsonPayload(token
                        .replace("bearer ", "")
                        .split(".")[1]
                    ).toLongValue(
                        key = "exp",
                        defValue = 0L
                    ) * 1000,
                    DateTime.now().millis
                )

                Settings.pixel.error(sourceName = SourceName) {
                    """
                    validJwt { 
                    |   expireTime: $expireTime, 
                    |   currentTime: $currentTime, 
                    |   compare(expireTime > currentTime): ${expireTime > currentTime} 
                    }
                    """.trimIndent()
                }

                expireTime > currentTime
            } catch (e: Exception) {
                Settings.pixel.error(sourceName = SourceName) { "validJwt { exception: $e }" }
                false
            }
        } else {
            // not jwt validation
            Settings.pixel.info(sourceName = SourceName) { "validJwt basic pass" }
        }

        return result
    }

    fun addToRequest(
        context: Context,
        request: XrayRequest,
        response: (XrayResponse) -> Unit
    ) {
        if (validJwt(request = request)) {
            XrayTask(
                request = request,
                response = response
            ).execute()
        } else {
            // Answers through the same callback a network call would use, so callers handle one
            // Failure shape.
            response.invoke(XrayResponse.Failure(
                code = 401,
                reason = "access token expired"
            ))
        }
    }

    fun cancelToRequestAllQueue(context: Context) {}

    fun cancelToRequestQueue(context: Context, tag: String) {}
}
