/*
 * Models a call's outcome as a Success holding the raw body text or a Failure with an optional
 * reason and JSON body; each carries a status code.
 */
package com.zenrovel.cashblock.business.data.behavior.basement.network

import org.json.JSONObject

sealed class XrayResponse {
    data class Success(
        val code: Int,
        val headers: HashMap<String, String>? = null,
        val body: String
    ) : XrayResponse()

    data class Failure(
        val code: Int,
        val headers: HashMap<String, String>? = null,
        val reason: String? = null,
        val body: JSONObject? = null
    ) : XrayResponse()
}
