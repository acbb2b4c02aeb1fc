package com.zenvitec.buzzad.benefit.core.models

import com.google.gson.annotations.SerializedName

/**
 * The points a user gets just for opening the feed; 0 when there are none to get.
 */
data class BaseReward(
    @SerializedName("amount") val amount: Int = 0,
)
