/*
 * Home list that requests announcements with PromoParam("main"), stores them through
 * PreviewRepository, and shows them in a grid. It can also open one preview by id once a load
 * succeeds. The pricing redirect subscription is made in onCreate, while injection, the adapter
 * and the request happen in onCreateView via setUp, so each rebuilt view fetches again. A failed
 * or non-200 response only shows the load error.
 */
package tv.talnetra.b2c.fragment

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import tv.talnetra.b2c.TalneTraApp
import tv.talnetra.b2c.activity.MainActivity
import tv.talnetra.b2c.activity.container.PreviewContainerActivity
import tv.talnetra.b2c.adapter.PreviewAdapter
import tv.talnetra.b2c.api.TalneTraApi
import tv.talnetra.b2c.api.TalneTraApiNew
import tv.talnetra.b2c.api.param.PromoParam
import tv.talnetra.b2c.auth.R
import tv.talnetra.b2c.base.BaseFragment
import tv.talnetra.b2c.database.repository.CompetitionRepository
import tv.talnetra.b2c.database.repository.PreviewRepository
import tv.talnetra.b2c.databinding.InternetListBinding
import tv.talnetra.b2c.model.Preview
import tv.talnetra.b2c.util.AnalyticsUtil
import tv.talnetra.b2c.util.AppUtils
import tv.talnetra.b2c.util.EventBus

/**
 * Home screen: the announced previews from the server, saved to the preview table on every
 * successful load. A tap opens the preview in PreviewContainerActivity.
 */
class PreviewListFragment : BaseFragment() {

    companion object {

        private const val EXTRA_ID_TO_OPEN = "EXTRA_ID_TO_OPEN"

        /**
         * An empty id means nothing opens automatically, since openRequestedPreview requires a
         * non-empty id.
         */
        fun newInstance(): PreviewListFragment = newInstance("")

        /**
         * idToOpen is a preview id; that preview opens once the list has loaded.
         */
        fun newInstance(idToOpen: String): PreviewListFragment {
            val fragment = PreviewListFragment()
            val arguments = Bundle()
            arguments.putString(EXTRA_ID_TO_OPEN, idToOpen)
            fragment.arguments = arguments
            return fragment
        }
    }

    @Inject
    lateinit var preferences: SharedPreferences

    @Inject
    lateinit var api: TalneTraApi

    @Inject
    lateinit var apiNew: TalneTraApiNew

    @Inject
    lateinit var competitionRepository: CompetitionRepository

    @Inject
    lateinit var previewRepository: PreviewRepository

    @Inject
    lateinit var analytics: AnalyticsUtil

    lateinit var binding: InternetListBinding

    lateinit var adapter: PreviewAdapter

    /**
     * Injection has to come first; fetchPreviews reads api and previewRepository.
     */
    private fun setUp() {
        (activity!!.application as TalneTraApp).appComponent.inject(this)

        // The adapter must exist before the first response arrives.
        setUpRecyclerView()
        fetchPreviews()
        binding.refreshLayout.setOnRefreshListener { fetchPreviews() }
    }

    private fun fetchPreviews() {
        addDisposable(api.getAnnouncements(PromoParam("main"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    Logger.d("Response code is " + response.code())
                    val previews = response.body()
                    // Only a 200 with a body counts; anything else keeps the current list.
                    if (response.code() == 200 && previews != null) {
                        // Saved before display, so the stored table matches what is shown.
                        previewRepository.savePreviews(previews)
                        displayPreviews(previews)
                        // Runs after the list is displayed, so the chosen preview opens over a
                        // filled list.
                        openRequestedPreview(previews)
                    } else {
                        finishLoading()
                    }
                }, {
                    finishLoading()
                    it.printStackTrace()
                }))
    }

    private fun displayPreviews(previews: List<Preview>) {
        showContent()
        adapter.setPreviews(ArrayList(previews))
        // An empty list shows the placeholder but still counts as a successful load.
        binding.placeholderEmpty.visibility = if (previews.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun openRequestedPreview(previews: List<Preview>) {
        // Null arguments or a missing key fall back to the empty string, which opens nothing.
        val idToOpen = arguments?.getString(EXTRA_ID_TO_OPEN) ?: ""
        // While stopped, nothing happens and the id stays in arguments, so a later successful load
        // can still open it.
        if (idToOpen.isNotEmpty() && !isStopped) {
            // Ids are compared as strings, so a preview with id 42 matches "42". With no match,
            // the id is kept and tried again on every load.
            previews.find { it.id.toString() == idToOpen }?.let {
                // Removed before opening, so a refresh or rebuilt view does not open the same
                // preview a second time.
                arguments?.remove(EXTRA_ID_TO_OPEN)
                openPreview(it)
            }
        }
    }

    private fun openPreview(preview: Preview) {
        PreviewContainerActivity.start(activity!!, preview)
    }

    /**
     * PreviewFragment in the container finishes it and posts this event, so pricing opens here.
     * Subscribed once per instance (onCreate), as the view is rebuilt on each return to it.
     */
    private fun subscribePricingEvents() {
        addDisposable(EventBus.eventsOfType(String::class.java).subscribe {
            // Other String events are ignored, and the safe cast does nothing if the host is not
            // MainActivity.
            if (it == "PRICING_REDIRECT_EVENT") {
                (activity as? MainActivity)?.showPricing()
            }
        })
    }

    /**
     * Shows the error, then hides the spinner and refresh indicator so the old content stays
     * usable.
     */
    private fun finishLoading() {
        showLoadError()
        showContent()
    }

    private fun showContent() {
        binding.refreshLayout.isRefreshing = false
        binding.progressBar.visibility = View.GONE
        binding.mainContentView.visibility = View.VISIBLE
    }

    private fun setUpRecyclerView() {
        adapter = PreviewAdapter(activity!!, object : PreviewAdapter.PreviewViewHolder.ClickListener {
            override fun onItemClick(view: View, i: Int, previewViewHolder: PreviewAdapter.PreviewViewHolder) {
                openPreview(adapter.getPreview(i))
            }
        })
        // The grid layout is set before the adapter is attached.
        AppUtils.setupGridLayout(activity!!, binding.itemList)
        binding.itemList.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribePricingEvents()
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).selectDrawerItem(2)
        setTitleResource(R.string.drawer_main)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must exist before setUp, which reads its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_preview_list, container, false)
        setUp()
        return binding.root
    }
}
