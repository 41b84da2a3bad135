package com.pelteria.app.huge80sclock.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Connects to Play Billing at construction, then reports the details of the given products and
 * the purchases the user owns, subscriptions and in-app products together in one list. When
 * billing is unavailable the owned list is empty.
 */
public class IAPHelper implements PurchasesUpdatedListener {

    private static final String TAG = "IAPHelper";
    private final IAPHelperListener listener;
    private final BillingClient billingClient;
    private final HashMap<String, SkuDetails> skuDetailsMap = new HashMap<>();

    public IAPHelper(Context context, IAPHelperListener listener, List<String> subs, List<String> inApps) {
        this.listener = listener;
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    querySkuDetails(BillingClient.SkuType.SUBS, subs);
                    querySkuDetails(BillingClient.SkuType.INAPP, inApps);
                    queryOwnedPurchases();
                } else {
                    Log.d(TAG, "billing setup: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
                    listener.onPurchaseHistoryResponse(new ArrayList<>());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    private void querySkuDetails(String type, List<String> skus) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(type).build();
        billingClient.querySkuDetailsAsync(params, (billingResult, list) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                for (SkuDetails skuDetails : list) {
                    skuDetailsMap.put(skuDetails.getSku(), skuDetails);
                }
                listener.onSkuListResponse(skuDetailsMap);
            }
        });
    }

    private void queryOwnedPurchases() {
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                (subsResult, subsPurchases) -> billingClient.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                        (inAppResult, inAppPurchases) -> {
                            List<Purchase> owned = new ArrayList<>();
                            if (subsResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                owned.addAll(subsPurchases);
                            }
                            if (inAppResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                owned.addAll(inAppPurchases);
                            }
                            listener.onPurchaseHistoryResponse(owned);
                        }));
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                try {
                    listener.onPurchaseCompleted(purchase);
                } catch (IOException e) {
                    Log.e(TAG, "onPurchaseCompleted", e);
                }
            }
        }
    }

    public void endConnection() {
        billingClient.endConnection();
    }

    public interface IAPHelperListener {
        void onPurchaseCompleted(Purchase purchase) throws IOException;

        void onPurchaseHistoryResponse(List<Purchase> purchasedItems);

        void onSkuListResponse(HashMap<String, SkuDetails> skuDetails);
    }
}
