/*
 * Runs one HTTP request and turns its answer into a typed result. A caller builds the executor
 * with its endpoint, body and parser class, may set withTag and withIgnoreError, then calls
 * execute. execute adds standard headers and hands the request to XrayQueue, whose result comes
 * back through onSuccess or onFailure. Exactly one of the response's two callbacks is then called.
 * Base URLs come from the shared hostUrls map, which setHostUrl must fill before requests for that
 * host go out.
 */
package com.zenrovel.cashblock.business.data.behavior.basement

import android.app.Application
import android.content.Context
import com.zenrovel.cashblock.business.data.behavior.basement.network.XrayQueue
import com.zenrovel.cashblock.business.data.behavior.basement.network.XrayRequest
import com.zenrovel.cashblock.business.data.behavior.basement.network.XrayResponse
import com.zenrovel.cashblock.domain.basement.block.BlockInspection
import com.zenrovel.cashblock.domain.model.basement.entity.BlockDataBehaviorVerifier
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkHostType
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType
import com.zenrovel.cashblock.domain.support.extension.toDateTimeValue
import com.zenrovel.cashblock.domain.support.extension.toStringValue
import com.zenrovel.cashblock.domain.support.utility.InspectionUtility
import java.util.EnumMap
import org.json.JSONObject

/**
 * One API call: sends [body] to `<host>/<path>` through [XrayQueue] with the token the verifier makes
 * for [tokenType], parses a success with a new [clazz] instance and reports it to [response]. A 401,
 * 403, 503 or 410 answer first runs the verifier's unauthorized, forbidden, inspection or
 * service-closed action.
 */
class BehaviorExecutor<T : BehaviorFactory>(
    private val context: Context,
    private val appId: String,
    private val tokenType: BlockNetworkTokenType,
    private val hostType: BlockNetworkHostType? = null,
    private val behaviorVerifier: BlockDataBehaviorVerifier,
    private val path: String,
    private val version: String,
    private val method: Method,
    private val headers: HashMap<String, String>? = null,
    private val body: Map<String, Any?>? = null,
    private val clazz: Class<T>,
    private val response: IResponse<T>,
) {
    /** The HTTP method; [code] is the request's method code (XrayMethod's). */
    enum class Method(val code: Int) {
        GET(0),
        POST(1),
        PUT(2),
        DELETE(3),
    }

    interface IResponse<T> {
        fun onSuccess(success: T)
        fun onFailure(failure: Failure)
    }

    data class Failure(val code: Int, val errorCode: String, val errorMessage: String)

    /**
     * The tag defaults to the path, so a request without withTag can still be cancelled by its
     * path through cancelToQueue.
     */
    private var tag: String = path
    private var ignoreError: Boolean = false

    /** Names the request for [cancelToQueue]. */
    fun withTag(tag: String): BehaviorExecutor<T> = apply { this.tag = tag }

    /** With true, a refused request is only reported: the verifier's actions are not run. */
    fun withIgnoreError(ignoreError: Boolean): BehaviorExecutor<T> = apply { this.ignoreError = ignoreError }

    fun execute() {
        val property = Settings.property
        // The properties feed the headers below, so while the app package name is still empty they
        // are first loaded from the Application. A context whose applicationContext is not an
        // Application skips this step.
        if (property.appPackageName.isEmpty()) (context.applicationContext as? Application)?.let { Settings.retrieveProperties(it) }
        val requestHeaders = hashMapOf(
            "Authorization" to behaviorVerifier.createAccessToken(tokenType),
            "x-app-id" to appId,
            "x-api-version" to version,
            "x-os" to "${property.osName}:${property.osVersionCode}",
            "x-device-model" to property.deviceModel,
            "x-sdk-version" to "${property.sdkUnitName}:${property.sdkVersionName}",
            "x-app-version" to "${property.appPackageName}:${property.appVersionName}",
            "x-market" to property.appMarketType.value,
        )
        // Caller headers are added after the defaults, so a caller key such as x-api-version
        // replaces the default value.
        headers?.let { requestHeaders.putAll(it) }
        // The URL is the host's base with trailing slashes removed, plus a slash and the path:
        // base H/ and path v1/list give H/v1/list. A null hostType uses BLOCK, and a host with no
        // URL set gives just /v1/list. Null body values are dropped, so {a=1, b=null} sends {a=1}.
        val request = XrayRequest(
            requestTag = tag,
            requestMethod = method.code,
            requestUrl = "${hostUrl(hostType ?: BlockNetworkHostType.BLOCK).trimEnd('/')}/$path",
            requestHeaders = requestHeaders,
            requestBody = body?.let { map -> HashMap<String, Any>().apply { map.forEach { (k, v) -> if (v != null) put(k, v) } } },
        )
        XrayQueue.addToRequest(context, request) { result ->
            when (result) {
                is XrayResponse.Success -> onSuccess(result)
                is XrayResponse.Failure -> onFailure(result)
            }
        }
    }

    private fun onSuccess(success: XrayResponse.Success) {
        val parsed = try {
            // The parser class needs a no-argument constructor. Making it accessible lets internal
            // or private constructors work, and a new instance per response keeps results from
            // mixing.
            clazz.getDeclaredConstructor().apply { isAccessible = true }.newInstance().also { it.mapper(success.body) }
        } catch (e: Exception) {
            Settings.pixel.error(e, SourceName) { "mapper { path: $path }" }
            // Any failure to build or fill the parser, such as invalid JSON, is reported as
            // PARSE_ERROR with the response's HTTP code. onSuccess therefore never gets a
            // half-parsed object.
            response.onFailure(Failure(success.code, "PARSE_ERROR", e.message ?: e.toString()))
            return
        }
        response.onSuccess(parsed)
    }

    private fun onFailure(failure: XrayResponse.Failure) {
        // A missing error body is treated as an empty JSON object, so the lookups below fall back
        // to their defaults.
        val errorBody: JSONObject = failure.body ?: JSONObject()
        // Only these four statuses trigger an action; any other code is just reported. With
        // ignoreError set, none of them runs.
        if (!ignoreError) when (failure.code) {
            401 -> behaviorVerifier.actionUnauthorized()
            403 -> behaviorVerifier.actionForbidden()
            503 -> {
                // The inspection window, message and link from the 503 body are stored first, then
                // the verifier's inspection action runs.
                InspectionUtility.updateInspection(
                    BlockInspection(
                        fromDateTime = errorBody.toDateTimeValue("fromDateTime"),
                        toDateTime = errorBody.toDateTimeValue("toDateTime"),
                        message = errorBody.toStringValue("message"),
                        link = errorBody.toStringValue("link"),
                    )
                )
                behaviorVerifier.actionInspection()
            }
            410 -> behaviorVerifier.actionServiceClosed()
        }
        // errorCode falls back to the status as text, so a bare 404 gives 404. errorMessage falls
        // back to the transport's reason, or to an empty string.
        response.onFailure(
            Failure(
                code = failure.code,
                errorCode = errorBody.toStringValue("errorCode", failure.code.toString()),
                errorMessage = errorBody.toStringValue("message", failure.reason ?: ""),
            )
        )
    }

    companion object {
        private const val SourceName = "BehaviorExecutor"
        /**
         * Shared by every executor in the process; a host type with no entry gives an empty base
         * URL.
         */
        private val hostUrls = EnumMap<BlockNetworkHostType, String>(BlockNetworkHostType::class.java)

        /** Points requests for the host type at a base URL. */
        fun setHostUrl(hostType: BlockNetworkHostType, url: String) {
            hostUrls[hostType] = url
        }

        fun hostUrl(hostType: BlockNetworkHostType): String = hostUrls[hostType] ?: ""

        fun cancelToAllQueue(context: Context) = XrayQueue.cancelToRequestAllQueue(context)

        fun cancelToQueue(context: Context, tag: String) = XrayQueue.cancelToRequestQueue(context, tag)
    }
}
