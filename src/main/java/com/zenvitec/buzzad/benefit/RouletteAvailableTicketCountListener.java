/*
 * Callback receiving a fetched roulette ticket count as an int.
 */
package com.zenvitec.buzzad.benefit;

public interface RouletteAvailableTicketCountListener {
    void onCountFetched(int ticketCount);
}
