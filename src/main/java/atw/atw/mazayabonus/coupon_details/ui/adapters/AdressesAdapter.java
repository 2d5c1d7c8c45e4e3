/*
 * Shows a list of addresses in a RecyclerView, one text row per entry. The adapter keeps the list
 * it is given and inflates an address_item row for each new holder. On bind it takes the entry at
 * the row's position and writes its address text into the holder's bound TextView.
 */
package atw.atw.mazayabonus.coupon_details.ui.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.coupon_details.model.dto.Address;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class AdressesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<Address> addressArrayList;

    public AdressesAdapter(ArrayList<Address> addressArrayList) {
        this.addressArrayList = addressArrayList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The row is inflated with a null parent, so the layout params on the XML root are not
        // applied against the RecyclerView.
        return new AddressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.address_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast below holds because onCreateViewHolder only ever returns AddressViewHolder.
        Address address = addressArrayList.get(position);
        ((AddressViewHolder) holder).bindData(address);

    }

    @Override
    public int getItemCount() {
        return addressArrayList.size();
    }

    class AddressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.coupon_address_item_txt)
        public TextView addressTxt;

        public AddressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(Address address) {
            addressTxt.setText(address.getAddress());
        }
    }
}
