/*
 * Bundles what one reward box view needs: titles and messages, counters, state flags, four ad set
 * configurations and a mutable image list, plus a factory for a default instance.
 */
package com.zenrovel.cashblock.domain.model.rewardhbox.entity

/**
 * Because boxImages is a MutableList, copy() shares one list between copy and original, so edits
 * through either show in both.
 */
data class RewardBoxViewData(
    val boxId: String,
    val boxName: String,
    val startTitle: String,
    val startMessage: String,
    val touchTitle: String,
    val touchMessage: String,
    val touchCount: Int,
    val remainCount: Int,
    val isActive: Boolean,
    val isWelcome: Boolean,
    val period: Int,
    val limitCount: Int,
    val rewardButtonText: String,
    val adSetBottomBanner: RewardBoxAdSetBottomBanner,
    val adSetOpen: RewardBoxAdSetOpen,
    val adSetClose: RewardBoxAdSetClose,
    val adSetPopup: RewardBoxAdSetPopup,
    val boxImages: MutableList<RewardBoxImageData>,
) {

    companion object {
        /**
         * Every text is empty and every number zero except touchCount, which is 10; each call
         * makes fresh ad set objects and a new empty image list.
         */
        fun of(): RewardBoxViewData {
            return RewardBoxViewData(
                boxId = "",
                boxName = "",
                startTitle = "",
                startMessage = "",
                touchTitle = "",
                touchMessage = "",
                touchCount = 10,
                remainCount = 0,
                isActive = false,
                isWelcome = false,
                period = 0,
                limitCount = 0,
                rewardButtonText = "",
                adSetBottomBanner = RewardBoxAdSetBottomBanner(),
                adSetOpen = RewardBoxAdSetOpen(),
                adSetClose = RewardBoxAdSetClose(),
                adSetPopup = RewardBoxAdSetPopup(),
                boxImages = mutableListOf(),
            )
        }
    }
}
