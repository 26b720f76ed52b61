/*
 * Shows a competition statistics card: two texts plus a total question count and an answered
 * question count, all passed in as fragment arguments. Companion.newInstance stores them in a
 * Bundle. onCreateView inflates the statistics layout into binding, then getActionBar calls
 * bindTexts, which reads the arguments back and writes them into four TextViews. The binding has
 * to be assigned before bindTexts runs, because every access to it throws if it is null. Looked-up
 * views are kept in a per-instance cache that onDestroyView empties.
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
import tv.talnetra.b2c.databinding.AbstractStatisticsBinding;

public final class CompetitionStatisticsFragment extends BaseFragment {
    /**
     * Map from view id to looked-up View. It is created on the first findCachedView call and
     * emptied by clearViewCache.
     */
    private HashMap viewCache11;
    /**
     * Single shared factory instance; build the fragment with companion.newInstance(...).
     */
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Assigned only in onCreateView. Each read checks it and throws an uninitialized-property
     * exception labelled mBinding while it is null.
     */
    public AbstractStatisticsBinding binding;

    private final void getActionBar() {
        bindTexts();
    }

    private final void bindTexts() {
        String text1 = null;
        String text3 = null;
        // The counts start as null boxed Integers and stay null only when the fragment has no
        // arguments at all.
        Integer num = null;
        Integer num2 = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            text1 = arguments.getString("EXTRA_TEXT_1");
        }
        Bundle arguments2 = getArguments();
        if (arguments2 != null) {
            text3 = arguments2.getString("EXTRA_TEXT_2");
        }
        Bundle arguments3 = getArguments();
        if (arguments3 != null) {
            // Bundle.getInt returns 0 for a missing key, so with arguments present but no count
            // stored, the count becomes 0.
            num = Integer.valueOf(arguments3.getInt("EXTRA_TOTAL_QUESTIONS"));
        }
        Bundle arguments4 = getArguments();
        if (arguments4 != null) {
            num2 = Integer.valueOf(arguments4.getInt("EXTRA_ANSWERED_QUESTIONS"));
        }
        AbstractStatisticsBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        TextView textView = binding2.topTitle;
        Intrinsics.checkExpressionValueIsNotNull(textView, "mBinding.topTitle");
        // A null text, from missing arguments or a missing key, is shown by TextView as empty
        // text.
        textView.setText((CharSequence) text1);
        AbstractStatisticsBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        TextView textView2 = binding3.text2;
        Intrinsics.checkExpressionValueIsNotNull(textView2, "mBinding.text2");
        textView2.setText((CharSequence) text3);
        AbstractStatisticsBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        TextView textView3 = binding4.answeredText;
        Intrinsics.checkExpressionValueIsNotNull(textView3, "mBinding.txtStatisticsAnswered");
        // String.valueOf on the boxed count gives the literal text null when there were no
        // arguments. With arguments and, say, 7 answered, the view shows 7.
        textView3.setText((CharSequence) String.valueOf(num2));
        AbstractStatisticsBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        TextView textView4 = binding5.totalText;
        Intrinsics.checkExpressionValueIsNotNull(textView4, "mBinding.txtStatisticsTotal");
        // The two counts are shown as separate numbers; for total 10 and answered 7 the views read
        // 10 and 7, and no ratio or percentage is computed here.
        textView4.setText((CharSequence) String.valueOf(num));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false, so the fragment framework attaches the returned root to container
        // itself.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_competition_statistics, container, false);
        Intrinsics.checkExpressionValueIsNotNull(inflated, "DataBindingUtil.inflate(…istics, container, false)");
        this.binding = (AbstractStatisticsBinding) inflated;
        AbstractStatisticsBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        View root = binding2.getRoot();
        Intrinsics.checkExpressionValueIsNotNull(root, "mBinding.root");
        // getActionBar must come after binding is assigned above, otherwise bindTexts throws on
        // the binding check.
        setHasOptionsMenu(true);
        getActionBar();
        return root;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache11;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        // Base teardown runs first, then cached views from the destroyed hierarchy are dropped so
        // a recreated view is looked up afresh.
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Same caching rule as above: a null lookup is stored but retried, and nothing is cached when
     * getView() yields no view.
     */
    @Override
    public View findCachedView(int i) {
        if (this.viewCache11 == null) {
            this.viewCache11 = new HashMap();
        }
        View view = (View) this.viewCache11.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View fragmentView = getView();
        if (fragmentView == null) {
            return null;
        }
        View findViewById = fragmentView.findViewById(i);
        this.viewCache11.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Only the two strings are null-checked. The counts are plain ints with no range check, so
         * negative values, or answered above total, are stored and shown as given.
         */
        public final CompetitionStatisticsFragment newInstance(String text1, String text2, int totalQuestions, int answeredQuestions) {
            Intrinsics.checkParameterIsNotNull(text1, "text1");
            Intrinsics.checkParameterIsNotNull(text2, "text2");
            CompetitionStatisticsFragment fragment = new CompetitionStatisticsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_TEXT_1", text1);
            bundle.putString("EXTRA_TEXT_2", text2);
            // These keys must match the ones read in bindTexts; a mismatched key would make getInt
            // return 0 there.
            bundle.putInt("EXTRA_TOTAL_QUESTIONS", totalQuestions);
            bundle.putInt("EXTRA_ANSWERED_QUESTIONS", answeredQuestions);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
