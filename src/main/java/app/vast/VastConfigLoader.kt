/*
 * Fetches an app config JSON from the VAST platform with OkHttp, then uses it to choose which VAST
 * URLs to load through VastLoader, and reports one VastAd or VastAdError to a LoadListener.
 * loadConfig builds the config URL, buildConfigUrl and defaultVastUrl pick the hosts by
 * config.type, and onServer lets the companion serverUrl swap in another host. A failed HTTP
 * status falls back to the default VAST URL. A parsed config drives a primary load, an optional
 * passback load and an optional vendor hop, and each listener call is posted to the main looper.
 */
package app.vast

import ad.vast.VastAd
import ad.vast.VastAdError
import android.os.Handler
import android.os.Looper
import loader.VastLoader
import kr.co.dorlaro.coviad.CoviException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.TimeUnit

class VastConfigLoader(private val config: CoviConfig) {
    /**
     * Connecting may take up to 5 seconds, and reads and writes up to 3 each; only the config
     * request goes through this client.
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(5L, TimeUnit.SECONDS)
        .readTimeout(3L, TimeUnit.SECONDS)
        .writeTimeout(3L, TimeUnit.SECONDS)
        .build()

    interface LoadListener {
        fun onLoadFailure(error: VastAdError)
        fun onLoadSuccess(vastAd: VastAd)
    }

    /**
     * VAST 플랫폼에서 앱 설정 정보를 읽어옵니다.
     */
    fun loadConfig(loadListener: LoadListener) {
        // This runs on the caller's thread, so an unknown config.type throws CoviException out of
        // loadConfig instead of reaching the listener.
        val configUrl = buildConfigUrl()

        val request = Request.Builder().url(configUrl).build()
        httpClient.newCall(request).enqueue(object : Callback {
            // A transport failure here prints the trace and reports the failure to the listener.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                val error = VastAdError("E999", "기타 오류 : $e")
                Handler(Looper.getMainLooper()).post { loadListener.onLoadFailure(error) }
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (!response.isSuccessful) {
                        // A non-2xx status skips the config entirely and loads the default VAST
                        // URL, and ForwardingCallback maps that result to the listener.
                        loadVast(loadListener, VastLoader(config, defaultVastUrl()))
                    } else {
                        // The body is read inside use so the response is closed afterwards;
                        // malformed JSON is reported to the listener as a failure.
                        try {
                            parseConfig(loadListener, JSONObject(response.body!!.string()))
                        } catch (e: JSONException) {
                            val error = VastAdError("E999", "기타 오류 : $e")
                            Handler(Looper.getMainLooper()).post { loadListener.onLoadFailure(error) }
                        }
                    }
                }
            }
        })
    }

    private fun buildConfigUrl(): String {
        val baseUrl = when (config.type) {
            "dev" -> "https://beta.adserver.example/vast-cfg/config"
            "prod" -> "https://vast-cfg.adserver.example/vast/config"
            else -> throw CoviException("type에 정의되지 않은 값을 설정했습니다.")
        }

        // Values are appended without URL encoding; type prod, pcode P1 and dty D give
        // ?type=prod&pcode=P1&version=2&dty=D.
        var query = ""
        query += "?type=" + config.type
        query += "&pcode=" + config.pcode
        query += "&version=2"
        query += "&dty=" + config.dty
        return onServer("$baseUrl$query")
    }

    private fun defaultVastUrl(): String {
        // Only dev picks the beta host; any other type gets the production VAST URL.
        if (config.type == "dev") {
            return onServer("https://beta.adserver.example/vast/vast")
        } else {
            return onServer("https://vast.adserver.example/vast/vast")
        }
    }

    private fun onServer(url: String): String =
        serverUrl?.let { url.replaceFirst(Regex("^https?://[^/]+"), it) } ?: url

    private fun parseConfig(loadListener: LoadListener, json: JSONObject) {
        // getString in readUrl throws JSONException when vastUrl or vastPassbackUrl is absent, and
        // the catch in onResponse reports that as a failure. A value present without an http or
        // https prefix falls back instead, to the default URL or to an empty passback URL.
        val vastUrl = readUrl(json, "vastUrl", defaultVastUrl())
        val vastSource = readStringArray(json, "vastSource")
        val passbackSource = readStringArray(json, "vastPassbackSource")
        val passbackUrl = readUrl(json, "vastPassbackUrl", "")

        VastLoader(config, vastUrl).load(object : VastLoader.Callback {
            override fun onSuccess(vastAd: VastAd) {
                if (vastAd.error.errorCode == "E000") {
                    // A vendor hop needs exactly two source entries, with the second equal to the
                    // returned vendor name, for example ["a","b"] with vendor b; vendor.body is
                    // then loaded as the next VAST URL, and that result is not checked for another
                    // hop.
                    val isVendorCallNecessary = if (vastSource.length() == 2) vastSource.get(1) == vastAd.vendor.name else false
                    if (isVendorCallNecessary) {
                        loadVast(loadListener, VastLoader(config, vastAd.vendor.body))
                    } else {
                        Handler(Looper.getMainLooper()).post { loadListener.onLoadSuccess(vastAd) }
                    }
                } else {
                    // The passback is tried only after a non-E000 result, and an empty or non-URL
                    // passback value reports the primary error instead.
                    if (passbackUrl.isBlank()) {
                        Handler(Looper.getMainLooper()).post { loadListener.onLoadFailure(vastAd.error) }
                    } else {
                        VastLoader(config, passbackUrl).load(object : VastLoader.Callback {
                            override fun onSuccess(vastAd: VastAd) {
                                if (vastAd.error.errorCode == "E000") {
                                    val isVendorCallNecessary = if (passbackSource.length() == 2) passbackSource.get(1) == vastAd.vendor.name else false
                                    if (isVendorCallNecessary) {
                                        loadVast(loadListener, VastLoader(config, vastAd.vendor.body))
                                    } else {
                                        Handler(Looper.getMainLooper()).post { loadListener.onLoadSuccess(vastAd) }
                                    }
                                } else {
                                    Handler(Looper.getMainLooper()).post { loadListener.onLoadFailure(vastAd.error) }
                                }
                            }

                            override fun onFailure(e: IOException) {
                                val error = VastAdError("E999", "기타 오류 : $e")
                                // Like the other failure paths, this one is posted to the
                                // main looper.
                                Handler(Looper.getMainLooper()).post { loadListener.onLoadFailure(error) }
                            }
                        })
                    }
                }
            }

            // A transport failure of the primary load goes straight to the listener without trying
            // the passback URL.
            override fun onFailure(e: IOException) {
                val error = VastAdError("E999", "기타 오류 : $e")
                Handler(Looper.getMainLooper()).post { loadListener.onLoadFailure(error) }
            }
        })
    }

    private fun readUrl(json: JSONObject, key: String, defaultUrl: String): String {
        val value = json.getString(key)
        if (value.startsWith("http://") || value.startsWith("https://")) {
            return value
        }
        return defaultUrl
    }

    /**
     * Returns an empty array when the key is absent, the array itself when the value is one, and
     * otherwise a one-element array holding the value read as a string.
     */
    private fun readStringArray(json: JSONObject, key: String): JSONArray {
        var arrayValue = JSONArray()
        kotlin.runCatching { json.get(key) }.onSuccess {
            kotlin.runCatching { json.getJSONArray(key) }.onSuccess {
                arrayValue = it
            }.onFailure {
                arrayValue.put(json.getString(key))
            }
        }
        return arrayValue
    }

    /**
     * Serves the default-URL fallback and the vendor hops; its result is final, with no passback
     * or further vendor check.
     */
    private fun loadVast(loadListener: LoadListener, vast: VastLoader) {
        vast.load(ForwardingCallback(loadListener))
    }

    class ForwardingCallback(private val listener: LoadListener) : VastLoader.Callback {
        /**
         * The E000 check runs inside the posted block, so both outcomes reach the listener on the
         * main thread.
         */
        override fun onSuccess(vastAd: VastAd) {
            Handler(Looper.getMainLooper()).post {
                if (vastAd.error.errorCode == "E000") {
                    listener.onLoadSuccess(vastAd)
                } else {
                    listener.onLoadFailure(vastAd.error)
                }
            }
        }

        override fun onFailure(e: IOException) {
            val error = VastAdError("E999", "기타 오류 : $e")
            // Posted to the main looper like the other results.
            Handler(Looper.getMainLooper()).post { listener.onLoadFailure(error) }
        }
    }

    companion object {
        /** Scheme and host that replace the VAST platform's own in the config and default URLs (a local server); null keeps them. */
        @JvmStatic
        var serverUrl: String? = null
    }
}
