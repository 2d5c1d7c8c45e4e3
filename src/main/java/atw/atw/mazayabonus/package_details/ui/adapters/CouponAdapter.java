/*
 * Shows coupons as RecyclerView rows: each row gets the coupon name, the vendor name and an image,
 * shows a spinner while Glide loads that image, and reports taps to a CouponListner. The list is
 * held by reference, so the owner must notify the adapter after changing it.
 */
package atw.atw.mazayabonus.package_details.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.package_details.model.dtos.Coupons;
import atw.atw.mazayabonus.package_details.ui.CouponListner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Coupons> couponsArrayList;
    private CouponListner couponListner;
    private Context context;

    public CouponAdapter(ArrayList<Coupons> couponsArrayList, CouponListner couponListner, Context context) {
        this.couponsArrayList = couponsArrayList;
        this.couponListner = couponListner;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means layout params on the row's root element are not
        // applied against the RecyclerView.
        return new CouponViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.coupon_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CouponViewHolder.
        Coupons coupons = couponsArrayList.get(position);
        ((CouponViewHolder) holder).bindData(coupons);
    }

    @Override
    public int getItemCount() {
        return couponsArrayList.size();
    }

    class CouponViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.coupon_item_name_txt)
        public TextView name;
        @BindView(R.id.coupon_item_vendor_txt)
        public TextView vendor;
        @BindView(R.id.coupon_item_address_txt)
        public TextView address;
        @BindView(R.id.coupon_item_progress)
        public ProgressBar progressBar;
        @BindView(R.id.coupon_item_image)
        public ImageView image;

        public CouponViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(Coupons coupons) {
            name.setText(coupons.getName());
            // Each coupon must carry a vendor, since its name is read directly without a check.
            vendor.setText(coupons.getVendor().getName());
            // The spinner is set visible again on every bind because a recycled row may still have
            // it hidden from a previous image.
            progressBar.setVisibility(View.VISIBLE);
            // The lambda captures this coupon, so a recycled row reports the coupon it currently
            // shows rather than an earlier one.
            itemView.setOnClickListener(v -> couponListner.onCouponClick(coupons));
            // Both listener callbacks hide the spinner and return false, so Glide still places the
            // loaded image or its failure drawable on the target as usual.
            Glide.with(context).load(coupons.getImage()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                            boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model,
                                               Target<Drawable> target, DataSource dataSource,
                                               boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    return false;
                }
            }).into(image);
        }
    }
}
