/*
 * Builds the "Other" settings page, which links out to the privacy policy, social pages, store
 * listings and subscriptions, shows credits and version text, and controls two data-collection
 * SDKs through switches. Switch state lives in the default SharedPreferences (SP) under isRaltaTia
 * and isBravovia. Consent-dialog progress lives in the app's Preferences store under KEY_help and
 * KEY_help_One_TIME_Display. Turning a switch on either shows the consent dialog from
 * open_raltatia_dialog or starts the SDK directly, and turning it off stops it. Calls to
 * setChecked from onResume, the dialog's Cancel button and the deletion callback re-enter the same
 * switch listeners whenever they change the state.
 */
package com.pelteria.app.huge80sclock.Settings;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.TryRoom_2;
import com.pelteria.app.huge80sclock.OtherApps.MyOtherAppsActivity;
import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.WebViewActivity;
import com.pelteria.app.huge80sclock.utility.CustomManager;
import com.pelteria.app.huge80sclock.utils.Preferences;
import com.pelteria.app.huge80sclock.utils.Utils;
import com.beldero.adhelper.core.NativeAdvancedModelHelper;
import com.beldero.adhelper.utils.NativeAdsSize;
import com.raltatia.sdk.data.rtbf.OnForgetResettableIdListener;
import com.raltatia.sdk.domain.RaltatiaSdk;

import io.bravovia.Bravovia;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

/**
 * Settings page for the "Other" section: links, credits, version, and the two data-collection
 * switches. Switch state is stored in SP under isRaltaTia and isBravovia, and onResume redraws
 * the switches from those keys.
 */
public class SettingsFrag4 extends Fragment {


    private ImageView fbBtn, instaBtn;
    private FrameLayout adView;

    /**
     * The most recent consent dialog; its OK and Cancel handlers read this field when clicked to
     * dismiss it.
     */
    private AlertDialog alert;
    LinearLayout ourApps;
    LinearLayout deleteLayout;
    SwitchCompat data_collection_switch;

    SwitchCompat bravovia_data_collection_switch;
    TextView raltatia;
    TextView bravoviaID;
    /**
     * Snapshot of KEY_help taken in onCreateView; the consent dialog's OK writes KEY_help later,
     * but this field keeps the old value until the view is created again.
     */
    boolean is_open;
    /**
     * Copy of KEY_help_One_TIME_Display, re-read from preferences before each use because the
     * consent dialog may have changed it.
     */
    boolean raltaTia_display_oneTime;
    LinearLayout bravoviaLin;
    /**
     * App-level store that holds the consent-dialog keys, separate from SP, which holds the switch
     * keys.
     */
    Preferences preferences;
    LinearLayout cancelSub;
    /**
     * Default SharedPreferences holding isRaltaTia, isBravovia and the don't-agree flag; assigned
     * in onCreateView or setOpensignaltrue, and onResume and every listener need it set first.
     */
    private SharedPreferences SP;

    /**
     * Requests a big native ad into adView, so it needs onCreateView to have found adView first.
     */
    private void loadNativeAd() {
        NativeAdvancedModelHelper nativeAdvancedModelHelper;
        nativeAdvancedModelHelper = new NativeAdvancedModelHelper(requireActivity());
        // The callback only logs the result; returning Unit.INSTANCE satisfies the Kotlin function
        // type the helper expects.
        nativeAdvancedModelHelper.loadNativeAdvancedAd(NativeAdsSize.Big, 1, adView, result -> {
            Log.d("TAG", "onCreateView: " + result);
            return Unit.INSTANCE;
        });

    }

    /**
     * Asks for confirmation, stops RaltaTia collection, then requests that the current
     * resettable ID be forgotten. The result arrives later through the listener.
     */
    private void openDeleteReqDialog() {
        final Activity activity = requireActivity();
        final OnForgetResettableIdListener listener = new OnForgetResettableIdListener() {
            @Override
            public void onForgetResettableId(final boolean forgotten) {
                // The SDK result may arrive off the main thread, so the views are changed on the
                // UI thread, through the activity that asked. If the page is gone by then, only
                // the result is stored.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) {
                            SP.edit().putBoolean("isRaltaTia", !forgotten).apply();
                            return;
                        }
                        Bundle bundle = new Bundle();
                        Map<String, String> map = new HashMap<>();
                        bundle.putString("Info", "Delete data");
                        map.put("Info", "Delete Data");
                        // On success, unchecking the switch fires its listener's off branch, which
                        // stops collection again and hides the delete row.
                        if (forgotten) {
                            SP.edit().putBoolean("isRaltaTia", false).apply();
                            deleteLayout.setVisibility(View.GONE);
                            data_collection_switch.setChecked(false);
                            Toast.makeText(requireContext(), R.string.delete_successfully, Toast.LENGTH_SHORT).show();

                        } else {
                            // On failure, the stored flag and the switch go back to on and the
                            // delete row stays offered, so the user can retry.
                            SP.edit().putBoolean("isRaltaTia", true).apply();
                            deleteLayout.setVisibility(View.VISIBLE);
                            data_collection_switch.setChecked(true);
                            Toast.makeText(requireContext(), R.string.try_after_some_time, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        };

        AlertDialog.Builder dialog = new AlertDialog.Builder(requireActivity());
        dialog.setTitle(R.string.request_data_deletion);
        dialog.setMessage(R.string.are_you_shure);
        dialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The stop call is wrapped so that a throw from it still lets the forget request
                // below go out.
                try {
                    RaltatiaSdk.stopDataCollection(requireContext());

                } catch (Exception e) {
                    Log.e("RaltatiaSdk stopDataCollection: ", e.toString());
                }

                RaltatiaSdk.requestToForgetCurrentResettableId(requireContext(), listener);
            }
        });
        // Declining changes no stored state or SDK state.
        dialog.setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.create().show();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        CustomManager mgr = new CustomManager();
        mgr.setLanguage(requireContext());


        final View rootView = inflater.inflate(R.layout.activity_settings_frag_4, container, false);

        // SP and preferences are two separate stores; the switch keys and the consent keys are
        // never mixed between them.
        SP = PreferenceManager.getDefaultSharedPreferences(requireContext());
        preferences = Preferences.getInstance(requireActivity());
        // Both consent flags are read once here; the switch listeners refresh only the second one
        // before deciding.
        is_open = preferences.getBoolean("KEY_help");
        raltaTia_display_oneTime = preferences.getBoolean("KEY_help_One_TIME_Display");
        Log.d("SettingsFrag4", "onCreateView: ");

        final FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);

        final ScrollView view=rootView.findViewById(R.id.scrollSettings);

        // Each time the window focus changes, the scroll view is reset to fill its parent 250 ms
        // later on the main thread's handler.
        Utils.addWindowFocusListener(view, hasFocus -> {
            new Handler().postDelayed(() -> view.setLayoutParams(params),250);
        });

        ((TextView) rootView.findViewById(R.id.titleOther)).setText(getResources().getText(R.string.otherCategory));

        raltatia = rootView.findViewById(R.id.opensignel_id);
        bravoviaID = rootView.findViewById(R.id.bravovia_id);
        fbBtn = rootView.findViewById(R.id.fb_btn);
        ourApps = rootView.findViewById(R.id.similar_app);
        instaBtn = rootView.findViewById(R.id.insta_btn);
        bravoviaLin = rootView.findViewById(R.id.bravovia_lin);
        data_collection_switch = rootView.findViewById(R.id.data_collection_switch);
        bravovia_data_collection_switch = rootView.findViewById(R.id.bravovia_data_collection_switch);
        cancelSub = rootView.findViewById(R.id.cancel_layout);

        adView = rootView.findViewById(R.id.ad_view);
        deleteLayout = rootView.findViewById(R.id.request_deletion);
        bravoviaID.setText(Bravovia.getVersionName());
        // Records one settings_screen analytics event with section Info each time the view is
        // created.
        Bundle bundle = new Bundle();
        bundle.putString("section", "Info");

        Utils.FirebaseEvents(requireActivity(), "settings_screen", bundle);

        ((LinearLayout) rootView.findViewById(R.id.privacy)).setOnClickListener(view1 -> {
            Bundle bundle1 = new Bundle();
            Map<String, String> map = new HashMap<>();
            bundle1.putString("Info", "Privacy_policy");
            map.put("Info", "Privacy_Policy");
            Intent defaultBrowserAction = new Intent(Intent.ACTION_VIEW);
            defaultBrowserAction.setData(Uri.parse("https://clock-policy.example/privacy-policy"));

            // With no browser the policy opens in WebViewActivity, as the consent dialog's link does.
            try {
                startActivity(defaultBrowserAction);
            } catch (Exception e) {
                startActivity(new Intent(requireActivity(), WebViewActivity.class).putExtra("URL", "https://clock-policy.example/privacy-policy"));
            }
        });

        fbBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                Map<String, String> map = new HashMap<>();
                bundle.putString("Info", "Facebook");
                map.put("Info", "Facebook");
                Intent defaultBrowserAction = new Intent(Intent.ACTION_VIEW);
                defaultBrowserAction.setData(Uri.parse("https://www.facebook.com/exampleclockpage/"));
                startActivity(defaultBrowserAction);
            }
        });

        ourApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                Map<String, String> map = new HashMap<>();
                bundle.putString("Info", "OurApp");
                map.put("Info", "OurApp");
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(
                                "https://play.google.com/store/search?q=pub:Example Studio&c=apps"
                        )
                ));
            }
        });

        instaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                Map<String, String> map = new HashMap<>();
                bundle.putString("Info", "Instagram");
                map.put("Info", "Instagram");
                Intent defaultBrowserAction = new Intent(Intent.ACTION_VIEW);
                defaultBrowserAction.setData(Uri.parse("https://www.instagram.com/exampleclockpage/"));
                startActivity(defaultBrowserAction);
            }
        });

        // The ad-related call runs only when preferences.shouldSkipAd() returns false.
        if (!preferences.shouldSkipAd())
            TryRoom_2.DianePie();


        // The delete row is visible only while RaltaTia collection is on, so the deletion dialog
        // is reachable only in that state.
        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDeleteReqDialog();
            }
        });


        cancelSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                Map<String, String> map = new HashMap<>();
                b.putString("Info", "Cancel Subscription");
                map.put("Info", "Instagram");
                String packageName = rootView.getContext().getPackageName();

                // The first link targets this app's subscription by package name; if starting it
                // throws, the general subscriptions page opens instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/account/subscriptions?sku=pro.monthly.testsku&package=" + packageName)));
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/account/subscriptions")));
                }
            }
        });

        TextView credits = rootView.findViewById(R.id.credits);

        // creditsText2 must hold two %s slots: the first gets the store anchor and the second the
        // mail anchor.
        String creditsText2 = rootView.getContext().getString(R.string.creditsText2);
        String googlePlayLink = "<a href=\"" + rootView.getResources().getString(R.string.googlePlayLink) + "\">" + rootView.getResources().getString(R.string.googlePlay) + "</a>";
        // The version text is appended inside the href, so the mail link's target ends with " -
        // 7.6.4".
        String mailTo = "<a href=\"" + rootView.getResources().getString(R.string.mailTol) + " - 7.6.4\">" + rootView.getResources().getString(R.string.email) + "</a>";
        String creditsFinal = String.format(creditsText2, googlePlayLink, mailTo);

        // Html.fromHtml turns the anchors into link spans, and LinkMovementMethod makes them
        // respond to taps.
        credits.setText(Html.fromHtml(creditsFinal));
        credits.setMovementMethod(LinkMovementMethod.getInstance());
        credits.setLinkTextColor(getResources().getColor(R.color.colorAccent));

        ((LinearLayout) rootView.findViewById(R.id.myOtherApps)).setOnClickListener(view1 -> startActivity(new Intent(getContext(), MyOtherAppsActivity.class)));

        ((LinearLayout) rootView.findViewById(R.id.batteryUsage)).setOnClickListener(view1 -> {
            // Both info rows use the framework AlertDialog with PreferencesTheme; the OK button
            // has no listener, so it only closes the dialog.
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext(), R.style.PreferencesTheme);

            builder.setTitle(getResources().getString(R.string.batteryUsage));
            builder.setMessage(getResources().getString(R.string.batteryUsageMessage));

            builder.setPositiveButton(R.string.dialog_OK, null);
            builder.show();
        });

        ((LinearLayout) rootView.findViewById(R.id.notForLockscreen)).setOnClickListener(view1 -> {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext(), R.style.PreferencesTheme);

            builder.setTitle(getResources().getString(R.string.notForLockscreen));
            builder.setMessage(getResources().getString(R.string.notForLockscreenMessage));

            builder.setPositiveButton(R.string.dialog_OK, null);
            builder.show();
        });

        ((TextView)rootView.findViewById(R.id.version)).setText(String.format("%s - %s", getResources().getString(R.string.app_name), "7.6.4"));

        // Runs on user taps and on any setChecked that changes the state, including those from
        // onResume, the deletion callback and the dialog's Cancel button.
        data_collection_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Log.i("switch_compat", b + "");
                raltaTia_display_oneTime = preferences.getBoolean("KEY_help_One_TIME_Display");
                if (b) {
                    // The consent dialog is requested if the user earlier pressed Cancel while
                    // is_open was false, or if the dialog has never been confirmed.
                    // open_raltatia_dialog only shows anything while KEY_help_One_TIME_Display
                    // is false, so the first branch does nothing once that key is true.
                    if (SP.getBoolean("isUserClickedOnDon'tAgree", false) && !is_open) {
                        open_raltatia_dialog(1);
                    } else if (!raltaTia_display_oneTime) {
                        open_raltatia_dialog(1);
                    } else {
                        SP.edit().putBoolean("isRaltaTia", true).apply();
                        RaltatiaSdk.startDataCollection(requireContext());
                        deleteLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Turning off always clears the flag, stops the SDK and hides the delete row,
                    // whichever path unchecked the switch.
                    SP.edit().putBoolean("isRaltaTia", false).apply();
                    RaltatiaSdk.stopDataCollection(requireContext());
                    deleteLayout.setVisibility(View.GONE);

                }
            }
        });

        // Same gate as the RaltaTia switch, with pass 2 and the isBravovia key. Consent is set
        // before start and cleared before stop.
        bravovia_data_collection_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Log.i("switch_compat", b + "--");
                raltaTia_display_oneTime = preferences.getBoolean("KEY_help_One_TIME_Display");
                if (b) {
                    if (SP.getBoolean("isUserClickedOnDon'tAgree", false) && !is_open) {
                        open_raltatia_dialog(2);
                    } else if (!raltaTia_display_oneTime) {
                        open_raltatia_dialog(2);
                    } else {
                        SP.edit().putBoolean("isBravovia", true).apply();
                        Bravovia.Consent.set(requireContext(), true);
                        Bravovia.start(requireContext());
                        bravoviaLin.setVisibility(View.VISIBLE);
                    }
                } else {
                    SP.edit().putBoolean("isBravovia", false).apply();
                    Bravovia.Consent.set(requireContext(), false);
                    Bravovia.stop(requireContext());
                    bravoviaLin.setVisibility(View.GONE);

                }
            }
        });


        // Both switch listeners are attached before onResume runs, so its setChecked calls can
        // fire them.
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both keys default to false, so on a first run both switches are drawn off.
        boolean isRaltaTia = SP.getBoolean("isRaltaTia", false);
        boolean isBravovia = SP.getBoolean("isBravovia", false);
        // If the stored flag differs from the switch, setChecked fires the listener. For example,
        // with isRaltaTia true and the switch off, the on branch either opens the consent dialog
        // or restarts collection, depending on KEY_help_One_TIME_Display.
        if (isRaltaTia) {
            data_collection_switch.setChecked(true);
            deleteLayout.setVisibility(View.VISIBLE);

        } else {
            data_collection_switch.setChecked(false);
            deleteLayout.setVisibility(View.GONE);
        }

        if (isBravovia) {
            bravovia_data_collection_switch.setChecked(true);
            bravoviaLin.setVisibility(View.VISIBLE);
        } else {
            bravovia_data_collection_switch.setChecked(false);
            bravoviaLin.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the consent dialog for one switch: pass 1 is RaltaTia, pass 2 is Bravovia. Other
     * values show the dialog, but its buttons then only update the consent keys. Does nothing once
     * KEY_help_One_TIME_Display is true.
     */
    protected void open_raltatia_dialog(int pass) {
                // Read fresh so that a dialog confirmed earlier suppresses any later call.
                raltaTia_display_oneTime = preferences.getBoolean("KEY_help_One_TIME_Display");
                if (!raltaTia_display_oneTime) {
                    try {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(requireActivity());

                        LayoutInflater inflater = getLayoutInflater();
                        View dialogView = inflater.inflate(R.layout.open_signal_dialog, null);

                        // Not cancelable, so back or an outside tap cannot close it; only OK or
                        // Cancel below dismiss it.
                        alertDialog.setCancelable(false);
                        alertDialog.setView(dialogView);

                        TextView txt_welcome_to_app = dialogView.findViewById(R.id.txt_welcome_to_app);
                        TextView txt_privacy_policy_text = dialogView.findViewById(R.id.txt_privacy_policy_text);
                        TextView txt_dialog_OK = dialogView.findViewById(R.id.txt_dialog_OK);
                        TextView txt_Cancel = dialogView.findViewById(R.id.txt_Cancel);


                        txt_welcome_to_app.setText(getString(R.string.welcome_to_) + " " + getString(R.string.app_name));
                        // Scrolling is set first so the text can still scroll if building the link
                        // span below throws.
                        txt_privacy_policy_text.setMovementMethod(new ScrollingMovementMethod());

                        try {
                            String privacyLinkText = "Privacy Policy";
                            String wholeText = getString(R.string.privacy_policy_text);
                            SpannableString ss = new SpannableString(wholeText);
                            // For example, if the phrase starts at index 20, the span covers 20 to
                            // 34, since "Privacy Policy" has 14 characters.
                            int startClickable = wholeText.indexOf(privacyLinkText);
                            int endClickable = startClickable + privacyLinkText.length();
                            ClickableSpan myClickableSpan = new MyClickableSpan(wholeText);
                            ss.setSpan(myClickableSpan, startClickable, endClickable, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            txt_privacy_policy_text.setText(ss);

                            // LinkMovementMethod replaces the scrolling method set above; it
                            // handles both link taps and scrolling.
                            txt_privacy_policy_text.setMovementMethod(LinkMovementMethod.getInstance());


                            // Setting both help keys to true means later switch taps skip the
                            // dialog, and this method shows nothing again.
                            txt_dialog_OK.setOnClickListener(view -> {
                                preferences.putBoolean("KEY_help", true);
                                preferences.putBoolean("KEY_help_One_TIME_Display", true);
                                SP.edit().putBoolean("isUserClickedOnDon'tAgree", false).apply();
                                // The switch is already on from the user's tap, so
                                // setChecked(true) fires no callback, and the start here is the
                                // only start.
                                if (pass == 1)
                                    try {
                                        alert.dismiss();
                                        data_collection_switch.setChecked(true);
                                        SP.edit().putBoolean("isRaltaTia", true).apply();
                                        RaltatiaSdk.startDataCollection(requireContext());
                                        deleteLayout.setVisibility(View.VISIBLE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Log.e("open_opens", e.toString());
                                    }
                                else if (pass == 2)
                                    try {
                                        alert.dismiss();
                                        bravovia_data_collection_switch.setChecked(true);
                                        Bravovia.Consent.set(requireContext(), true);
                                        Bravovia.start(requireContext());
                                        SP.edit().putBoolean("isBravovia", true).apply();
                                        bravoviaLin.setVisibility(View.VISIBLE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Log.e("open_opens", e.toString());
                                    }


                            });

                            // Sets the don't-agree flag, which makes a later on tap request the
                            // dialog again while is_open is false.
                            txt_Cancel.setOnClickListener(view -> {
                                alert.dismiss();
                                SP.edit().putBoolean("isUserClickedOnDon'tAgree", true).apply();
                                if (pass == 1) {
                                    SP.edit().putBoolean("isRaltaTia", false).apply();
                                    // This change from on to off fires the switch listener's off
                                    // branch, which also stops the SDK and hides the delete row.
                                    data_collection_switch.setChecked(false);
                                } else if (pass == 2) {
                                    SP.edit().putBoolean("isBravovia", false).apply();
                                    bravovia_data_collection_switch.setChecked(false);
                                }

                            });
                        } catch (Exception e) {
                            Log.e("open_raltatia", "" + e.toString());
                        }

                        // The button lambdas above read alert only when clicked, so assigning it
                        // after they are built still lets them dismiss this dialog.
                        alert = alertDialog.create();
                        // The transparent window background leaves the inflated layout as the only
                        // thing drawn for the dialog's look.
                        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        alert.show();

                    } catch (Exception e) {
                        Log.e("open_raltatia", "" + e.toString());
                    }
                }


    }

    /**
     * Turns on both SDKs and both stored flags using only the given context; no views are touched,
     * so the switches show the new state at the next onResume.
     */
    public void setOpensignaltrue(Context c) {
        try {
            // SP is reassigned here so the method also works on an instance whose view was never
            // created.
            SP = PreferenceManager.getDefaultSharedPreferences(c);
            SP.edit().putBoolean("isRaltaTia", true).apply();
            SP.edit().putBoolean("isBravovia", true).apply();
            // Consent is set before start, matching the order the switch listener uses.
            Bravovia.Consent.set(c, true);
            Bravovia.start(c);
            RaltatiaSdk.startDataCollection(c);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Link span for the "Privacy Policy" phrase in the consent dialog; it opens the policy in a
     * browser, or in WebViewActivity if starting the browser throws.
     */
    class MyClickableSpan extends ClickableSpan {
        String clicked;

        public MyClickableSpan(String wholeText) {
            super();
            // Keeps the whole dialog text; onClick opens the policy link without reading it.
            clicked = wholeText;
        }


        @Override
        public void onClick(@NonNull View widget) {
            try {
                Intent defaultBrowserAction = new Intent(Intent.ACTION_VIEW);
                defaultBrowserAction.setData(Uri.parse("https://clock-policy.example/privacy-policy"));
                startActivity(defaultBrowserAction);
            } catch (Exception e) {
                Log.e("Error ", e.toString());
                Intent intent = new Intent(requireActivity(), WebViewActivity.class);
                intent.putExtra("URL", "https://clock-policy.example/privacy-policy");
                startActivity(intent);
            }
        }

        /**
         * The base method is not called, so the phrase is drawn underlined and fake-bold in the
         * text's normal color instead of the link color.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(true);
            ds.setFakeBoldText(true);
        }

    }

}
