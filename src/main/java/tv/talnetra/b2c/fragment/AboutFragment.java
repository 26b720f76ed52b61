/*
 * Shows an about screen. onCreateView inflates the layout through data binding and stores the
 * result in the binding field. It then fills two text views from string resources, hides the image
 * container on tablets and wires the contact button to an email chooser. The options menu is
 * replaced with a share action that shares a string resource through AppUtils. A lazily created
 * map from view id to View backs findCachedView and is emptied when the view is destroyed.
 */
package tv.talnetra.b2c.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.base.BaseFragment;
import tv.talnetra.b2c.databinding.ContactBaseBinding;
import tv.talnetra.b2c.util.AppUtils;

public final class AboutFragment extends BaseFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned in onCreateView and read by every setup helper; while it is still null, each helper
     * throws UninitializedPropertyAccessException naming mBinding.
     */
    public ContactBaseBinding binding;
    /**
     * Maps a boxed view id to the View found for it; it stays null until the first findCachedView
     * call.
     */
    private HashMap viewCache14;

    /**
     * Runs the three view setup steps in order; it reads the binding, so it must run only after
     * onCreateView has assigned it.
     */
    private final void getActionBar() {
        this.setContentTexts();
        this.hideImageOnTablet();
        this.setupEmailButton();
    }

    private final void hideImageOnTablet() {
        AppUtils localAppUtils = AppUtils.INSTANCE;
        androidx.fragment.app.FragmentActivity localFragmentActivity = this.getActivity();
        // getActivity returns null when the fragment is not attached; throwNpe then stops the
        // method rather than letting it continue without a context.
        if (localFragmentActivity == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        if (localAppUtils.isTablet((Context) localFragmentActivity)) {
            ContactBaseBinding localContactBaseBinding = this.binding;
            if (localContactBaseBinding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            }
            ConstraintLayout imageContainer = localContactBaseBinding.imageContainer;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageContainer, "mBinding.imageContainer");
            // 8 is View.GONE, so the container takes no space in the layout, not just becomes
            // invisible.
            imageContainer.setVisibility(8);
        }
    }

    private final void setupEmailButton() {
        ContactBaseBinding localContactBaseBinding = this.binding;
        if (localContactBaseBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        // The listener refers to the fragment through AboutFragment.this and builds a new chooser
        // intent on every click.
        localContactBaseBinding.contactButton.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AboutFragment.this.sendEmail();
            }
        });
    }

    private final void sendEmail() {
        // SENDTO with a mailto URI targets apps that handle email; createChooser asks the user to
        // pick one each time.
        Intent localIntent = new Intent("android.intent.action.SENDTO");
        localIntent.setType("message/rfc822");
        localIntent.setData(Uri.parse("mailto:customer.support@app.example"));
        this.startActivity(Intent.createChooser(localIntent, (CharSequence) "Send Email"));
    }

    private final void setContentTexts() {
        Resources localResources = this.getResources();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(localResources, "resources");
        // toString drops any styling stored in the resource, and AppUtils.toSpanned then produces
        // the Spanned text that is set on the view.
        String distributionText = localResources.getText(R.string.about_distribution).toString();
        Spanned spannedDistributionText = AppUtils.INSTANCE.toSpanned(distributionText);
        ContactBaseBinding localContactBaseBinding = this.binding;
        if (localContactBaseBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        TextView contentDescription2 = localContactBaseBinding.contentDescription2;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(contentDescription2, "mBinding.contentDescription2");
        contentDescription2.setText((CharSequence) spannedDistributionText);
        String contactsText = localResources.getText(R.string.about_contacts).toString();
        Spanned spannedContactsText = AppUtils.INSTANCE.toSpanned(contactsText);
        // The binding is read and checked again before the second view is filled, just as it was
        // before the first.
        localContactBaseBinding = this.binding;
        if (localContactBaseBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        TextView contentDescription3 = localContactBaseBinding.contentDescription3;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(contentDescription3, "mBinding.contentDescription3");
        contentDescription3.setText((CharSequence) spannedContactsText);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set in onResume, so it is applied again each time the fragment returns to
        // the foreground.
        this.setTitleResource(R.string.title_about);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_about, (ViewGroup) container, false);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(viewDataBinding, "DataBindingUtil.inflate(\u2026_about, container, false)");
        // The cast requires that fragment_about produce a ContactBaseBinding; any other binding
        // class would throw ClassCastException here.
        this.binding = (ContactBaseBinding) viewDataBinding;
        ContactBaseBinding localContactBaseBinding = this.binding;
        if (localContactBaseBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        View localView = localContactBaseBinding.getRoot();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(localView, "mBinding.root");
        // Asking for an options menu makes the host call onCreateOptionsMenu, which installs the
        // share action.
        this.setHasOptionsMenu(true);
        // Setup runs only after binding is assigned; calling it earlier would trip the null checks
        // in each helper.
        this.getActionBar();
        return localView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes items that others have already added, so only menu_about's items
        // remain.
        if (menu != null) {
            menu.clear();
        }
        if (inflater != null) {
            inflater.inflate(R.menu.menu_about, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A null item gives a null id, which fails the match and falls through to the superclass.
        Integer valueOf = item != null ? item.getItemId() : null;
        if (valueOf != null && valueOf.intValue() == R.id.action_share) {
            AppUtils localAppUtils = AppUtils.INSTANCE;
            androidx.fragment.app.FragmentActivity localFragmentActivity = this.getActivity();
            if (localFragmentActivity == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
            }
            // Shares the share_msg text; returning true marks the selection as handled.
            localAppUtils.shareStringResource((Context) localFragmentActivity, R.string.share_msg);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void clearViewCache() {
        HashMap localHashMap = this.viewCache14;
        if (localHashMap != null) {
            localHashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached Views belong to the destroyed hierarchy; emptying the map keeps them from being
        // returned once a new view exists.
        clearViewCache();
    }

    @Override
    public View findCachedView(int id) {
        if (this.viewCache14 == null) {
            this.viewCache14 = new HashMap();
        }
        // For example, the first call for an id misses, searches getView, stores the View and
        // returns it; a later call returns the stored View without searching. A stored null reads
        // as a miss, so that lookup is repeated.
        View localView = (View) this.viewCache14.get(id);
        if (localView == null) {
            View localView2 = this.getView();
            // Before onCreateView, or after the view is gone, there is nothing to search, so null
            // is returned and nothing is stored.
            if (localView2 == null) {
                return null;
            }
            localView = localView2.findViewById(id);
            this.viewCache14.put(id, localView);
            return localView;
        }
        return localView;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Attaches an empty argument bundle, so getArguments is non-null for the new fragment.
         */
        public final AboutFragment newInstance() {
            AboutFragment fragment = new AboutFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }

        /**
         * Takes a marker argument that it ignores and delegates to the private constructor; the
         * static Companion field is built through it with null.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
