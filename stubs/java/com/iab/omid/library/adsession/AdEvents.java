// Stand-in for the Open Measurement SDK's AdEvents (not served here): records impression and loaded events on its
// session.
package com.iab.omid.library.adsession;

import com.iab.omid.library.adsession.media.VastProperties;

public final class AdEvents {
    private final AdSession adSession;

    private AdEvents(AdSession adSession) {
        this.adSession = adSession;
    }

    public static AdEvents createAdEvents(AdSession adSession) {
        if (adSession == null) throw new IllegalArgumentException("AdSession is null");
        return new AdEvents(adSession);
    }

    public void impressionOccurred() {
        // Dropped before start, unlike OMID, which throws IllegalStateException.
        adSession.record("impression");
    }

    public void loaded(VastProperties vastProperties) {
        adSession.record("loaded " + vastProperties);
    }
}
