/*
 * Shows points Report entries in a RecyclerView, one points_item row per report. The adapter reads
 * directly from the list passed to its constructor, so a caller that adds to that same list and
 * then notifies the adapter sees the new rows. Each row's holder binds its text views with
 * ButterKnife and fills them from one Report.
 */
package atw.atw.mazayabonus.points.ui.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.points.model.dto.Report;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class PointsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Report>reportArrayList;
    private Context context;

    public PointsAdapter(ArrayList<Report> reportArrayList,Context context) {
        this.reportArrayList = reportArrayList;
        this.context=context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same holder type, so viewType is not consulted.
        return new PointsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.points_item,null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        Report report=reportArrayList.get(position);
        ((PointsViewHolder)holder).bindData(report);
    }

    @Override
    public int getItemCount() {
        return reportArrayList.size();
    }

    /**
     * It is a non-static inner class so that bindData can reach the adapter's context for the
     * localized points label.
     */
    class PointsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.points_item_date_txt)
        public TextView dateTxt;
        @BindView(R.id.points_item_txt)
        public TextView pointsTxt;
        @BindView(R.id.points_item_type_txt)
        public TextView typeTxt;
        @BindView(R.id.points_item_name_txt)
        public TextView nameTxt;


        public PointsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bindData(Report report){

            dateTxt.setText(report.getTime());
            nameTxt.setText(report.getName());
            // The amount is formatted as the number, a space, then the localized points string;
            // for example, 25 becomes "25 " followed by R.string.points.
            pointsTxt.setText(String.valueOf(report.getPoints()).concat(" ").concat(context.getString(R.string.points)));
            typeTxt.setText(report.getType());
        }
    }
}
