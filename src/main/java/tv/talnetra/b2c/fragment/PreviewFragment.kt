/*
 * Shows a single Preview item and lets the user play its video, open a schedule or go to pricing.
 * newInstance wraps the item into the arguments bundle. onCreateView inflates the binding and
 * calls setupViews, which injects dependencies, unwraps the item and fills the views. Because the
 * preview field and the injected helpers are set only there, onResume, the menu callbacks and the
 * click handlers all depend on onCreateView having run first. Playing a live stream first passes
 * subscription checks, and a failed check offers a dialog that leads to redirectToPricing.
 */
package tv.talnetra.b2c.fragment

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import org.parceler.Parcels
import javax.inject.Inject
import tv.talnetra.b2c.TalneTraApp
import tv.talnetra.b2c.activity.MainActivity
import tv.talnetra.b2c.activity.container.PreviewContainerActivity
import tv.talnetra.b2c.activity.container.ScheduleContainerActivity
import tv.talnetra.b2c.auth.R
import tv.talnetra.b2c.base.BaseFragment
import tv.talnetra.b2c.databinding.PreviewBaseBinding
import tv.talnetra.b2c.model.Preview
import tv.talnetra.b2c.purchase.SubscriptionManager
import tv.talnetra.b2c.util.AnalyticsUtil
import tv.talnetra.b2c.util.AppUtils
import tv.talnetra.b2c.util.CastHelper
import tv.talnetra.b2c.util.EventBus

class PreviewFragment : BaseFragment() {

    lateinit var binding: PreviewBaseBinding
    /**
     * Assigned in setupViews from the arguments bundle, so reading it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preview: Preview

    /**
     * This field and the two below are filled by appComponent.inject in setupViews, not at
     * construction.
     */
    @Inject
    lateinit var analytics: AnalyticsUtil
    @Inject
    lateinit var castHelper: CastHelper
    @Inject
    lateinit var purchaseManager: SubscriptionManager

    companion object {

        /**
         * Preview is stored through Parcels.wrap so the Bundle can hold it as a Parcelable, and
         * the "EXTRA_PREVIEW" key must match the key setupViews reads back.
         */
        fun newInstance(preview: Preview): PreviewFragment {
            val previewFragment = PreviewFragment()
            val args = Bundle()
            args.putParcelable("EXTRA_PREVIEW", Parcels.wrap(preview))
            previewFragment.arguments = args
            return previewFragment
        }
    }

    private fun openSchedule() {
        ScheduleContainerActivity.start(activity!!)
    }

    private fun setupViews() {
        (activity!!.application as TalneTraApp).appComponent.inject(this)
        // The arguments!! call throws if the fragment was built without newInstance and so has no
        // arguments.
        preview = Parcels.unwrap<Preview>(arguments!!.getParcelable<Parcelable>("EXTRA_PREVIEW"))
        binding.included.itemName.text = preview.title
        binding.included.itemLevel.text = preview.subTitle
        binding.included.itemDescription.text = preview.descript
        // Image loading is skipped when the image is null or empty.
        if (!TextUtils.isEmpty(preview.image)) {
            AppUtils.loadImage(activity!!, preview.image, binding.image)
        }
        // The play button is shown and wired only when the video passes URLUtil.isValidUrl.
        // Otherwise it keeps its layout default and gets no click listener.
        if (URLUtil.isValidUrl(preview.video)) {
            binding.playButton.visibility = View.VISIBLE
            binding.playButton.setOnClickListener { openPreviewVideo() }
        }
        updateLevelVisibility()
        setupPricingButton()
    }

    private fun updateLevelVisibility() {
        // The level subtitle is shown for live streams and hidden for every other preview.
        if (preview.isLiveStream) {
            binding.included.itemLevel.visibility = View.VISIBLE
        } else {
            binding.included.itemLevel.visibility = View.GONE
        }
        if (preview.showPricing) {
            binding.included.buttonPricing.visibility = View.GONE
        } else {
            binding.included.buttonPricing.visibility = View.GONE
        }
    }

    private fun setupPricingButton() {
        binding.included.buttonPricing.setOnClickListener { redirectToPricing() }
    }

    /**
     * For live streams, only id 2 checks the kids subscription, and then all live streams check
     * the regular one, so id 2 needs both. A failed check shows a dialog and returns before the
     * player opens or analytics is logged. Non-live previews play with no check and pass null as
     * the id. The logged action name records which branch ran.
     */
    private fun openPreviewVideo() {
        var action: String

        if (preview.isLiveStream) {
            // the live stream with id 2 needs the kids subscription
            if (preview.id == 2) {
                if (!purchaseManager.isKidsContentAllowed()) {
                    showKidsSubscribeDialog()
                    return
                }
            }
            if (!purchaseManager.isRegularContentAllowed()) {
                showSubscribeDialog()
                return
            }

            castHelper.openPlayer(
                activity!!,
                preview.qualityLinks,
                preview.video, null, null, preview.id, preview)

            action = "live_stream_open"
        } else {
            castHelper.openPlayer(
                activity!!,
                preview.qualityLinks,
                preview.video, null, null, null, preview)

            action = "preview_video_open"
        }
        analytics.logStreamEvent(action, preview.title)
    }

    private fun showSubscribeDialog() {
        val builder = AlertDialog.Builder(activity!!)
        builder.setMessage(getString(R.string.purchase_livestream_dialog_message))
        // The positive button goes to pricing. The cancel button has a null listener, so it only
        // dismisses the dialog.
        builder.setPositiveButton(getString(R.string.dialog_subscribe)) { dialog, which ->
            redirectToPricing()

        }
        builder.setNegativeButton(R.string.dialog_cancel, null)
        builder.show()
    }

    private fun showKidsSubscribeDialog() {
        val builder = AlertDialog.Builder(activity!!)
        builder.setMessage(getString(R.string.purchase_kids_livestream_dialog_message))
        builder.setPositiveButton(getString(R.string.dialog_subscribe)) { dialog, which ->
            redirectToPricing()

        }
        builder.setNegativeButton(R.string.dialog_cancel, null)
        builder.show()
    }

    /**
     * In MainActivity, pricing is shown in place. In PreviewContainerActivity, the activity
     * finishes and then posts "PRICING_REDIRECT_EVENT" on EventBus for a listener elsewhere to
     * handle. With any other host, nothing happens.
     */
    private fun redirectToPricing() {
        if (activity is MainActivity) {
            (activity as MainActivity).showPricing()
        } else if (activity is PreviewContainerActivity) {
            activity?.finish()
            EventBus.post("PRICING_REDIRECT_EVENT")
        }
    }

    override fun onResume() {
        super.onResume()
        // The tab and title are set again on each resume, so returning to this fragment restores
        // them.
        selectMainTab(preview.drawerIndex)
        setTitle(preview.title)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_preview, container, false) as PreviewBaseBinding
        val view = binding.root
        // Without this call, onCreateOptionsMenu would not be invoked for this fragment.
        setHasOptionsMenu(true)
        setupViews()
        return view
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        // Clearing first drops items already added by the host, so only this fragment's menu and
        // the cast button remain.
        menu?.clear()
        inflater?.inflate(R.menu.menu_live_stream, menu)

        // The schedule action is forced visible only when isHasSchedule is true. Otherwise it
        // keeps the visibility set in the menu resource.
        if (preview.isHasSchedule) {
            if (menu != null) {
                val item = menu.findItem(R.id.action_open_schedule)
                item?.isVisible = true
            }
        }
        castHelper.addCastButton(menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_open_schedule) {
            openSchedule()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
