/*
 * Gson model of an ad creative. Fields bind by JSON name and are protected so subclasses can read
 * them. The getters add no null handling, so a missing field reads as null.
 */
package com.zenvitec.buzzad.benefit.core.models;

import com.google.gson.annotations.SerializedName;

/**
 * What an ad shows and where a click on it leads; subclasses add what their kind of creative
 * needs.
 */
public class Creative {
    /**
     * A type string that matches no constant leaves type null.
     */
    public enum Type { NATIVE, IMAGE, VIDEO, WEB, SDK }

    @SerializedName("type")
    protected Type type;

    @SerializedName("title")
    protected String title;

    @SerializedName("description")
    protected String description;

    @SerializedName("icon_url")
    protected String iconUrl;

    @SerializedName("image_url")
    protected String imageUrl;

    @SerializedName("call_to_action")
    protected String callToAction;

    @SerializedName("click_url")
    protected String clickUrl;

    public Type getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    /** A video creative, whether typed so or carried by a video subclass. */
    public boolean isVideoType() {
        // The instanceof check lets a video subclass count as video even when its type field is
        // null or holds another value.
        return type == Type.VIDEO || this instanceof CreativeVideo;
    }
}
