/*
 * Lists used coupons in a RecyclerView. Each row is inflated from history_item, and the holder's
 * views are bound by ButterKnife. bindData copies one Data's name, vendor, date and image into the
 * row. The item count and contents are read live from the list passed in, so the adapter shows
 * whatever that list holds at bind time.
 */
package atw.atw.mazayabonus.history.ui.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.history.model.dto.Data;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Shows the used coupons from a list it shares with the fragment; the caller changes that list and
 * then calls notify.
 */
public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Not copied; getItemCount and onBindViewHolder read this same list object, so it must not be
     * null.
     */
    private ArrayList<Data> couponeList;
    private Context context;

    public HistoryAdapter(ArrayList<Data> couponeList, Context context) {
        this.couponeList = couponeList;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed so
        // the row's layout parameters are resolved against it.
        return new HistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item, parent, false));
    }

    /**
     * The cast holds because onCreateViewHolder only creates HistoryViewHolder rows.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((HistoryViewHolder) holder).bindData(couponeList.get(position));
    }

    @Override
    public int getItemCount() {
        return couponeList.size();
    }

    /**
     * An inner class, not static, so bindData can reach the adapter's context for Glide.
     */
    class HistoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.history_item_img)
        public ImageView image;
        @BindView(R.id.history_item_name_txt)
        public TextView nameTxt;
        @BindView(R.id.history_item_vendor_txt)
        public TextView vendorTxt;
        @BindView(R.id.history_item_date_txt)
        public TextView dateTxt;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(Data data) {
            nameTxt.setText(data.getName());
            vendorTxt.setText(data.getVendor());
            dateTxt.setText(data.getUsed_at());
            if (data.getImage() != null) {
                // Glide fetches the picture and sets it later; the request is tied to the
                // adapter's context.
                Glide.with(context).load(data.getImage()).into(image);
            }
        }
    }
}
