/*
 * Lists the three collapse states an app bar can report.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.scroll;

public enum AppBarCollapseState {
    EXPANDED, IDLE, COLLAPSED
}
