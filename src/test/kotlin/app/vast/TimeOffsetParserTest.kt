/*
 * Checks that TimeOffsetParser turns an hours:minutes:seconds offset into whole seconds, and
 * answers -1 for empty, two-field or fractional input.
 */
package app.vast

import org.junit.Assert.assertEquals
import org.junit.Test

class TimeOffsetParserTest {
    @Test
    fun `VAST duration becomes seconds`() {
        // 1 hour, 2 minutes and 3 seconds give 3600 + 120 + 3 = 3723.
        assertEquals(3723, TimeOffsetParser.toSeconds("01:02:03"))
        assertEquals(15, TimeOffsetParser.toSeconds("00:00:15"))
    }

    @Test
    fun `malformed offsets give -1`() {
        assertEquals(-1, TimeOffsetParser.toSeconds(""))
        assertEquals(-1, TimeOffsetParser.toSeconds("00:15"))
        assertEquals(-1, TimeOffsetParser.toSeconds("00:00:15.500"))
    }
}
