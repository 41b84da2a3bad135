/*
 * Shows the saved timer presets and lets the user start, edit or delete them. Presets are loaded
 * from the Room DAO on the disk executor and handed to PresetAdapter on the main thread. A tap
 * parses the preset's time, raises its priority, stores it as JSON in Preferences and opens
 * TimerProgressActivity. A long press puts the adapter into selection mode with a bottom bar for
 * edit, delete and select-all, where the adapter reports the chosen ids as one comma-separated
 * string. Editing passes the chosen record through the static edit_preset_data. When onResume
 * finds that field non-null it reloads the list and shows the snackbar picked by edit_or_save.
 */
package com.pelteria.app.huge80sclock.timersetup;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.pelteria.app.huge80sclock.App;
import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.databinding.ActivityPresetBinding;
import com.pelteria.app.huge80sclock.databinding.ConfirmDeleteDialogBinding;
import com.pelteria.app.huge80sclock.roomDB.AppExecutors;
import com.pelteria.app.huge80sclock.roomDB.ThemesDao;
import com.pelteria.app.huge80sclock.timersetup.adapter.PresetAdapter;
import com.pelteria.app.huge80sclock.timersetup.listener.OnPresetClick;
import com.pelteria.app.huge80sclock.timersetup.listener.On_Long_Click;
import com.pelteria.app.huge80sclock.timersetup.model.PresetData;
import com.pelteria.app.huge80sclock.timersetup.util.Content;
import com.pelteria.app.huge80sclock.utility.CustomManager;
import com.pelteria.app.huge80sclock.utils.Preferences;
import com.pelteria.app.huge80sclock.utils.Utils;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is both the tap and the long-press listener for its own adapter, so list gestures
 * call back into onPresetsClick and onPresetLongClick here.
 */
public class PresetActivity extends AppCompatActivity implements OnPresetClick, On_Long_Click {

    private PresetAdapter presetAdapter;
    private ActivityPresetBinding binding;
    private ThemesDao dao;
    private SharedPreferences SP;
    private List<PresetData> dataList;
    /**
     * When true, delete calls deleteAllPreset instead of deleting ids one by one; the select-all
     * buttons and hideSelectAll keep it in step with the select-all toggle.
     */
    private boolean deleteAll = false;
    /**
     * Static flag that this class only ever clears, after cross, edit and delete.
     */
    public static boolean click_or_longclick = false;
    /**
     * Preset id to checked state, rebuilt with every id set to false after each load or delete and
     * passed to the adapter; it is filled on the disk thread before the main-thread update that
     * reads it.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    /**
     * Static hand-off of the preset to edit; a non-null value seen in onResume triggers a reload,
     * and back and onDestroy clear it.
     */
    public static PresetData edit_preset_data=null;
    /**
     * Static code read in onResume: 1 shows the saved snackbar, 2 the updated one, anything else
     * none; it is reset to 0 after use.
     */
    public static int edit_or_save=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new CustomManager().setLanguage(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preset);
        SP = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // The activity is passed for all three arguments, because it implements both listener
        // interfaces.
        presetAdapter = new PresetAdapter(this,this, this);
        dataList = new ArrayList<>();
        binding.rvPreset.setAdapter(presetAdapter);
        dao = App.getDao(getApplicationContext());
    // Room queries run on the disk executor, and the adapter and views are touched only in the
    // posted main-thread runnable. If no presets exist, the list, bottom bar and header are hidden
    // and the empty layout is shown.
    AppExecutors.getInstance().diskIO().execute(new Runnable() {
        @Override
        public void run() {
            dataList.clear();
            dataList.addAll(dao.loadAllPreset());

            map.clear();
            dataList.forEach(e -> {
                map.put(e.getId(), false);
            });
            AppExecutors.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    presetAdapter.updateList(dataList,map,false);
                    if(dataList.isEmpty()){
                        binding.llBotttomV.setVisibility(View.GONE);
                        binding.rvPreset.setVisibility(View.GONE);
                        binding.allPreset.setVisibility(View.GONE);
                        binding.emptyPresetLay.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    });

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Leaves selection mode: hides the bottom bar and select-all toggles and restores back. It
        // passes false to updateList where the long press passes true, then unchecks every row.
        binding.crossBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click_or_longclick =false;
                binding.llBotttomV.setVisibility(View.GONE);
                binding.crossBtn.setVisibility(View.GONE);
                binding.selectAllOff.setVisibility(View.GONE);
                binding.selectAllOn.setVisibility(View.GONE);
                binding.backBtn.setVisibility(View.VISIBLE);
                presetAdapter.updateList(Collections.emptyList(), map, false);
                presetAdapter.checkAll(false);
            }
        });

        // select all off
        binding.selectAllOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selecting all hides edit, so only delete stays available while every row is
                // checked.
                deleteAll = true;
                binding.selectAllOn.setVisibility(View.VISIBLE);
                binding.selectAllOff.setVisibility(View.GONE);
                binding.edit.setVisibility(View.GONE);
                presetAdapter.checkAll(true);
            }
        });

        binding.selectAllOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteAll = false;
                binding.selectAllOn.setVisibility(View.GONE);
                binding.selectAllOff.setVisibility(View.VISIBLE);
                binding.edit.setVisibility(View.VISIBLE);
                presetAdapter.checkAll(false);
            }
        });

        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty selection string means no row is checked, so a toast is shown instead
                // of the confirm dialog.
                if(presetAdapter.getSelectVale().equals("")){
                    Toast.makeText(PresetActivity.this, getString(R.string.select_any_one), Toast.LENGTH_SHORT).show();
                }else{
                    showDeleteBottomSheet();
                }
            }
        });

        binding.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(presetAdapter.getSelectVale().equals("")){
                    Toast.makeText(PresetActivity.this, getString(R.string.select_any_one), Toast.LENGTH_SHORT).show();
                }else {
                    // Runs off the main thread because it queries the DAO. Each selected id is
                    // looked up, but edit_preset_data keeps only the last one; for "3,7" it ends
                    // as preset 7. Each id must match at least one row, since get(0) is called on
                    // the result.
                    AppExecutors.getInstance().diskIO().execute(new Runnable() {
                        @Override
                        public void run() {
                            click_or_longclick = false;
                            String[] parts = presetAdapter.getSelectVale().split(",");
                            for (int i = 0; i < parts.length; i++) {
                                edit_preset_data = dao.getSelectPresetDataById(Integer.parseInt(parts[i])).get(0);
                            }
                            // The editor is started from the disk thread. On return, the non-null
                            // edit_preset_data makes onResume reload the list.
                            startActivity(new Intent(PresetActivity.this, Preset_Edit_Activity.class));
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Logs the back event with the same key/value in a Bundle and a plain map before
        // finishing, then drops the edit hand-off.
        Bundle bundle = new Bundle();
        Map<String, String> facebookMap = new HashMap<>();
        bundle.putString("action", "explore preset");
        facebookMap.put("action", "explore preset");
        Utils.event(this, "back_button_clicked", bundle, facebookMap);
        super.onBackPressed();
        edit_preset_data=null;
    }

    @Override
    protected void onDestroy() {
        edit_preset_data=null;
        super.onDestroy();
    }

    /**
     * Position and item are not used; the long press only switches the adapter into selection mode
     * (true flag) and shows the bottom bar in place of back.
     */
    @Override
    public void onPresetLongClick(int position, PresetData selItem) {
        presetAdapter.updateList(Collections.emptyList(), map, true);
        binding.llBotttomV.setVisibility(View.VISIBLE);
        binding.crossBtn.setVisibility(View.VISIBLE);
        binding.selectAllOff.setVisibility(View.VISIBLE);
        binding.backBtn.setVisibility(View.GONE);
    }

    @Override
    public void onPresetsClick(int position,PresetData dataModel) {
        Bundle bundle = new Bundle();
        Map<String, String> facebook = new HashMap<>();
        bundle.putString("value", "" + dataModel.getTimerName());
        facebook.put("value", "" + dataModel.getTimerName());
        Utils.event(this, "Preset_Selected_For_Timer", bundle, facebook);
        // Splits the stored time on spaces and picks each token by its unit letter. Any unit that
        // is absent stays "00". For "1h 30m" the result is "1:30:00"; for "45s" it is "00:00:45".
        String[] timeParts = dataModel.getTime().split(" ");
        String hours = "00h";
        String mins = "00m";
        String sec = "00s";
        for (int i = 0; i < timeParts.length; i++) {
            if (timeParts[i].contains("h")) {
                hours = timeParts[i];
            }
            if (timeParts[i].contains("m")) {
                mins = timeParts[i];
            }
            if (timeParts[i].contains("s")) {
                sec = timeParts[i];
            }
        }
        hours = hours.replace("h", "") + ":";
        mins = mins.replace("m", "") + ":";
        sec = sec.replace("s", "");
        String passing_time = (hours + mins + sec).trim();
        // Raises the preset's priority by one and rewrites every other field unchanged. This runs
        // asynchronously, so the timer screen may open before the write finishes.
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                dao.updatePresetById(dataModel.getId(), dataModel.getTimerName(), dataModel.getTime(),dataModel.getCardColor(),dataModel.getPriority()+1, dataModel.getBackgroundMusic(), dataModel.getBackgroundMusicUrl(),dataModel.getEndMusic(),  dataModel.getEndMusicUrl(), dataModel.getBackgroundVolume(), dataModel.getFinishVolume(),dataModel.getBackgroundAnimation(), dataModel.isVibration());
            }
        });
        // The whole preset is saved as JSON for the timer screen, while only the "h:m:s" string
        // travels in the intent extra.
        String json = new Gson().toJson(dataModel);
        Preferences preferences = new Preferences(this);
        preferences.setPassing_model(json);
        if (dataModel != null) {
            startActivity(new Intent(this, TimerProgressActivity.class)
                    .putExtra("passing_time", passing_time));

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only after an edit hand-off. The field is cleared first, so later resumes
        // without a new hand-off skip the reload.
        if(edit_preset_data!=null){
            edit_preset_data=null;
            AppExecutors.getInstance().diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    dataList.clear();
                    dataList.addAll(dao.loadAllPreset());

                    map.clear();
                    dataList.forEach(e -> {
                        map.put(e.getId(), false);
                    });
                    AppExecutors.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            // Uses updateList_edit_by rather than updateList, and resets the
                            // toolbar to the normal, non-selection state.
                            presetAdapter.updateList_edit_by(dataList,map,false);
                            binding.llBotttomV.setVisibility(View.GONE);
                            binding.crossBtn.setVisibility(View.GONE);
                            binding.selectAllOn.setVisibility(View.GONE);
                            binding.selectAllOff.setVisibility(View.GONE);
                            binding.backBtn.setVisibility(View.VISIBLE);
                            binding.emptyPresetLay.setVisibility(View.GONE);
                            if(edit_or_save==1){
                                Content.showSnacbar(PresetActivity.this,""+getResources().getString(R.string.Preset_has_been_saved),""+getResources().getString(R.string.OK));
                            }else if(edit_or_save==2){
                                Content.showSnacbar(PresetActivity.this,""+getResources().getString(R.string.Preset_has_been_updated),""+getResources().getString(R.string.OK));
                            }
                            edit_or_save=0;
                        }
                    });
                }
            });
        }
    }

    /**
     * Builds a plain Dialog laid out as a bottom sheet: full width, wrap height, transparent
     * background and bottom gravity are set on its window after the content.
     */
    private void showDeleteBottomSheet() {
        Dialog bottomSheetDialog = new Dialog(this);
        ConfirmDeleteDialogBinding b = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.confirm_delete_dialog, null, false);
        bottomSheetDialog.setContentView(b.getRoot());
        b.sheetCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels only while the activity is alive and the dialog is still showing, so a
                // late tap does nothing.
                if (!PresetActivity.this.isFinishing() && bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.cancel();
                }
            }
        });
        b.yesDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                Map<String, String> facebookMap = new HashMap<>();
                bundle.putString("action", "Prerset Delete");
                facebookMap.put("action", "Prerset Delete");
                // Logs the delete action, then closes the dialog before the background work
                // starts.
                Utils.event(PresetActivity.this, "Timer_screen_action_selected", bundle, facebookMap);
                if (!PresetActivity.this.isFinishing() && bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.cancel();
                }
                // Deletes on the disk executor, either everything or each parsed id, then reloads
                // the remaining presets and rebuilds map with all entries unchecked before posting
                // to the UI thread. The selection string is read from the adapter on this
                // background thread.
                AppExecutors.getInstance().diskIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        click_or_longclick = false;
                        if (deleteAll) {
                            dao.deleteAllPreset();
                        } else {
                            String[] parts = presetAdapter.getSelectVale().split(",");
                            for (int i = 0; i < parts.length; i++) {
                                dao.deleteById(Integer.parseInt(parts[i]));
                            }
                        }
                        List<PresetData> updateList = dao.loadAllPreset();
                        map.clear();
                        updateList.forEach(e -> {
                            map.put(e.getId(), false);
                        });
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                presetAdapter.updateDelete(updateList, map,true);
                                // If nothing remains, the list and selection controls give way to
                                // the empty layout and back is restored.
                                if (updateList.isEmpty()) {
                                    binding.llBotttomV.setVisibility(View.GONE);
                                    binding.rvPreset.setVisibility(View.GONE);
                                    binding.allPreset.setVisibility(View.GONE);
                                    binding.selectAllOn.setVisibility(View.GONE);
                                    binding.crossBtn.setVisibility(View.GONE);
                                    binding.backBtn.setVisibility(View.VISIBLE);
                                    binding.emptyPresetLay.setVisibility(View.VISIBLE);
                                }
                                // The confirmation stays up indefinitely until its OK action
                                // dismisses it.
                                final Snackbar snackbar = Snackbar.make(binding.getRoot(), R.string.preset_deleted, BaseTransientBottomBar.LENGTH_INDEFINITE);
                                snackbar.setAction(R.string.dialog_OK, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        snackbar.dismiss();
                                    }
                                });
                                snackbar.show();
                            }
                        });
                    }
                });
            }
        });
        bottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        // Shows only if the activity is not finishing and this dialog is not already on screen.
        if (!PresetActivity.this.isFinishing() && !bottomSheetDialog.isShowing()) {
            bottomSheetDialog.show();
        }
    }


    /**
     * true hides the edit button and false shows it again.
     */
    public void hideEditButton(boolean hide) {
        if (hide) {
            binding.edit.setVisibility(View.GONE);
        } else {
            binding.edit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * true means not every row is checked: it shows the "off" toggle and clears deleteAll. false
     * means all rows are checked: it sets deleteAll so delete removes every preset.
     */
    public void hideSelectAll(boolean hide) {
        if (hide) {
            binding.selectAllOn.setVisibility(View.GONE);
            binding.selectAllOff.setVisibility(View.VISIBLE);
            deleteAll = false;
        } else {
            deleteAll = true;
            binding.selectAllOn.setVisibility(View.VISIBLE);
            binding.selectAllOff.setVisibility(View.GONE);
        }
    }

}
