package com.zenvitec.buzzad.benefit.extauth.domain.repository;

import com.zenvitec.buzzad.benefit.extauth.domain.model.ExternalAuthAccount;

import io.reactivex.y_2;

/**
 * The interface External auth account repository.
 */
public interface ExternalAuthAccountRepository {
    /**
     * Gets account.
     *
     * @return the account
     */
    y_2<ExternalAuthAccount> getAccount();
}
