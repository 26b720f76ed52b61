/*
 * Loads the newest episodes from TalneTraApi into a grid and marks those already watched using two
 * local repositories. Playback goes through EpisodeLinkLoader, which is attached to this fragment
 * as its EpisodePlaybackView from onStart to onStop and answers through the override methods
 * below. setUp runs from onCreateView, so injection, the adapter and the first request repeat each
 * time the view is built, and pull-to-refresh repeats the request. The loaded list is kept in
 * episodes so watched marks can be recomputed on resume and the player gets the whole list.
 */
package tv.talnetra.b2c.fragment

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import tv.talnetra.b2c.TalneTraApp
import tv.talnetra.b2c.activity.MainActivity
import tv.talnetra.b2c.activity.container.QuestionAnswerPricingContainerActivity
import tv.talnetra.b2c.adapter.NewEpisodeAdapter
import tv.talnetra.b2c.api.TalneTraApi
import tv.talnetra.b2c.api.param.NewEpisodesParam
import tv.talnetra.b2c.auth.R
import tv.talnetra.b2c.base.BaseFragment
import tv.talnetra.b2c.database.repository.WatchedEpisodeInfoRepository
import tv.talnetra.b2c.database.repository.WatchedEpisodeRepository
import tv.talnetra.b2c.databinding.RefreshListBinding
import tv.talnetra.b2c.episode.EpisodeLinkLoader
import tv.talnetra.b2c.model.Episode
import tv.talnetra.b2c.model.QualityLink
import tv.talnetra.b2c.playback.EpisodePlaybackView
import tv.talnetra.b2c.util.AnalyticsUtil
import tv.talnetra.b2c.util.AppUtils
import tv.talnetra.b2c.util.CastHelper

/**
 * Recently added episodes of all programs. A tap goes through EpisodeLinkLoader, which checks the
 * subscription and calls back with the links or a purchase prompt.
 */
class NewEpisodesListFragment : BaseFragment(), EpisodePlaybackView {

    companion object {
        fun newInstance(): NewEpisodesListFragment {
            val fragment = NewEpisodesListFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    @Inject
    lateinit var preferences: SharedPreferences
    @Inject
    lateinit var api: TalneTraApi
    @Inject
    lateinit var episodeRepository: WatchedEpisodeInfoRepository
    @Inject
    lateinit var linkRepository: WatchedEpisodeRepository
    @Inject
    lateinit var episodeLinkLoader: EpisodeLinkLoader
    @Inject
    lateinit var analytics: AnalyticsUtil
    @Inject
    lateinit var networkMonitor: CastHelper

    lateinit var binding: RefreshListBinding
    lateinit var adapter: NewEpisodeAdapter
    private var episodes: List<Episode> = listOf()

    /**
     * Injection must come first; setUpRecyclerView and fetchEpisodes both use injected fields.
     */
    private fun setUp() {
        (activity!!.application as TalneTraApp).appComponent.inject(this)
        setUpRecyclerView()
        fetchEpisodes()
        binding.refreshLayout.setOnRefreshListener { fetchEpisodes() }
    }

    private fun fetchEpisodes() {
        // The request runs on the io scheduler and the result is handled on the main thread,
        // because both callbacks touch views.
        addDisposable(api.getNewEpisodes(NewEpisodesParam(""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    Logger.d("Response code is " + response.code())
                    val list = response.body()
                    // A non-200 code or a null body is handled like a failure: the error is shown
                    // and the current list stays as it was.
                    if (response.code() == 200 && list != null) {
                        showEpisodes(list)
                    } else {
                        finishLoading()
                    }
                }, {
                    finishLoading()
                    it.printStackTrace()
                }))
    }

    private fun showEpisodes(list: List<Episode>) {
        showContent()
        episodes = list
        // The adapter gets its own copy of the list.
        adapter.setEpisodes(ArrayList(list))
        // An empty list from the server shows the placeholder but still counts as a successful
        // load.
        binding.placeholderEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        refreshWatchedStates()
    }

    /**
     * Watched by id, or by episode title within the same program, as in ProgramEpisodesFragment.
     */
    private fun refreshWatchedStates() {
        // Mutable because title matches are added below. Example: stored ids {5}, a stored watched
        // pair ("Show A", "Ep 2"), and a loaded episode id 9 in "Show A" titled "Ep 2" give {5,
        // 9}.
        val watchedIds = episodeRepository.watchedEpisodeInfos.map { it.id }.toMutableSet()
        val watchedTitles = linkRepository.watchedEpisodes.map { Pair(it.programTitle, it.episodeTitle) }.toSet()
        // Before the first load, episodes is empty, so only stored ids are marked.
        episodes.filter { watchedTitles.contains(Pair(it.programTitle, it.title)) }.forEach { watchedIds.add(it.id) }
        adapter.setWatchedIds(watchedIds)
    }

    /**
     * The error is shown first, then the spinner is hidden and the content view is made visible.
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
        adapter = NewEpisodeAdapter(activity!!, object : NewEpisodeAdapter.EpisodeViewHolder.ClickListener {
            override fun onItemClick(view: View, i: Int, episodeViewHolder: NewEpisodeAdapter.EpisodeViewHolder) {
                // The episode is looked up in the adapter by the clicked position; the loader
                // decides between the links and a purchase prompt.
                episodeLinkLoader.loadEpisode(adapter.getEpisode(i))
            }
        })
        AppUtils.setupGridLayout(activity!!, binding.itemList)
        binding.itemList.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
        // Paired with detachView in onStop, the span in which the callbacks below, which use
        // activity!!, are expected.
        episodeLinkLoader.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        episodeLinkLoader.detachView()
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).selectDrawerItem(11)
        setTitleResource(R.string.drawer_new_episodes)
        // Episodes played meanwhile get their watched mark.
        refreshWatchedStates()
    }

    /**
     * Purchase prompt for a regular episode.
     */
    override fun showPurchasePrompt() {
        AlertDialog.Builder(activity!!).apply {
            setMessage(R.string.purchase_episode_dialog_message)
            // The cast assumes the host is MainActivity, where pricing is shown.
            setPositiveButton(getString(R.string.dialog_subscribe)) { _, _ -> (activity as MainActivity).showPricing() }
            setNegativeButton(R.string.dialog_cancel, null)
            show()
        }
    }

    /**
     * Purchase prompt for a question-answer episode.
     */
    override fun showQaPurchasePrompt() {
        AlertDialog.Builder(activity!!).apply {
            setMessage(R.string.qa_dialog_purchase_to_watch)
            setPositiveButton(getString(R.string.dialog_subscribe)) { _, _ -> QuestionAnswerPricingContainerActivity.start(activity!!) }
            setNegativeButton(R.string.dialog_cancel, null)
            show()
        }
    }

    override fun showLoadingProgress() {
        showProgress(R.string.dialog_loading_episode_info)
    }

    override fun showEmpty() {
        showToastResource(R.string.download_failed_message)
    }

    override fun showQualities(qualities: List<QualityLink>, episode: Episode) {
        // The full loaded list is passed with the chosen episode.
        networkMonitor.openPlayer(activity!!, qualities, null, episode, episodes, null, null)
        analytics.logEventWithProgram("episode_open", episode.programTitle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must exist before setUp, which reads its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_episodes_list, container, false)
        setUp()
        return binding.root
    }
}
