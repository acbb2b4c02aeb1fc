package com.zenvitec.buzzad.benefit.presentation.video

/**
 * How a video player looks; media view components take it (none reads anything from it yet).
 */
class VideoUIConfig
