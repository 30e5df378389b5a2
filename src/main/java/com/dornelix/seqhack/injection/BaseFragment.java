/*
 * Base for the app's fragments, holding the injected service, bus and view model factory, the
 * analytics tracker, and helpers for dialogs, toasts and search. setUpSearch and
 * showWhenSearchFindsNothing work together through the searchQuery field. The search listener
 * records each new query text and forwards it. The adapter observer reads it to decide whether an
 * empty list means a search found nothing. The ButterKnife setters let callers apply visibility or
 * enabled state to a list of views in one call.
 */
package com.dornelix.seqhack.injection;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.android.gms.analytics.Tracker;
import com.dornelix.seqhack.R;
import com.dornelix.seqhack.SeqHackApplication;
import com.dornelix.seqhack.network.SeqHackService;
import com.dornelix.seqhack.utilities.AnalyticsUtilities;
import com.dornelix.seqhack.utilities.RxBus;

import io.leftshift.mvvmlib.fragment.ViewModelFragment;
import io.leftshift.mvvmlib.inject.AppComponent;

import javax.inject.Inject;

import rx.functions.Action1;

public abstract class BaseFragment extends ViewModelFragment {

    /**
     * Used as ButterKnife.apply(views, VISIBILITY, View.GONE); the Integer must be View.VISIBLE,
     * INVISIBLE or GONE.
     */
    protected static final ButterKnife.Setter<View, Integer> VISIBILITY =
            new ButterKnife.Setter<View, Integer>() {
                @Override
                public void set(View view, Integer value, int index) {
                    view.setVisibility(value);
                }
            };

    protected static final ButterKnife.Setter<View, Boolean> TOUCHABILITY =
            new ButterKnife.Setter<View, Boolean>() {
                @Override
                public void set(View view, Boolean value, int index) {
                    view.setEnabled(value);
                }
            };

    @Inject
    protected SeqHackService seqHackService;

    @Inject
    protected RxBus rxBus;

    @Inject
    protected ViewModelFactory viewModelFactory;

    protected Tracker tracker;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the fragment to be attached, since getActivity() is dereferenced, and the
        // application to be a SeqHackApplication.
        tracker = ((SeqHackApplication) getActivity().getApplication()).getDefaultTracker();
    }

    @Override
    protected void inject(AppComponent appComponent) {
        ((SeqHackAppComponent) appComponent).inject(this);
    }

    protected void showError(String message) {
        String title = getResources().getString(R.string.error_dialog_title);
        String okayText = getResources().getString(R.string.okay);
        // A null listener on the positive button means tapping it only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okayText, null);
        builder.create().show();
    }

    /**
     * The text of the search box, "" before any search.
     */
    private String searchQuery = "";

    /**
     * Hands every change of the menu's search text to onQuery.
     */
    protected void setUpSearch(Menu menu, final Action1<String> onQuery) {
        // Requires the menu to hold an item with id action_search whose action view is an
        // appcompat SearchView; otherwise this throws NullPointerException or ClassCastException.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling; results already
                // follow every keystroke through onQueryTextChange.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Stored before onQuery runs, so an adapter change triggered by onQuery already
                // sees the new text.
                searchQuery = query;
                onQuery.call(query);
                return true;
            }
        });
    }

    /**
     * Shows noResult while a search leaves the list empty, and tells analytics of the search.
     */
    protected void showWhenSearchFindsNothing(final RecyclerView.Adapter adapter, final View noResult,
                                              final String category, final String action) {
        // Only onChanged is overridden, so the check runs after notifyDataSetChanged and not after
        // item-range notifications.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Example: query "ab" and 0 items shows noResult; query "" and 0 items hides it.
                boolean nothing = adapter.getItemCount() == 0 && searchQuery.length() > 0;
                noResult.setVisibility(nothing ? View.VISIBLE : View.GONE);
                if (nothing) {
                    // Sends one event per empty notification with the query as its label, so
                    // repeated refreshes for one query send repeated events.
                    AnalyticsUtilities.trackOnGA(tracker, category, action, searchQuery);
                }
            }
        });
    }

    protected void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
