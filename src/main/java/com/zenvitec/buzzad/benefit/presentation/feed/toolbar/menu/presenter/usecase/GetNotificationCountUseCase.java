package com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.presenter.usecase;

import io.reactivex.y_2;

/**
 * The count comes back as a stream value instead of a plain int, so callers subscribe to read it.
 */
public interface GetNotificationCountUseCase {
    y_2<Integer> execute();
}
