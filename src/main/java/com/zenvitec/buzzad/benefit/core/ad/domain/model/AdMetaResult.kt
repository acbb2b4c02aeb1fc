package com.zenvitec.buzzad.benefit.core.ad.domain.model

import yb.c_2

internal data class AdMetaResult(
    @c_2("total_reward") val totalReward: Int,
    @c_2("is_modified_ifa") val isModifiedIfa: Boolean?,
)
