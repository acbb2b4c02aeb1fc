/*
 * Sends one HTTP request described by an XrayRequest and hands the outcome to a callback as
 * XrayResponse.Success or Failure. execute rejects a NONE method at once with code -9999.
 * Otherwise it starts RequestCoroutineTask, whose doInBackground builds the connection with
 * createURLConnection, reads the status and body, and packs them into a TaskResult. onPostExecute
 * then sends 2xx results to processSuccess and all others to processFailure, and each logs through
 * Settings.pixel before invoking the callback. The method and URL are lazy, so each is resolved
 * once per instance on first access.
 */
package com.zenrovel.cashblock.business.data.behavior.basement.network

import com.zenrovel.cashblock.business.data.behavior.basement.Settings
import com.zenrovel.cashblock.domain.support.task.CoroutineTask
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.net.URL
import java.net.URLEncoder
import java.net.HttpURLConnection
import javax.net.ssl.SSLHandshakeException
import org.json.JSONObject

/**
 * Runs one HTTP(S) request off the caller's thread and reports exactly one Success or Failure
 * through the response callback, unless RequestCoroutineTask fails to start, which is only logged.
 */
class XrayTask(
    private val request: XrayRequest,
    private val response: (XrayResponse) -> Unit
) {
    /**
     * Resolved once from the request's method string; every later method check in this class
     * compares against this cached value.
     */
    private val xrayMethod: XrayMethod by lazy {
        XrayMethod.of(request.requestMethod)
    }

    /**
     * First built inside createURLConnection, so a malformed address throws there, is caught, and
     * ends as the null-connection failure.
     */
    private val connectionUrl: URL by lazy {
        URL(createConnectionUrl())
    }

    /**
     * POST and PUT send their parameters as a JSON body, so only the other methods get them as a
     * query string; e.g. base with {q=1} becomes base?q=1, and an empty query leaves the URL
     * unchanged.
     */
    private fun createConnectionUrl(): String {
        return when (xrayMethod) {
            XrayMethod.POST,
            XrayMethod.PUT -> request.requestUrl

            else -> {
                val queryString = createQueryString()
                if (queryString.isNotEmpty()) "${request.requestUrl}?$queryString"
                else request.requestUrl
            }
        }
    }

    /**
     * Joins URL-encoded pairs with '&', e.g. {a=1, "b c"="x y"} gives a=1&b+c=x+y; a key that
     * fails to encode is dropped with its value, a value that fails becomes empty, and null params
     * or any outer error give an empty string.
     */
    private fun createQueryString(): String {
        var result = ""
        request.requestBody?.let { params ->
            try {
                val builder = StringBuilder()
                for ((key, value) in params) {
                    val encodedName = try {
                        URLEncoder.encode(key, "UTF-8")
                    } catch (e: Exception) {
                        ""
                    }
                    if (encodedName.isNotEmpty()) {
                        if (builder.isNotEmpty()) {
                            builder.append("&")
                        }
                        builder.append(encodedName)
                        builder.append('=')
                        val encodedValue = try {
                            URLEncoder.encode(value.toString(), "UTF-8")
                        } catch (e: Exception) {
                            ""
                        }
                        builder.append(encodedValue)
                    }
                }
                result = builder.toString()
            } catch (e: Exception) {
            }
        }
        return result
    }

    /**
     * Returns a configured connection whose response is read later by doInBackground, or logs the
     * cause and returns null when opening, configuring or writing throws.
     */
    private fun createURLConnection(): HttpURLConnection? {
        return try {
            /**
             * Create 'Http Connection'
             */
            val urlConnection = connectionUrl.openConnection() as HttpURLConnection
            with(urlConnection) {
                useCaches = false
                // Both timeouts are 30 * 1000 = 30000 ms.
                connectTimeout = 30 * 1000
                readTimeout = 30 * 1000
                requestMethod = xrayMethod.value
            }
            /**
             * Add 'Http Header'
             */
            request.requestHeaders?.let { headers ->
                for ((key, value) in headers) {
                    // setRequestProperty replaces earlier values, so the Content-type set below
                    // for body and GET/DELETE requests overrides any caller-supplied one.
                    urlConnection.setRequestProperty(key, value)
                }
            }
            /**
             * write 'Http Body'
             */
            if (xrayMethod == XrayMethod.POST || xrayMethod == XrayMethod.PUT) {
                with(urlConnection) {
                    setRequestProperty("Content-type", ContentTypeValue)
                    doInput = true
                    doOutput = true
                    /**
                     * WRITE
                     */
                    val bodyString = makeJSONBodyString()
                    if (bodyString.isNotEmpty()) {
                        val outStream = OutputStreamWriter(outputStream)
                        outStream.write(bodyString)
                        outStream.flush()
                        outStream.close()
                    }
                }
            }
            // GET and DELETE carry no body because their parameters already went into the URL.
            if (xrayMethod == XrayMethod.GET || xrayMethod == XrayMethod.DELETE) {
                with(urlConnection) {
                    setRequestProperty("Content-type", ContentTypeValue)
                    doInput = true
                }
            }
            urlConnection
        } catch (e: Exception) {
            Settings.pixel.error(e, SourceName, CreateConnectionErrorMessage.instance)
            null
        }
    }

    /**
     * runCatching keeps a logging failure from reaching the caller and reports it separately with
     * a fixed message; only header and body keys are logged, not their values.
     */
    private fun logException(responseCode: Int, responseBody: String, exception: Exception) {
        runCatching {
            Settings.pixel.error(exception, SourceName) {
                """
                onPostExecute -> Exception {
                |   requestUrl: ${xrayMethod.value}#${request.requestUrl},
                |   requestHeader: ${request.requestHeaders?.keys?.toString()},
                |   requestBody: ${request.requestBody?.keys?.toString()},
                |   responseCode: $responseCode,
                |   responseBody: $responseBody,
                |   exception: ${exception.message}
                }
                """.trimMargin()
            }
        }.onFailure {
            Settings.pixel.error(it, SourceName, LogExceptionErrorMessage.instance)
        }
    }

    /**
     * Same pattern as logException, but without a throwable.
     */
    private fun logFailure(responseCode: Int, responseBody: String) {
        runCatching {
            Settings.pixel.error(null, SourceName) {
                """
                onPostExecute -> Failure {
                |   requestUrl: ${xrayMethod.value}#${request.requestUrl},
                |   requestHeader: ${request.requestHeaders?.keys?.toString()},
                |   requestBody: ${request.requestBody?.keys?.toString()},
                |   responseCode: $responseCode,
                |   responseBody: $responseBody
                }
                """.trimMargin()
            }
        }.onFailure {
            Settings.pixel.error(it, SourceName, LogFailureErrorMessage.instance)
        }
    }

    /**
     * Logged at info level; a failure while logging is still reported through error.
     */
    private fun logSuccess(responseCode: Int, responseBody: String) {
        runCatching {
            Settings.pixel.info(null, SourceName) {
                """
                onPostExecute -> Success {
                |   requestUrl: ${xrayMethod.value}#${request.requestUrl},
                |   requestHeader: ${request.requestHeaders?.keys?.toString()},
                |   requestBody: ${request.requestBody?.keys?.toString()},
                |   responseCode: $responseCode,
                |   responseBody: $responseBody
                }
                """.trimMargin()
            }
        }.onFailure {
            Settings.pixel.error(it, SourceName, LogSuccessErrorMessage.instance)
        }
    }

    /**
     * Null params give "{}"; otherwise each pair becomes a JSONObject member, e.g. {id=5} gives
     * {"id":5}.
     */
    private fun makeJSONBodyString(): String {
        val bodyParams = request.requestBody
        return bodyParams?.let {
            val body = JSONObject()
            for ((key, value) in bodyParams) {
                body.put(key, value)
            }
            body.toString()
        } ?: "{}"
    }

    /**
     * A NONE method produces the -9999 Failure synchronously on the calling thread; every other
     * method answers only once RequestCoroutineTask completes.
     */
    fun execute() {
        if (xrayMethod == XrayMethod.NONE) {
            Settings.pixel.error(null, SourceName, UnsupportedMethodMessage.instance)
            onHandleFailure(
                XrayResponse.Failure(
                    code = -9999,
                    reason = "not support 'http method'"
                )
            )
            return
        }
        // If starting the task throws, the error is only logged and the callback is never invoked.
        runCatching {
            RequestCoroutineTask().execute()
        }.onFailure {
            Settings.pixel.error(it, SourceName, ExecuteErrorMessage.instance)
        }
    }

    private fun onHandleResponse(success: XrayResponse.Success) {
        response(success)
    }

    private fun onHandleFailure(error: XrayResponse.Failure) {
        response(error)
    }

    /**
     * Inner class, so it can reach the outer request, the lazy URL and the logging helpers;
     * doInBackground does the blocking I/O and onPostExecute consumes its TaskResult.
     */
    inner class RequestCoroutineTask : CoroutineTask<Void, RequestCoroutineTask.TaskResult>() {

        /**
         * Parses an error body for Failure.body; an empty or non-JSON body, such as an HTML error
         * page, is logged and gives null.
         */
        private fun makeResponseFailure(responseBody: String): JSONObject? {
            return try {
                JSONObject(responseBody)
            } catch (e: Exception) {
                Settings.pixel.error(e, SourceName, MakeResponseFailureMessage.instance)
                null
            }
        }

        override fun doInBackground(vararg params: Void): TaskResult {
            val urlConnection = createURLConnection()
            if (null != urlConnection) {
                try {
                    // Reading responseCode performs the request; 2xx bodies come from inputStream
                    // and others from errorStream, which is replaced by an empty stream when the
                    // server sent none.
                    val responseCode = urlConnection.responseCode
                    val responseBuffer =
                        if (responseCode in 200..299) BufferedReader(InputStreamReader(urlConnection.inputStream))
                        else BufferedReader((InputStreamReader(urlConnection.errorStream ?: "".byteInputStream())))
                    val taskResponseBodyBuffer = StringBuffer()
                    do {
                        // readLine strips line terminators, so a multi-line body is joined without
                        // newlines.
                        val tempStr: String = responseBuffer.readLine() ?: break
                        taskResponseBodyBuffer.append(tempStr)
                    } while (true)
                    responseBuffer.close()
                    return TaskResult().apply {
                        this.responseCode = responseCode
                        this.responseBody = taskResponseBodyBuffer.toString()
                        this.responseHeaders = urlConnection.headerFields
                    }
                } catch (e: SSLHandshakeException) {
                    return TaskResult().apply {
                        this.failureMessage = "SSLHandshakeException: ${e.message}"
                    }
                } catch (e: MalformedURLException) {
                    return TaskResult().apply {
                        this.failureMessage = "MalformedURLException: ${e.message}"
                    }
                } catch (e: SocketTimeoutException) {
                    return TaskResult().apply {
                        this.failureMessage = "SocketTimeoutException: ${e.message}"
                    }
                } catch (e: IOException) {
                    return TaskResult().apply {
                        this.failureMessage = "IOException: ${e.message}"
                    }
                } catch (e: Exception) {
                    return TaskResult().apply {
                        this.failureMessage = "Exception: ${e.message}"
                    }
                } finally {
                    // Runs after any of the returns above, releasing the connection on success and
                    // on every caught exception.
                    urlConnection.disconnect()
                }
            } else {
                // createURLConnection has already logged the cause.
                return TaskResult().apply {
                    this.failureMessage = "Unknown: connection is null"
                }
            }
        }

        override fun onPostExecute(result: TaskResult) {
            // Only 2xx counts as success; e.g. 304, or 0 after an exception, goes to
            // processFailure.
            if (result.responseCode in 200..299) {
                processSuccess(result)
            } else {
                processFailure(result)
            }
        }

        /**
         * For an HTTP error, reason is null and body holds the parsed error JSON; after an
         * exception, reason is set and body is null because the empty body fails to parse.
         */
        private fun processFailure(result: TaskResult) {
            logFailure(result.responseCode, result.responseBody)
            onHandleFailure(
                XrayResponse.Failure(
                    code = result.responseCode,
                    reason = result.failureMessage,
                    body = makeResponseFailure(result.responseBody)
                )
            )
        }

        /**
         * Unlike failures, the raw body string is passed on without parsing.
         */
        private fun processSuccess(result: TaskResult) {
            logSuccess(result.responseCode, responseBody = result.responseBody)
            onHandleResponse(
                XrayResponse.Success(
                    code = result.responseCode,
                    body = result.responseBody
                )
            )
        }

        /**
         * Defaults mean no response: code 0 and an empty body until doInBackground fills them in.
         */
        inner class TaskResult {
            var responseCode: Int = 0
            var responseBody: String = ""
            var responseHeaders: Map<String, List<String>>? = null
            var failureMessage: String? = null
        }
    }

    companion object {
        /**
         * Sent as Content-type for GET, POST, PUT and DELETE, replacing any value the caller
         * supplied.
         */
        const val ContentTypeValue = "application/json; charset=utf-8"
        /**
         * Tag passed with every log call in this class.
         */
        const val SourceName = "XrayTask"
    }
}
