package com.zenvitec.lib.covi.internal.domain.model

/**
 * What is kept of a video ad across its views: whether it was played to the end.
 */
data class PersistentVideoStatus(var isFinished: Boolean = false)
