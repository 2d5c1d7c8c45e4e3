/*
 * Shows Subcategory items in a RecyclerView, each as a name and an on/off switch. The adapter
 * keeps the caller's list by reference, so the owner refills that same list and then notifies the
 * adapter. When a user toggles a switch, the new state is written into that Subcategory and then
 * passed to the ConfigurationListner, which keeps a running count of enabled items.
 */
package atw.atw.mazayabonus.configuration.ui.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.configuration.model.dto.Subcategory;
import atw.atw.mazayabonus.configuration.ui.interfaces.ConfigurationListner;

import java.util.ArrayList;

public class ConfigurationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private ArrayList<Subcategory> subcategoryArrayList;
    private ConfigurationListner listner;

    public ConfigurationAdapter(ArrayList<Subcategory> subcategoryArrayList, ConfigurationListner listner ) {
        this.subcategoryArrayList = subcategoryArrayList;
        this.listner=listner;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root, the layout_* attributes on the item's root are dropped, so the
        // LayoutManager supplies default layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.config_item, null);
        return new ConfigurationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position indexes the shared list directly, so rows follow the list's order.
        final Subcategory category = subcategoryArrayList.get(position);
        // The cast holds because onCreateViewHolder only ever returns a ConfigurationViewHolder.
        ConfigurationViewHolder viewHolder = (ConfigurationViewHolder) holder;
        viewHolder.bindData(category);

    }

    @Override
    public int getItemCount() {
        // The size is read from the shared list on each call, so a refill changes the count once
        // the owner notifies the adapter.
        return subcategoryArrayList.size();
    }

    /**
     * It is an inner class so the switch callback can reach the adapter's listner.
     */
    class ConfigurationViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        Switch aSwitch;

        public ConfigurationViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.config_item_name_txt);
            aSwitch = (Switch) itemView.findViewById(R.id.config_item_switch);

        }

        /**
         * Sets the row's text and switch from the item, then attaches a listener that captures
         * this item, so later toggles change only this row's Subcategory.
         */
        public void bindData(final Subcategory category) {
            name.setText(category.getName());

            // A recycled holder still carries the previous item's listener; it is dropped before
            // setChecked, so setting the switch fires nothing against the old item and the count.
            aSwitch.setOnCheckedChangeListener(null);
            // The switch mirrors the model flag, e.g. a subscribed item shows as on.
            if (category.isSubscription()) {
                aSwitch.setChecked(true);

            } else {
                aSwitch.setChecked(false);
            }

            // A fresh listener on each bind replaces the one cleared above.
            aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        category.setSubscription(true);
                    } else {
                        category.setSubscription(false);
                    }
                    // The listener is told only after the model flag is updated, so the flags and
                    // the listener's count agree.
                    listner.onTurnOnNotification(isChecked);
                }
            });
        }
    }
}
