/*
 * Shows discounts in a RecyclerView, one row per item of a list the caller owns. Each row keeps
 * its progress bar visible while Glide loads the item's image and hides it when the load ends,
 * whether it succeeds or fails. The row also shows the discount label followed by the item's
 * value. Because the adapter keeps the list by reference, a caller that adds items must then
 * notify the adapter.
 */
package atw.atw.mazayabonus.discounts.ui.adapters;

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
import atw.atw.mazayabonus.discounts.model.dto.Discount;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

public class DiscountsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<Discount> discountArrayList;

    /**
     * The list is stored, not copied, so getItemCount and onBindViewHolder always read its current
     * contents.
     */
    public DiscountsAdapter(Context context, ArrayList<Discount> discountArrayList) {
        this.context = context;
        this.discountArrayList = discountArrayList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DiscountsViewHolder discountsViewHolder=new DiscountsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.discount_item,null));
        return discountsViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only one view type exists, so every holder that reaches here was built by
        // onCreateViewHolder as a DiscountsViewHolder and the cast holds.
        Discount discount=discountArrayList.get(position);
        ((DiscountsViewHolder)holder).bindData(discount);
    }

    @Override
    public int getItemCount() {
        return discountArrayList.size();
    }

    class DiscountsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.discount_item_img)
        public ImageView img;
        @BindView(R.id.discount_item_value_txt)
        public TextView valueTxt;
        @BindView(R.id.discount_item_progress)
        public ProgressBar progressBar;
        public DiscountsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
        public void bindData(Discount discount){
            progressBar.setVisibility(View.VISIBLE);
            // Both listener methods return false, so Glide still puts the image, or its own
            // failure handling, into img; the listener only hides the progress bar.
            Glide.with(context).load(discount.getImage()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    return false;
                }
            }).into(img);

            // The label, one space and the value are joined, so for a value of "20%" the row reads
            // the label followed by " 20%". String.concat throws on null, so getValue must return
            // text.
            valueTxt.setText(context.getString(R.string.discount).concat(" ").concat(discount.getValue()));


        }
    }
}
