/*
 * Lets the user pick a timer finish sound from the device's ringtones, preview it on a loop and
 * return the choice as an activity result. onCreate reads the previously chosen name, fills
 * musicList through listRingtones with "None" first, and installs the adapter with an inline click
 * handler. That handler keeps a single looping MediaPlayer, and the lifecycle methods stop or
 * release it. The save button returns the selected title and its ringtone URI string.
 */
package com.pelteria.app.huge80sclock.timersetup;

import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.databinding.ActivityFinishSoundBinding;
import com.pelteria.app.huge80sclock.timersetup.adapter.FSSoundAdapter;
import com.pelteria.app.huge80sclock.timersetup.model.Music;
import com.pelteria.app.huge80sclock.utility.CustomManager;
import com.pelteria.app.huge80sclock.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinishSoundActivity extends AppCompatActivity {

    private MediaPlayer player;
    private ActivityFinishSoundBinding binding;
    private List<Music> musicList;
    private FSSoundAdapter fsSoundAdapter;
    private String music_name = "", music_url = "", pass_music_name = "";


    /**
     * musicList must already exist, which onCreate ensures before calling this. Each row stores
     * the ringtone's content URI as its url and its title as its name.
     */
    public void listRingtones() {
        RingtoneManager manager = new RingtoneManager(this);
        manager.setType(RingtoneManager.TYPE_RINGTONE);
        Cursor cursor = manager.getCursor();

        // Placeholder at index 0, which the click handler treats as silence.
        musicList.add(new Music("none", "None"));

        while (cursor.moveToNext()) {
            String notificationTitle = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX);
            // getRingtoneUri takes the cursor's current position, so it has to be read inside the
            // loop while the cursor is on that row.
            String notificationUri = String.valueOf(manager.getRingtoneUri(cursor.getPosition()));
            musicList.add(new Music(notificationUri, notificationTitle));
        }
        // Mark the previously chosen ringtone as selected
        for (int i = 0; i < musicList.size(); i++) {
            // Case-insensitive pre-selection by title. Here music_url is the full content URI,
            // with no base prefix needed.
            if (pass_music_name.equalsIgnoreCase(musicList.get(i).getName())) {
                musicList.get(i).setCheck(true);
                music_name = musicList.get(i).getName();
                music_url = musicList.get(i).getUrl();
            } else {
                musicList.get(i).setCheck(false);
            }
        }

    }

    @Override
    public void onBackPressed() {
        Bundle params = new Bundle();
        Map<String, String> params1 = new HashMap<String, String>();
        params.putString("action", "Finish Sound");
        params1.put("action", "Finish Sound");
        Utils.event(this, "back_button_clicked", params, params1);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is set, so any locale change it makes is in place when the views
        // are inflated.
        CustomManager customManager = new CustomManager();
        customManager.setLanguage(FinishSoundActivity.this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_finish_sound);
        musicList = new ArrayList<>();

        pass_music_name = getIntent().getStringExtra("pass_music_name");
        listRingtones();

        fsSoundAdapter = new FSSoundAdapter(musicList, new FSSoundAdapter.onClickItem() {
            @Override
            public void onClick(int pos, Music music) {
                // The selection changes on every tap, so saving returns the last tapped row.
                music_name = music.getName();
                music_url = music.getUrl();
                // Position 0 is the "None" entry
                if (pos == 0) {
                    if (player != null && player.isPlaying()) {
                        player.stop();
                        return;
                    }
                }

                // The previous preview is stopped and released before a new one is created, so
                // only one ringtone sounds at a time.
                if (player != null) {
                    if (player.isPlaying()) {
                        player.stop();
                    }
                    player.release();
                    player = null;
                }

                if (pos != 0) {
                    Uri uri = Uri.parse(music.getUrl());
                    player = MediaPlayer.create(FinishSoundActivity.this, uri);
                    // Looping keeps the preview sounding until another row is tapped or the screen
                    // stops.
                    player.setLooping(true);
                    player.start();
                }
            }
        }, this);

        binding.finishSoundRv.setAdapter(fsSoundAdapter);

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        binding.SoundSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent();
                // These are the extras the caller reads. The url is the ringtone content URI
                // string, or the "None" row's url.
                in.putExtra("endMusic_pass_name", "" + music_name);
                in.putExtra("endMusic_pass_url", "" + music_url);
                setResult(RESULT_OK, in);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null && !player.isPlaying())
            player.stop();
    }

    @Override
    protected void onStop() {
        // Stops the looping preview while the screen is not visible. The player object stays until
        // onDestroy or the next tap releases it.
        if (player != null && player.isPlaying())
            player.stop();
        super.onStop();
    }

}
