package com.google.firebase.inappmessaging;

// Stand-in for Firebase In-App Messaging's click listener (firebase-inappmessaging, not served
// here). No campaign server is reachable, so no message arrives and no click is reported.

import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;

public interface FirebaseInAppMessagingClickListener {
    void messageClicked(InAppMessage inAppMessage, Action action);
}
