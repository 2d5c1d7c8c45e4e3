/*
 * Shows a list of coupons as rows in a RecyclerView. Each row is inflated from the voucher item
 * layout and filled from the coupon at its position with name, description and a Glide-loaded
 * image. Tapping a row opens the coupon detail screen. The adapter keeps the caller's list by
 * reference, so the caller changes that list and then calls a notify method, and the item count is
 * read straight from it.
 */
package atw.atw.mazayabonus.voucher.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.my_coupon_details.ui.activities.MyCouponActivity;
import atw.atw.mazayabonus.voucher.model.dto.Coupon;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class VoucherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Coupon> couponsList;
    private Context context;

    public VoucherAdapter(ArrayList<Coupon> couponsList, Context context) {
        this.couponsList = couponsList;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.voucher_item, null);

        return new VoucherViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Coupon coupon = couponsList.get(position);
        ((VoucherViewHolder) holder).bindData(coupon);
    }

    @Override
    public int getItemCount() {
        return couponsList.size();
    }

    class VoucherViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.voucher_item_name)
        public
        TextView nameVoucher;
        @BindView(R.id.voucher_item_desc)
        public
        TextView description;
        /**
         * This field has no binding annotation, so the constructor looks it up by hand after
         * ButterKnife has bound the two annotated fields.
         */
        CircleImageView imgVoucher;

        public VoucherViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            imgVoucher = itemView.findViewById(R.id.voucher_item_img);
        }

        public void bindData(Coupon coupon) {
            nameVoucher.setText(coupon.getName());
            description.setText(coupon.getDescription());
            Glide.with(context).load(coupon.getImage()).into(imgVoucher);
            // The listener is set again on every bind, so a recycled row opens the coupon it now
            // shows rather than the one it showed before.
            itemView.setOnClickListener(view -> {
                Intent intent = new Intent(context, MyCouponActivity.class);
                // The id goes out as a string under a key read from resources. The detail screen
                // must read it back with that same key and as a string.
                intent.putExtra(context.getString(R.string.my_coupon_id_key), String.valueOf(coupon.getId()));
                context.startActivity(intent);
            });
        }
    }


}
