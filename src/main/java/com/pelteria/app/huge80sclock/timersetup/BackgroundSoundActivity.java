/*
 * Lets the user pick a background track from a list fetched from the timer API, preview it and
 * hand the choice back to the calling screen as an activity result. onCreate checks the network
 * and starts the fetch. The response callback builds the list with a leading "None" row, marks the
 * row whose name matches the one passed in the intent, and installs the adapter, whose row taps
 * arrive in onClick. onClick keeps at most one MediaPlayer preview, and the lifecycle methods stop
 * or release it. The save button returns the chosen name and its full URL, formed as base URL plus
 * relative path.
 */
package com.pelteria.app.huge80sclock.timersetup;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.pelteria.app.huge80sclock.App;
import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.WebViewActivity;
import com.pelteria.app.huge80sclock.databinding.ActivityBackgroundSoundBinding;
import com.pelteria.app.huge80sclock.timersetup.adapter.BgSoundAdapter;
import com.pelteria.app.huge80sclock.timersetup.model.BackgroundModal;
import com.pelteria.app.huge80sclock.timersetup.model.Music;
import com.pelteria.app.huge80sclock.utils.NetworkUtils;
import com.pelteria.app.huge80sclock.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BackgroundSoundActivity extends AppCompatActivity implements BgSoundAdapter.onClickItem {

    private ActivityBackgroundSoundBinding binding;
    private MediaPlayer player;
    private BgSoundAdapter bgSoundAdapter;
    private String musicBaseUrl = " ", music_name = "", music_url = "", pass_music_name = "";

    /**
     * Runs asynchronously. Both callbacks hide the progress indicator shown by onCreate, and on
     * failure or an empty body no adapter is ever set.
     */
    private void loadAllBackgroundSound() {
        App.getInstance().getTimerApiService().getBackgroundMusic().enqueue(new Callback<BackgroundModal>() {
            @Override
            public void onResponse(Call<BackgroundModal> call, Response<BackgroundModal> response) {
                binding.progress.setVisibility(View.GONE);
                if (response.body() != null && response.isSuccessful()) {
                    if (response.body().getMusicList() != null) {
                        // Kept in a field so onClick can later build full preview URLs from each
                        // entry's relative path.
                        musicBaseUrl = response.body().getBaseSoundUrl();
                        List<Music> musicList = new ArrayList<>();
                        // Synthetic first row, so every fetched track sits at index 1 or higher
                        // and onClick treats position 0 as no music.
                        musicList.add(new Music("none", "None"));
                        musicList.addAll(response.body().getMusicList());
                        // Mark the previously chosen track as selected
                        for (int i = 0; i < musicList.size(); i++) {
                            // The comparison ignores case, and if several rows match, the last one
                            // decides music_name and music_url. For example, a passed "rock"
                            // checks a row named "Rock" and sets music_url to the base URL plus
                            // that row's url.
                            if (pass_music_name.equalsIgnoreCase(musicList.get(i).getName())) {
                                musicList.get(i).setCheck(true);
                                music_name = musicList.get(i).getName();
                                music_url = musicBaseUrl + musicList.get(i).getUrl();
                            } else {
                                musicList.get(i).setCheck(false);
                            }
                        }
                        bgSoundAdapter = new BgSoundAdapter(musicList, response.body().getBaseSoundUrl(),
                                response.body().getBaseImageUrl(), BackgroundSoundActivity.this,
                                BackgroundSoundActivity.this);
                        binding.bgSoundRv.setAdapter(bgSoundAdapter);


                    }
                }
            }

            @Override
            public void onFailure(Call<BackgroundModal> call, Throwable t) {
                binding.progress.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onBackPressed() {

        // The same action value goes to Utils.event in two forms, a Bundle and a String map,
        // before the default back handling closes the screen.
        Bundle params = new Bundle();
        Map<String, String> params1 = new HashMap<String, String>();
        params.putString("action", "Background music");
        params1.put("action", "Background music");
        Utils.event(this, "back_button_clicked", params, params1);
        super.onBackPressed();
    }

    @Override
    public void onClick(int pos, Music music) {

        // The selection fields change on every tap, including position 0, so saving always returns
        // the last tapped row.
        music_name = music.getName();
        music_url = musicBaseUrl + music.getUrl();

        // Position 0 is the "None" entry
        if (pos == 0) {
            if (player != null && player.isPlaying()) {
                player.stop();
                return;
            }
        }

        // Release the current preview so that only one track plays at a time.
        if (player != null) {
            player.release();
            player = null;
        }

        // MediaPlayer.create returns null when the source cannot be prepared, hence the null
        // check. The tap has already updated the selection either way.
        if (pos != 0) {
            Uri uri = Uri.parse(musicBaseUrl + music.getUrl());
            player = MediaPlayer.create(getApplicationContext(), uri);
            if (player != null) player.start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_background_sound);

        // Without a connection the list and the save button are hidden and a no-internet layout is
        // shown, so no result can be saved from this state.
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            binding.progress.setVisibility(View.VISIBLE);
            loadAllBackgroundSound();
        } else {
            binding.SoundSave.setVisibility(View.GONE);
            binding.dataLayout.setVisibility(View.GONE);
            binding.noInternetLay.setVisibility(View.VISIBLE);
        }

        // This is read after the request is enqueued. The response callback runs later on the main
        // thread and uses this value to pre-select a row.
        pass_music_name = getIntent().getStringExtra("pass_music_name");


        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.musicBy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the credits page in an external app. If starting it throws, for example
                // when no app handles the intent, it falls back to the in-app WebViewActivity with
                // a different page passed under the "URL" extra.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://www.bensound.com/"));
                    startActivity(intent);
                } catch (Exception ex) {
                    Log.e("Error ", ex.toString());
                    Intent launch = new Intent(BackgroundSoundActivity.this, WebViewActivity.class);
                    launch.putExtra("URL", "https://vendor.example/privacy-policy");
                    startActivity(launch);
                }
            }
        });

        binding.SoundSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle params = new Bundle();
                Map<String, String> params1 = new HashMap<String, String>();
                params.putString("action", "" + music_name);
                params1.put("action", "" + music_name);
                Utils.event(BackgroundSoundActivity.this, "Background_Music_Selected", params, params1);

                // The caller reads the chosen track from these two extras. Concatenating with ""
                // turns a null field into the text "null".
                Intent in = new Intent();
                in.putExtra("backgroundMusic_pass_name", "" + music_name);
                in.putExtra("backgroundMusic_pass_url", "" + music_url);
                setResult(RESULT_OK, in);
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Frees the preview player's native resources when the screen is destroyed.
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
        // Stops the preview while the screen is not visible. The player object itself stays until
        // the next tap or onDestroy.
        if (player != null && player.isPlaying())
            player.stop();
        super.onStop();
    }
}
