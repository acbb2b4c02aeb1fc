/*
 * Dagger factory for InquiryGetNotificationCountUseCase, which takes no dependencies; create
 * returns one shared factory, while get and newInstance build a new use case every time.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.inquiry;

import dagger.internal.Factory;

public final class InquiryGetNotificationCountUseCase_Factory implements Factory<InquiryGetNotificationCountUseCase> {
  @Override
  public InquiryGetNotificationCountUseCase get() {
    return newInstance();
  }

  public static InquiryGetNotificationCountUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InquiryGetNotificationCountUseCase newInstance() {
    return new InquiryGetNotificationCountUseCase();
  }

  /**
   * Created lazily on the first create call.
   */
  private static final class InstanceHolder {
    private static final InquiryGetNotificationCountUseCase_Factory INSTANCE = new InquiryGetNotificationCountUseCase_Factory();
  }
}
