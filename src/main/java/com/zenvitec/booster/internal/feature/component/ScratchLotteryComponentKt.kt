/*
 * Maps "idle" and "done" to scratch lottery states; every other string, including other letter
 * cases, becomes IDLE.
 */
@file:JvmName("ScratchLotteryComponentKt")

package com.zenvitec.booster.internal.feature.component

internal fun String.toScratchLotteryState(): ScratchLotteryComponent.State {
    return if (this == "idle") ScratchLotteryComponent.State.IDLE
    else if (this == "done") ScratchLotteryComponent.State.DONE
    else ScratchLotteryComponent.State.IDLE
}
