/*
 * Binds the six HistoryFragment view fields to views found by id in the inflated layout and clears
 * them again on unbind. ButterKnife.bind in HistoryFragment returns this instance as the
 * fragment's Unbinder.
 */
package atw.atw.mazayabonus.history.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import atw.atw.mazayabonus.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HistoryFragment_ViewBinding implements Unbinder {
    private HistoryFragment target;

    @UiThread
    public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id, or a view of another type, stops the binding with
        // an exception that names the field from the quoted description.
        target.historyRecycler = Utils.findRequiredViewAsType(source, R.id.history_recycler, "field 'historyRecycler'", RecyclerView.class);
        target.historyProgress = Utils.findRequiredViewAsType(source, R.id.history_progress, "field 'historyProgress'", ProgressBar.class);
        target.historySwipe = Utils.findRequiredViewAsType(source, R.id.history_swipe, "field 'historySwipe'", SwipeRefreshLayout.class);
        target.historyMoreProgress = Utils.findRequiredViewAsType(source, R.id.history_more_progress, "field 'historyMoreProgress'", ProgressBar.class);
        target.historyMainLayout = Utils.findRequiredViewAsType(source, R.id.history_main_layout, "field 'historyMainLayout'", RelativeLayout.class);
        target.historyNotfoundImg = Utils.findRequiredViewAsType(source, R.id.history_notfound_img, "field 'historyNotfoundImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryFragment target = this.target;
        // A second unbind throws, because the first one clears target before nulling the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the view hierarchy once
        // onDestroyView has run.
        target.historyRecycler = null;
        target.historyProgress = null;
        target.historySwipe = null;
        target.historyMoreProgress = null;
        target.historyMainLayout = null;
        target.historyNotfoundImg = null;
    }
}
