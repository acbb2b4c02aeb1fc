/*
 * Models the stored user context, whose optional pointInfo pairs a provider name with a point
 * count held as a Long.
 */
package com.zenvitec.buzzad.benefit.core.usercontext.domain.model

/**
 * What the SDK keeps of the signed-in user beyond the profile: the point account an external
 * provider reported, if any.
 */
data class UserContext(val pointInfo: PointInfo?)

data class PointInfo(val provider: String, val point: Long)
