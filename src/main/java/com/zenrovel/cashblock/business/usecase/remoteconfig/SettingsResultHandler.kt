/*
 * Converts the outcome of a settings request into one Boolean for the caller. A failure reports
 * false. A success stores the payload through BucketSynchronizer.requestFetch only when the
 * session's bucket config says the server's update time needs it, and otherwise reports true
 * without writing anything.
 */
package com.zenrovel.cashblock.business.usecase.remoteconfig

import android.content.Context
import com.zenrovel.cashblock.business.data.interact.basement.InteractDataResult
import com.zenrovel.cashblock.domain.basement.block.IBlockConfig
import com.zenrovel.cashblock.domain.model.app.entity.SettingData

internal class SettingsResultHandler(
    private val blockContext: Context,
    private val blockConfig: IBlockConfig,
    private val onResult: (Boolean) -> Unit
) : (InteractDataResult<SettingData>) -> Unit {
    override fun invoke(result: InteractDataResult<SettingData>) {
        handleResult(result)
    }

    private fun handleResult(result: InteractDataResult<SettingData>) {
        when (result) {
            is InteractDataResult.Success -> {
                val blockBucketConfig = BucketConfigFactory.retrieve(
                    blockContext, blockConfig.blockSessionType
                )
                // On success, onResult receives requestFetch's outcome when an update is needed,
                // or true when it is not.
                onResult(
                    if (blockBucketConfig.needUpdate(result.contract.updateDateTime)) BucketSynchronizer.requestFetch(
                        blockBucketConfig = blockBucketConfig,
                        response = result.contract.settings,
                        updateDateTime = result.contract.updateDateTime
                    ) else true
                )
            }

            is InteractDataResult.Failure -> onResult(false)
        }
    }
}
