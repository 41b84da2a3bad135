// Stand-in for com.google.android.gms.ads.appopen.AppOpenAd (play-services-ads). No app-open ad is
// ever loaded here, so no instance exists.
package com.google.android.gms.ads.appopen;

public abstract class AppOpenAd {
}
