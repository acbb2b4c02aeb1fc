/*
 * Asks the click count repository to add one to its stored ad click count; nothing is returned.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase

import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthAdClickCountRepository

class IncrementExternalAuthAdClickCountUseCase(
    private val repository: ExternalAuthAdClickCountRepository
) {
    fun execute() {
        repository.incrementAdClickCount()
    }
}
