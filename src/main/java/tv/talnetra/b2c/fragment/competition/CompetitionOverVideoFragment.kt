/*
 * Shows a title, a subtitle and a preview image from the fragment arguments, and opens a player
 * for a video link when the button is tapped. newInstance packs four strings into the argument
 * Bundle. onCreateView inflates the layout and injects castHelper, then setUp copies those
 * arguments into fields, binds the texts, loads the image and sets the click listener.
 * readArguments has to run before the other setup steps, because they all read the fields it
 * fills.
 */
package tv.talnetra.b2c.fragment.competition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.orhanobut.logger.Logger
import javax.inject.Inject
import tv.talnetra.b2c.TalneTraApp
import tv.talnetra.b2c.auth.R
import tv.talnetra.b2c.base.BaseFragment
import tv.talnetra.b2c.databinding.ToolbarItemBaseBinding
import tv.talnetra.b2c.util.AppUtils
import tv.talnetra.b2c.util.CastHelper

class CompetitionOverVideoFragment : BaseFragment() {
    companion object {

        /**
         * These keys are shared by newInstance and readArguments, so a changed key makes the value
         * read back as empty.
         */
        private const val EXTRA_VIDEO_LINK = "EXTRA_VIDEO_LINK"
        private const val EXTRA_PREVIEW_IMAGE = "EXTRA_PREVIEW_IMAGE"
        private const val EXTRA_TEXT_1 = "EXTRA_TEXT_1"
        private const val EXTRA_TEXT_2 = "EXTRA_TEXT_2"

        fun newInstance(
                videoLink: String,
                previewImage: String,
                text1: String,
                text2: String): CompetitionOverVideoFragment {

            val fragment = CompetitionOverVideoFragment()
            val arguments = Bundle()

            arguments.putString(EXTRA_VIDEO_LINK, videoLink)
            arguments.putString(EXTRA_PREVIEW_IMAGE, previewImage)
            arguments.putString(EXTRA_TEXT_1, text1)
            arguments.putString(EXTRA_TEXT_2, text2)
            fragment.arguments = arguments

            return fragment
        }
    }

    lateinit var binding: ToolbarItemBaseBinding

    @Inject
    lateinit var castHelper: CastHelper

    /**
     * The fields start empty and stay empty when an argument is missing, which skips image loading
     * and playback.
     */
    private var title = ""
    private var subtitle = ""
    private var previewImage = ""
    private var videoLink = ""

    private fun setUp() {
        Logger.d("Initializing over video fragment")

        // Prepare the fragment appearance.
        readArguments()
        // Both steps read the fields that readArguments just filled, so they must stay after it.
        bindTexts()
        loadPreviewImage()

        // Wait for the play button to be clicked.
        setUpPlayButton()
    }

    /**
     * Get all the data passed to this fragment in
     * arguments when the fragment is created.
     */
    private fun readArguments() {
        // EXTRA_TEXT_1 goes to the title and EXTRA_TEXT_2 to the subtitle, and a missing Bundle or
        // key gives "".
        title = arguments?.getString(EXTRA_TEXT_1)?:""
        subtitle = arguments?.getString(EXTRA_TEXT_2)?:""
        previewImage = arguments?.getString(EXTRA_PREVIEW_IMAGE)?:""
        videoLink = arguments?.getString(EXTRA_VIDEO_LINK)?:""
    }

    private fun setUpPlayButton() {
        binding.button.setOnClickListener {
            // videoLink is read when the button is clicked, and an empty link makes the click do
            // nothing.
            if (videoLink.isNotEmpty()) {
                // Only the link is passed to the player; every other parameter is null.
                castHelper.openPlayer(activity!!, null, videoLink, null, null, null, null)
            }
        }
    }

    private fun bindTexts() {
        binding.topTitle.text = title
        binding.text2.text = subtitle
    }

    private fun loadPreviewImage() {
        if (previewImage.isNotEmpty()) {
            AppUtils.loadImage(activity!!, previewImage, binding.topImage)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_competition_over_video, container, false)

        // Set up the user interface
        val rootView = binding.getRoot()
        setHasOptionsMenu(true)
        (activity!!.application as TalneTraApp).appComponent.inject(this)
        // Binding is inflated and fields are injected above, so setUp can write to the views.
        // castHelper is only used when the button is clicked.
        setUp()

        return rootView
    }
}
