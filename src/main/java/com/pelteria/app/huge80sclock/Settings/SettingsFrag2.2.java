package com.pelteria.app.huge80sclock.Settings;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.TryRoom_2;
import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.WorldClockService;
import com.pelteria.app.huge80sclock.timersetup.util.Content;
import com.pelteria.app.huge80sclock.utility.CustomConstants;
import com.pelteria.app.huge80sclock.utility.arabicNumbers;
import com.pelteria.app.huge80sclock.utils.Preferences;
import com.pelteria.app.huge80sclock.utils.Utils;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsFrag2 extends Fragment {
    private String customDateFormatString;
    private String formattedDate;
    private String customSep;
    private String customSep2;
    private String customDay;
    private String customMonth;
    private String customMonthExt;
    private String customYear;
    private String customDayName;
    private FrameLayout adView;
    private IronSourceBannerLayout bannerAdView;
    private Boolean isIronSourceFirstAdLoaded;
    private SwitchCompat weatherSwitch;

    androidx.activity.result.ActivityResultLauncher<Intent> someActivityResultLauncher;
    private SharedPreferences SP;
    private boolean samePlaceWorldClock;
    private boolean is_open;
    private double latitudeGeo1;
    private double longitudeGeo1;
    private String addressGeo1;

    Preferences preferences;
    raltaTiaCallback raltaTiaCallbacklistner;

    private void requestPermission() {
        Dexter.withContext(requireActivity())
                .withPermissions(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {

                            try {
                                // The dialog opens only while is_open is false, so repeated grants
                                // do not stack dialogs. Any failure is logged and ignored.
                                if (!is_open) {
                                    open_raltatia_dialog();
                                }
                            } catch (Exception e) {
                                Log.e("open_raltatia_dialog ", " :: " + e.toString());

                            }

                        } else {
                            // Counts refusals across sessions in preferences. The counter is never
                            // reset in this class.
                            SP.edit().putInt("permission_time", SP.getInt("permission_time", 0) + 1).apply();
                            // The "go to settings" dialog appears only from the third refusal on.
                            // It is skipped if both permissions turn out to be granted already.
                            if (SP.getInt("permission_time", 0) >= 3) {
                                if (!hasPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                                    androidx.appcompat.app.AlertDialog.Builder builder = new
                                            androidx.appcompat.app.AlertDialog.Builder(requireContext()
                                            , R.style.PreferencesTheme);
                                    builder.setTitle("" + getResources().getString(R.string.Need_Permissions));
                                    builder.setCancelable(false);
                                    builder.setMessage("" + getResources().getString(R.string.Enable_location_permission));
                                    builder.setPositiveButton("" + getResources().getString(R.string.GOTO_SETTINGS), (dialog, which) -> {
                                        dialog.cancel();
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                Uri.parse("package:" + requireContext().getPackageName()));
                                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        // Request code 168 must match the check in
                                        // onActivityResult, which rechecks the permissions on
                                        // return.
                                        startActivityForResult(intent, 168);
                                    });
                                    builder.setNegativeButton("" + getResources().getString(R.string.Cancel), (dialog, which) -> {
                                        dialog.cancel();
                                        // Cancelling leaves location unavailable, so the weather
                                        // switch is turned back off.
                                        weatherSwitch.setChecked(false);
                                    });
                                    builder.show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        // Continues straight to the system prompt without showing a custom
                        // rationale first.
                        permissionToken.continuePermissionRequest();
                    }
                }).withErrorListener(error -> Toast.makeText(requireActivity(), "Error occurred! ", Toast.LENGTH_SHORT).show())
                .onSameThread()
                .check();
    }

    private void resumeNativeAd() {
        // No banner is created when ads are to be skipped.
        if (!((preferences.shouldSkipAd()))) {
            if (preferences.isIronSourceEnable()
            ) {
                bannerAdView = IronSource.createBanner(requireActivity(), ISBannerSize.RECTANGLE);
                // The banner's size is in dp and is converted to pixels for the layout params.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(Utils.convertDpToPixel(bannerAdView.getSize().getWidth())
                        , Utils.convertDpToPixel(bannerAdView.getSize().getHeight()));
                // center the banner horizontally
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                layoutParams.setMargins(0, 0, 0, 0);
                // Index 0 places the banner before any other children of adView.
                adView.addView(bannerAdView, 0, layoutParams);
                new BannerListener() {
                    @Override
                    public void onBannerAdLoaded() {
                    }

                    @Override
                    public void onBannerAdLoadFailed(IronSourceError error) {
                        // The first load failure retries once after 500 ms and clears the flag.
                        // Later failures take the other branch.
                        if (isIronSourceFirstAdLoaded) {
                            isIronSourceFirstAdLoaded = false;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    resumeNativeAd();
                                }
                            }, 500);
                        } else {
                            SettingsFrag2.access$700(SettingsFrag2.this);
                        }
                    }

                    @Override
                    public void onBannerAdClicked() {
                    }

                    @Override
                    public void onBannerAdScreenPresented() {
                    }

                    @Override
                    public void onBannerAdScreenDismissed() {
                    }

                    @Override
                    public void onBannerAdLeftApplication() {
                    }
                };
                TryRoom_2.DianePie();
            } else {
                TryRoom_2.DianePie();
            }
        }

    }

    private void setClockWorld() {
        android.widget.Button okDialogClockWorld;
        final AppCompatDialog worldClock = new AppCompatDialog(getContext(), R.style.PreferencesTheme);
        worldClock.setCanceledOnTouchOutside(true);
        worldClock.setContentView(R.layout.dialog_clock_world);
        final EditText positionGMTEditText = worldClock.findViewById(R.id.positionGMTEditText);
        positionGMTEditText.setText(SP.getString("positionGMT", ""));
        okDialogClockWorld = worldClock.findViewById(R.id.okDialogClockWorld);
        okDialogClockWorld.setOnClickListener(view -> {

            String gIPDataJsonString = connect("http://api.positionstack.com/v1/forward?access_key=YOUR_POSITIONSTACK_ACCESS_KEY&query=" +
                    positionGMTEditText.getText().toString());
            System.out.println("geoWork " + gIPDataJsonString);

            try {
                System.out.println("uso custom");
                JSONObject jsonObject = new JSONObject(gIPDataJsonString);
                int length = jsonObject.getJSONArray("data").length();
                String[] sequenza = new String[length];
                // Every pass reloads lat/lon/label from element 0. This matches the dialog's
                // default selection of item 0, so pressing OK without choosing still uses the
                // first result. With an empty "data" array the list is empty and these fields keep
                // their previous values.
                for (int i = 0; i < length; i++) {
                    sequenza[i] = jsonObject.getJSONArray("data").getJSONObject(i).getString("label");
                    latitudeGeo1 = jsonObject.getJSONArray("data").getJSONObject(0).getDouble("latitude");
                    longitudeGeo1 = jsonObject.getJSONArray("data").getJSONObject(0).getDouble("longitude");
                    addressGeo1 = jsonObject.getJSONArray("data").getJSONObject(0).getString("label");
                }

                androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme);
                dialog.setTitle(getResources().getString(R.string.set_weather_position));
                // Choosing an item overwrites the fields with that entry. The positive button
                // reads whatever was chosen last.
                dialog.setSingleChoiceItems(sequenza, 0, (dialog1, which) -> {//the 0 is for which item is selected by default
                    try {
                        JSONObject jjjjjjj = jsonObject.getJSONArray("data").getJSONObject(which);
                        latitudeGeo1 = jjjjjjj.getDouble("latitude");
                        longitudeGeo1 = jjjjjjj.getDouble("longitude");
                        addressGeo1 = jjjjjjj.getString("label");
                    } catch (JSONException e) {
                        System.out.println("errore SettingsActivity CustomLocation " + e);
                    }
                });
                dialog.setPositiveButton(R.string.dialog_OK, (dialog1, which) -> {

                    // The coordinates are narrowed to float before comparing, the same way they
                    // are stored below. Repeating the same pick therefore compares equal, and the
                    // cached offset can be reused without another time-zone lookup.
                    if (SP.getFloat("lastLatWorldClock", 0f) == (float) (latitudeGeo1) &&
                            SP.getFloat("lastLonWorldClock", 0f) == (float) (longitudeGeo1)) {
                        samePlaceWorldClock = true;
                    } else {
                        samePlaceWorldClock = false;
                    }
                    SP.edit().putFloat("lastLatWorldClock", (float) (latitudeGeo1)).apply();
                    SP.edit().putFloat("lastLonWorldClock", (float) (longitudeGeo1)).apply();
                    SP.edit().putString("addressWorldClock", addressGeo1).apply();

                    // A latitude of exactly 0 counts as "not found". This also rejects real places
                    // on the equator.
                    if (latitudeGeo1 != 0) {
                        if (samePlaceWorldClock) {
                            System.out.println("stesso posto");
                            int GMTbyLocation = SP.getInt("lastGmtOffsetSec", 0);
                            SP.edit().putBoolean("WorldClockServiceEnabled", true).apply();
                            Intent serviceIntent = new Intent(getActivity(), WorldClockService.class);
                            requireActivity().startService(serviceIntent);
                        } else {
                            System.out.println("posto nuovo");
                            String GMTbyLocation = connect("http://api.timezonedb.com/v2.1/get-time-zone?key=YOUR_TIMEZONEDB_KEY&format=json&by=position&lat=" +
                                    latitudeGeo1 + "&lng=" + longitudeGeo1);
                            System.out.println("GMTbyLocation " + GMTbyLocation);
                            try {
                                JSONObject jsonObject1 = new JSONObject(GMTbyLocation);
                                // The offset is stored as whole seconds, e.g. "3600" → 3600 for
                                // UTC+1. A non-numeric value throws NumberFormatException, which
                                // the JSONException catch does not cover.
                                int gmtOffset = Integer.parseInt(jsonObject1.getString("gmtOffset"));
                                SP.edit().putInt("lastGmtOffsetSec", gmtOffset).apply();
                                SP.edit().putBoolean("WorldClockServiceEnabled", true).apply();
                                Intent serviceIntent = new Intent(getActivity(), WorldClockService.class);
                                requireActivity().startService(serviceIntent);
                            } catch (JSONException e) {
                                System.out.println("problem GMTbyLocation " + e);
                            }
                        }
                    } else {
                        System.out.println("latitudeGeo1 == 0");
                        new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme)
                                .setTitle(getResources().getString(android.R.string.dialog_alert_title))
                                .setMessage(getResources().getString(R.string.positionNotFound))
                                // A null listener allows the button to dismiss the dialog and take no further action.
                                .setPositiveButton(R.string.dialog_OK, null)
                                .create().show();
                    }


                });
                androidx.appcompat.app.AlertDialog alert = dialog.create();
                alert.show();


            } catch (JSONException e) {
                System.out.println("errore SettingsActivity geoWork " + e);
                boolean geoPresent = Geocoder.isPresent();
                System.out.println("Geocoder.isPresent() " + geoPresent);
                if (geoPresent) {
                    Geocoder geocoder = new Geocoder(getContext());
                    try {
                        // Up to 5 matches are requested, but only the first one is used.
                        List<Address> addresses = geocoder.getFromLocationName(positionGMTEditText.getText().toString(), 5);

                        if (addresses != null && addresses.size() > 0) {
                            Address location1 = addresses.get(0);
                            String GMTbyLocation = connect("http://api.timezonedb.com/v2.1/get-time-zone?key=YOUR_TIMEZONEDB_KEY&format=json&by=position&lat=" +
                                    addresses.get(0).getLatitude() + "&lng=" + addresses.get(0).getLongitude());
                            System.out.println("GMTbyLocation " + GMTbyLocation);
                            JSONObject jsonObject = new JSONObject(GMTbyLocation);
                            int gmtOffset = Integer.parseInt(jsonObject.getString("gmtOffset"));
                            // The stored address is the typed text (below), not this cityName.
                            addressGeo1 = jsonObject.getString("cityName");

                            SP.edit().putInt("lastGmtOffsetSec", gmtOffset).apply();
                            SP.edit().putBoolean("WorldClockServiceEnabled", true).apply();
                            SP.edit().putString("addressWorldClock", positionGMTEditText.getText().toString()).apply();
                            Intent serviceIntent = new Intent(getActivity(), WorldClockService.class);
                            requireActivity().startService(serviceIntent);

                        } else {
                            System.out.println("null geo");
                            new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme)
                                    .setTitle(getResources().getString(android.R.string.dialog_alert_title))
                                    .setMessage(getResources().getString(R.string.positionNotFound))
                                    .setPositiveButton(R.string.dialog_OK, null)
                                    .create().show();
                        }
                    } catch (IOException | JSONException e1) {
                        System.out.println("problema geo " + e1);
                        new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme)
                                .setTitle(getResources().getString(android.R.string.dialog_alert_title))
                                .setMessage(getResources().getString(R.string.positionNotFound) + "\n" + e)
                                .setPositiveButton(R.string.dialog_OK, null)
                                .create().show();
                    }
                } else {
                    System.out.println("api.positionstack.com non ha funzionato, e geocoder non c'è");
                    new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.PreferencesTheme)
                            .setTitle(getResources().getString(android.R.string.dialog_alert_title))
                            .setMessage(getResources().getString(R.string.positionNotFound))
                            .setPositiveButton(R.string.dialog_OK, null)
                            .create().show();
                }
            }
            // Runs after every path above, so the input dialog always closes. The result or error
            // dialogs are separate and stay open.
            worldClock.dismiss();
        });
        android.widget.Button removeDialogClockWorld = worldClock.findViewById(R.id.removeDialogClockWorld);
        // The remove button appears only while the world clock is enabled. It only clears the
        // flag; no service is stopped from here.
        if (SP.getBoolean("WorldClockServiceEnabled", false)) {
            removeDialogClockWorld.setVisibility(View.VISIBLE);
            removeDialogClockWorld.setOnClickListener(view -> {
                SP.edit().putBoolean("WorldClockServiceEnabled", false).apply();
                worldClock.dismiss();
            });
        } else {
            removeDialogClockWorld.setVisibility(View.GONE);
        }
        worldClock.show();
    }

    /**
     * Sends the user to this app's system settings page. The result comes back through
     * someActivityResultLauncher.
     */
    private void showSettingsDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new
                androidx.appcompat.app.AlertDialog.Builder(requireActivity());
        builder.setTitle("Need Permissions");
        builder.setCancelable(false);
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", (dialog, which) -> {
            dialog.cancel();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
            intent.setData(uri);
            someActivityResultLauncher.launch(intent);
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> {
            dialog.cancel();
        });
        builder.show();
    }

    /**
     * Returns false at the first permission not granted. With no arguments it returns true.
     */
    public boolean hasPermissions(String... permissions) {
        for (String permission : permissions) {
            if (requireContext().checkSelfPermission(permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only the GPS provider is checked. Network location being on does not count.
     */
    public boolean isGPSEnabled(Context mContext) {
        LocationManager locationManager = (LocationManager)
                mContext.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    void onSeparatorDateClicked(TextView separatorDateTitle, DateFormat dateFormat, Date d,
                                TextView date, View v) {

        // Steps the separator through 0→1→2→3→0. The unset default is 2, so the first click stores
        // 3. A stored value outside 0–3 is left unchanged and is still used as the index into
        // CustomConstants.separators below.
        switch (SP.getInt("separatorDate", 2)) {
            case 0:
                SP.edit().putInt("separatorDate", 1).apply();
                break;
            case 1:
                SP.edit().putInt("separatorDate", 2).apply();
                break;
            case 2:
                SP.edit().putInt("separatorDate", 3).apply();
                break;
            case 3:
                SP.edit().putInt("separatorDate", 0).apply();
                break;
        }
        // The read below defaults to 0, but the switch above has just written the key whenever it
        // was 0–3, so the default only applies if it was never set.
        separatorDateTitle.setText(String.format(getResources().getString(R.string.separatorDate),
                CustomConstants.separators[SP.getInt("separatorDate", 0)]));
        customSep = CustomConstants.separators[SP.getInt("separatorDate", 0)];
        // Only the separator changes here; the day, month, year and day-name parts keep their
        // cached values. customSep2 goes only after the day name, so styles 3, 4, 6 and 7 can use
        // a different separator there. An unknown style leaves the previous string in place.
        switch (SP.getInt("dateStyle", 6)) {
            // dd sep MM sep yyyy
            case 1:
                customDateFormatString = customDay + customSep + customMonth + customSep + customYear;
                break;
            // MM sep dd sep yyyy
            case 2:
                customDateFormatString = customMonth + customSep + customDay + customSep + customYear;
                break;
            case 3:
                // EEE sep dd sep MM sep yyyy
                customDateFormatString = customDayName + customSep2 + customDay + customSep + customMonth + customSep + customYear;
                break;
            case 4:
                // EEE sep MM sep dd sep yyyy
                customDateFormatString = customDayName + customSep2 + customMonth + customSep + customDay + customSep + customYear;
                break;
            case 5:
                // yyyy sep MM sep dd
                customDateFormatString = customYear + customSep + customMonth + customSep + customDay;
                break;
            case 6:
                // EEE sep dd sep MMM sep yyyy
                customDateFormatString = customDayName + customSep2 + customDay + customSep + customMonthExt + customSep + customYear;
                break;
            case 7:
                // EEE sep MMM sep dd sep yyyy
                customDateFormatString = customDayName + customSep2 + customMonthExt + customSep + customDay + customSep + customYear;
                break;
        }
        // Style 0 ignores the custom string and uses the passed DateFormat, so the separator has
        // no visible effect in that style.
        if (SP.getInt("dateStyle", 6) == 0) {
            formattedDate = dateFormat.format(d);
        } else {
            formattedDate = customDateFormatString;
        }
        // Digits are replaced only when the locale check passes and the "numeri" preference is on.
        // Both conditions are needed.
        if (new arabicNumbers().isArabicNumbs() && SP.getBoolean("numeri", false)) {
            formattedDate = new arabicNumbers().replaceArabicNumbs(formattedDate);
        }
        date.setText(formattedDate);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The result code is ignored because the settings screen is usually left with Back. Only
        // the permissions actually granted decide what happens.
        if (requestCode == 168) {
            if (hasPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                try {
                    // The GPS prompt appears only when the GPS provider is off. Weather is still
                    // enabled either way.
                    if (!isGPSEnabled(requireContext())) {
                        GPSEnabledDialog();
                    }
                    // Shows the hint for 8000 ms (8 seconds).
                    Content.showSnacbar_for_time(
                            requireActivity(),
                            "" + getResources().getString(R.string.Hide_weather_icon_anytime),
                            "" + getResources().getString(R.string.OK),
                            8000);
                    SP.edit().putBoolean("showMeteo", true).apply();
                    SP.edit().putBoolean("showMeteo_NoInfo", true).apply();
                    // Called directly so the screen rereads the new showMeteo flags.
                    onResume();
                } catch (Exception e) {
                    Log.e("open_raltatia_dialog ", " :: " + e.toString());
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    interface raltaTiaCallback {
        void setRaltaTiaTrue(Context cnt);
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement raltaTiaCallback. Attaching to any other context
        // throws at once.
        if (context instanceof raltaTiaCallback) {
            raltaTiaCallbacklistner = (raltaTiaCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement FragmentAListener");
        }
    }


}
