package com.zenvitec.buzzroulette;

/**
 * Stand-in for the roulette module's notification settings: title, text, channel name and icons of the roulette's
 * notifications; unset values are null.
 */
public final class BuzzRouletteNotificationServiceConfig {
    private String title;
    private String text;
    private String channelName;
    private Integer largeIconResourceId;
    private Integer smallIconResourceId;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setLargeIconResourceId(Integer largeIconResourceId) {
        this.largeIconResourceId = largeIconResourceId;
    }

    public void setSmallIconResourceId(Integer smallIconResourceId) {
        this.smallIconResourceId = smallIconResourceId;
    }

    String getChannelName() {
        return channelName;
    }
}
