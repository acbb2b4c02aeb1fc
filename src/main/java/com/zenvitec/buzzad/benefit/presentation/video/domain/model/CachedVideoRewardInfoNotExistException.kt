package com.zenvitec.buzzad.benefit.presentation.video.domain.model

/**
 * No reward info of the video ad is kept locally.
 */
class CachedVideoRewardInfoNotExistException : Exception()
