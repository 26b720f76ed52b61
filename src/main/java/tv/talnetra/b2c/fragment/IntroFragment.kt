/*
 * Shows one intro slide from an IntroFragmentData that newInstance wraps with Parceler into the
 * arguments bundle and onCreateView unwraps again. Views are bound from that data only, while the
 * app component injects analytics when the view is created.
 */
package tv.talnetra.b2c.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import javax.inject.Inject
import org.parceler.Parcels
import tv.talnetra.b2c.TalneTraApp
import tv.talnetra.b2c.auth.R
import tv.talnetra.b2c.base.BaseFragment
import tv.talnetra.b2c.databinding.IntroSlideBinding
import tv.talnetra.b2c.model.IntroFragmentData
import tv.talnetra.b2c.util.AnalyticsUtil

/**
 * One page of IntroTabActivity: title in the page colour, description, and the closing block on
 * the last page only.
 */
class IntroFragment : BaseFragment() {

    companion object {

        private const val EXTRA_INTRO_DATA = "EXTRA_INTRO_DATA"

        fun newInstance(data: IntroFragmentData): IntroFragment {
            val fragment = IntroFragment()
            val args = Bundle()
            // Parcels.wrap makes the model Parcelable so it survives fragment recreation; the key
            // must match the one read in onCreateView.
            args.putParcelable(EXTRA_INTRO_DATA, Parcels.wrap(data))
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var analytics: AnalyticsUtil

    private lateinit var binding: IntroSlideBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_intro, container, false)
        (activity!!.application as TalneTraApp).appComponent.inject(this)

        // arguments!! throws if the fragment was created without newInstance, since no other path
        // puts the data in.
        val data = Parcels.unwrap<IntroFragmentData>(arguments!!.getParcelable<Parcelable>(EXTRA_INTRO_DATA))
        binding.textIntroTitle.text = data.title
        // color is a colour resource id.
        binding.textIntroTitle.setTextColor(ContextCompat.getColor(activity!!, data.color))
        binding.textIntroDescription.text = data.description
        // GONE rather than INVISIBLE, so the closing block takes no space on the earlier pages.
        binding.containerLastSlide.visibility = if (data.isLast) View.VISIBLE else View.GONE
        return binding.root
    }
}
