// Stand-in for the Open Measurement SDK's MediaEvents (not served here): records the player's events on its session,
// with the start duration and volume changes it is given.
package com.iab.omid.library.adsession.media;

import com.iab.omid.library.adsession.AdSession;

public final class MediaEvents {
    private final AdSession adSession;

    private MediaEvents(AdSession adSession) {
        this.adSession = adSession;
    }

    public static MediaEvents createMediaEvents(AdSession adSession) {
        if (adSession == null) throw new IllegalArgumentException("AdSession is null");
        return new MediaEvents(adSession);
    }

    private void record(String event) {
        adSession.record(event);
    }

    public void start(float duration, float mediaPlayerVolume) {
        if (duration <= 0) throw new IllegalArgumentException("Invalid Media duration");
        // The volume is not checked here; OMID throws IllegalArgumentException for one outside 0
        // to 1.
        record("start " + duration + " " + mediaPlayerVolume);
    }

    public void firstQuartile() {
        record("firstQuartile");
    }

    public void midpoint() {
        record("midpoint");
    }

    public void thirdQuartile() {
        record("thirdQuartile");
    }

    public void complete() {
        record("complete");
    }

    public void pause() {
        record("pause");
    }

    public void resume() {
        record("resume");
    }

    public void bufferStart() {
        record("bufferStart");
    }

    public void bufferFinish() {
        record("bufferFinish");
    }

    public void volumeChange(float mediaPlayerVolume) {
        // Unchecked here too, unlike OMID's range check on volume.
        record("volumeChange " + mediaPlayerVolume);
    }

    public void adUserInteraction(InteractionType interactionType) {
        record("adUserInteraction " + interactionType);
    }
}
