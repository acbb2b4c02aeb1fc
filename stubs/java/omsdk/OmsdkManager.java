// Stand-in for the video player's Open Measurement helper (the measurement SDK is not served here): opens an ad
// session for the creative with the ad's verification script.
package omsdk;

import ad.vast.Verification;
import android.content.Context;

import com.iab.omid.library.adsession.AdSession;
import com.iab.omid.library.adsession.CreativeType;

import java.net.MalformedURLException;
import java.net.URL;

public final class OmsdkManager {
    private OmsdkManager() {
    }

    /** Throws MalformedURLException when the verification script URL is not a URL. */
    public static AdSession createAdSession(Context context, String customReferenceData, CreativeType creativeType,
            Verification verification) throws MalformedURLException {
        URL scriptUrl = new URL(verification.getJavascriptResourceUrl());
        return new AdSession(creativeType, scriptUrl, verification.getVendor(), verification.getVerificationParameters());
    }
}
