/*
 * Shows a list of news articles, taken from the local article repository when the cached copy is
 * recent and from the network API otherwise. onCreateView inflates the binding and runs
 * initializeFragment, which injects the dependencies, builds the RecyclerView adapter, loads news
 * and registers swipe-to-refresh. A successful fetch stores the articles and a timestamp, shows
 * them, and may open the article whose id came in the arguments. Opening an article adds its id to
 * a seen-id set in SharedPreferences, and onResume passes that set to the adapter so read items
 * can be marked.
 */
package tv.talnetra.b2c.fragment

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.functions.Consumer
import com.orhanobut.logger.Logger
import retrofit2.Response
import javax.inject.Inject
import tv.talnetra.b2c.TalneTraApp
import tv.talnetra.b2c.activity.ArticleActivity
import tv.talnetra.b2c.activity.MainActivity
import tv.talnetra.b2c.adapter.ArticleAdapter
import tv.talnetra.b2c.api.TalneTraApi
import tv.talnetra.b2c.api.param.ProgramQueryParam
import tv.talnetra.b2c.auth.R
import tv.talnetra.b2c.base.BaseFragment
import tv.talnetra.b2c.database.repository.ArticleRepository
import tv.talnetra.b2c.databinding.RefreshNewsListBaseBinding
import tv.talnetra.b2c.model.Article
import tv.talnetra.b2c.util.AnalyticsUtil

class NewsFragment : BaseFragment() {

    companion object {
        /**
         * The id is stored in the arguments and is acted on only after a successful network fetch,
         * in openRequestedArticle.
         */
        fun newInstance(idToOpen: String): NewsFragment {
            val fragment = NewsFragment()
            val bundle = Bundle()
            bundle.putString("EXTRA_ID_TO_OPEN", idToOpen)
            fragment.arguments = bundle

            return fragment
        }
    }

    lateinit var binding: RefreshNewsListBaseBinding

    /**
     * Holds the last list shown, and openRequestedArticle searches it by id.
     */
    private var articles: List<Article> = ArrayList()
    @Inject
    lateinit
    var talneTraApi: TalneTraApi
    @Inject
    lateinit
    var articleDao: ArticleRepository
    @Inject
    lateinit
    var sharedPreferences: SharedPreferences
    @Inject
    lateinit
    var analytics: AnalyticsUtil
    lateinit var articleAdapter: ArticleAdapter

    private fun showArticles(articleList: List<Article>) {
        hideLoadingIndicators()

        articles = articleList

        // The adapter receives its own new ArrayList rather than the caller's list.
        articleAdapter.setArticles(ArrayList(articleList))
    }

    private fun openArticle(article: Article) {
        ArticleActivity.start(activity!!, article)

        markArticleSeen(article.id)
    }

    private fun markArticleSeen(id: String) {
        // With no stored set, an empty set is returned, so the first article seen starts a new
        // set.
        val prevReadIds = sharedPreferences.getStringSet("PREF_SEEN_NEWS_IDS", LinkedHashSet<String>())
        // The set returned by getStringSet must not be modified, so the id is added to a fresh
        // copy before it is written back.
        val newReadIds = HashSet(prevReadIds)
        newReadIds.add(id)

        sharedPreferences.edit().putStringSet("PREF_SEEN_NEWS_IDS", newReadIds).apply()
    }

    private fun initializeFragment() {
        val appComponent = (activity!!.application as TalneTraApp).appComponent
        // Must run before any @Inject field is read, since loadNews and markArticleSeen use
        // sharedPreferences.
        appComponent.inject(this)

        // The adapter must exist before loadNews, because the cached path calls showArticles,
        // which uses articleAdapter straight away.
        setupRecyclerView()
        loadNews()
        setupRefreshListener()
    }

    private fun fetchNews() {
        addDisposable(talneTraApi.getNews(ProgramQueryParam("news", ""))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(Consumer<Response<List<Article>>> {
                    Logger.d("Response code is " + it.code())

                    val articles = it.body()
                    // Success needs HTTP 200 and a non-null body. Any other code, such as 404, or
                    // a null body ends the refresh with the load error shown.
                    if (it.code() == 200 && articles != null) {
                        saveArticles(articles)

                        showArticles(articles)
                        openRequestedArticle()
                    } else {
                        finishRefresh()
                    }
                }, Consumer<Throwable> {
                    finishRefresh()

                    it.printStackTrace()
                    Logger.d("Call failed")
                }))
    }

    private fun openRequestedArticle() {
        // A missing argument becomes an empty string and nothing is opened.
        val idToOpen = arguments?.getString("EXTRA_ID_TO_OPEN") ?: ""
        if (idToOpen.isNotEmpty()) {
            articles.find { it.id == idToOpen }?.let { article ->
                if (!isStopped) {
                    // The id is removed only when the article is actually opened, so later
                    // refreshes don't reopen it. If the fetch finishes while the fragment is
                    // stopped, the id stays for a later fetch.
                    arguments?.remove("EXTRA_ID_TO_OPEN")
                    openArticle(
                            article)
                }
            }
        }
    }

    private fun finishRefresh() {
        showLoadError()
        hideLoadingIndicators()
    }

    private fun hideLoadingIndicators() {
        // Clears both the swipe spinner and the first-load progress bar, whichever one is active.
        binding.refreshLayout.setRefreshing(false)
        binding.progressBar.setVisibility(View.GONE)

        binding.mainContentView.setVisibility(View.VISIBLE)
    }

    private fun setupRecyclerView() {
        val columnsCount = LinearLayoutManager(activity)
        columnsCount.orientation = LinearLayoutManager.VERTICAL
        binding.newsList.setLayoutManager(columnsCount)

        articleAdapter = ArticleAdapter(activity!!, object : ArticleAdapter.ArticleViewHolder.ClickListener {
            override fun onItemClick(caller: View, position: Int, holder: ArticleAdapter.ArticleViewHolder) {
                val article = articleAdapter.getArticle(position)
                openArticle(article)
            }
        })
        binding.newsList.setAdapter(articleAdapter)
    }

    private fun loadNews() {
        // A default of 0 means no fetch has ever been saved, so the age counts from the epoch and
        // always exceeds the limit. For example, with news saved at 08:00, the cache is used at
        // 19:00 (39,600,000 ms) and a fetch runs at 20:01.
        val lastUpdatePrefs = sharedPreferences.getLong("NEWS_UPDATE_DATE_KEY", 0L)
        val lastUpdateDate = org.joda.time.DateTime(lastUpdatePrefs)

        // Refresh from the network when the cached news are older than 12 hours
        if (org.joda.time.DateTime().millis - lastUpdateDate.millis > 43200000L) {
            fetchNews()
        } else {
            showArticles(articleDao.getArticles())
        }
    }

    private fun setupRefreshListener() {
        binding.refreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                fetchNews()
            }
        })
    }

    private fun saveArticles(list: List<Article>) {
        // The timestamp is written only on success, so after a failed fetch the next load tries
        // the network again.
        sharedPreferences.edit().putLong("NEWS_UPDATE_DATE_KEY", org.joda.time.DateTime().millis).apply()
        articleDao.setArticles(list)
    }

    override fun onResume() {
        super.onResume()

        (activity as MainActivity).selectDrawerItem(9)
        setTitleResource(R.string.drawer_news)

        // Reread on each resume so that articles opened in ArticleActivity show as read on return.
        val seenNewsIds = sharedPreferences.getStringSet("PREF_SEEN_NEWS_IDS", emptySet<String>())!!
        Logger.d("Got seen ids, size - " + seenNewsIds.size)
        articleAdapter.setReadIds(seenNewsIds)
        articleAdapter.notifyDataSetChanged()

        analytics.logEvent("news_list_open")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_news, container, false) as RefreshNewsListBaseBinding
        val rootView = binding.root

        setHasOptionsMenu(true)
        initializeFragment()

        return rootView
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        // Removes all existing items from the menu, leaving this screen without option items.
        menu?.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
