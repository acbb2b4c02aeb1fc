/*
 * Returns a map from header names to values, both as strings.
 */
package com.zenvitec.bi;

import java.util.Map;

/**
 * Headers sent with every events request.
 */
public interface HeadersBuilder {
    Map<String, String> getHeaders();
}
