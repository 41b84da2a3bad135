package com.pelteria.app.huge80sclock.activity;

import com.android.billingclient.api.ProductDetails;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.PackageType;
import com.revenuecat.purchases.PurchaseParams;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.PurchasesErrorCode;
import com.revenuecat.purchases.google.StoreProductConversionsKt;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.revenuecat.purchases.models.StoreProduct;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** RevenueCat offline: the test answers the app's getOfferings and purchase calls in RevenueCat's place. */
@Implements(value = Purchases.class, isInAndroidSdk = false)
public class ShadowPurchases {
    static ReceiveOfferingsCallback offerings;
    static PurchaseCallback purchase;

    @Implementation
    protected void getOfferings(ReceiveOfferingsCallback callback) {
        offerings = callback;
    }

    @Implementation
    protected void purchase(PurchaseParams purchaseParams, PurchaseCallback callback) {
        purchase = callback;
    }

    static void reset() {
        offerings = null;
        purchase = null;
    }

    /** The user backs out of Play's purchase dialog. */
    static void cancel() {
        purchase.onError(new PurchasesError(PurchasesErrorCode.PurchaseCancelledError, "cancelled"), true);
    }

    /** A Play product as Play's JSON describes it, converted the way RevenueCat converts it. */
    static Package plan(String offering, PackageType type, String price) throws Exception {
        String id = offering + "_" + type.name().toLowerCase();
        String phase = "{\"priceAmountMicros\":1990000,\"priceCurrencyCode\":\"EUR\",\"formattedPrice\":\"" + price + "\"";
        String json = "{\"productId\":\"" + id + "\",\"title\":\"t\",\"name\":\"n\",\"description\":\"d\","
                + (type == PackageType.ANNUAL
                ? "\"type\":\"subs\",\"subscriptionOfferDetails\":[{\"basePlanId\":\"y\",\"offerIdToken\":\"o\",\"offerTags\":[],\"pricingPhases\":["
                + phase + ",\"billingPeriod\":\"P1Y\",\"recurrenceMode\":1,\"billingCycleCount\":0}]}]}"
                : "\"type\":\"inapp\",\"oneTimePurchaseOfferDetails\":" + phase + "}}");
        Constructor<ProductDetails> details = ProductDetails.class.getDeclaredConstructor(String.class);
        details.setAccessible(true);
        StoreProduct product = StoreProductConversionsKt.toStoreProducts(Collections.singletonList(details.newInstance(json))).get(0);
        return new Package("$rc_" + type.name().toLowerCase(), type, product, offering);
    }

    static Offerings offerings(Package annual, Package lifetime, Package rebound) {
        Offering current = new Offering("default", "", Collections.emptyMap(), Arrays.asList(annual, lifetime));
        Map<String, Offering> all = new HashMap<>();
        all.put("default", current);
        if (rebound != null) all.put("rebound_offer", new Offering("rebound_offer", "", Collections.emptyMap(), Collections.singletonList(rebound)));
        return new Offerings(current, all);
    }
}
