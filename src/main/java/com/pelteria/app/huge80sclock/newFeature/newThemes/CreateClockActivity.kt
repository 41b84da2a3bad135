/*
 * Hosts the screen where a user builds or edits a custom clock theme from a font style, a font
 * colour, and either a background colour or gallery images for landscape and portrait, with each
 * choice previewed live on the hours and minute views. Taps on the three adapters, the colour
 * picker and the gallery dialog all write to shared fields (fontFamily, fontColor,
 * backgroundColor, landscapeImage, portaitImage), and colours are kept there as hex text without a
 * leading '#'. When the intent carries a Theme under "data", the screen starts in edit mode, fills
 * those fields from it, and later updates that row by id instead of inserting a new one. Both save
 * buttons write through the theme DAO on an IO coroutine. After that they either show a
 * full-screen ad, for non-pro users when the stored config allows it and one is loaded, or finish.
 * Gallery picks go through a runtime storage permission request and an image picker whose result
 * is turned into a file path.
 */
package com.pelteria.app.huge80sclock.newFeature.newThemes

import android.Manifest
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.PinkiePie
import com.pelteria.app.huge80sclock.App
import com.pelteria.app.huge80sclock.DigitalClockScreen
import com.pelteria.app.huge80sclock.R
import com.pelteria.app.huge80sclock.databinding.ActivityCreateClockBinding
import com.pelteria.app.huge80sclock.databinding.BottomSheetRewardGrantedLayoutBinding
import com.pelteria.app.huge80sclock.databinding.CustomColorLayoutBinding
import com.pelteria.app.huge80sclock.model.OtherExtraConfig
import com.pelteria.app.huge80sclock.model.ThemeModelClass
import com.pelteria.app.huge80sclock.network.ApiInterface
import com.pelteria.app.huge80sclock.newFeature.database.NewDatabase
import com.pelteria.app.huge80sclock.newFeature.database.NewThemeDao
import com.pelteria.app.huge80sclock.newFeature.newThemes.adapter.BackgroundAdapter
import com.pelteria.app.huge80sclock.newFeature.newThemes.adapter.ColorAdapter
import com.pelteria.app.huge80sclock.newFeature.newThemes.adapter.FontStyleAdapter
import com.pelteria.app.huge80sclock.newFeature.newThemes.modal.Background
import com.pelteria.app.huge80sclock.newFeature.newThemes.modal.Font
import com.pelteria.app.huge80sclock.newFeature.newThemes.modal.Theme
import com.pelteria.app.huge80sclock.utility.CustomManager
import com.pelteria.app.huge80sclock.utils.Preferences
import com.pelteria.app.huge80sclock.utils.SpacesItemDecoration
import com.pelteria.app.huge80sclock.utils.Utils
import com.facebook.FacebookSdk
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.singular.sdk.Singular
import com.singular.sdk.SingularAdData
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.pelteria.app.huge80sclock.newFeature.newThemes.saveToMyTheme as openMyThemes

class CreateClockActivity : AppCompatActivity(), FontStyleAdapter.OnFontClick,
    ColorAdapter.OnColorClick,
    BackgroundAdapter.OnBackColorClick {
    /**
     * Set only by the load callback and set back to null when loading fails; the save buttons
     * check it for null to choose between showing an ad and finishing.
     */
    var mInterstitialAd: InterstitialAd? = null
    private lateinit var binding: ActivityCreateClockBinding
    private lateinit var fontStyleAdapter: FontStyleAdapter
    val apiInterface: ApiInterface = App.getInstance().apiService
    /**
     * Filled by createFontColorList inside the coroutine launched in onCreate. Each entry keeps
     * its leading '#', which onColorClick strips before storing.
     */
    private lateinit var colorList: ArrayList<String>
    /**
     * Filled by createBackgroundList in the same coroutine; onBackColorClick indexes it by adapter
     * position and strips the '#'.
     */
    private lateinit var background: ArrayList<String>
    /**
     * Colour fields hold bare hex digits. Readers add '#' back before Color.parseColor, and
     * setCustomTheme parses them with toLong(16).
     */
    private var backgroundColor: String = "000000"
    /**
     * Image paths stay empty when no gallery image is chosen; picking any colour swatch or custom
     * background colour clears both of them.
     */
    private var portaitImage: String = ""
    private var landscapeImage: String = ""
    private var fontColor: String = "FFDF112A"
    /**
     * Holds the font list position as text. onCreate calls onFontClick in both of its branches, so
     * this is a number string before either save button can be pressed.
     */
    private var fontFamily: String = ""
    /**
     * True only when onCreate received a Theme; in that case id holds that theme's id, and both
     * save paths update that row instead of inserting a new one.
     */
    private var isEdit: Boolean = false
    private lateinit var dao: NewThemeDao
    private var id: Int = 0
    lateinit var SP: SharedPreferences
    private lateinit var colorAdapter: ColorAdapter
    private lateinit var backgroundAdapter: BackgroundAdapter
    /**
     * Stays null until showGalleryDialog has run; updateBackground checks for null before setting
     * these labels.
     */
    private var galleryLand: TextView? = null
    private var galleryPortrait: TextView? = null
    /**
     * Scratch value for the colour picker dialog. It is reset to "000000" each time the dialog
     * opens and is copied to fontColor or backgroundColor only by the use button.
     */
    private var newDefaultColor: String = "000000"
    /**
     * Chooses which field the colour picker's result goes to; the font-colour tab sets it false
     * and the background tab sets it true.
     */
    private var isBackground = false
    private lateinit var preferences: Preferences
    /**
     * Off by default; it is turned on only by the themeInterstitial value of the config JSON
     * stored in preferences.
     */
    private var showInterstitialAD = false
    private lateinit var locale: Locale
    /**
     * Used to format the opacity percentages in the gallery dialog; onCreate sets it before any
     * dialog can open.
     */
    lateinit var localeForNumbers: Locale


    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity is started. On grant it goes straight to the landscape image picker; on
     * denial nothing happens.
     */
    private val requestStoragePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                setLandBack.launch(intent)
            }
        }
    /**
     * Works like the landscape launcher, but once permission is granted it opens the portrait
     * picker.
     */
    private val requestStoragePermissionPortrait =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                setPortraitBack.launch(intent)
            }
        }

    /**
     * Maps a stored Theme to a ThemeModelClass.Lists. Colours gain a '#' prefix, so "304246"
     * becomes "#304246", and an empty image path becomes null; the other fields copy across
     * unchanged.
     */
    fun SetCustomPrevPref(datum: Theme): ThemeModelClass.Lists {
        val collection = ThemeModelClass.Lists()
        collection.id = datum.id
        collection.categoryName = datum.categoryName
        collection.subCategoryName = datum.subCategoryName
        collection.name = datum.name
        val font = ThemeModelClass.Font()
        font.id = datum.font.id
        font.color = "#" + datum.font.color
        font.family = datum.font.family
        font.size = datum.font.size
        val background = ThemeModelClass.Background()
        background.id = datum.background.id
        background.color = "#" + datum.background.color
        background.lanscapeImage = if (datum.background.lanscapeImage == "") null else datum.background.lanscapeImage
        background.potraitImage = if (datum.background.potraitImage == "") null else datum.background.potraitImage
        background.name = datum.background.name
        collection.font = font
        collection.background = background
        return collection
    }

    /**
     * Twelve fixed background swatches; their order is the adapter position that onBackColorClick
     * receives.
     */
    private fun createBackgroundList() {
        background = ArrayList()
        background.add("#000000")
        background.add("#304246")
        background.add("#1E0233")
        background.add("#0C0032")
        background.add("#0F1015")
        background.add("#193022")
        background.add("#2D90A7")
        background.add("#4F00A9")
        background.add("#014CD5")
        background.add("#5CDB94")
        background.add("#EEB282")
        background.add("#FF5C13")
    }

    /**
     * Twelve fixed font colour swatches; their order is the adapter position that onColorClick
     * receives.
     */
    private fun createFontColorList() {
        colorList = ArrayList()
        colorList.add("#B80010")
        colorList.add("#FF4DA4")
        colorList.add("#CF5EFF")
        colorList.add("#AAFE87")
        colorList.add("#FFD374")
        colorList.add("#527BFF")
        colorList.add("#00A2FF")
        colorList.add("#00FFAB")
        colorList.add("#70FF52")
        colorList.add("#A200FF")
        colorList.add("#FF3C7D")
        colorList.add("#FFFFFF")
    }

    /**
     * Runs when a shown interstitial is closed. It logs the event, hides the loading overlay that
     * showAD put up, and finishes the screen, so the ad branch of the save buttons ends here
     * rather than in the button handlers.
     */
    fun interstitialDismissed() {
        val eventBundle = Bundle()
        val firebaseEventMap = HashMap<String, String>()
        eventBundle.putString("app_version", "7.7.5")
        val contextRef: Context = this@CreateClockActivity
        firebaseEventMap["app_version"] = "7.7.5"
        Utils.event(
            contextRef,
            "interstitial_ad_show",
            eventBundle,
            firebaseEventMap
        )
        binding.clAdProgressbar.visibility = View.GONE
        finish()
    }

    /**
     * Builds an ad request, reads the interstitial unit id from preferences and prepares a load
     * callback. When an ad loads, the callback stores it, routes its dismissal to
     * interstitialDismissed and attaches a paid-event listener.
     */
    private fun loadInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        val adUnitId = preferences.getInterstitialAdUnit()
        val adContent = object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                mInterstitialAd = interstitialAd

                if (mInterstitialAd != null) {
                    mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            interstitialDismissed()
                        }
                    }
                }
                val paidEventListener = OnPaidEventListener { adValue ->
                    val adRevenue =
                        SingularAdData("AdMob", adValue.currencyCode, adValue.valueMicros / 1000000.0)
                    adRevenue.let {
                        Singular.adRevenue(it)
                    }
                }
                mInterstitialAd?.onPaidEventListener = paidEventListener
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Leaving the ad null makes the save buttons go straight to finish.
                mInterstitialAd = null
            }
        }
        PinkiePie.DianePie()
    }

    /**
     * Turns an image picker result into a file path and returns "" when data is null or a handled
     * step fails. URIs whose text contains "mediakey" are read as a bitmap and re-saved as a JPEG
     * in the cache directory under a millisecond timestamp name. All other URIs are queried for
     * the MediaStore DATA column of the first row.
     */
    private fun openGallery(data: Intent?): String {
        var filePath = ""
        if (data != null) {
            try {
                val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
                var cursor: Cursor?
                val uri = data.data
                println("uri $uri")
                if (uri.toString().contains("mediakey")) {
                    println("carico la foto dal cloud")
                    try {
                        val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri)

                        val f = File(FacebookSdk.getCacheDir(), System.currentTimeMillis().toString() + ".jpg")
                        val bos = ByteArrayOutputStream()
                        // Quality 100 writes the cached copy at full JPEG quality; the bytes are
                        // collected in memory first and then written in one call.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                        val bitmapdata = bos.toByteArray()
                        val fos = FileOutputStream(f)
                        try {
                            fos.write(bitmapdata)
                            fos.flush()
                        } finally {
                            // Closing in finally releases the file stream even when write or flush
                            // throws.
                            fos.close()
                        }
                        filePath = f.path
                        println("file_galleryimagepath photo cloud $filePath")
                    } catch (e: Exception) {
                        // Any failure in the cache branch is only logged, so filePath stays "".
                        println("problem save image in cache $e")
                    }
                } else {
                    cursor = contentResolver.query(uri!!, filePathColumn, null, null, null)!!
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                val columnIndex = cursor.getColumnIndex(filePathColumn[0])
                                // A negative index means the provider returned no DATA column, and
                                // a null value in that column also falls back to "".
                                if (columnIndex >= 0) filePath = cursor.getString(columnIndex) ?: ""
                            }
                            println("filePath immagine locale $filePath")
                        } finally {
                            // The cursor is closed in finally so it is released even when reading
                            // a row throws.
                            cursor.close()
                        }
                    } else {
                        println("cursor null ${uri.path}")
                        filePath = uri.path.toString()
                    }
                }
            } catch (e: NullPointerException) {
                // Only NullPointerException and ActivityNotFoundException are caught here; any
                // other exception from the query reaches the launcher callback.
                println("problem $e")
            } catch (e: ActivityNotFoundException) {
                println("problem $e")
            }
        }
        return filePath
    }

    /**
     * Builds a Theme from the current fields and writes it on IO, updating by id in edit mode and
     * inserting otherwise, then passes it to saveAndUseCustomTheme on the main thread. Background,
     * Font and Theme take positional values, so their argument order must match their
     * declarations.
     */
    private fun saveAndUse() {
        val background = Background(backgroundColor, 0, landscapeImage, "", portaitImage)
        val font = Font(fontColor, fontFamily, 0, 300)
        val theme = Theme(background, "My Theme", font, 0, "My Theme", 0, "Custom", 0, 0)

        // This scope is not bound to the activity, so the write keeps running after finish;
        // withContext switches back to the main thread for the follow-up call.
        CoroutineScope(Dispatchers.IO).launch {
            if (isEdit) {
                dao.updatePresetById(id, background, font)
            } else {
                dao.saveMyTheme(theme)
            }
            withContext(Dispatchers.Main) {
                saveAndUseCustomTheme(theme)
            }
        }
    }

    /**
     * Performs the same write as saveAndUse, but afterwards calls the imported function aliased as
     * openMyThemes. The alias is needed because, inside this class, the name saveToMyTheme
     * resolves to this private member.
     */
    private fun saveToMyTheme() {
        val background = Background(backgroundColor, 0, landscapeImage, "", portaitImage)
        val font = Font(fontColor, fontFamily, 0, 300)
        val theme = Theme(background, "My Theme", font, 0, "My Theme", 0, "Custom", 0, 0)

        CoroutineScope(Dispatchers.IO).launch {
            if (isEdit) {
                dao.updatePresetById(id, background, font)
            } else {
                dao.saveMyTheme(theme)
            }
            withContext(Dispatchers.Main) {
                openMyThemes()
            }
        }
    }

    /**
     * Needs colorList and background to exist; onCreate calls it from the same coroutine right
     * after building them. Both lists use the same spacing from R.dimen.space_05.
     */
    private fun setAdapter() {
        colorAdapter = ColorAdapter(this, colorList, this)
        backgroundAdapter = BackgroundAdapter(this, background, this)
        val itemDecoration = resources.getDimensionPixelSize(R.dimen.space_05)
        binding.fontColorRv.adapter = colorAdapter
        binding.fontColorRv.addItemDecoration(SpacesItemDecoration(itemDecoration))
        binding.backgroundRv.adapter = backgroundAdapter
        binding.backgroundRv.addItemDecoration(SpacesItemDecoration(itemDecoration))
        // In edit mode both adapters get clickPosition -1, which lies outside the swatch indices 0
        // to 11, because the edited theme's colours come from the intent rather than from a
        // swatch.
        if (isEdit) {
            colorAdapter.clickPosition = -1
            backgroundAdapter.clickPosition = -1
        }
    }

    /**
     * Copies a theme into the clock's preferences. The font family is parsed as an Int into
     * "font", and fixed values 1f and 7 go under "fixFont0" and "color". The font colour is parsed
     * as base-16 text into "customColor". family must be numeric text, or toInt throws.
     */
    fun setCustomTheme(datum: Theme) {
        val fontType: Int = datum.font.family.toInt()
        val fontSize: Float = 1f
        val fontColorSEtting = 7
        SP.edit().putInt("font", fontType).apply()
        SP.edit().putFloat("fixFont0", fontSize).apply()
        SP.edit().putInt("color", fontColorSEtting).apply()
        // toLong is used first because eight-digit ARGB text can exceed Int.MAX_VALUE. For
        // example, "FF000000" gives 4278190080, which toInt wraps to -16777216, whereas toInt(16)
        // on the same text would throw NumberFormatException.
        val intcolor: Int = datum.font.color.toLong(16).toInt()
        SP.edit().putInt("customColor", intcolor).apply()

        // A portrait image takes priority, then a landscape one. Either image branch stores both
        // paths (one may be "") and writes 3 to "colorBack". Only when both paths are empty is the
        // background colour stored, together with 1 under "colorBack".
        if (datum.background.potraitImage != "") {
            SP.edit().putString("backGalleryLand", datum.background.lanscapeImage).apply()
            SP.edit().putString("backGalleryPortrait", datum.background.potraitImage).apply()
            SP.edit().putInt("colorBack", 3).apply()
        } else if (datum.background.lanscapeImage != "") {
            SP.edit().putString("backGalleryLand", datum.background.lanscapeImage).apply()
            SP.edit().putString("backGalleryPortrait", datum.background.potraitImage).apply()
            SP.edit().putInt("colorBack", 3).apply()
        } else {
            val intcolorback: Int = datum.background.color.toLong(16).toInt()
            SP.edit().putInt("colorBack", 1).apply()
            SP.edit().putInt("customColorBack", intcolorback).apply()
        }
    }

    /**
     * Does nothing for pro users or when the config flag is off. Otherwise it logs the event and
     * shows the overlay, which only interstitialDismissed hides again.
     */
    fun showAD() {
        if (!preferences.isProUser() && showInterstitialAD) {
            val eventBundle = Bundle()
            val firebaseEventMap = HashMap<String, String>()
            eventBundle.putString("app_version", "7.7.5")
            val contextRef: Context = this@CreateClockActivity
            firebaseEventMap["app_version"] = "7.7.5"
            Utils.event(contextRef, "upsell_premium_close", eventBundle, firebaseEventMap)
            binding.clAdProgressbar.visibility = View.VISIBLE
            if (mInterstitialAd != null) {
                PinkiePie.DianePie()
            }
        }
    }

    /**
     * Opens a bottom-aligned colour picker that starts at black each time. Moving the picker
     * updates only newDefaultColor and its label; the use button applies that value to the
     * background or the font, depending on isBackground.
     */
    private fun showCustomColorPickerDialog() {
        val dialog = Dialog(this)
        val dialogBinding: CustomColorLayoutBinding =
            CustomColorLayoutBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.cpvColorPickerView.setColor(Color.BLACK)
        dialogBinding.colorCodeTx.text = "#000000"
        newDefaultColor = "000000"


        dialogBinding.cpvColorPickerView.setOnColorChangedListener { newColor: Int ->
            newDefaultColor = Integer.toHexString(newColor)
            dialogBinding.colorCodeTx.text = "#$newDefaultColor"
        }

        dialogBinding.crossBtn.setOnClickListener { v: View -> dialog.dismiss() }
        dialogBinding.useColorBtn.setOnClickListener { v: View ->
            if (isBackground) {
                // A custom background colour clears both image paths and the preview image, so the
                // saved theme falls into the colour branch of setCustomTheme.
                backgroundColor = newDefaultColor
                landscapeImage = ""
                portaitImage = ""
                binding.galleryBackground.setImageBitmap(null)
                binding.themeImage.setBackgroundColor(Color.parseColor("#$newDefaultColor"))
                // changeToCustom is called on the adapter of whichever list the custom colour
                // replaces.
                backgroundAdapter.changeToCustom()
            } else {
                fontColor = newDefaultColor
                binding.hours.setTextColor(Color.parseColor("#$newDefaultColor"))
                binding.minute.setTextColor(Color.parseColor("#$newDefaultColor"))
                colorAdapter.changeToCustom()
            }
            dialog.dismiss()
        }
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setGravity(Gravity.BOTTOM)
        // Showing a dialog on a finishing activity can throw a window token error, so it is shown
        // only while the activity is alive.
        if (!this.isFinishing && !dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * Builds the gallery dialog. For each orientation it shows the stored file name, an opacity
     * slider, a max-size checkbox and a pick button. Slider and checkbox changes go straight to
     * preferences, while picked paths reach the fields through the launchers.
     */
    private fun showGalleryDialog() {
        val dialog = AppCompatDialog(this, R.style.PreferencesTheme)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(R.layout.new_dialog_gallery)

        galleryLand = dialog.findViewById<TextView>(R.id.galleryLand)!!
        val selectFromGalleryPortrait =
            dialog.findViewById<View>(R.id.selectFromGalleryPortrait) as Button?
        val galleryLandAlpha = dialog.findViewById<View>(R.id.galleryLandAlpha) as TextView?
        val galleryLandAlphaSeekBar =
            dialog.findViewById<View>(R.id.galleryLandAlphaSeekBar) as SeekBar?
        val galleryLandMaxSize = dialog.findViewById<View>(R.id.galleryLandMaxSize) as CheckBox?

        galleryPortrait = dialog.findViewById<TextView>(R.id.galleryPortrait)!!
        val selectFromGalleryLand = dialog.findViewById<View>(R.id.selectFromGalleryLand) as Button?
        val galleryPortraitAlpha = dialog.findViewById<View>(R.id.galleryPortraitAlpha) as TextView?
        val galleryPortraitAlphaSeekBar =
            dialog.findViewById<View>(R.id.galleryPortraitAlphaSeekBar) as SeekBar?
        val galleryPortraitMaxSize =
            dialog.findViewById<View>(R.id.galleryPortraitMaxSize) as CheckBox?

        galleryLandAlphaSeekBar!!.progress = SP.getInt("galleryLandAlpha",50)
        // Opacity defaults to 50 when nothing is stored and is formatted with localeForNumbers.
        galleryLandAlpha?.text = String.format(localeForNumbers,resources.getString(R.string.setOpacity),galleryLandAlphaSeekBar.progress)

        val backGalleryLand = SP.getString("backGalleryLand","")
        // Only the last path segment is shown, so "/storage/emulated/0/DCIM/a.jpg" becomes
        // "a.jpg". An empty stored path splits into one empty element, so the label shows an empty
        // name.
        val backGalleryLandSplit = backGalleryLand!!.split("/")

        val backGalleryPortrait = SP.getString("backGalleryPortrait","")
        val backGalleryPortraitSplit = backGalleryPortrait!!.split("/")

        galleryLand!!.text = String.format(resources.getString(R.string.selectionFromGallery),backGalleryLandSplit[backGalleryLandSplit.size-1])
        galleryPortrait!!.text = String.format(resources.getString(R.string.selectionFromGallery),backGalleryPortraitSplit[backGalleryPortraitSplit.size-1])

        galleryLandAlphaSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                galleryLandAlpha?.text = String.format(localeForNumbers,resources.getString(R.string.setOpacity),progress)
                // Each change is saved at once, so a value set by dragging persists even if the
                // dialog is closed by an outside touch.
                SP.edit().putInt("galleryLandAlpha", progress).apply()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        galleryPortraitAlphaSeekBar!!.progress = SP.getInt("galleryPortraitAlpha",50)
        galleryPortraitAlpha?.text = String.format(localeForNumbers,resources.getString(R.string.setOpacity),galleryPortraitAlphaSeekBar.progress)
        galleryPortraitAlphaSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                galleryPortraitAlpha?.text = String.format(localeForNumbers,resources.getString(R.string.setOpacity),progress)
                SP.edit().putInt("galleryPortraitAlpha", progress).apply()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // Both checkboxes default to checked when nothing is stored and save on every toggle.
        galleryLandMaxSize!!.isChecked = SP.getBoolean("galleryLandMaxSize",true)
        galleryLandMaxSize.setOnCheckedChangeListener { compoundButton, b -> SP.edit().putBoolean("galleryLandMaxSize",b).apply() }
        galleryPortraitMaxSize!!.isChecked = SP.getBoolean("galleryPortraitMaxSize",true)
        galleryPortraitMaxSize.setOnCheckedChangeListener { compoundButton, b -> SP.edit().putBoolean("galleryPortraitMaxSize",b).apply() }

        // Opens the picker directly only when both storage permissions report granted. Otherwise
        // it requests READ_MEDIA_IMAGES on API 33 and above, or READ_EXTERNAL_STORAGE below that,
        // and the permission callback opens the picker on grant.
        selectFromGalleryLand!!.setOnClickListener { view ->
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
                &&
                ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_MEDIA_IMAGES
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val intent =
                    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                setLandBack.launch(intent)
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestStoragePermissionLauncher.launch(
                        Manifest.permission.READ_MEDIA_IMAGES
                    )
                } else {
                    requestStoragePermissionLauncher.launch(
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                }
            }
        }
        // Follows the same permission flow as the landscape button, but through the portrait
        // launcher and picker.
        selectFromGalleryPortrait!!.setOnClickListener { view ->
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
                &&
                ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_MEDIA_IMAGES
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val intent =
                    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                setPortraitBack.launch(intent)
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestStoragePermissionPortrait.launch(
                        Manifest.permission.READ_MEDIA_IMAGES
                    )
                } else {
                    requestStoragePermissionPortrait.launch(
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                }
            }
        }
        val okDialog = dialog.findViewById<View>(R.id.okDialog) as Button
        // If either stored path is non-empty, it writes 3 to "colorBack" and refreshes both labels
        // from the splits taken when the dialog opened; in every case the dialog is then
        // dismissed.
        okDialog.setOnClickListener { view ->
            if (SP.getString("backGalleryPortrait","") != "" || SP.getString("backGalleryLand","") != ""){
                SP.edit().putInt("colorBack",3).apply()
                galleryPortrait!!.text = String.format(resources.getString(R.string.selectionFromGallery),backGalleryPortraitSplit[backGalleryPortraitSplit.size-1])
                galleryLand!!.text = String.format(resources.getString(R.string.selectionFromGallery),backGalleryLandSplit[backGalleryLandSplit.size-1])
                dialog.dismiss()
            }else{
                dialog.dismiss()
            }
        }
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setGravity(Gravity.BOTTOM)
        if (!this.isFinishing && !dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * This method displays a bottom sheet presenting granted reward to the user
     *
     * @param grantedDays is the number of days that was granted under the reward
     */
    private fun showRewardGrantedBottomSheet(grantedDays: Int) {
        val rewardGrantedBottomSheetBottomSheetDialog = BottomSheetDialog(this)
        val rewardGrantedBottomSheetBinding =
            BottomSheetRewardGrantedLayoutBinding.inflate(layoutInflater, null, false)
        val rewardGrantedBottomSheetContentView: View = rewardGrantedBottomSheetBinding.root

        rewardGrantedBottomSheetBinding.numberOfDays = (grantedDays).toString()

        rewardGrantedBottomSheetBottomSheetDialog.setContentView(rewardGrantedBottomSheetContentView)
        rewardGrantedBottomSheetBottomSheetDialog.show()

        // Runs for 5000 ms in total; the 1000 ms ticks do nothing. onFinish dismisses the sheet
        // only while the activity is alive and the sheet is still showing, so a sheet the user
        // already closed is left alone.
        object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                if (!this@CreateClockActivity.isFinishing) {
                    if (rewardGrantedBottomSheetBottomSheetDialog.isShowing) {
                        rewardGrantedBottomSheetBottomSheetDialog.dismiss()
                    }
                }
            }
        }.start()
    }

    /**
     * These accessors expose the launchers. The gallery buttons and permission callbacks read the
     * fields when they run, so a launcher set through the setters is the one used.
     */
    fun getRequestStoragePermissionLauncher(): ActivityResultLauncher<String> {
        return requestStoragePermissionLauncher
    }

    fun getRequestStoragePermissionPortrait(): ActivityResultLauncher<String> {
        return requestStoragePermissionPortrait
    }

    fun getSetLandBack(): ActivityResultLauncher<Intent> {
        return setLandBack
    }

    fun getSetPortraitBack(): ActivityResultLauncher<Intent> {
        return setPortraitBack
    }

    fun setSetLandBack(setLandBack: ActivityResultLauncher<Intent>) {
        this.setLandBack = setLandBack
    }

    fun setSetPortraitBack(setPortraitBack: ActivityResultLauncher<Intent>) {
        this.setPortraitBack = setPortraitBack
    }


    /**
     * Choosing a background swatch clears both gallery images and the preview image, then stores
     * the colour without '#', so "#304246" becomes "304246".
     */
    override fun onBackColorClick(position: Int) {
        landscapeImage = ""
        portaitImage = ""
        backgroundColor = background[position].substring(1)
        binding.galleryBackground.setImageBitmap(null)
        binding.themeImage.setBackgroundColor(Color.parseColor(background[position]))
    }


    /**
     * super.onBackPressed runs first and the event is logged afterwards; the on-screen back button
     * also routes here.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        val eventBundle = Bundle()
        val firebaseEventMap = HashMap<String, String>()
        firebaseEventMap["app_version"] = "7.7.5"
        eventBundle.putString("app_version", "7.7.5")
        Utils.event(
            this,
            "create_clock_back_button_clicked",
            eventBundle,
            firebaseEventMap
        )
    }

    /**
     * Choosing a font swatch stores the colour without '#' ("#B80010" becomes "B80010") and
     * recolours both digit views with the full string.
     */
    override fun onColorClick(position: Int) {
        fontColor = colorList[position].substring(1)
        binding.hours.setTextColor(Color.parseColor(colorList[position]))
        binding.minute.setTextColor(Color.parseColor(colorList[position]))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val customManager = CustomManager()
        // Both locales are set before the layout is inflated; localeForNumbers must be set before
        // showGalleryDialog formats opacity values with it.
        locale = customManager.setLanguage(this)
        localeForNumbers = customManager.setLocaleForNumbers(this)
        binding = ActivityCreateClockBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A Theme passed as a Serializable under "data" switches the screen to edit mode; a
        // missing extra leaves it in create mode.
        val theme: Theme? = intent.getSerializableExtra("data") as Theme?
        preferences = Preferences.getInstance(this)
        SP = Preferences.getInstance(this).getPreferences()
        dao = NewDatabase.getInstance(this)!!.themesDao()
        fontStyleAdapter = FontStyleAdapter(this, this)
        val itemDecoration = resources.getDimensionPixelSize(R.dimen.space_05)
        binding.fontStyleRv.adapter = fontStyleAdapter
        binding.fontStyleRv.addItemDecoration(SpacesItemDecoration(itemDecoration))

        // Edit mode copies the stored values, which have no '#', and the preview adds the '#'
        // back. The preview uses the portrait image when there is one; a theme with only a
        // landscape image previews its background colour. font.family must be numeric text, and it
        // selects both the typeface and the highlighted font position.
        if (theme != null) {
            id = theme.id
            isEdit = true
            fontColor = theme.font.color
            landscapeImage = theme.background.lanscapeImage
            portaitImage = theme.background.potraitImage
            backgroundColor = theme.background.color
            binding.hours.setTextColor(Color.parseColor("#$fontColor"))
            binding.minute.setTextColor(Color.parseColor("#$fontColor"))
            if (portaitImage.length > 0) {
                updateBackground(theme.background.potraitImage)
            } else {
                binding.themeImage.setBackgroundColor(Color.parseColor("#$backgroundColor"))
            }
            onFontClick(theme.font.family.toInt())
            fontStyleAdapter.clickPosition = theme.font.family.toInt()
            fontStyleAdapter.notifyDataSetChanged()

        } else {
            onFontClick(0)
        }

        // The config is stored as JSON and only themeInterstitial is read from it; an empty string
        // skips parsing and leaves the ad flag off.
        val otherExtraConfigStr = SP.getString("otherExtraConfig","")
        if (otherExtraConfigStr!!.isNotEmpty()) {
            val gson = Gson()
            val otherExtraConfig = gson.fromJson(otherExtraConfigStr, OtherExtraConfig::class.java)
            if (otherExtraConfig.themeInterstitial != null) {
                showInterstitialAD = otherExtraConfig.themeInterstitial!!
            }
        }
        PinkiePie.DianePie()

        binding.backBtn.setOnClickListener { v: View -> onBackPressed() }
        // Dispatchers.Main dispatches the block instead of running it inline, so the lists and
        // their adapters exist only after onCreate returns. Nothing earlier in onCreate may touch
        // colorList, background or their adapters.
        CoroutineScope(Dispatchers.Main).launch {
            createFontColorList()
            createBackgroundList()
            setAdapter()
        }
        // Each of the three tabs shows its own RecyclerView, hides the other two and highlights
        // itself. Only the background tab shows the upload card; the font-colour tab makes it
        // INVISIBLE, so it keeps its space.
        binding.fontStyle.setOnClickListener { view ->
            binding.fontStyleRv.visibility = View.VISIBLE
            binding.fontColorRv.visibility = View.GONE
            binding.backgroundRv.visibility = View.GONE
            binding.extraLayout.visibility = View.GONE
            binding.fontStyle.background = ContextCompat.getDrawable(this, R.drawable.dark_blue_rectangle)
            binding.fontColor.background = null
            binding.background.background = null
        }
        binding.fontColor.setOnClickListener { view ->
            isBackground = false
            binding.fontColorRv.visibility = View.VISIBLE
            binding.fontStyleRv.visibility = View.GONE
            binding.backgroundRv.visibility = View.GONE
            binding.extraLayout.visibility = View.VISIBLE
            binding.crdUpload.visibility = View.INVISIBLE
            binding.fontColor.background = ContextCompat.getDrawable(this, R.drawable.dark_blue_rectangle)
            binding.background.background = null
            binding.fontStyle.background = null
        }
        binding.background.setOnClickListener { view ->
            isBackground = true
            binding.backgroundRv.visibility = View.VISIBLE
            binding.fontStyleRv.visibility = View.GONE
            binding.fontColorRv.visibility = View.GONE
            binding.extraLayout.visibility = View.VISIBLE
            binding.crdUpload.visibility = View.VISIBLE
            binding.background.background = ContextCompat.getDrawable(this, R.drawable.dark_blue_rectangle)
            binding.fontColor.background = null
            binding.fontStyle.background = null
        }

        binding.crdSelectColor.setOnClickListener { showCustomColorPickerDialog() }
        binding.crdUpload.setOnClickListener { showGalleryDialog() }
        // Logs the event and calls saveToMyTheme, which returns right after launching its write,
        // so this branch runs without waiting for it. On the main thread it then shows an ad when
        // one is allowed and loaded, and otherwise finishes.
        binding.saveExit.setOnClickListener { view ->

            val eventBundle = Bundle()
            val firebaseEventMap = HashMap<String, String>()
            firebaseEventMap["app_version"] = "7.7.5"
            eventBundle.putString("app_version", "7.7.5")
            Utils.event(this, "my_theme_created", eventBundle, firebaseEventMap)

            saveToMyTheme()
            GlobalScope.launch {
                withContext(Dispatchers.Main) {
                    if (!preferences.isProUser() && showInterstitialAD && mInterstitialAd != null) {
                        showAD()
                    } else {
                        finish()
                    }
                }
            }
        }
        binding.saveUse.setOnClickListener { view ->
            preferences.putBoolean("refreshing_activity", true)

            val eventBundle = Bundle()
            val firebaseEventMap = HashMap<String, String>()
            firebaseEventMap["app_version"] = "7.7.5"
            eventBundle.putString("app_version", "7.7.5")
            Utils.event(this, "my_theme_created", eventBundle, firebaseEventMap)

            saveAndUse()
            GlobalScope.launch {
                withContext(Dispatchers.Main) {
                    if (!preferences.isProUser() && showInterstitialAD && mInterstitialAd != null) {
                        showAD()
                    } else {
                        finish()
                    }
                }
            }
        }

        //Check if reward grant bottomsheet needs to be shown
        if (SP.getBoolean("REWARD_GRANT_NOTIFICATION_PENDING", false)) {
            // The flag is cleared before the sheet is shown, so each pending grant is shown only
            // once; the number of days defaults to 5.
            SP.edit().putBoolean("REWARD_GRANT_NOTIFICATION_PENDING", false).apply()

            val numberOfGrantedDays = SP.getInt("default_x_days_rewarded", 5)
            showRewardGrantedBottomSheet(numberOfGrantedDays)
        }
    }

    /**
     * Maps a font position to a typeface loaded from assets; position 5 and any unlisted position
     * use Typeface.DEFAULT. The position is saved as text in fontFamily, so renumbering these
     * cases changes the typeface of themes that are already saved.
     */
    override fun onFontClick(position: Int) {
        var typeface: Typeface? = null
        fontFamily = position.toString()
        when (position) {
            0 -> typeface = Typeface.createFromAsset(assets, "TickingTimebombBB.ttf")
            1 -> typeface = Typeface.createFromAsset(assets, "XanhMono-Regular.ttf")
            2 -> typeface = Typeface.createFromAsset(assets, "monofonto.ttf")
            3 -> typeface = Typeface.createFromAsset(assets, "lion_king.ttf")
            4 -> typeface = Typeface.createFromAsset(assets, "UbuntuMono-Regular.ttf")
            5 -> typeface = Typeface.DEFAULT
            6 -> typeface = Typeface.createFromAsset(assets, "CrimsonText-SemiBold.ttf")
            7 -> typeface = Typeface.createFromAsset(assets, "CourierPrime-Regular.ttf")
            8 -> typeface = Typeface.createFromAsset(assets, "digital.ttf")
            9 -> typeface = Typeface.createFromAsset(assets, "Roboto-Bold.ttf")
            10 -> typeface = Typeface.createFromAsset(assets, "RobotoMono-Medium.ttf")
            else -> typeface = Typeface.DEFAULT
        }
        binding.hours.typeface = typeface
        binding.minute.typeface = typeface
    }

    /**
     * On RESULT_OK the resolved path, which may be "", becomes landscapeImage and refreshes the
     * preview; a cancelled pick leaves the previous path in place.
     */
    private var setLandBack: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            println("result $result")
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                println("data $data")
                landscapeImage = openGallery(data)
                updateBackground(landscapeImage)
            }
        }
    /**
     * Works like the landscape result handler but stores the path in portaitImage.
     */
    private var setPortraitBack: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                println("data $data")
                portaitImage = openGallery(data)
                updateBackground(portaitImage)
            }
        }

    /**
     * In create mode it sets both gallery dialog labels, when they exist, to this path's last
     * segment, e.g. "a.jpg" for "/x/a.jpg". It then decodes the file with 250, 250 into the
     * preview image view.
     */
    fun updateBackground(filePath: String) {
        if (!isEdit) {
            var pathSplit = filePath.split("/")
            if (galleryLand != null) galleryLand!!.text = String.format(resources.getString(R.string.selectionFromGallery),pathSplit[pathSplit.size-1])
            pathSplit = filePath.split("/")
            if (galleryPortrait != null) galleryPortrait!!.text = String.format(resources.getString(R.string.selectionFromGallery),pathSplit[pathSplit.size-1])
        }
        val bitmap = DigitalClockScreen.decodeFile(filePath,250,250)
        binding.galleryBackground.setImageBitmap(bitmap)
    }

}
