/*
 * Use case that fetches a user's list entry points by delegating to ListEntryPointRepository.
 */
package com.zenvitec.booster.internal.feature.list.domain

class FetchListEntryPoints(
    private val listEntryPointRepository: ListEntryPointRepository
) {
    fun invoke(userId: String) = listEntryPointRepository.fetchListEntryPoints(userId)
}
