/*
 * Web (HTML) creative read by Gson. Its getters turn null strings into empty ones and map the raw
 * size string onto SizeType.
 */
package com.zenvitec.buzzad.benefit.core.models;

import java.util.Locale;

import com.google.gson.annotations.SerializedName;

public class CreativeWeb extends Creative {
    public enum SizeType {
        FULLSCREEN,
        INTERSTITIAL,
        RECTANGLE;

        /**
         * Upper-cases with Locale.US so the match does not depend on the device locale. Any
         * failure, including a null name or a name with no constant, falls back to INTERSTITIAL:
         * "rectangle" gives RECTANGLE, "banner" gives INTERSTITIAL.
         */
        public static SizeType get(String sizeName) {
            try {
                return SizeType.valueOf(sizeName.toUpperCase(Locale.US));
            } catch (Exception e) {
                return INTERSTITIAL;
            }
        }
    }

    @SerializedName("html_tag")
    protected String html;
    @SerializedName("width")
    protected int width;
    @SerializedName("height")
    protected int height;
    @SerializedName("size_type")
    protected String sizeType;
    @SerializedName("bg_url")
    protected String background;

    @Override
    public String getClickUrl() {
        // Replaces a null inherited clickUrl with an empty string and stores it, so later calls
        // also return a non-null value.
        if (clickUrl == null) {
            clickUrl = "";
        }
        return clickUrl;
    }

    public String getHtml() {
        return html;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public SizeType getSizeType() {
        return SizeType.get(sizeType);
    }

    public String getBackground() {
        if (background == null) {
            background = "";
        }
        return background;
    }

    public String getCreativeString() {
        // Joins the parts with no separator. For example, html "<b>", width 320, height 50,
        // RECTANGLE and no background give "<b>32050RECTANGLE".
        return getHtml() + getWidth() + getHeight() + getSizeType() + getBackground();
    }
}
