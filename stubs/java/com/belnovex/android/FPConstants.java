/*
 * Every method returns its own name as a fixed string, so stored keys, request parameters and the
 * preferences file carry these names.
 */
package com.belnovex.android;

/**
 * Stand-in for the push service SDK's constants. The real class hides its keys; this one decodes nothing and names
 * each key after its own method: request parameter names (p*), server paths (bc, sd, cdt, sia), stored field names
 * (x*) and the preferences file name.
 */
public final class FPConstants {
    private static final FPConstants instance = new FPConstants();

    public static FPConstants getInstance() {
        return instance;
    }

    public String getPreferencesName() { return "getPreferencesName"; }
    public String pak() { return "pak"; }
    public String psk() { return "psk"; }
    public String pti() { return "pti"; }
    public String pdt() { return "pdt"; }
    public String pdc() { return "pdc"; }
    public String pd() { return "pd"; }
    public String pav() { return "pav"; }
    public String paiv() { return "paiv"; }
    public String pov() { return "pov"; }
    public String psv() { return "psv"; }
    public String ptz() { return "ptz"; }
    public String pa() { return "pa"; }
    public String bc() { return "bc"; }
    public String sd() { return "sd"; }
    public String cdt() { return "cdt"; }
    public String sia() { return "sia"; }
    public String xpkg() { return "xpkg"; }
    public String xak() { return "xak"; }
}
