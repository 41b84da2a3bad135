package com.google.firebase.inappmessaging.model;

// Stand-in for Firebase In-App Messaging's campaign data (firebase-inappmessaging, not served
// here): the type InAppMessage.getCampaignMetadata returns; callers read none of it.
public class CampaignMetadata {
}
