/*
 * Abstract class that pairs the PointRepository type with PointRepositoryImpl through one abstract
 * method that takes the latter and returns the former.
 */
package com.zenvitec.booster.internal.feature.point;

import com.zenvitec.booster.internal.feature.point.domain.PointRepository;
import com.zenvitec.booster.internal.feature.point.infrastructure.PointRepositoryImpl;

public abstract class PointModule {
    public abstract PointRepository bindsPointRepository(PointRepositoryImpl repositoryImpl);
}
