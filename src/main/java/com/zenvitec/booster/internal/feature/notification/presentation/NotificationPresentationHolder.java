/*
 * Final class with no fields or methods, so it carries no state.
 */
package com.zenvitec.booster.internal.feature.notification.presentation;

public final class NotificationPresentationHolder {
}
