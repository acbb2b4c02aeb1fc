/*
 * Mutable static fields that any class reads and writes; nothing here synchronizes them.
 * externalSavePath is computed once, when the class first loads, from the platform's public
 * Pictures directory. Every value lives as long as the process, not the activity.
 */
package config;

import android.os.Environment;

import java.util.Date;

/**
 * App-wide settings and the navigation state the activity and the web clients share.
 */
public class AppConfig {
    /** Ad SDK ids, numbers as the SDK reads them: the benefit feed unit and the publisher. */
    public static final String ZENVITEC_FEED_ID = "200001";
    /**
     * Both ids are kept as strings and passed to the SDK as text.
     */
    public static final String ZENVITEC_PUBLISHER_ID = "100001";

    /** Put between a client code and the domain suffix in the member site's host. */
    public static String domainSeparator = "";

    /** Folder the coupon images are saved under (the app's package name is added to it). */
    public static String externalSavePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();

    /** Page to open after login, given by a deep link or a push. */
    public static String deepLinkUrl = "";
    public static String pushLinkUrl = "";

    /** Page the login returns to, and the one used when none was asked for. */
    public static String returnUrl = "";
    public static String fallbackReturnUrl = "";

    /** Set by a first back press on a main page: the next one exits. */
    public static boolean exitPending = false;

    /**
     * Starts false in each new process. All readers share the one value last written.
     */
    public static boolean pageLoading = false;

    /** When the activity last went to the background. */
    public static Date lastPauseTime = new Date();
}
