// Stand-in for the Open Measurement SDK's VastProperties (not served here): how a video ad is placed and played.
package com.iab.omid.library.adsession.media;

public final class VastProperties {
    private final boolean skippable;
    private final float skipOffset;
    private final boolean autoPlay;
    private final Position position;

    private VastProperties(boolean skippable, float skipOffset, boolean autoPlay, Position position) {
        this.skippable = skippable;
        this.skipOffset = skipOffset;
        this.autoPlay = autoPlay;
        this.position = position;
    }

    public static VastProperties createVastPropertiesForNonSkippableMedia(boolean autoPlay, Position position) {
        return new VastProperties(false, 0f, autoPlay, position);
    }

    @Override
    public String toString() {
        return "VastProperties(skippable=" + skippable + ", skipOffset=" + skipOffset + ", autoPlay=" + autoPlay
                + ", position=" + position + ")";
    }
}
