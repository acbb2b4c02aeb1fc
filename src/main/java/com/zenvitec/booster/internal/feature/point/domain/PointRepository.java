package com.zenvitec.booster.internal.feature.point.domain;

import io.reactivex.y_2;

import java.util.List;

/**
 * Every lookup is keyed by userId; redemption histories are also paged by an integer page number.
 */
public interface PointRepository {
    y_2<Point> fetchPoint(String userId);
    y_2<String> fetchPointUnit(String userId);
    y_2<List<PointRedemptionHistory>> fetchPointRedemptionHistories(String userId, int page);
}
