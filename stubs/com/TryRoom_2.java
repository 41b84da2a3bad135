// Stand-in for com.TryRoom_2 (vendor ad hook): DianePie stands where an ad load or show call was; no ad
// network is here, so it does nothing.
package com;

public final class TryRoom_2 {
    private TryRoom_2() {
    }

    public static void DianePie() {
    }
}
