/*
 * Supplies body fields as a map of names to values of any type, plus a version string.
 */
package com.zenvitec.bi;

import java.util.Map;

/**
 * Fields added to every events request's body, and the version it reports.
 */
public interface ParamsBuilder {
    Map<String, Object> build();

    String getVersion();
}
