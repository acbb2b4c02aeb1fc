/*
 * Keeps consent and the consent UI state in a local data source and refreshes that UI state from
 * remote config.
 */
package com.zenvitec.buzzad.benefit.privacy.data.repository

import com.zenvitec.buzzad.benefit.privacy.data.PrivacyPolicyUiState
import com.zenvitec.buzzad.benefit.privacy.data.source.PrivacyPolicyDataSource
import com.zenvitec.buzzad.benefit.privacy.domain.repository.PrivacyPolicyRepository
import com.zenvitec.buzzad.benefit.remoteconfig.BuzzAdBenefitRemoteConfigService
import com.zenvitec.lib.BuzzLog

class PrivacyPolicyRepositoryImpl(
    private val dataSource: PrivacyPolicyDataSource,
    private val remoteConfigService: BuzzAdBenefitRemoteConfigService,
) : PrivacyPolicyRepository {
    override fun updateAcceptedStatus(isAccepted: Boolean) = dataSource.setAccepted(isAccepted)

    override fun isAccepted(): Boolean = dataSource.isAccepted()

    override fun getPrivacyPolicyState(): PrivacyPolicyUiState = dataSource.getUiState()

    /**
     * Keeps the state the server gives; on failure the last kept state stays.
     */
    override fun initPrivacyPolicyUiState() {
        // The call returns at once and the stored state changes only when the service answers, so
        // an immediate getPrivacyPolicyState can still see the old state.
        remoteConfigService.privacyUiEnabled().subscribe(
            { dataSource.setUiState(it) },
            { BuzzLog.d("PrivacyPolicyRepository", "privacy UI state not updated", it) },
        )
    }
}
