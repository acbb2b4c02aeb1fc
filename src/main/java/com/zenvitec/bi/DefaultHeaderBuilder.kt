/*
 * Supplies the fixed request headers, a JSON content type and the UUID given to the constructor,
 * as a fresh map on each getHeaders call.
 */
package com.zenvitec.bi

class DefaultHeaderBuilder(buzzUUId: String) : HeadersBuilder {
    private val buzzUuid = buzzUUId

    override fun getHeaders(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            put(BUZZ_HEADER_CONTENT_TYPE, "application/json")
            put(BUZZ_HEADER_BUZZ_UUID, buzzUuid)
        }
    }

    companion object {
        const val BUZZ_HEADER_CONTENT_TYPE = "Content-Type"
        const val BUZZ_HEADER_BUZZ_UUID = "Buzz-UUId"
    }
}
