/*
 * Converts an hours:minutes:seconds string to a total number of seconds, returning -1 for blank
 * input, input without exactly three parts, or a part that is not an integer.
 */
package app.vast

class TimeOffsetParser {
    companion object {

        // 시:분:초
        fun toSeconds(format: String): Int {
            if (format.isBlank())
                return -1

            val values = format.split(":")

            if (values.size != 3)
                return -1

            val hours = values[0].toIntOrNull() ?: return -1
            val minutes = values[1].toIntOrNull() ?: return -1
            val seconds = values[2].toIntOrNull() ?: return -1

            // For example, 1:02:03 gives 3600 + 120 + 3 = 3723.
            return hours * 60 * 60 + minutes * 60 + seconds
        }
    }
}
