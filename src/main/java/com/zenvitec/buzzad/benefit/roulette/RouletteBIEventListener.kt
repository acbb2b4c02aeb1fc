package com.zenvitec.buzzad.benefit.roulette

/**
 * Handed to the roulette at init to receive its BI events; the SDK's roulette adapter does not pass it on.
 */
interface RouletteBIEventListener
