// Stand-in for the Open Measurement SDK's Position (not served here).
package com.iab.omid.library.adsession.media;

public enum Position {
    PREROLL, MIDROLL, POSTROLL, STANDALONE
}
