/*
 * Binds a list of strings, one per row, into item_number_pick views through data binding. The list
 * is held by reference and the adapter never notifies itself, so a caller that changes the list
 * must call a notify method.
 */
package com.pelteria.app.huge80sclock.timersetup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.databinding.ItemNumberPickBinding;

import java.util.List;

public class NumberPickAdapter extends RecyclerView.Adapter<NumberPickAdapter.ViewHolder> {
    List<String> preset_data_modals;
    Context context;

    public NumberPickAdapter(Context context,
                             List<String> preset_data_modals) {
        this.context = context;
        this.preset_data_modals = preset_data_modals;
    }

    @Override
    public int getItemCount() {
        return preset_data_modals.size();
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Concatenating with a string turns a null element into the text null instead of throwing.
        holder.binding.titleStr.setText(""+preset_data_modals.get(position));
        holder.setIsRecyclable(true);
    }

    @NonNull
    @Override
    public NumberPickAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                            int viewType) {
        ItemNumberPickBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_number_pick, parent, false);
        return new ViewHolder(binding);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so that onBindViewHolder reaches titleStr without repeating view lookups.
         */
        ItemNumberPickBinding binding;

        public ViewHolder(ItemNumberPickBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
