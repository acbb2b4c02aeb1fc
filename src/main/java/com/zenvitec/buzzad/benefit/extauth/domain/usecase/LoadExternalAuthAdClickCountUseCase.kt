/*
 * Reads the stored ad click count from its repository as a Long; the ticker manager compares it
 * against its click limit.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase

import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthAdClickCountRepository

class LoadExternalAuthAdClickCountUseCase(
    private val repository: ExternalAuthAdClickCountRepository
) {
    fun execute(): Long {
        return repository.loadAdClickCount()
    }
}
