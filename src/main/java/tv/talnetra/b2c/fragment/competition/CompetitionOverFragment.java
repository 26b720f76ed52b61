/*
 * Shows a card of two texts that are passed in as fragment arguments. Companion.newInstance packs
 * the two strings into a Bundle. onCreateView inflates the layout into binding, then runs
 * getActionBar, which only calls bindTexts to copy the strings into topTitle and text2. The
 * binding must be set before bindTexts reads it, so inflation has to come first. A per-instance
 * view cache backs findCachedView and is emptied in onDestroyView.
 */
package tv.talnetra.b2c.fragment.competition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.base.BaseFragment;
import tv.talnetra.b2c.databinding.CardBaseBinding;

public final class CompetitionOverFragment extends BaseFragment {
    /**
     * Map from view id to a looked-up View. It stays null until the first findCachedView call
     * creates it.
     */
    private HashMap viewCache6;
    /**
     * Single shared factory instance; create the fragment with companion.newInstance(text1,
     * text2).
     */
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Assigned only in onCreateView. Every read checks it and throws an uninitialized-property
     * exception labelled mBinding if it is still null.
     */
    public CardBaseBinding binding;

    private final void getActionBar() {
        bindTexts();
    }

    private final void bindTexts() {
        // Both texts stay null when the fragment has no arguments, and getString also yields null
        // for a missing key. TextView.setText then shows empty text for a null.
        String text1 = null;
        String text2 = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            text1 = arguments.getString("EXTRA_TEXT_1");
        }
        Bundle arguments2 = getArguments();
        if (arguments2 != null) {
            text2 = arguments2.getString("EXTRA_TEXT_2");
        }
        CardBaseBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        TextView textView = binding2.topTitle;
        Intrinsics.checkExpressionValueIsNotNull(textView, "mBinding.topTitle");
        textView.setText((CharSequence) text1);
        CardBaseBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        TextView textView2 = binding3.text2;
        Intrinsics.checkExpressionValueIsNotNull(textView2, "mBinding.text2");
        textView2.setText((CharSequence) text2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // Inflated with attachToRoot false, so the fragment framework, not this call, adds the
        // root to container. The container may be null here.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_competition_over_no_video, container, false);
        Intrinsics.checkExpressionValueIsNotNull(inflated, "DataBindingUtil.inflate(…_video, container, false)");
        this.binding = (CardBaseBinding) inflated;
        CardBaseBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        View root = binding2.getRoot();
        Intrinsics.checkExpressionValueIsNotNull(root, "mBinding.root");
        // getActionBar must run after binding is assigned above, otherwise the binding check
        // inside bindTexts throws.
        setHasOptionsMenu(true);
        getActionBar();
        return root;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache6;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        // Base teardown runs first, then the cached views are dropped so no View from the
        // destroyed hierarchy is handed out for a later view.
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Caches view lookups by id. A null result is stored, but a null hit falls through, so that id
     * is searched again next time. When getView() yields no view, nothing is cached.
     */
    @Override
    public View findCachedView(int i) {
        if (this.viewCache6 == null) {
            this.viewCache6 = new HashMap();
        }
        View view = (View) this.viewCache6.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View fragmentView = getView();
        if (fragmentView == null) {
            return null;
        }
        View findViewById = fragmentView.findViewById(i);
        this.viewCache6.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Both strings must be non-null; a null argument throws before any fragment is built.
         */
        public final CompetitionOverFragment newInstance(String text1, String text2) {
            Intrinsics.checkParameterIsNotNull(text1, "text1");
            Intrinsics.checkParameterIsNotNull(text2, "text2");
            CompetitionOverFragment fragment = new CompetitionOverFragment();
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_TEXT_1", text1);
            bundle.putString("EXTRA_TEXT_2", text2);
            // Passing the texts through arguments lets them survive the system recreating the
            // fragment, because bindTexts reads them back from getArguments() rather than from
            // fields.
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
