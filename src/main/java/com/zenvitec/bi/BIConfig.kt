/*
 * Gathers the settings one BI instance is built with, and only the Builder can create it. Headers
 * always come from the default built from the uuid, since the Builder has no setter for them. The
 * params builder and the network blocker can be replaced, and each setter returns the Builder for
 * chaining.
 */
package com.zenvitec.bi

/**
 * One BI instance's settings; [instanceName] names its own event store.
 */
class BIConfig private constructor(
    val appId: String,
    val instanceName: String,
    val headersBuilder: HeadersBuilder,
    val paramsBuilder: ParamsBuilder,
    val networkBlocker: NetworkBlocker
) {
    /**
     * Headers default to the content type and the install's UUID, params to the device's OS and
     * model, and the network is never blocked unless a blocker is set.
     */
    class Builder(private val appId: String, private val instanceName: String, uuid: String) {
        private var headersBuilder: HeadersBuilder = DefaultHeaderBuilder(uuid)
        private var paramsBuilder: ParamsBuilder = DefaultParamsBuilder()
        private var networkBlocker: NetworkBlocker = NetworkBlocker { false }

        fun paramsBuilder(paramsBuilder: ParamsBuilder) = apply { this.paramsBuilder = paramsBuilder }

        fun networkBlocker(networkBlocker: NetworkBlocker) = apply { this.networkBlocker = networkBlocker }

        fun build() = BIConfig(appId, instanceName, headersBuilder, paramsBuilder, networkBlocker)
    }
}
