/*
 * Use case that emits a notification count once as a Single.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.presenter.usecase;

import io.reactivex.Single;

public interface GetNotificationCountUseCase {
    Single<Integer> execute();
}
