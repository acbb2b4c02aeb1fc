/*
 * Failure kinds for video ads: no fill, invalid parameter, or unknown cause.
 */
package com.zenvitec.lib.covi.internal.domain.model

class VideoAdNoFillException(message: String) : Exception(message)

class VideoAdInvalidParameterException(message: String) : Exception(message)

class VideoAdUnknownException(message: String) : Exception(message)
