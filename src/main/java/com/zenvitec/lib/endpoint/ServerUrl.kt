/*
 * Wraps a server URL string; relativeUrl appends a suffix by plain concatenation and adds no
 * slash.
 */
package com.zenvitec.lib.endpoint

public data class ServerUrl(val url : String){
    fun contains(str: String): Boolean {
        return url.contains(str)
    }
    fun relativeUrl(str : String): ServerUrl {
        return ServerUrl("$url$str")
    }
}
