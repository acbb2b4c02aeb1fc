// Stand-in for the Open Measurement SDK's AdSession (the SDK is not served here): keeps the creative type, the
// verification script, the registered ad view, whether the session runs, and the events sent through it in order.
package com.iab.omid.library.adsession;

import android.view.View;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdSession {
    private final CreativeType creativeType;
    private final URL verificationScriptUrl;
    private final String vendorKey;
    private final String verificationParameters;
    private final List<String> events = new ArrayList<>();
    private View adView;
    private boolean started;
    private boolean finished;

    /**
     * Built directly here; OMID's AdSession is abstract and made through createAdSession with a
     * configuration and context.
     */
    public AdSession(CreativeType creativeType, URL verificationScriptUrl, String vendorKey, String verificationParameters) {
        this.creativeType = creativeType;
        this.verificationScriptUrl = verificationScriptUrl;
        this.vendorKey = vendorKey;
        this.verificationParameters = verificationParameters;
    }

    public void registerAdView(View adView) {
        this.adView = adView;
    }

    public void start() {
        if (!finished) started = true;
    }

    public void finish() {
        finished = true;
        started = false;
        adView = null;
    }

    /** Records an event while the session runs; events before start or after finish are dropped. */
    public void record(String event) {
        if (started) events.add(event);
    }

    public List<String> getEvents() {
        return Collections.unmodifiableList(events);
    }

    public CreativeType getCreativeType() {
        return creativeType;
    }

    public URL getVerificationScriptUrl() {
        return verificationScriptUrl;
    }

    public View getAdView() {
        return adView;
    }

    public boolean isFinished() {
        return finished;
    }
}
