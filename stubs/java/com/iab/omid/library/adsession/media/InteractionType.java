// Stand-in for the Open Measurement SDK's InteractionType (not served here).
package com.iab.omid.library.adsession.media;

public enum InteractionType {
    CLICK, INVITATION_ACCEPTED
}
