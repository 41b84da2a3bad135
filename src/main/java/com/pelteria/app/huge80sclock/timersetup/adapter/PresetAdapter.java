/*
 * Lists PresetData timers in a RecyclerView with a native ad slot on every fourth row, and
 * supports a multi-select mode driven by the static flag PresetActivity.click_or_longclick.
 * Outside that mode, tapping a card passes the preset to OnPresetClick, and a long press turns the
 * mode on, checks that card and calls On_Long_Click. Inside the mode, tapping a card or its radio
 * button toggles the preset in isCheck. It then counts the checked entries and tells
 * PresetActivity whether all, several, or one or none are selected. The update methods supply the
 * list, the map and the button mode, and getSelectVale turns the checked ids into text.
 */
package com.pelteria.app.huge80sclock.timersetup.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.PinkiePie;
import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.timersetup.PresetActivity;
import com.pelteria.app.huge80sclock.timersetup.listener.OnPresetClick;
import com.pelteria.app.huge80sclock.timersetup.listener.On_Long_Click;
import com.pelteria.app.huge80sclock.timersetup.model.PresetData;
import com.pelteria.app.huge80sclock.utils.Preferences;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.singular.sdk.Singular;
import com.singular.sdk.SingularAdData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PresetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PresetData> presetDataList = new ArrayList<>();
    /**
     * Keyed by preset id, not by row. The update methods replace it with the caller's map. When
     * binding, an id with no entry is shown as checked, and its first toggle stores false.
     */
    private Map<Integer, Boolean> isCheck = new HashMap<>();
    private OnPresetClick onPresetClick;
    private On_Long_Click onLongClick;
    /**
     * showButton selects radio buttons (true) or arrows (false) on every row. While allCheck is
     * set, every radio button is forced on.
     */
    private boolean showButton = false;
    private boolean allCheck = false;
    /**
     * Shared counter. It is reset to zero at the start of each toggle and then recounted from the
     * whole map.
     */
    private int count = 0;
    Activity context;

    /**
     * Each row whose 1-based number is a multiple of 4 (0-based rows 3, 7, 11 and so on) is an ad,
     * which leaves three presets between ads.
     */
    private static final int LIST_AD_DELTA = 4;
    /**
     * View type codes. onBindViewHolder tests the item type as the literal 1, so TYPE_ITEM must
     * keep that value.
     */
    public int TYPE_ADS = 0;
    public int TYPE_ITEM = 1;
    Preferences preferences;

    public PresetAdapter(OnPresetClick onPresetClick, On_Long_Click onLongClick, Activity context) {
        this.onPresetClick = onPresetClick;
        this.onLongClick = onLongClick;
        this.context = context;
        preferences = Preferences.getInstance(this.context);
    }

    // Maps an adapter position to an index in presetDataList, skipping the ad slots.
    private int getRealPosition(int position) {
        // Example: row 5 has 5 / 4 = 1 ad above it, so it shows index 4. Row 3 is itself an ad and
        // is never mapped.
        return position - (position / LIST_AD_DELTA);
    }

    public void checkAll(boolean checkAll) {
        allCheck = checkAll;
        // Writes the state for every current preset id, so later toggles and getSelectVale see the
        // same value. Entries for ids not in the list keep their old values.
        presetDataList.forEach(presetData -> isCheck.put(presetData.getId(), checkAll));
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, 5 presets give 5 + 1 = 6 rows, and 7 presets give 7 + 2 = 9 rows with ads
        // at 3 and 7.
        int add = 0;

        // add = (s - 1) / 3. Write the size s as 3k + r + 1, with r from 0 to 2. Then the row
        // count is 4k + r + 1, which never ends on an ad row.
        if (presetDataList.size() > 0) {
            if (presetDataList.size() > LIST_AD_DELTA)
                add = (presetDataList.size() - 1) / (LIST_AD_DELTA - 1);
        }
        if (add == 0) {
            int total_size = presetDataList.size() + add;
            Log.e("dcvidhuhuhdfv", presetDataList.size() + "===" + total_size + "===" + add);

            // Exactly 4 presets fail the size > 4 guard and get add = 0, but they still need the
            // ad at row 3, so 5 rows are returned.
            if (presetDataList.size() == LIST_AD_DELTA) {
                return total_size + 1;
            } else {
                return total_size;
            }

        } else {
            int total_size = presetDataList.size() + add;

            if (total_size % LIST_AD_DELTA == 0) {
                total_size = total_size + 1;
            }

            Log.e("dcvidhuhuhdfv", presetDataList.size() + "----" + total_size + "----" + add);
            return total_size;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions are 0-based, so adding 1 makes every fourth row an ad. This must agree with
        // getRealPosition and getItemCount.
        if ((position + 1) % LIST_AD_DELTA == 0) {
            return TYPE_ADS;
        } else {
            return TYPE_ITEM;
        }

    }

    public String getSelectVale() {
        StringBuilder value = new StringBuilder();
        for (Map.Entry<Integer, Boolean> entry : isCheck.entrySet()) {
            // Only true values count. Ids stored as false are skipped.
            if (entry.getValue().equals(true)) {
                value.append(entry.getKey() + ",");
            }
        }
        // Drops the trailing comma, and returns an empty string when nothing is checked. Ids
        // follow the map's iteration order rather than list order. For example, checked ids 2 and
        // 9 give the two numbers joined by one comma.
        return value.length() > 0 ? value.substring(0, value.length() - 1) : "";
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder myholder, int myposition) {

        // The type and the list index are both taken from getAdapterPosition. Ad rows match no
        // case, so nothing is bound for them.
        switch (getItemViewType(myholder.getAdapterPosition())) {
            case 1: {

                ViewHolderList holder = (ViewHolderList) myholder;
                int position = getRealPosition(holder.getAdapterPosition());

                holder.timerName.setText(presetDataList.get(position).getTimerName());
                holder.time.setText(presetDataList.get(position).getTime());

                // getCardColor must hold a string that Color.parseColor accepts, such as #FF5722,
                // or binding throws IllegalArgumentException. The filter tints the existing
                // background drawable.
                holder.cardColor.getBackground().setColorFilter(Color.parseColor(presetDataList.get(position).getCardColor()), PorterDuff.Mode.SRC_ATOP);

                if (showButton) {
                    holder.radioButton.setVisibility(View.VISIBLE);
                    holder.arrow.setVisibility(View.INVISIBLE);
                } else {
                    holder.radioButton.setVisibility(View.GONE);
                    holder.arrow.setVisibility(View.VISIBLE);
                }

                // allCheck overrides the map. Otherwise, only an explicit false leaves the radio
                // button unchecked.
                if (allCheck || !Boolean.FALSE.equals(isCheck.get(presetDataList.get(position).getId()))) {
                    holder.radioButton.setChecked(true);
                } else {
                    holder.radioButton.setChecked(false);
                }

                // The listener captures the list index computed at this bind.
                holder.radioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Leaving the select-all state clears allCheck first and calls
                        // hideSelectAll(true). The holder's context must be a PresetActivity, or
                        // these casts throw ClassCastException.
                        count = 0;
                        if (allCheck) {
                            allCheck = false;
                            ((PresetActivity) holder.itemView.getContext()).hideSelectAll(true);
                        }
                        // A stored false becomes true. A stored true or a missing entry becomes
                        // false.
                        if (Boolean.FALSE.equals(isCheck.get(presetDataList.get(position).getId()))) {
                            holder.radioButton.setChecked(true);
                            isCheck.put(presetDataList.get(position).getId(), true);
                        } else {
                            isCheck.put(presetDataList.get(position).getId(), false);
                            holder.radioButton.setChecked(false);
                        }
                        // Counts every true entry in the whole map, not just the entries for ids
                        // in the current list.
                        for (Map.Entry<Integer, Boolean> entry : isCheck.entrySet()) {
                            if (entry.getValue().equals(true)) {
                                count++;
                            }
                        }
                        // If every preset is checked, allCheck is restored. Otherwise several
                        // checked calls hideEditButton(true), and one or none calls
                        // hideEditButton(false). Example: with 3 presets and 2 checked,
                        // hideEditButton(true) runs.
                        if (count == presetDataList.size()) {
                            allCheck = true;
                            ((PresetActivity) holder.itemView.getContext()).hideSelectAll(false);
                        } else if (count > 1) {
                            ((PresetActivity) holder.itemView.getContext()).hideEditButton(true);
                        } else ((PresetActivity) holder.itemView.getContext()).hideEditButton(false);
                    }
                });

                holder.cardLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When the flag is false, a tap opens the preset. When it is true, the tap
                        // repeats the radio button's toggle and counting steps.
                        if (!PresetActivity.click_or_longclick) {
                            PresetData modal = presetDataList.get(position);
                            onPresetClick.onPresetsClick(position, modal);
                        } else {
                            count = 0;
                            if (allCheck) {
                                allCheck = false;
                                ((PresetActivity) holder.itemView.getContext()).hideSelectAll(true);
                            }
                            if (Boolean.FALSE.equals(isCheck.get(presetDataList.get(position).getId()))) {
                                holder.radioButton.setChecked(true);
                                isCheck.put(presetDataList.get(position).getId(), true);
                            } else {
                                isCheck.put(presetDataList.get(position).getId(), false);
                                holder.radioButton.setChecked(false);
                            }

                            for (Map.Entry<Integer, Boolean> entry : isCheck.entrySet()) {
                                if (entry.getValue().equals(true)) {
                                    count++;
                                }
                            }
                            if (count == presetDataList.size()) {
                                allCheck = true;
                                ((PresetActivity) holder.itemView.getContext()).hideSelectAll(false);
                            } else if (count > 1) {
                                ((PresetActivity) holder.itemView.getContext()).hideEditButton(true);
                            } else {
                                ((PresetActivity) holder.itemView.getContext()).hideEditButton(false);
                            }
                        }
                    }
                });

                holder.cardLayout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Only a long press made outside selection mode turns the mode on and is
                        // consumed by returning true. Later long presses return false and are not
                        // consumed.
                        if (!PresetActivity.click_or_longclick) {
                            PresetActivity.click_or_longclick = true;
                            holder.radioButton.setChecked(true);
                            // The entry is checked directly without counting, so neither
                            // hideEditButton nor hideSelectAll runs here.
                            isCheck.put(presetDataList.get(position).getId(), true);
                            onLongClick.onPresetLongClick(position, presetDataList.get(position));
                            return true;
                        }
                        return false;
                    }
                });
                break;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == TYPE_ADS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_scroll_ads, parent, false);
            // The ad row starts with the loading text showing and the template hidden. The load
            // callback swaps the two.
            if (!preferences.shouldSkipAd()) {
                view.findViewById(R.id.ll_ad_container).setVisibility(View.VISIBLE);
                view.findViewById(R.id.tv_ad_loading).setVisibility(View.VISIBLE);
                view.findViewById(R.id.fl_native_ad_place_holder).setVisibility(View.GONE);

                TemplateView adView = view.findViewById(R.id.fl_native_ad_place_holder);

                new AdLoader.Builder(context, preferences.getNativeAdUnit())
                        .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(NativeAd nativeAd) {

                                OnPaidEventListener onPaidEventListener = (adValue) -> {
                                    // Converts micros into whole currency units for Singular:
                                    // 2,500,000 micros become 2.5.
                                    Singular.adRevenue(new SingularAdData("AdMob", adValue.getCurrencyCode(), (double) adValue.getValueMicros() / 1000000));
                                };
                                nativeAd.setOnPaidEventListener(onPaidEventListener);
                                view.findViewById(R.id.tv_ad_loading).setVisibility(View.GONE);
                                adView.setNativeAd(nativeAd);
                                adView.setVisibility(View.VISIBLE);
                            }

                        })
                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                            }
                        }).withNativeAdOptions(new NativeAdOptions.Builder().build())
                        .build();

                new AdRequest.Builder().build();
                PinkiePie.DianePie();
            } else {
                // Hides only the container. The row keeps its slot, so the index mapping is
                // unchanged.
                view.findViewById(R.id.ll_ad_container).setVisibility(View.GONE);
            }
            return new ViewHolderAds(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.preset_list_item, parent, false);
            return new ViewHolderList(view);
        }
    }

    public class ViewHolderList extends RecyclerView.ViewHolder {
        private ConstraintLayout cardLayout;
        private TextView timerName;
        private TextView time;
        private View cardColor;
        private ImageView arrow;
        private RadioButton radioButton;

        public ViewHolderList(@NonNull View itemView) {
            super(itemView);
            timerName = itemView.findViewById(R.id.timer_name);
            time = itemView.findViewById(R.id.time);
            cardColor = itemView.findViewById(R.id.card_color);
            cardLayout = itemView.findViewById(R.id.card_preset);
            arrow = itemView.findViewById(R.id.ic_arrow);
            radioButton = itemView.findViewById(R.id.radio_check);
        }
    }

    /**
     * Replaces the list contents, the check map and the button mode, then rebinds every row.
     * updateList_edit_by does the same steps.
     */
    public void updateDelete(List<PresetData> presetData, Map<Integer, Boolean> cm, boolean b) {
        presetDataList.clear();
        showButton = b;
        isCheck = cm;
        presetDataList.addAll(presetData);
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list without clearing it, so presets that are already shown appear a
     * second time. The map and the button mode are replaced.
     */
    public void updateList(List<PresetData> presetData, Map<Integer, Boolean> cm, boolean b) {
        showButton = b;
        isCheck = cm;
        presetDataList.addAll(presetData);
        notifyDataSetChanged();
    }

    public void updateList_edit_by(List<PresetData> presetData, Map<Integer, Boolean> cm, boolean b) {
        presetDataList.clear();
        showButton = b;
        isCheck = cm;
        presetDataList.addAll(presetData);
        notifyDataSetChanged();
    }

    public class ViewHolderAds extends RecyclerView.ViewHolder {

        private FrameLayout adView;
        private ConstraintLayout cardLayout;

        public ViewHolderAds(View itemView) {
            super(itemView);
            this.cardLayout = itemView.findViewById(R.id.card_preset);
            this.adView = itemView.findViewById(R.id.adView);
        }

    }
}
