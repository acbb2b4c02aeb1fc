/*
 * Placement kinds for the feed entry point; CAROUSEL is the only one.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.entrypoint;

public enum PlacementType {
    CAROUSEL
}
