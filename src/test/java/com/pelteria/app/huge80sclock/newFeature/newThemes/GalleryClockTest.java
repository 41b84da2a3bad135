/*
 * Builds a clock whose background is a gallery picture faded by the gallery dialog's seek bar.
 * Gallery is registered under the media store's authority and answers every query with one row
 * naming a PNG that the test writes first, shared through the static picture field. The test
 * grants read permission, completes a simulated ACTION_PICK, saves and uses the clock, and checks
 * the clock's gallery image and its alpha.
 */
package com.pelteria.app.huge80sclock.newFeature.newThemes;

import static com.pelteria.app.huge80sclock.newFeature.newThemes.ThemeScreens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.test.core.app.ApplicationProvider;

import com.pelteria.app.huge80sclock.DigitalClockScreen;
import com.pelteria.app.huge80sclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class GalleryClockTest {
    /**
     * Set by the test before the provider is queried; Gallery reads it on every query, so a query
     * made earlier would meet null.
     */
    private static File picture;

    /** The device's gallery, holding one picture: the DATA column gives its file. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only the DATA column is offered, whatever projection is asked for, and every query
            // gets the same single row.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picture.getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Nothing is stored: insert returns null, and delete and update below report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void clockWithAGalleryPictureAndItsAlphaIsUsed() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        picture = new File(app.getFilesDir(), "night.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A blank 40×60 ARGB_8888 bitmap is enough for a decodable PNG; the quality argument
            // is ignored for PNG.
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // Grants both the older storage permission and the newer media-images one, so whichever
        // the maker checks is held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);

        CreateClockActivity maker = Robolectric.buildActivity(CreateClockActivity.class).setup().get();
        maker.findViewById(R.id.background).performClick();
        maker.findViewById(R.id.crd_upload).performClick();
        Dialog gallery = ShadowDialog.getLatestDialog();
        ((SeekBar) gallery.findViewById(R.id.galleryPortraitAlphaSeekBar)).setProgress(70);
        // The seek bar was set to 70 just before this tap, and the last assertion expects that
        // back as alpha 0.7.
        gallery.findViewById(R.id.selectFromGalleryPortrait).performClick();
        Intent pick = shadowOf(maker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The returned URI is under the media authority, so resolving it reaches the Gallery
        // provider registered above.
        shadowOf(maker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        // Clears the activities recorded so far, so the pick intent is no longer queued ahead of
        // the one save_use starts.
        shadowOf(app).clearNextStartedActivities();
        gallery.findViewById(R.id.okDialog).performClick();
        maker.findViewById(R.id.save_use).performClick();

        DigitalClockScreen shown = Robolectric.buildActivity(DigitalClockScreen.class, nextStarted()).setup().get();
        ImageView background = shown.findViewById(R.id.galleryBackground);
        assertNotNull(background.getDrawable());
        assertEquals(0.7f, background.getAlpha(), 0.001f);
    }
}
