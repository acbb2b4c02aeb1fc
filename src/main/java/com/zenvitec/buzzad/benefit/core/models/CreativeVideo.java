package com.zenvitec.buzzad.benefit.core.models;

/**
 * A creative played as a video.
 */
public abstract class CreativeVideo extends Creative {
}
