/*
 * Stand-in for HOKO's com.hokolinks.Hoko (not served on Maven Central): entry point of the deep
 * linking module. No HOKO service is reached; links are read from the activity's intent.
 */
package com.hokolinks;

import com.hokolinks.deeplinking.Deeplinking;

public class Hoko {
    private static final Deeplinking DEEPLINKING = new Deeplinking();

    private Hoko() {
    }

    public static Deeplinking deeplinking() {
        return DEEPLINKING;
    }
}
