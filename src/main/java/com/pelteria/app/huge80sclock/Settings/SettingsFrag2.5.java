package com.pelteria.app.huge80sclock.Settings;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.WebViewActivity;
import com.pelteria.app.huge80sclock.utility.CustomConstants;
import com.pelteria.app.huge80sclock.utils.Preferences;
import java.util.HashMap;
import java.util.Map;

public class SettingsFrag2 extends Fragment {
    private SharedPreferences SP;
    raltaTiaCallback raltaTiaCallbacklistner;
    Preferences preferences;
    private TextView colorBackgroundSummary;
    private TextView galleryLand;
    private TextView galleryPortrait;
    private boolean raltaTia_display_oneTime;

    protected void open_raltatia_dialog() {
        // The dialog appears only while this flag is false. Only the OK button sets it, so after
        // Cancel the dialog is offered again on the next call.
        raltaTia_display_oneTime = preferences.getBoolean("KEY_help_One_TIME_Display");
        Bundle params = new Bundle();
        Map<String, String> events = new HashMap<>();
        if (!raltaTia_display_oneTime) {
            try {
                Dialog raltaTiaDialog  = new Dialog(requireActivity());
                View viwLyt = getLayoutInflater().inflate(R.layout.open_signal_dialog_new_design,null);

                // Back and outside taps cannot close it, so the user must pick OK or Cancel and
                // the choice is always recorded.
                raltaTiaDialog.setCancelable(false);
                raltaTiaDialog.setContentView(viwLyt);

                TextView txt_welcome_to_app = viwLyt.findViewById(R.id.txt_welcome_to_app);
                TextView txt_privacy_policy_text = viwLyt.findViewById(R.id.txt_privacy_policy_text);
                TextView txt_dialog_OK = viwLyt.findViewById(R.id.txt_dialog_OK);
                TextView txt_Cancel = viwLyt.findViewById(R.id.txt_Cancel);

                txt_welcome_to_app.setText(getString(R.string.welcome_to_)+" "+getString(R.string.app_name));
                txt_privacy_policy_text.setMovementMethod(new ScrollingMovementMethod());

                try
                {
                    String s1 = getString(R.string.privacy_policy_text);
                    SpannableString spannableString = new SpannableString(s1);
                    String privacy = "Privacy Policy";
                    // The match is case-sensitive, against this English literal.
                    int first = s1.indexOf(privacy);
                    int last = first + privacy.length();
                    // the phrase may be missing from translated texts
                    if (first >= 0) {
                        MyClickableSpan myClickableSpan = new MyClickableSpan(s1);
                        spannableString.setSpan(myClickableSpan, first, last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    txt_privacy_policy_text.setText(spannableString);
                    // This replaces the scrolling method set above. It is needed for the span to
                    // receive clicks, and since it extends ScrollingMovementMethod the text still
                    // scrolls.
                    txt_privacy_policy_text.setMovementMethod(LinkMovementMethod.getInstance());
                    txt_dialog_OK.setOnClickListener(v->{
                        raltaTiaDialog.dismiss();
                        params.putString("userConsent", "Agree");
                        events.put("userConsent", "Agree");
                        // The preferences are written before the callback runs, so the callback
                        // already sees consent stored.
                        preferences.putBoolean("KEY_help", true);
                        preferences.putBoolean("KEY_help_One_TIME_Display", true);
                        SP.edit().putBoolean("isUserClickedOnDon'tAgree", false).apply();
                        // The listener must be set before OK is tapped, or this throws inside the
                        // click handler.
                        raltaTiaCallbacklistner.setRaltaTiaTrue(requireContext());

                        // Failures from the GPS check or its dialog are logged and do not escape
                        // the click handler.
                        try {
                            if (!isGPSEnabled(requireActivity()))
                            {
                                GPSEnabledDialog();
                            }
                        }
                        catch(Exception e2) {
                            e2.printStackTrace();
                            Log.e("open_opens",e2.toString());
                        }
                    });
                    txt_Cancel.setOnClickListener(v->{
                        raltaTiaDialog.dismiss();
                        params.putString("userConsent", "Disagree");
                        events.put("userConsent", "Disagree");
                        // Only the refusal is stored. The one-time flag stays false.
                        SP.edit().putBoolean("isUserClickedOnDon'tAgree", true).apply();

                        if (!isGPSEnabled(requireActivity()))
                        {
                            GPSEnabledDialog();
                        }
                    });
                }
                catch(Exception e2) {
                    Log.e("open_raltatia",""+e2.toString());
                }


                // The window is sized after the content is set: full width, wrapped height, pinned
                // to the bottom. The transparent background lets the layout draw its own frame.
                raltaTiaDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);
                raltaTiaDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                raltaTiaDialog.getWindow().setGravity(Gravity.BOTTOM);

                if(!raltaTiaDialog.isShowing()) {
                    raltaTiaDialog.show();
                }

            }catch(Exception e2) {
                Log.e("open_raltatia",""+e2.toString());
            }
        }
    }


    public void updatebackground(){
        // The stored index must stay within the bounds of colorsBackground.
        colorBackgroundSummary.setText(CustomConstants.colorsBackground[SP.getInt("colorBack", 0)]);
        // Only the file name after the last slash is shown, e.g. "/pics/sky.jpg" gives "sky.jpg".
        // An empty string splits to one element, so the index is 0.
        String[] pathLand = SP.getString("backGalleryLand", "").split("/");
        galleryLand.setText(String.format(getResources().getString(R.string.selectionFromGallery), pathLand[pathLand.length - 1]));
        colorBackgroundSummary.setText(CustomConstants.colorsBackground[SP.getInt("colorBack", 0)]);
        String[] pathPort = SP.getString("backGalleryPortrait", "").split("/");
        galleryPortrait.setText(String.format(getResources().getString(R.string.selectionFromGallery), pathPort[pathPort.length - 1]));
    }

    interface raltaTiaCallback {
        void setRaltaTiaTrue(Context context);
    }

    public interface UpdateSettingsFromFrag2 {
        void onUpdateSettingsFromFrag2(String nameKey);
    }

    /**
     * Opens the privacy policy in an external viewer. If that cannot be started, it opens the
     * in-app WebViewActivity instead.
     */
    class MyClickableSpan extends ClickableSpan
    {
        String clicked;
        public MyClickableSpan(String clicked)
        {
            this.clicked = clicked;
        }

        @Override
        public void onClick(@NonNull View widget) {
            try {
                Intent r = new Intent(Intent.ACTION_VIEW);
                r.setData(Uri.parse("https://app-maker.example/privacy-policy"));
                startActivity(r);
            }
            catch(Exception e)
            {
                Log.e("Error ",e.toString());
                Intent intent = new Intent(requireActivity(), WebViewActivity.class);
                intent.putExtra("URL","https://app-maker.example/privacy-policy");
                startActivity(intent);
            }

        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // toggle below value to enable/disable
            // the underline shown below clickable text
            ds.setUnderlineText(true);
            ds.setFakeBoldText(true);

        }
    }
    class MyClickableSpan_ extends ClickableSpan
    {
        String clicked;
        public MyClickableSpan_(String clicked)
        {
            this.clicked = clicked;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // Opens the clock settings at pager position 3.
            Intent intent = new Intent(requireActivity(), SettingsActivity_Clock.class);
            intent.putExtra("viewpager_position", 3);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(true);
            ds.setFakeBoldText(true);
        }
    }
}
