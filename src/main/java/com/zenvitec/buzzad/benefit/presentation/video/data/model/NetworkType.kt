/*
 * Names which of two video reward network calls failed.
 */
package com.zenvitec.buzzad.benefit.presentation.video.data.model

/**
 * The network call of the video reward path that failed.
 */
enum class NetworkType {
    RequestClickAndFetchVideoItem,
    RequestRewardPostback
}
