package atw.atw.mazayabonus.base;

import android.view.MenuItem;

/**
 * An activity with a presenter whose action bar's up arrow goes back.
 */
public abstract class BaseClickableActivity<P extends BasePresenter> extends BaseFragmentActivity<P> {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow; returning true keeps the superclass from handling it
        // again.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
