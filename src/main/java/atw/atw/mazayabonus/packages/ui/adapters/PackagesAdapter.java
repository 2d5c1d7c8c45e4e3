/*
 * Shows a list of Package items in a RecyclerView, with one package_item row each and views bound
 * through ButterKnife. bindData fills in the name and loads the image with Glide while a spinner
 * shows. It also sets a click that opens a details fragment, chosen by the item's type, in the
 * replaceWithHomeFrag container.
 */
package atw.atw.mazayabonus.packages.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.package_details.ui.fragments.PackageDetailsFragment;
import atw.atw.mazayabonus.packages.model.dto.Package;
import atw.atw.mazayabonus.points_details.ui.fragments.PointsDetailsFragment;
import atw.atw.mazayabonus.product_details.ui.fragments.ProductDetailsFragment;
import atw.atw.mazayabonus.utils.AddFragmentUtill;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

public class PackagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference and not copied, so the caller's later changes appear once the adapter is
     * notified; it must not be null, because getItemCount reads its size.
     */
    private ArrayList<Package> packagesArrayList;
    /**
     * Used for Glide requests and cast to FragmentActivity in the click handler, so any other
     * Context type makes a click throw ClassCastException.
     */
    private Context context;

    public PackagesAdapter(ArrayList<Package> packagesArrayList, Context context) {
        this.packagesArrayList = packagesArrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is a single view type, so every holder is a PackageViewHolder, and the cast in
        // onBindViewHolder depends on that.
        return new PackageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.package_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Package item = packagesArrayList.get(position);
        ((PackageViewHolder) holder).bindData(item);

    }

    @Override
    public int getItemCount() {
        return packagesArrayList.size();
    }

    class PackageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.package_item_image)
        public ImageView packageImage;
        @BindView(R.id.package_item_name)
        public TextView packageName;
        @BindView(R.id.package_item_details)
        public TextView descriptionTxt;
        @BindView(R.id.package_item_progress)
        public ProgressBar progressBar;

        public PackageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Holders are recycled, so every bind resets the name, spinner, image and click listener;
         * skipping any of these would leave a previous item's content on the row.
         */
        public void bindData(final Package pack) {

            packageName.setText(pack.getName());
            // The spinner is shown on every bind; a Glide callback, or a missing image, hides it.
            progressBar.setVisibility(View.VISIBLE);

            // With no image the row's earlier picture is cleared and the spinner hidden.
            if (pack.getImage() != null) {
                // Both callbacks only hide the spinner and return false, so Glide still completes
                // the request on packageImage as usual.
                Glide.with(context).load(pack.getImage()).listener(new RequestListener<Drawable>() {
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
                }).into(packageImage);

            } else {
                // Clearing also cancels a load still pending from the row's previous item, which
                // could otherwise finish later and show the wrong image.
                Glide.with(context).clear(packageImage);
                progressBar.setVisibility(View.GONE);
            }

            // The listener is replaced on each bind and captures this row's pack, so a click opens
            // the current item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item type decides which details screen is opened
                    if (pack.getType() == 1) {
                        // The id is passed as text, so 42 becomes "42". Types 2 and 3 open product
                        // and points details, and any type other than 1 to 3 makes the click do
                        // nothing.
                        AddFragmentUtill.addFragment(((FragmentActivity) context).getSupportFragmentManager(), PackageDetailsFragment.newInstance(String.valueOf(pack.getId())), R.id.replaceWithHomeFrag, true);
                    } else if (pack.getType() == 2) {
                        AddFragmentUtill.addFragment(((FragmentActivity) context).getSupportFragmentManager(), ProductDetailsFragment.newInstance(String.valueOf(pack.getId())), R.id.replaceWithHomeFrag, true);
                    } else if (pack.getType() == 3) {
                        AddFragmentUtill.addFragment(((FragmentActivity) context).getSupportFragmentManager(), PointsDetailsFragment.newInstance(String.valueOf(pack.getId())), R.id.replaceWithHomeFrag, true);
                    }
                }
            });


        }
    }
}
