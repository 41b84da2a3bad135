package com.raltatia.sdk.data.rtbf;

// Stand-in for the RaltaTia SDK's forget-request callback (SDK not served here).
public interface OnForgetResettableIdListener {
    void onForgetResettableId(boolean forgotten);
}
