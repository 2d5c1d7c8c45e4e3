/*
 * Renders coupon categories as a row of tappable labels. The selection lives in each Category's
 * transient clicked flag, held in the caller's own list. A tap sets the flag on the tapped item
 * only, redraws every row, then reports the tapped id, which leaves at most one category
 * highlighted.
 */
package atw.atw.mazayabonus.voucher.ui.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.voucher.model.dto.Category;
import atw.atw.mazayabonus.voucher.ui.interfaces.CategoriesListner;

import java.util.ArrayList;

/**
 * Strip of coupon categories; the clicked one is highlighted and a tap hands the category id to
 * the listener. The adapter keeps the caller's list, so the caller notifies after changing it.
 */
public class CategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Category> categoryArrayList;
    private Context context;
    private CategoriesListner listner;

    public CategoriesAdapter(ArrayList<Category> categoryArrayList, Context context, CategoriesListner listner) {
        this.categoryArrayList = categoryArrayList;
        this.context = context;
        this.listner = listner;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.voucher_filter_item, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((CategoryViewHolder) holder).bindData(categoryArrayList.get(position));
    }

    @Override
    public int getItemCount() {
        return categoryArrayList.size();
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        CategoryViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.voucher_filter_item_txt);
        }

        void bindData(final Category category) {
            name.setText(category.getName());
            // Colours follow the flag. The selected row gets the primary background with white
            // text; the others get the platinum background with dark primary text.
            name.setBackgroundColor(ContextCompat.getColor(context, category.isClicked() ? R.color.colorPrimary : R.color.platinum_color));
            name.setTextColor(ContextCompat.getColor(context, category.isClicked() ? R.color.white : R.color.colorPrimaryDark));
            // Each rebind installs a new listener, so a recycled holder always acts on the
            // category it currently shows.
            itemView.setOnClickListener(view -> {
                for (Category other : categoryArrayList) {
                    // Compares by reference, so only the tapped object is marked even if another
                    // item shares its id or name.
                    other.setClicked(other == category);
                }
                // A full refresh is needed because the previously selected row, wherever it is,
                // must lose its highlight too.
                notifyDataSetChanged();
                // Tapping the category that is already selected still reports its id again.
                listner.onCategoryClick(category.getId());
            });
        }
    }
}
