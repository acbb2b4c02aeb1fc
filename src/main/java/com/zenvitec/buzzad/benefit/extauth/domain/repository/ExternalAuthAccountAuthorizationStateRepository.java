package com.zenvitec.buzzad.benefit.extauth.domain.repository;

import com.zenvitec.buzzad.benefit.extauth.domain.model.AccountAuthorizationState;

import io.reactivex.Single;

/**
 * The interface External auth account authorization state repository.
 */
public interface ExternalAuthAccountAuthorizationStateRepository {
    /**
     * Gets account authorization state.
     *
     * @param accountId the account id
     * @return the account authorization state
     */
    Single<AccountAuthorizationState> getAccountAuthorizationState(String accountId);
}
