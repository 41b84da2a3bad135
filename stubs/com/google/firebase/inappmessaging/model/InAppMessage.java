package com.google.firebase.inappmessaging.model;

// Stand-in for Firebase In-App Messaging's message (firebase-inappmessaging, not served here).
public class InAppMessage {

    private final CampaignMetadata campaignMetadata;

    public InAppMessage(CampaignMetadata campaignMetadata) {
        this.campaignMetadata = campaignMetadata;
    }

    public CampaignMetadata getCampaignMetadata() {
        return campaignMetadata;
    }
}
