/*
 * Hosts the clock's settings screen: four settings pages in a ViewPager2 with an icon-only
 * TabLayout, plus the Android work those pages cannot do themselves. Fragments call back through
 * string tags, and the activity answers by switching pages, asking for storage or location
 * permission, or opening the system image picker. A picked image becomes a file path through
 * openGallery and is saved in the default SharedPreferences, after which the first page redraws
 * its background. The order is tag, then permission check or request, then picker, then path, then
 * preferences, then refresh, and a permission grant picks the chain up again from
 * onRequestPermissionsResult.
 */
package com.pelteria.app.huge80sclock.Settings;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.TryRoom_2;
import com.pelteria.app.huge80sclock.MobileAdsManager;
import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.utility.BillingManager;
import com.pelteria.app.huge80sclock.utility.CustomManager;
import com.pelteria.app.huge80sclock.utils.Preferences;
import com.pelteria.app.huge80sclock.utils.Utils;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class SettingsActivity_Clock extends AppCompatActivity implements SettingsFrag2.UpdateSettingsFromFrag2, SettingsFrag3.UpdateSettingsFromFrag3, SettingsFrag2.raltaTiaCallback {
    private Preferences preferences;
    private AdView adView;
    private Snackbar snackbar;
    private BillingManager billingManager;

    public boolean countryAvailable = true;
    private boolean isSurveyComplete = false;

    private ViewPager2 viewPager;
    private TabLayout tabLayout;
    /**
     * Assigned in onCreate and used by every preference read or write here, including the launcher
     * callbacks and onDestroy, so it must be set before any of them run.
     */
    private SharedPreferences SP;
    MobileAdsManager mobileAdsManager;

    /**
     * Kept so the picker result callbacks can tell this page to redraw its background after a new
     * image path is stored.
     */
    private SettingsFrag2 settingsFrag2;
    private SettingsFrag3 settingsFrag3;
    private SettingsFrag4 settingsFrag4;

    @Override
    public void onBackPressed() {
        // The superclass call runs first, so the back action goes ahead before the analytics event
        // is logged; the same version value goes into both the Bundle and the Map passed to
        // Utils.event.
        super.onBackPressed();
        Bundle bundle = new Bundle();
        Map<String, String> map = new HashMap<>();
        bundle.putString("app_version", "7.6.4");
        map.put("app_version", "7.6.4");
        Utils.event(this, "setting_back_button_abtest", bundle, map);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // As on the forecast screens, connect() and Geocoder run inside the position dialogs'
        // click handlers of SettingsFrag2 and SettingsFrag3; without permitAll the HTTP call
        // would throw NetworkOnMainThreadException there.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryDark));
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }

        // Window features must be requested before content is added, so this has to stay ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        SP = PreferenceManager.getDefaultSharedPreferences(this);
        CustomManager customManager = new CustomManager();
        customManager.setLanguage(this);

        int tabToOpen = 0;
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            // getInt returns 0 when the extra is missing, so a bundle without "viewpager_position"
            // behaves like no bundle.
            tabToOpen = bundle.getInt("viewpager_position");
        }

        // Inflate the view
        this.setContentView(R.layout.activity_settings_clock);
        mobileAdsManager = MobileAdsManager.getInstance(this);
        adView=findViewById(R.id.adView);
        preferences = Preferences.getInstance(this);

        LinearLayout allSettings = findViewById(R.id.allSettings);

        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(uiOptions);

        viewPager = (ViewPager2) findViewById(R.id.pager);

        SettingsPagerAdapter adapter = new SettingsPagerAdapter(getSupportFragmentManager(), getLifecycle());

        // Add your fragments in the correct order
        settingsFrag2 = SettingsFrag2.newInstance(this); // This is SettingsFrag2
        settingsFrag3 = SettingsFrag3.newInstance(this, this); // This is SettingsFrag3
        adapter.addFragment(settingsFrag2);
        adapter.addFragment(new SettingsFrag1());
        adapter.addFragment(settingsFrag3);
        adapter.addFragment(new SettingsFrag4());

        // This is a new instance, separate from the SettingsFrag4 passed to addFragment above;
        // setRaltaTiaTrue calls into this one.
        settingsFrag4 = new SettingsFrag4();
        viewPager.setAdapter(adapter);
        // Only position 3 is honoured; any other value, such as 1 or 2, leaves the pager on page
        // 0.
        if (tabToOpen == 3) viewPager.setCurrentItem(tabToOpen);

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        // The configuration callback does nothing, so tabs get no titles, only the icons set
        // below.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
        });
        mediator.attach();

        // Icons are mapped out of array order: tab 0 gets imageResId[1], tab 1 gets imageResId[0],
        // and tabs 2 and 3 keep their own index. requireNonNull fails fast if the mediator created
        // fewer than four tabs.
        int[] imageResId = {android.R.drawable.ic_lock_idle_alarm, android.R.drawable.ic_menu_manage, android.R.drawable.btn_star_big_on, android.R.drawable.ic_menu_info_details};
        Objects.requireNonNull(tabLayout.getTabAt(0)).setIcon(imageResId[1]);
        Objects.requireNonNull(tabLayout.getTabAt(1)).setIcon(imageResId[0]);
        Objects.requireNonNull(tabLayout.getTabAt(2)).setIcon(imageResId[2]);
        Objects.requireNonNull(tabLayout.getTabAt(3)).setIcon(imageResId[3]);
    }

    @Override
    protected void onDestroy() {
        // Code to be executed when the activity is destroyed
        if(SP.getBoolean("hasToShowRating", true)){
            int closeSettings=SP.getInt("closeSettings", 0);
            SP.edit().putInt("closeSettings", closeSettings+1).apply();
        }

        // The banner is hidden unless both purchase flags are true; with only one of them set, it
        // is still hidden.
        if (!SP.getBoolean("huge_digital_clock_subscription", false) || !SP.getBoolean("purchase_all_features_upgrade", false))
        adView.setVisibility(View.GONE);
        finish();
        super.onDestroy();
    }

    /**
     * Runs only for users who are not pro and when preferences.isIronSourceEnable() is false.
     * Closing the interstitial finishes this activity.
     */
    private void loadInterestialAds() {
        if(!preferences.isProUser()){
            if (!preferences.isIronSourceEnable()){
                InterstitialListener interstitialListener = new InterstitialListener() {
                    @Override
                    public void onInterstitialAdReady() {

                    }

                    @Override
                    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

                    }

                    @Override
                    public void onInterstitialAdOpened() {

                    }

                    @Override
                    public void onInterstitialAdClosed() {
                        finish();
                    }

                    @Override
                    public void onInterstitialAdShowSucceeded() {

                    }

                    @Override
                    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

                    }

                    @Override
                    public void onInterstitialAdClicked() {

                    }
                };
                TryRoom_2.DianePie();
            }
        }
    }


    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED. Registering later throws an IllegalStateException.
     */
    ActivityResultLauncher<Intent> setLandBack = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                System.out.println("result " + result);
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    System.out.println("data " + data);
                    // Handle the Intent
                    String galleryImpagePath = openGallery(data);
                    // An empty path means openGallery failed, so the previous background
                    // preference stays untouched.
                    if (!galleryImpagePath.isEmpty()) { // controllo stringa vuota serve per errori caricamento immagine
                        SP.edit().putString("backGalleryLand", galleryImpagePath).apply();
                        // The path and "colorBack" = 3 are written together before SettingsFrag2
                        // redraws, so the redraw sees both.
                        SP.edit().putInt("colorBack", 3).apply();
                        settingsFrag2.updatebackground() ;
                    }
                }
            });

    ActivityResultLauncher<Intent> setPortraitBack = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    System.out.println("data " + data);
                    // Handle the Intent
                    String galleryImpagePath = openGallery(data);
                    // Same handling as the landscape launcher, but the path is stored under
                    // "backGalleryPortrait".
                    if (!galleryImpagePath.isEmpty()) { // controllo stringa vuota serve per errori caricamento immagine
                        SP.edit().putString("backGalleryPortrait", galleryImpagePath).apply();
                        SP.edit().putInt("colorBack", 3).apply();
                        settingsFrag2.updatebackground() ;
                    }
                }
            });

    @Override
    public void onUpdateSettingsFromFrag2(String tag) {
        // Tags with no matching case are ignored.
        switch (tag){
            case "tryExtra":
                viewPager.setCurrentItem(2);
                break;
            case "setLandscapeBackground":
                // The check always uses READ_EXTERNAL_STORAGE. When that is not granted, the
                // request asks for READ_MEDIA_IMAGES on API 33 and above, and for
                // READ_EXTERNAL_STORAGE below that. Request code 1258 ties a later grant back to
                // the landscape picker.
                if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    Intent pickPhoto = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    setLandBack.launch(pickPhoto);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // Richiedi il permesso READ_MEDIA_IMAGES
                        String[] permissions = {"android.permission.READ_MEDIA_IMAGES"};
                        requestPermissions(permissions, 1258);
                    } else {
                        // Gestisci il caso in cui READ_EXTERNAL_STORAGE sia richiesto
                        String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE"};
                        requestPermissions(permissions, 1258);
                    }
                }
                break;
            case "setPortraitBackground":
                // Same flow as the landscape case, with request code 1260 tying the grant to the
                // portrait picker.
                if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    setPortraitBack.launch(pickPhoto);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // Richiedi il permesso READ_MEDIA_IMAGES
                        String[] permissions = {"android.permission.READ_MEDIA_IMAGES"};
                        requestPermissions(permissions, 1260);
                    } else {
                        // Gestisci il caso in cui READ_EXTERNAL_STORAGE sia richiesto
                        String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE"};
                        requestPermissions(permissions, 1260);
                    }
                }
                break;
            case "checkLocationPermission":
                checkLocationPermission();
                break;
        }
    }

    ActivityResultLauncher<Intent> enableFloating = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onUpdateSettingsFromFrag3("enableFloating"));

    @Override
    public void onUpdateSettingsFromFrag3(String tag){
        switch (tag){
            case "checkLocationPermission":
                checkLocationPermission();
                break;
        }
    }

    /**
     * Both branches send the same request with code 99, so the rationale check changes nothing
     * here. When the permission is already granted, nothing is requested and the weather flags
     * keep their stored values.
     */
    private void checkLocationPermission(){
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Show an explanation to the user asynchronously
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 99);
            } else {
                ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, 99);
                // No explanation needed, request the permission
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant for 1258 relaunches the landscape picker. A denial or an empty result does
        // nothing, so the user must trigger the setting again.
        if (requestCode == 1258) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)  {
                Intent pickPhoto = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                setLandBack.launch(pickPhoto);
            }
        }
        // Same as above for the portrait picker, request code 1260.
        if (requestCode == 1260) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)  {
                Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                setPortraitBack.launch(pickPhoto);
            }
        }
        if (requestCode == 99) {
            // A denied or empty result turns both weather flags off; a grant turns both on.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                SP.edit().putBoolean("showMeteo", false).apply();
                SP.edit().putBoolean("showMeteo_NoInfo", false).apply();
            }else {
                SP.edit().putBoolean("showMeteo", true).apply();
                SP.edit().putBoolean("showMeteo_NoInfo", true).apply();
            }
            System.out.println("showMeteo " +SP.getBoolean("showMeteo", false));
        }
    }

    @Override
    protected void onStop() {
        // Dismissing here keeps a snackbar from staying on screen after the activity is no longer
        // visible.
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
        super.onStop();
    }

    /**
     * Returns the image's file path, or "" when data is null or any step fails. Callers rely on
     * that empty string to skip saving.
     */
    private String openGallery(Intent data) {
        String    galleryImagepath = "";
        if (data != null ) {
            try {
                Uri selectedImage = data.getData();
                System.out.println("uri " + selectedImage);
                String[] filePath = {MediaStore.Images.Media.DATA};
                // A URI containing "mediakey" has no readable file path. The bitmap is decoded
                // through the ContentResolver and copied into the app cache, and that copy's path
                // is returned.
                if(selectedImage.toString().contains("mediakey")) {
                    System.out.println("carico la foto dal cloud");
                    try {
                        Bitmap bitmap = null;
                        bitmap = android.provider.MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                        // The file is named after the current time in milliseconds, for example
                        // "<millis>.jpg" under getCacheDir(), so each pick writes a new file
                        // rather than overwriting an earlier one.
                        File file = new File(getCacheDir(), System.currentTimeMillis()+".jpg");
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // Quality 100 is the highest JPEG setting, so the copy stays as close to
                        // the decoded bitmap as JPEG allows.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100 , baos);
                        byte[] bitmapdata = baos.toByteArray();
                        FileOutputStream fos = new FileOutputStream(file);
                        fos.write(bitmapdata);
                        fos.flush();
                        fos.close();
                        galleryImagepath = file.getPath();
                        System.out.println("file_galleryimagepath photo cloud "+galleryImagepath);
                    } catch (Exception e){
                        System.out.println("problem save image in cache "+e);
                    }
                }else{
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    // For other URIs the MediaStore DATA column is asked for the file path on
                    // disk.
                    Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                    if(cursor != null) {
                        try {
                            int columnIndex = cursor.getColumnIndex(filePath[0]);
                            // The path is read only when the row exists, the column exists and its
                            // value is not null. Otherwise the result stays "".
                            if (cursor.moveToFirst() && columnIndex >= 0 && !cursor.isNull(columnIndex)) {
                                galleryImagepath = cursor.getString(columnIndex);
                            }
                            System.out.println("filePath immagine locale "+galleryImagepath);
                        } finally {
                            // Closing in finally releases the cursor even if reading the column
                            // throws.
                            cursor.close();
                        }
                    }else{
                        System.out.println("cursor null "+ selectedImage.getPath());
                        // With no cursor, the URI's own path component is used as the file path.
                        galleryImagepath = selectedImage.getPath();
                    }
                }
            } catch (android.content.ActivityNotFoundException | NullPointerException e) {
                System.out.println("problem "+e);
            }
        }
        return galleryImagepath ;
    }

    @Override
    public void setRaltaTiaTrue(Context context) {
        settingsFrag4.setOpensignaltrue(context);
    }
}
