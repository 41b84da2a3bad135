// Stand-in for com.TryRoom.SavesRestoringPortable (vendor hook the Application calls before its own
// start): it has nothing to restore here, so it does nothing.
package com.TryRoom;

import android.content.Context;

public final class SavesRestoringPortable {
    private SavesRestoringPortable() {
    }

    public static void DoSmth(Context context) {
    }
}
