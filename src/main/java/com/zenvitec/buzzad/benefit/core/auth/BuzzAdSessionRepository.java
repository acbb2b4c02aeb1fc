/*
 * Read side of the session: the stored profile, its session key, and whether a key exists.
 */
package com.zenvitec.buzzad.benefit.core.auth;

import com.zenvitec.buzzad.benefit.core.models.UserProfile;

/**
 * Where the current user and its session are read from.
 */
public interface BuzzAdSessionRepository {
    UserProfile getUserProfile();

    String getAuthToken();

    boolean hasSession();
}
