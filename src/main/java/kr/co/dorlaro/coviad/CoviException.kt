package kr.co.dorlaro.coviad

/**
 * Thrown for a VAST request or document the player cannot use (unknown config type, blank or
 * malformed XML).
 */
class CoviException(message: String) : RuntimeException(message)
