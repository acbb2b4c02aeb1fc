/*
 * Callback receiving the roulette's available ticket count once it is fetched.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.toolbar;

public interface RouletteAvailableTicketCountListener {
    void onCountFetched(int count);
}
