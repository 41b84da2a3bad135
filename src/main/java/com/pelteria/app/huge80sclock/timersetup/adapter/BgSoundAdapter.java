/*
 * Shows a list of selectable sounds with a native-ad row after every six sounds; the list, the
 * image base URL and a click callback come from the screen that creates the adapter. getItemCount
 * and getItemViewType lay out the rows, and getRealPosition maps a list row back to its sound
 * index. Tapping a sound clears every check flag, sets the tapped one and reports it through
 * onClickItem on a disk-IO thread, then redraws the list on the main thread. Ad rows build their
 * own native-ad loader unless preferences say ads are skipped.
 */
package com.pelteria.app.huge80sclock.timersetup.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.PinkiePie;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.roomDB.AppExecutors;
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

public class BgSoundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller: check flags are changed in place on these sound objects.
     */
    private List<Music> musicList = new ArrayList<>();
    private String musicBaseUrl, imageBaseUrl;
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public int TYPE_ADS = 0;
    public int TYPE_ITEM = 1;
    Activity activity;
    /**
     * Row period: row p is an ad when p + 1 is a multiple of 7, so the ads sit at rows 6, 13, 20
     * and so on.
     */
    private static final int LIST_AD_DELTA = 7;
    private onClickItem onClickItem;
    Preferences preferences;

    // Every seventh row is an ad, so list rows are shifted by the ads before them
    private int getRealPosition(int position) {
        // Row 8 has one ad before it, so it maps to sound 7, and row 14 has two ads before it, so
        // it maps to sound 12.
        return position - (position / LIST_AD_DELTA);
    }

    public BgSoundAdapter(List<Music> musicList, String musicBaseUrl, String imageBaseUrl, onClickItem onClickItem, Activity activity) {
        this.musicList = musicList;
        this.musicBaseUrl = musicBaseUrl;
        this.imageBaseUrl = imageBaseUrl;
        this.onClickItem = onClickItem;
        this.activity = activity;
        preferences = Preferences.getInstance(activity);
    }

    /**
     * Holds an ad row; the ad itself is set up in onCreateViewHolder, and onBindViewHolder does
     * nothing for it.
     */
    public class ViewHolderAds extends RecyclerView.ViewHolder {
        private ConstraintLayout cardLayout;
        private FrameLayout adView;

        public ViewHolderAds(View itemView) {
            super(itemView);
            cardLayout = itemView.findViewById(R.id.card_preset);
            adView = itemView.findViewById(R.id.adView);
        }
    }

    public class ViewHolderList extends RecyclerView.ViewHolder {
        private TextView name;
        private ImageView check, arrow,soundImage;
        private ProgressBar progressBar;
        private LottieAnimationView musicAnim;

        public ViewHolderList(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            check = itemView.findViewById(R.id.radio_check);
            arrow = itemView.findViewById(R.id.ic_arrow);
            soundImage = itemView.findViewById(R.id.image);
            progressBar = itemView.findViewById(R.id.progress_sound);
            musicAnim=itemView.findViewById(R.id.music_anim);
        }
    }

    /**
     * Adds one ad row after every six items that are followed by another item. With 7 items this
     * gives 8 rows, with the ad at position 6. With 13 items this gives 15 rows, with the ads at
     * positions 6 and 13.
     */
    @Override
    public int getItemCount() {
        int additionalContent = 0;
        // Lists of up to seven sounds get no extra row from this formula, so a list of exactly
        // seven is special-cased below to 8 rows to make room for the ad at row 6.
        if (musicList.size() > 0 && musicList.size() > LIST_AD_DELTA) {
            // For example, 20 sounds give 19 / 6 = 3 ads and 23 rows, with ads at rows 6, 13 and
            // 20, and row 22 maps to sound 19.
            additionalContent = (musicList.size() - 1) / (LIST_AD_DELTA - 1);
        }
        if (additionalContent == 0) {
            int s = musicList.size() + additionalContent;

            Log.e("dcvidhuhuhdfv", musicList.size() + "===" + s + "===" + additionalContent);
            return (musicList.size()==7)?8:s;
        }else {
            int s = musicList.size() + additionalContent;
            if (s % LIST_AD_DELTA == 0) {
                s = s + 1;
            }
            Log.e("dcvidhuhuhdfv", musicList.size() + "----" + s + "----" + additionalContent);
            return s;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if ((position + 1) % LIST_AD_DELTA == 0) {
            return TYPE_ADS;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder myholder, int myposition) {

        // Uses the holder's current adapter position rather than the bound one; ad rows need no
        // binding here.
        if (getItemViewType(myholder.getAdapterPosition()) == TYPE_ITEM) {
            ViewHolderList holder = (ViewHolderList) myholder;
            int position = getRealPosition(holder.getAdapterPosition());
            holder.name.setText(musicList.get(position).getName());
            // Sound 0 always shows the built-in none icon and never the playing animation. Other
            // sounds load imageBaseUrl plus their image name, and no load is made when the image
            // is null.
            if (position == 0) {
                Glide.with(holder.itemView).load(R.drawable.ic_none).into(holder.soundImage);
            } else if (musicList.get(position).getImage() != null) {
                    Glide.with(holder.itemView).load(imageBaseUrl + musicList.get(position).getImage()).into(holder.soundImage);
            }
            // A checked row shows the check mark instead of the arrow, and it plays the animation
            // unless it is sound 0.
            if (musicList.get(position).isCheck()) {
                holder.arrow.setVisibility(View.INVISIBLE);
                holder.check.setVisibility(View.VISIBLE);
                if (position != 0){
                    holder.musicAnim.setVisibility(View.VISIBLE);
                } else {
                    holder.musicAnim.setVisibility(View.GONE);
                }
            } else {
                holder.check.setVisibility(View.GONE);
                holder.arrow.setVisibility(View.VISIBLE);
                holder.musicAnim.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The spinner stays visible until the main-thread task below hides it.
                    holder.progressBar.setVisibility(View.VISIBLE);

                    try {
                        AppExecutors.getInstance().diskIO().execute(new Runnable() {
                            @Override
                            public void run() {
                                // Only one sound stays checked, because every flag is cleared
                                // before the tapped one is set. This step and the callback run on
                                // the disk-IO executor, so onClickItem is not called on the main
                                // thread.
                                for (int i = 0; i < musicList.size(); i++) {
                                    musicList.get(i).setCheck(false);
                                }
                                musicList.get(position).setCheck(true);
                                onClickItem.onClick(position, musicList.get(position));

                                // View changes go back to the main thread, and
                                // notifyDataSetChanged rebinds every row to show the new check.
                                AppExecutors.getInstance().mainThread().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        holder.progressBar.setVisibility(View.GONE);
                                        notifyDataSetChanged();
                                    }
                                });
                            }
                        });
                    } catch (Exception e) {

                    }
                }
            });

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADS) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_scroll_ads, parent, false);
            // With ads on, the container and loading label are shown and the template stays hidden
            // until a native ad arrives; with ads skipped, the container is hidden and the row
            // stays blank.
            if (!preferences.shouldSkipAd()) {
                row.findViewById(R.id.ll_ad_container).setVisibility(View.VISIBLE);
                row.findViewById(R.id.tv_ad_loading).setVisibility(View.VISIBLE);
                row.findViewById(R.id.fl_native_ad_place_holder).setVisibility(View.GONE);

                TemplateView adView = row.findViewById(R.id.fl_native_ad_place_holder);

                AdLoader adLoader = new AdLoader.Builder(activity, preferences.getNativeAdUnit())
                        .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                                // Micros divided by 1E6, so 250000 micros becomes 0.25 in the ad's
                                // currency.
                                OnPaidEventListener listener = adValue -> Singular.adRevenue(new SingularAdData("AdMob", adValue.getCurrencyCode(), adValue.getValueMicros() / 1E6));
                                nativeAd.setOnPaidEventListener(listener);
                                row.findViewById(R.id.tv_ad_loading).setVisibility(View.GONE);
                                adView.setVisibility(View.VISIBLE);
                                adView.setNativeAd(nativeAd);
                            }
                        })
                        .withAdListener(new AdListener() {
                            // A failed load changes nothing, so the loading label stays visible.
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                            }
                        })
                        .withNativeAdOptions(new NativeAdOptions.Builder()
                                .build())
                        .build();
                new AdRequest.Builder().build();
                PinkiePie.DianePie();
            }else {
                row.findViewById(R.id.ll_ad_container).setVisibility(View.GONE);
            }
            return new BgSoundAdapter.ViewHolderAds(row);
        } else {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.sound_item, parent, false);
            return new BgSoundAdapter.ViewHolderList(row);
        }
    }

    public interface onClickItem {
        /**
         * Receives the sound index, with ad rows already subtracted, together with the tapped
         * sound.
         */
        void onClick(int position, Music music);
    }
}
