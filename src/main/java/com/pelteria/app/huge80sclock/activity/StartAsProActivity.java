/*
 * Shows the screen that offers the subscription, fills its title and price label from the shared
 * App instance, and starts a purchase when the subscribe button is tapped. A tap first checks the
 * network, then opens the billing connection, queries details for the subscription ids and
 * launches the purchase flow for one of them. It also queries owned subscriptions. Both the
 * purchase flow and that query end in onPurchasesUpdated. That method records each newly purchased
 * item in the default shared preferences, acknowledges it, and for a subscription id leaves this
 * screen for SecondActivity. The billing connection is closed in onDestroy.
 */
package com.pelteria.app.huge80sclock.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.pelteria.app.huge80sclock.App;
import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.screens.SecondActivity;
import com.pelteria.app.huge80sclock.utility.arabicNumbers;
import com.pelteria.app.huge80sclock.utils.NetworkUtils;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StartAsProActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    ExtendedFloatingActionButton floatingActionButton;
    RelativeLayout subscribe;

    private List<String> skuTitle;
    private List<String> skuList;
    /**
     * Held as a double but cast to int and used as an index into skuSubList when the purchase flow
     * picks which subscription to buy.
     */
    private double freeMonthsInt = 0;
    private List<String> skuSubList;
    private BillingClient billingClient;
    private SharedPreferences SP;
    /**
     * Overwritten in onCreate from the "skuInt" intent extra.
     */
    private int skuInt = 15;
    int buy_all_sku_int = 15;
    private String TAG = "StartAsProActivity";

    /**
     * NEW_TASK together with CLEAR_TASK removes the existing task, so SecondActivity becomes the
     * only activity and Back cannot return to this screen.
     */
    private void callMainActivity() {
        Intent startMain = new Intent(this, SecondActivity.class);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(startMain);
    }

    /**
     * Builds markup for Html.fromHtml with the color left unquoted. For example, ("Pro",
     * "#0079E2") gives <font color=#0079E2>Pro</font>.
     */
    private String getColoredSpanned(String text, String color) {
        String input = "<font color=" + color + ">" + text + "</font>";
        return input;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_as_pro);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getColor(R.color.main_color)));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setElevation(0);

        floatingActionButton = findViewById(R.id.tag);
        subscribe = findViewById(R.id.subscribe);

        final TextView subPriceTV = findViewById(R.id.textView);
        final TextView title = findViewById(R.id.title);

        // Both strings are joined into one line of markup, so the first word renders white and the
        // second blue.
        title.setText(Html.fromHtml(getColoredSpanned("" + this.getResources().getString(R.string.start_like), "#ffffff") + getColoredSpanned("" + this.getResources().getString(R.string.pro), "#0079E2")));

        SP = PreferenceManager.getDefaultSharedPreferences(this);

        // Falls back to 0 when the extra is absent.
        skuInt = this.getIntent().getIntExtra("skuInt", 0);

        // skuPriceSubList and skuSubList are dereferenced below without a null check, so the App
        // instance must have them set before this screen is created.
        final List<String[]> skuPriceInAppList = App.getInstance().skuPriceInAppList;
        final List<String> skuPriceSubList = App.getInstance().skuPriceSubList;
        freeMonthsInt = App.getInstance().freeMonthsInt;
        skuList = App.getInstance().skuList;
        skuTitle = App.getInstance().skuTitle;
        skuSubList = App.getInstance().skuSubList;

        // Registering this activity as listener routes purchase-flow results to
        // onPurchasesUpdated. enablePendingPurchases is required by the billing library before
        // build.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();

        // The label is made visible whenever any subscription price exists. Its text is set only
        // if skuSubList contains the subscription id, and it always shows the first price,
        // whatever the matching index is.
        if (skuPriceSubList.size() > 0) {
            subPriceTV.setVisibility(View.VISIBLE);
            for (int counter = 0; counter < skuSubList.size(); counter++) {
                if (skuSubList.get(counter).equals("huge_digital_clock_subscription")) {
                    subPriceTV.setVisibility(View.VISIBLE);
                    // Digits are converted only when both the arabicNumbers check and the "numeri"
                    // preference are true.
                    if (new arabicNumbers().isArabicNumbs() && SP.getBoolean("numeri", false)) {
                        String subStrig = new arabicNumbers().replaceArabicNumbs(skuPriceSubList.get(0));
                        subPriceTV.setText(String.format(this.getResources().getString(R.string.subPrice), subStrig));
                    } else {
                        subPriceTV.setText(String.format(this.getResources().getString(R.string.subPrice), skuPriceSubList.get(0)));
                    }
                }
            }
        }

        // Without a network the billing connection is never started; the network dialog is shown
        // instead.
        subscribe.setOnClickListener(v -> {
            if (NetworkUtils.isNetworkAvailable(this)) {
                Map<String, String> params = new HashMap<>();
                params.put("Name", "Pro_Version");

                // A new connection attempt is made on each tap. Its result arrives asynchronously
                // in the listener below.
                billingClient.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingServiceDisconnected() {
                        System.out.println("onBillingServiceDisconnected Settings 11");
                    }

                    @Override
                    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {

                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                            if (billingClient.isReady()) {

                                // Asks for subscription-type details of every id in skuSubList.
                                SkuDetailsParams skuDetailsParams = SkuDetailsParams.newBuilder().setSkusList(skuSubList).setType(BillingClient.SkuType.SUBS).build();

                                billingClient.querySkuDetailsAsync(skuDetailsParams, (billingResult1, skuDetailsList) -> {

                                    if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                                        // The loop picks the last index whose id equals
                                        // skuSubList[(int) freeMonthsInt]. If nothing matches,
                                        // item stays 0 and the first details entry is bought. For
                                        // example, with freeMonthsInt 1.0 the target is
                                        // skuSubList.get(1).
                                        int item = 0;
                                        for (int i = 0; i < skuSubList.size(); i++) {

                                            if (skuDetailsList.get(i).getSku().equals(skuSubList.get((int) freeMonthsInt))) {
                                                item = i;
                                            }
                                        }

                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(item)).build();

                                        // The outcome of this flow is delivered to
                                        // onPurchasesUpdated through the listener set in onCreate.
                                        billingClient.launchBillingFlow(StartAsProActivity.this, billingFlowParams);
                                    } else {
                                        System.out.println("querySkuDetailsAsync non OK Sub 8 " + billingResult1);
                                        // A failed details query only shows a dialog; no purchase
                                        // flow is launched.
                                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(StartAsProActivity.this, R.style.PreferencesTheme);
                                        alertDialogBuilder.setTitle(getResources().getString(android.R.string.dialog_alert_title));
                                        alertDialogBuilder.setMessage(getResources().getString(R.string.noData));
                                        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.dialog_OK), null);
                                        alertDialogBuilder.show();
                                    }

                                });

                                // Runs alongside the details query. Subscriptions that are already
                                // owned but not yet acknowledged then get recorded and
                                // acknowledged by the same handler as a fresh purchase.
                                billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, (billingResult1, list) -> onPurchasesUpdated(billingResult1, list));
                            } else {
                                System.out.println("billing not ready sub 9");

                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(StartAsProActivity.this, R.style.PreferencesTheme);
                                alertDialogBuilder.setTitle(getResources().getString(android.R.string.dialog_alert_title));
                                alertDialogBuilder.setMessage(getResources().getString(R.string.noData));
                                alertDialogBuilder.setPositiveButton(getResources().getString(R.string.dialog_OK), null);
                                alertDialogBuilder.show();

                            }
                        } else {
                            System.out.println("The BillingClient is not ready sub 10 " + billingResult.getResponseCode());

                            // Unlike the other dialogs, this one uses the framework AlertDialog
                            // and puts the billing debug message into the text.
                            android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(StartAsProActivity.this, R.style.PreferencesTheme);
                            alertDialogBuilder.setTitle(getResources().getString(android.R.string.dialog_alert_title));
                            alertDialogBuilder.setMessage(String.format(getResources().getString(R.string.unavailable), billingResult.getDebugMessage()));
                            alertDialogBuilder.setPositiveButton(getResources().getString(R.string.dialog_OK), null);
                            alertDialogBuilder.show();
                        }

                    }
                });
            } else {
                NetworkUtils.networkDialog(this);
            }

        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Wrapped so that a failure while closing the billing connection is only printed and does
        // not escape onDestroy.
        try {
            billingClient.endConnection();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {

        if (list != null) {

            for (int i = 0; i < list.size(); i++) {


                // Built for every purchase but sent only for those that pass the state check
                // below.
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(list.get(i).getPurchaseToken()).build();

                Purchase item = list.get(i);
                // Only the first product id of a purchase is considered.
                String productId = item.getSkus().get(0);
                boolean acknowledged = item.isAcknowledged();

                System.out.println("productId nel onPurchasesUpdated " + productId + " " + acknowledged);

                // Pending and already-acknowledged purchases are skipped, so a repeated delivery
                // does not write the flags or acknowledge again.
                if (item.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !acknowledged) {

                    // Any id containing the subscription id is stored under that single key. Other
                    // products are stored under their own id.
                    if (productId.contains("huge_digital_clock_subscription")) {
                        SP.edit().putBoolean("huge_digital_clock_subscription", true).apply();
                    } else {
                        SP.edit().putBoolean(productId, true).apply();
                    }
                    System.out.println("acknowledgePurchaseParams " + acknowledgePurchaseParams);

                    System.out.println("list.get(i).getPurchaseToken() " + list.get(i).getPurchaseToken());

                    // The flag above is already saved before this request, whatever the
                    // acknowledgement result turns out to be.
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, ack -> {

                        System.out.println("segnalo l'acquisto " + ack.getResponseCode());

                        // Runs whatever the acknowledgement response code is. When productId is a
                        // subscription id, "ackSub" is set and the app moves to SecondActivity. A
                        // duplicate id in skuSubList would repeat these steps.
                        for (int counter = 0; counter < skuSubList.size(); counter++) {

                            if (skuSubList.get(counter).equals(productId)) {
                                SP.edit().putBoolean("ackSub", true).apply();
                                finish();
                                callMainActivity();

                            }

                        }

                    });
                }

            }
        }
    }


}
