/*
 * Feeds a RecyclerView from a growing list of theme records. Pages are appended with add or
 * addAll, a placeholder record is appended as the last row while the next page loads, and
 * clearList starts over. getItemViewType picks one of three holders per row, and each holder's
 * onBind reads its row from values and reports taps to the listener. The ad-unlocked ids are read
 * from preferences only in updatePref, so it must be called again before later unlocks can show.
 */
package com.pelteria.app.huge80sclock.themes;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.model.ThemeModelClass;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The themes of ThemesScreen: the "Custom" item, the served themes as clock previews and, while a
 * next page loads, a loading row at the end. A "Premium" theme whose id is in "showIDS" (unlocked
 * by a rewarded ad) is reported as free.
 */
public class ThemesListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * These are the row kinds returned by getItemViewType; the loading kind is given only to the
     * last row, and only while isLoaderVisible is set.
     */
    private static final int VIEW_TYPE_LOADING = 0;
    private static final int VIEW_TYPE_NORMAL = 1;
    private static final int VIEW_TYPE_CUSTOMIZE = 2;
    private final Context context;
    private final onItemClick listener;
    private final SharedPreferences SP;
    private final List<ThemeModelClass.Lists> values = new ArrayList<>();
    private boolean isLoaderVisible = false;
    /**
     * Holds the comma-split pieces as strings, so ids are compared as text; for example, "12,40"
     * gives ["12","40"].
     */
    private List<String> saveIds;

    public ThemesListAdapter(Context context, onItemClick listener) {
        this.context = context;
        this.listener = listener;
        SP = PreferenceManager.getDefaultSharedPreferences(context);
        updatePref();
    }

    public interface onItemClick {
        void onItemClick(boolean isPro, boolean isCustom, ThemeModelClass.Lists data);
    }

    public void add(ThemeModelClass.Lists item) {
        values.add(item);
        // Each row is announced on its own, so addAll of n items sends n separate insert notices
        // at the end.
        notifyItemInserted(values.size() - 1);
    }

    public void addAll(List<ThemeModelClass.Lists> items) {
        for (ThemeModelClass.Lists item : items) {
            add(item);
        }
    }

    public void addLoading() {
        isLoaderVisible = true;
        // The placeholder is an empty record; getItemViewType never reads its category, because
        // the loading check comes first.
        add(new ThemeModelClass.Lists());
    }

    public void removeLoading() {
        int position = values.size() - 1;
        // Removes the last row only when it is the placeholder, so a second call, or a call with
        // no loader shown, changes nothing.
        if (isLoaderVisible) {
            isLoaderVisible = false;
            values.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clearList() {
        // The flag is reset as well; otherwise the next real last row would be treated as the
        // loader.
        isLoaderVisible = false;
        values.clear();
        notifyDataSetChanged();
    }

    public void updatePref() {
        saveIds = Arrays.asList(SP.getString("showIDS", "").split(","));
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoaderVisible && position == values.size() - 1) {
            return VIEW_TYPE_LOADING;
        }
        ThemeModelClass.Category category = values.get(position).getCategory();
        return category != null && "Custom".equals(category.getType()) ? VIEW_TYPE_CUSTOMIZE : VIEW_TYPE_NORMAL;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_LOADING) {
            return new BaseViewHolder(inflater.inflate(R.layout.dialog_loading_layout, parent, false));
        }
        if (viewType == VIEW_TYPE_CUSTOMIZE) {
            return new CustomizeViewHolder(inflater.inflate(R.layout.customize_theme_item_layout, parent, false));
        }
        return new ViewHolder(inflater.inflate(R.layout.theme_adapter_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.onBind(position);
    }

    private static String color(String value) {
        // Adds the leading # that Color.parseColor needs when the stored value lacks it; for
        // example, FF8800 becomes #FF8800.
        return value.startsWith("#") ? value : "#" + value;
    }

    class CustomizeViewHolder extends BaseViewHolder {
        CustomizeViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            itemView.setOnClickListener(v -> listener.onItemClick(false, true, values.get(position)));
        }
    }

    class ViewHolder extends BaseViewHolder {
        final TextView hours, minute;
        final View premiumImg, themeImage;

        ViewHolder(View itemView) {
            super(itemView);
            hours = itemView.findViewById(R.id.hours);
            minute = itemView.findViewById(R.id.minute);
            premiumImg = itemView.findViewById(R.id.premiumImg);
            themeImage = itemView.findViewById(R.id.theme_image);
            itemView.findViewById(R.id.theme_title).setVisibility(View.GONE);
            itemView.findViewById(R.id.more).setVisibility(View.GONE);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            ThemeModelClass.Lists item = values.get(position);
            // Worked example: with showIDS "12,40", a Premium theme with id 40 gives isPro false
            // and no badge, while a theme with id 41 stays paid.
            boolean isPro = "Premium".equals(item.getCategory().getType()) && !saveIds.contains(String.valueOf(item.getId()));
            premiumImg.setVisibility(isPro ? View.VISIBLE : View.GONE);
            // The preview shows the current time in 12-hour form; for example, 14:05 formats as
            // 02.05 and splits into hours 02 and minute 05. It is fixed at bind time and is not
            // updated afterwards.
            String[] time = new SimpleDateFormat("hh.mm", Locale.getDefault()).format(new Date()).split("\\.");
            hours.setText(time[0]);
            minute.setText(time[1]);
            int fontColor = Color.parseColor(color(item.getFont().getColor()));
            hours.setTextColor(fontColor);
            minute.setTextColor(fontColor);
            ThemeModelClass.Background background = item.getBackground();
            // The plain colour is set first, which also replaces any image a recycled holder left
            // behind. It stays visible if no image is given or the image load fails.
            themeImage.setBackgroundColor(Color.parseColor(color(background.getColor())));
            if (background.getPotraitImage() != null) {
                // Loads a 300 by 300 version and applies it as the view's background rather than
                // as an image source, through the custom target.
                Glide.with(context).load(background.getPotraitImage()).override(300, 300)
                        .into(new CustomViewTarget<View, Drawable>(themeImage) {
                            @Override
                            protected void onResourceCleared(Drawable placeholder) {
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                            }

                            @Override
                            public void onResourceReady(@NonNull Drawable resource,
                                                        Transition<? super Drawable> transition) {
                                themeImage.setBackground(resource);
                            }
                        });
            }
            // isPro is the value computed for this bind, so a later unlock only shows once the row
            // is bound again.
            themeImage.setOnClickListener(v -> listener.onItemClick(isPro, false, item));
        }
    }
}
