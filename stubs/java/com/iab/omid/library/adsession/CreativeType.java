// Stand-in for the Open Measurement SDK's CreativeType (not served here).
package com.iab.omid.library.adsession;

public enum CreativeType {
    HTML_DISPLAY, NATIVE_DISPLAY, VIDEO, AUDIO
}
