/*
 * Wraps a banner error message. isNoAdError matches "no-ad" case-sensitively, so "NO-AD" does not
 * count as a no-ad error.
 */
package com.zenvitec.buzzbanner

class AdError(val errorMessage: String) : Exception(errorMessage) {

    fun isNoAdError(): Boolean {
        // error message 에 "no-ad" 가 포함되어 있으면 광고 없음 에러로 판단
        return errorMessage.contains("no-ad", false)
    }

    companion object
}
