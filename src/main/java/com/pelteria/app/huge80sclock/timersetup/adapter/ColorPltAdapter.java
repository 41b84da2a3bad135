/*
 * Shows five named colour swatches and marks the selected one with a check. The names and colour
 * ints sit in parallel arrays that share each index and are filled from resources in the
 * constructor. Tapping a swatch stores its index as the selection, passes the index and colour to
 * the OnColorPltClick listener and redraws every row.
 */
package com.pelteria.app.huge80sclock.timersetup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.databinding.ItemColorPltBinding;
import com.pelteria.app.huge80sclock.timersetup.listener.OnColorPltClick;

public class ColorPltAdapter extends RecyclerView.Adapter<ColorPltAdapter.ViewHolder> {

    String[] colorname;
    int[] colorcode;
    /**
     * Index of the checked swatch; a value outside 0 to 4 shows no check until the first tap.
     */
    int defult_pos;
    OnColorPltClick onClick;
    Context context;

    public ColorPltAdapter(Context context, OnColorPltClick onClick, int defult_pos) {
        this.context = context;
        this.onClick = onClick;
        this.defult_pos = defult_pos;
        colorname = new String[]{"DEFAULT", "MANDARIN", "BABY BLUE", "VIOLET", "MINT"};
        // Kept in the same order as colorname, so index 1 pairs MANDARIN with color_1.
        colorcode = new int[]{context.getResources().getColor(R.color.color_defult),
                context.getResources().getColor(R.color.color_1),
                context.getResources().getColor(R.color.color_2),
                context.getResources().getColor(R.color.color_3),
                context.getResources().getColor(R.color.color_4)};

    }

    @Override
    public int getItemCount() {
        return colorname.length;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemColorPltBinding binding = holder.binding;
        binding.imgColor.setBackgroundColor(colorcode[position]);
        binding.colorName.setText(colorname[position]);
        if (defult_pos == position) {
            binding.imgCheck.setVisibility(View.VISIBLE);
        } else {
            binding.imgCheck.setVisibility(View.GONE);
        }
        binding.imgColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time; each tap rebinds every row, so it stays
                // that row's index.
                defult_pos = position;
                onClick.onclickColor(position, colorcode[position]);
                notifyDataSetChanged();
            }
        });
        // Keeps this holder out of the recycled pool, so it is not reused for another row.
        holder.setIsRecyclable(false);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemColorPltBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_color_plt, parent, false);
        return new ViewHolder(binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemColorPltBinding binding;

        public ViewHolder(ItemColorPltBinding itemView) {
            super(itemView.getRoot());

            binding = itemView;
        }
    }
}
