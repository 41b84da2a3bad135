/*
 * Shows a list of Music entries in a RecyclerView where every seventh row is a native ad slot, and
 * lets the user pick one entry by tapping it. getItemCount, getItemViewType and getRealPosition
 * share one spacing constant. View types mark rows 6, 13, 20 and so on as ads, the count adds one
 * ad row per six entries, and getRealPosition shifts later rows back onto list indexes. A tap
 * marks that Music as the only checked one, passes it to the onClickItem callback, and rebinds
 * every row so the check mark, arrow and animation follow the choice. Ad rows are set up only when
 * their holder is created, and binding leaves them unchanged.
 */
package com.pelteria.app.huge80sclock.timersetup.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.PinkiePie;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.timersetup.model.Music;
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
import java.util.List;

public class FSSoundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference from the constructor, not copied. Click handling writes the check flags
     * straight into these Music objects, so the caller's list sees the selection too.
     */
    private List<Music> musicList = new ArrayList<>();
    private onClickItem onClickItem;
    Activity activity;
    Preferences preferences;
    /**
     * Ad spacing: each row whose 1-based number is a multiple of 7 (0-based rows 6, 13, 20 and so
     * on) is an ad, which leaves six entries between ads.
     */
    private static final int LIST_AD_DELTA = 7;
    /**
     * View type codes. onBindViewHolder tests the item type as the literal 1, so TYPE_ITEM must
     * keep that value.
     */
    public int TYPE_ADS = 0;
    public int TYPE_ITEM = 1;

    public interface onClickItem {
        void onClick(int p, Music music);
    }

    public FSSoundAdapter(List<Music> musicList, onClickItem onClickItem, Activity activity) {
        this.musicList = musicList;
        this.onClickItem = onClickItem;
        this.activity = activity;
        preferences = Preferences.getInstance(activity);
    }

    // Maps an adapter position to an index in musicList, skipping the ad slots.
    private int getRealPosition(int position) {
        // Subtracts the number of ad rows above this row. Example: row 8 has 8 / 7 = 1 ad above
        // it, so it shows list index 7, while rows 0 to 5 map to themselves.
        return position - (position / LIST_AD_DELTA);
    }

    @Override
    public int getItemCount() {
        // add is the number of ad rows. Write the size s as 6k + r + 1, with r from 0 to 5. Then
        // add = k and the row count is 7k + r + 1, which never ends on an ad row. Example: 8
        // entries give add = 7 / 6 = 1 and 9 rows, with the ad at row 6.
        int add = 0;

        if (musicList.size() > 0) {
            if (musicList.size() > LIST_AD_DELTA)
                add = (musicList.size() - 1) / (LIST_AD_DELTA - 1);
        }
        if(add==0){
            int total_size = musicList.size() + add;
            Log.e("dcvidhuhuhdfv",musicList.size() + "===" + total_size + "===" + add);

            // Exactly 7 entries fail the size > 7 guard and get add = 0, yet they still need the
            // ad at row 6. One row is therefore added, giving 8 rows, and the last row shows index
            // 7 - 1 = 6.
            if(musicList.size()==LIST_AD_DELTA){
                return total_size+1;
            }else {
                return total_size;
            }

        }else {
            int total_size = musicList.size() + add;

            // If the row count would end exactly where an ad belongs, one more row is added so the
            // last sound is not shown as an ad. For example, 13 sounds plus 2 ads gives 15 rows,
            // with ads at rows 6 and 13.
            if (total_size % LIST_AD_DELTA == 0) {
                total_size = total_size + 1;
            }

            Log.e("dcvidhuhuhdfv",musicList.size() + "----" + total_size + "----" + add);
            return total_size;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions are 0-based, so adding 1 marks the seventh, fourteenth and later rows as ads.
        // This must agree with getRealPosition and getItemCount.
        if ((position + 1) % LIST_AD_DELTA == 0) {
            return TYPE_ADS;
        } else {
            return TYPE_ITEM;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder myholder, int myposition) {

        // The type and the list index are both taken from getAdapterPosition rather than the
        // passed position. Ad rows match no case, so nothing is bound for them.
        switch (getItemViewType(myholder.getAdapterPosition())) {
            case 1: {
                ViewHolderList holder = (ViewHolderList) myholder;
                int position = getRealPosition(holder.getAdapterPosition());
                holder.name.setText(musicList.get(position).getName());

                // Index 0 gets its own icon and, in the check branch below, never shows the
                // animation even when it is checked.
                if (position == 0) {
                    Glide.with(holder.itemView).load(R.drawable.ic_none).into(holder.soundImage);
                } else {
                    Glide.with(holder.itemView).load(R.drawable.default_pot).into(holder.soundImage);
                }

                if (musicList.get(position).isCheck()) {
                    holder.arrow.setVisibility(View.INVISIBLE);
                    holder.check.setVisibility(View.VISIBLE);
                    if (position != 0) {
                        holder.musicAnim.setVisibility(View.VISIBLE);
                    } else {
                        holder.musicAnim.setVisibility(View.GONE);
                    }
                } else {
                    holder.check.setVisibility(View.GONE);
                    holder.arrow.setVisibility(View.VISIBLE);
                    holder.musicAnim.setVisibility(View.GONE);
                }
                // position is captured at bind time. The handler calls notifyDataSetChanged, which
                // rebinds every row, so each listener is then replaced with a fresh index.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears every other flag, so after a tap at most one Music is checked.
                        for (int i = 0; i < musicList.size(); i++) {
                            if (i == position) {
                                musicList.get(i).setCheck(true);
                            } else {
                                musicList.get(i).setCheck(false);
                            }
                        }
                        // The callback runs before the rebind, but the flags in the list are
                        // already updated.
                        onClickItem.onClick(position, musicList.get(position));
                        notifyDataSetChanged();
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

            // The ad row starts with the loading text showing and the ad template hidden. The load
            // callback below swaps the two.
            if (!preferences.shouldSkipAd()) {
                view.findViewById(R.id.ll_ad_container).setVisibility(View.VISIBLE);
                view.findViewById(R.id.tv_ad_loading).setVisibility(View.VISIBLE);
                view.findViewById(R.id.fl_native_ad_place_holder).setVisibility(View.GONE);

                TemplateView adView = view.findViewById(R.id.fl_native_ad_place_holder);

                new AdLoader.Builder(activity, preferences.getNativeAdUnit())
                        .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(NativeAd nativeAd) {

                                // Reports paid-event revenue to Singular, converting micros into
                                // whole currency units: 2,500,000 micros become 2.5.
                                OnPaidEventListener onPaidEventListener = (adValue) -> {
                                    Singular.adRevenue(new SingularAdData("AdMob", adValue.getCurrencyCode(), (double) adValue.getValueMicros() / 1000000));
                                };
                                nativeAd.setOnPaidEventListener(onPaidEventListener);
                                view.findViewById(R.id.tv_ad_loading).setVisibility(View.GONE);
                                adView.setVisibility(View.VISIBLE);
                                adView.setNativeAd(nativeAd);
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
                // Skipping ads hides only the container. The row still holds its slot, so
                // positions and indexes stay the same.
                view.findViewById(R.id.ll_ad_container).setVisibility(View.GONE);
            }

            return new ViewHolderAds(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sound_item, parent, false);

            return new ViewHolderList(view);
        }
    }

    public class ViewHolderList extends RecyclerView.ViewHolder {
        private TextView name;
        private ImageView check;
        private ImageView arrow;
        private ImageView soundImage;

        public LottieAnimationView musicAnim;

        public ViewHolderList(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            check = itemView.findViewById(R.id.radio_check);
            arrow = itemView.findViewById(R.id.ic_arrow);
            soundImage = itemView.findViewById(R.id.image);
            musicAnim = itemView.findViewById(R.id.music_anim);
        }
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
