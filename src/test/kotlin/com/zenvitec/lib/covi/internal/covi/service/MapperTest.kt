/*
 * Checks that Mapper turns a VastAdError with code E003 into VideoAdInvalidParameterException
 * whose message joins code and text as "E003: age", and turns another code, such as E999, into
 * VideoAdUnknownException.
 */
package com.zenvitec.lib.covi.internal.covi.service

import ad.vast.VastAdError
import com.zenvitec.lib.covi.internal.domain.model.VideoAdInvalidParameterException
import com.zenvitec.lib.covi.internal.domain.model.VideoAdUnknownException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MapperTest {
    @Test
    fun `parameter codes and other codes become their own errors`() {
        val invalid = Mapper().map(VastAdError("E003", "age"))
        assertTrue(invalid is VideoAdInvalidParameterException)
        assertEquals("E003: age", invalid.message)
        assertTrue(Mapper().map(VastAdError("E999", "other")) is VideoAdUnknownException)
    }
}
