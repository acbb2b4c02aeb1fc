/*
 * Holds a process-wide, mutable table from server domain to base URL, filled with defaults when
 * the object is first used. Callers read a base URL, or a base URL with a suffix appended, and may
 * replace an entry at runtime so that later reads see the new value.
 */
package com.zenvitec.lib.endpoint

object ServerUrlSettings {
    private val serverUrls: MutableMap<ServerDomain, ServerUrl> = mutableMapOf()

    init {
        serverUrls[ServerDomain.BASE] = ServerUrl("https://api.service.example/benefit")
        serverUrls[ServerDomain.INQUIRY] = ServerUrl("https://api.service.example/benefit/offerwall/inquiry")
        serverUrls[ServerDomain.AUTH] = ServerUrl("https://api.service.example/benefit")
        serverUrls[ServerDomain.LOTTERY] = ServerUrl("https://api.service.example/benefit")
        serverUrls[ServerDomain.OFFERWALL] = ServerUrl("https://api.service.example/benefit/offerwall")
        serverUrls[ServerDomain.BOOSTER_API] = ServerUrl("https://api.service.example/booster")
        serverUrls[ServerDomain.BUZZSCREEN_BASE] = ServerUrl("https://api.service.example/benefit")
    }

    @JvmStatic
    fun get(domain: ServerDomain): ServerUrl {
        // getValue throws NoSuchElementException for a domain with no entry.
        return serverUrls.getValue(domain)
    }

    @JvmStatic
    fun get(domain: ServerDomain, relativeUrl: String): ServerUrl {
        return serverUrls.getValue(domain).relativeUrl(relativeUrl)
    }

    @JvmStatic
    fun set(domain: ServerDomain, url: ServerUrl) {
        // Affects only later get calls; a ServerUrl returned earlier is a separate value and keeps
        // its old URL.
        serverUrls[domain] = url
    }
}
