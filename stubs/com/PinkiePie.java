// Stand-in for com.PinkiePie (vendor ad hook): DianePie stands where an ad load or show call was; no ad
// network is here, so it does nothing.
package com;

public final class PinkiePie {
    private PinkiePie() {
    }

    public static void DianePie() {
    }
}
