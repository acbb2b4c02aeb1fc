package com.zenvitec.buzzad.benefit.extauth.domain.repository;

import com.zenvitec.buzzad.benefit.extauth.domain.model.ExternalAuthAccount;

import io.reactivex.Single;

/**
 * The interface External auth account repository.
 */
public interface ExternalAuthAccountRepository {
    /**
     * Gets account.
     *
     * @return the account
     */
    Single<ExternalAuthAccount> getAccount();
}
