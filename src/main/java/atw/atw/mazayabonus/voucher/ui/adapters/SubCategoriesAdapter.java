/*
 * Renders a horizontal list of subcategory labels. Each label's colours come from that
 * subcategory's click flag. A tap makes the tapped item the only flagged one and redraws the whole
 * list. It then reports the tapped id to the listener. The selection state lives in the
 * Subcategory objects of the caller's list, so the adapter and caller share it.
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
import atw.atw.mazayabonus.configuration.model.dto.Subcategory;
import atw.atw.mazayabonus.voucher.ui.interfaces.SubCategoryListner;

import java.util.ArrayList;

/**
 * Strip of the subcategories shown under the categories; the clicked one is highlighted and a tap
 * hands the subcategory id to the listener.
 */
public class SubCategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference: the click flags that bindData reads and the tap handler writes are in the
     * caller's own objects.
     */
    private ArrayList<Subcategory> subcategoryArrayList;
    private Context context;
    private SubCategoryListner listner;

    public SubCategoriesAdapter(ArrayList<Subcategory> subcategoryArrayList, Context context, SubCategoryListner listner) {
        this.subcategoryArrayList = subcategoryArrayList;
        this.context = context;
        this.listner = listner;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.voucher_filter_item, parent, false);
        return new SubCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((SubCategoryViewHolder) holder).bindData(subcategoryArrayList.get(position));
    }

    @Override
    public int getItemCount() {
        return subcategoryArrayList.size();
    }

    class SubCategoryViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        SubCategoryViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.voucher_filter_item_txt);
        }

        void bindData(final Subcategory subcategory) {
            name.setText(subcategory.getName());
            // The flag picks a pair of colours: accent background with white text when set,
            // platinum background with dark text otherwise.
            name.setBackgroundColor(ContextCompat.getColor(context, subcategory.isClick() ? R.color.colorAccent : R.color.platinum_color));
            name.setTextColor(ContextCompat.getColor(context, subcategory.isClick() ? R.color.white : R.color.colorPrimaryDark));
            itemView.setOnClickListener(view -> {
                // Compared by identity (==), so exactly the tapped object ends up flagged even if
                // another entry has equal contents; every other flag is cleared.
                for (Subcategory other : subcategoryArrayList) {
                    other.setClick(other == subcategory);
                }
                // Rebinds every row so the previously highlighted label loses its colours;
                // updating only this row would leave two highlighted.
                notifyDataSetChanged();
                // The listener is called after the redraw is requested and receives only the id,
                // not the Subcategory.
                listner.onSubCategoryClick(subcategory.getId());
            });
        }
    }
}
