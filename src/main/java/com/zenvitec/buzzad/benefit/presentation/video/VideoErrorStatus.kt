/*
 * Lists the failure kinds a video listener can receive; VideoErrorMapper picks one for each video
 * error.
 */
package com.zenvitec.buzzad.benefit.presentation.video

/**
 * Why a video could not play or be rewarded.
 */
enum class VideoErrorStatus {
    PLAY_ERROR_UNKNOWN,
    NETWORK_DISCONNECTED,
    NETWORK_ERROR,
    REWARD_POSTBACK_ERROR,
    ALREADY_PARTICIPATED,
    OUT_OF_MEMORY,
}
