/*
 * Shows up to six preset timers in a RecyclerView, with the row at index 2 turned into a native ad
 * slot. Each preset row splits its time text into a leading part and a last word, fills its card
 * from a color string, and picks white or dark text from that color's luminance. A static selected
 * position, shared by every instance, decides which row gets the highlighted border. A tap updates
 * it, reports the preset through the click listener and rebinds the whole list. Ad rows are set up
 * once in onCreateViewHolder and left alone in onBindViewHolder.
 */
package com.pelteria.app.huge80sclock.timersetup.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.databinding.ItemSetuptimerPresetLayoutAdsBinding;
import com.pelteria.app.huge80sclock.databinding.ItemSetuptimerPresetLayoutBinding;
import com.pelteria.app.huge80sclock.timersetup.listener.On_Preset_Timer_Click;
import com.pelteria.app.huge80sclock.timersetup.model.PresetData;
import com.pelteria.app.huge80sclock.timersetup.util.AllNativeAds;
import com.pelteria.app.huge80sclock.utils.Preferences;

import java.util.List;

public class Preset_Timer_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and read back in onCreateViewHolder and
     * onBindViewHolder.
     */
    public int TYPE_ADS = 0;
    public int TYPE_ITEM = 1;

    /**
     * Static, so it outlives the adapter and is shared by all instances. It starts at 0, so the
     * first row is highlighted before any tap.
     */
    public static int selectedPosition;
    On_Preset_Timer_Click timerClick;

    List<PresetData> timerArrayList;
    Context activity;
    Preferences preferences;
    boolean isSelected = false;
    /**
     * With 4 here, getItemViewType matches only position 2 (2 + 1 == 4 - 1). Fewer than three rows
     * means no ad row.
     */
    private static final int LIST_AD_DELTA = 4;

    public Preset_Timer_Adapter(Context activity, List<PresetData> timerArrayList,
                                On_Preset_Timer_Click timerClick) {
        this.activity = activity;
        this.timerArrayList = timerArrayList;
        this.timerClick = timerClick;
        preferences = Preferences.getInstance(activity);
    }

    @Override
    public int getItemCount() {
        // Caps the row count at six, e.g. 9 presets give 6 rows. Presets beyond index 5 are never
        // shown.
        if (timerArrayList.size() > 6) {
            return 6;
        } else {
            return timerArrayList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position + 1 == LIST_AD_DELTA - 1) {
            return TYPE_ADS;
        }
        return TYPE_ITEM;
    }

    public boolean isColorDark(int color) {
        // Weights red, green and blue by 0.299, 0.587 and 0.114. For pure red (255,0,0) darkness
        // is 1 - 0.299 = 0.701, which counts as dark. For white it is 0, which counts as light.
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        if (darkness < 0.5) {
            return false; // It's a light color
        } else {
            return true; // It's a dark color
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        // The type is recomputed from the adapter position, so the ad row at index 2 is never
        // bound here and the preset stored at index 2 is not drawn.
        if (getItemViewType(holder.getAdapterPosition()) == TYPE_ITEM) {
            ViewHolderList holderList = (ViewHolderList) holder;
            ItemSetuptimerPresetLayoutBinding binding = holderList.binding;
            PresetData presetData = timerArrayList.get(holderList.getAdapterPosition());

            if (presetData != null) {
                binding.listitem.setVisibility(View.VISIBLE);
                binding.aditem.setVisibility(View.GONE);
                String time = presetData.getTime();
                // Example: "01 30 45" gives " 01 30" for the hour/minute view (each kept word gets
                // a leading space) and "45" for the seconds view. A time with no spaces leaves the
                // first view empty.
                String[] splitTime = time.split(" ");

                StringBuilder timeWithoutLastWord = new StringBuilder();
                for (int i = 0; i < splitTime.length; i++) {
                    String word = splitTime[i];
                    if (i < splitTime.length - 1) {
                        timeWithoutLastWord.append(" " + word);
                    }
                }
                binding.tvPresetName.setText(presetData.getTimerName());
                binding.idTvHourMin.setText(timeWithoutLastWord.toString());
                binding.idTvSec.setText(splitTime[splitTime.length - 1]);

                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so cardColor must be a valid color string.
                binding.imgBgColor.setBackgroundColor(Color.parseColor(presetData.getCardColor()));

                // Dark cards get white digits; light cards get the tv_sec color.
                if (isColorDark(Color.parseColor(presetData.getCardColor()))) {
                    binding.idTvSec.setTextColor(activity.getResources().getColor(R.color.white));
                    binding.idTvHourMin.setTextColor(activity.getResources().getColor(R.color.white));
                } else {
                    binding.idTvSec.setTextColor(activity.getResources().getColor(R.color.tv_sec));
                    binding.idTvHourMin.setTextColor(activity.getResources().getColor(R.color.tv_sec));
                }
                if (selectedPosition == holderList.getAdapterPosition()) {
                    binding.idLlTimer.setBackground(activity.getResources().getDrawable(R.drawable.timer_bg_boder));
                } else {
                    binding.idLlTimer.setBackground(activity.getResources().getDrawable(R.drawable.timer_bg_unselect_boder));
                }

                holderList.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the position at tap time rather than capturing pos, so the
                        // listener stays correct after rows shift.
                        selectedPosition = holderList.getAdapterPosition();
                        timerClick.onPresetsTimerClick(holderList.getAdapterPosition(), timerArrayList.get(holderList.getAdapterPosition()));
                        // A full rebind is needed so the previously selected row also drops its
                        // highlighted border.
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Ad rows reuse the preset item layout with the list part hidden and the ad part shown.
        if (viewType == TYPE_ADS) {
            ItemSetuptimerPresetLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_setuptimer_preset_layout, viewGroup, false);
            binding.listitem.setVisibility(View.GONE);
            binding.aditem.setVisibility(View.VISIBLE);
            if (!preferences.shouldSkipAd()){
                // The context passed to the constructor must be an Activity or this cast fails. No
                // ad appears unless AllNativeAds already holds a loaded ad.
                AllNativeAds.NativeBanner((Activity) activity, binding.adsContainer);}
            return new ViewHolderList(binding);
        } else {
            ItemSetuptimerPresetLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_setuptimer_preset_layout, viewGroup, false);
            return new ViewHolderList(binding);
        }
    }

    public class ViewHolderList extends RecyclerView.ViewHolder {
        ItemSetuptimerPresetLayoutBinding binding;

        public ViewHolderList(@NonNull ItemSetuptimerPresetLayoutBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    public class ViewHolderAds extends RecyclerView.ViewHolder {
        ItemSetuptimerPresetLayoutAdsBinding binding;

        public ViewHolderAds(@NonNull ItemSetuptimerPresetLayoutAdsBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    /**
     * Appends to the list held by the adapter, which is the caller's original list, instead of
     * replacing it. Only the first six entries are still shown.
     */
    public void updateList(List<PresetData> list) {
        timerArrayList.addAll(list);
        notifyDataSetChanged();
    }
}
