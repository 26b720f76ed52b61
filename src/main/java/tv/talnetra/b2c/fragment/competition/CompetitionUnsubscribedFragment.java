/*
 * Shows a screen for users without a subscription, with a button that leads to pricing.
 * onCreateView inflates the layout into binding, then getActionBar attaches the click handler, so
 * the button can only be wired after binding is set. A click finishes the host activity and posts
 * PRICING_REDIRECT_EVENT on EventBus for other code to act on. onResume sets the competition title
 * each time the screen comes back. A per-instance view cache serves findCachedView until
 * onDestroyView empties it.
 */
package tv.talnetra.b2c.fragment.competition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.base.BaseFragment;
import tv.talnetra.b2c.databinding.AbstractPricingBinding;
import tv.talnetra.b2c.util.EventBus;

public final class CompetitionUnsubscribedFragment extends BaseFragment {
    /**
     * Map from view id to looked-up View. It is created on the first lookup and emptied on view
     * teardown.
     */
    private HashMap viewCache12;
    /**
     * Shared factory instance, named Companion here; build the fragment with
     * Companion.newInstance().
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Assigned only in onCreateView. Reads throw an uninitialized-property exception labelled
     * mBinding while it is null.
     */
    public AbstractPricingBinding binding;

    /**
     * Only wires the pricing button click. It reads binding, so calling it before onCreateView
     * assigns binding throws.
     */
    private final void getActionBar() {
        AbstractPricingBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        // Close this screen and ask for a redirect to the pricing screen
        binding2.pricingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A null result from getActivity() throws NullPointerException, so in that case the event is
                // never posted.
                androidx.fragment.app.FragmentActivity activity = CompetitionUnsubscribedFragment.this.getActivity();
                if (activity == null) {
                    Intrinsics.throwNpe();
                }
                // finish() only schedules the activity to close, so the post below still runs
                // within this click handler.
                activity.finish();
                // The event is a plain string, and receivers must compare against this exact
                // value.
                EventBus.INSTANCE.post("PRICING_REDIRECT_EVENT");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the base onResume() first, then sets the competition title.
        setTitleResource(R.string.competition_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false, so the fragment framework adds the returned root to container
        // itself.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_competition_unsubscribed, container, false);
        Intrinsics.checkExpressionValueIsNotNull(inflated, "DataBindingUtil.inflate(…cribed, container, false)");
        this.binding = (AbstractPricingBinding) inflated;
        AbstractPricingBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        View root = binding2.getRoot();
        Intrinsics.checkExpressionValueIsNotNull(root, "mBinding.root");
        setHasOptionsMenu(true);
        // The click listener is attached only here, after binding is set above.
        getActionBar();
        return root;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache12;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        // Base teardown first, then stale cached views from the old hierarchy are dropped.
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Follows the same lookup rule as the other fragments' caches: a null result is stored but
     * searched again, and nothing is cached while getView() is null.
     */
    @Override
    public View findCachedView(int i) {
        if (this.viewCache12 == null) {
            this.viewCache12 = new HashMap();
        }
        View view = (View) this.viewCache12.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View fragmentView = getView();
        if (fragmentView == null) {
            return null;
        }
        View findViewById = fragmentView.findViewById(i);
        this.viewCache12.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Takes no parameters and sets an empty Bundle, since this screen reads no arguments.
         */
        public final CompetitionUnsubscribedFragment newInstance() {
            CompetitionUnsubscribedFragment fragment = new CompetitionUnsubscribedFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }
}
