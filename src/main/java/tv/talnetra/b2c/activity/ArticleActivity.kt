/*
 * Shows one article that arrives in the launching intent. The companion builds an intent that
 * carries the article wrapped with Parceler. onCreate sets the data-bound layout and then calls
 * loadArticle, which injects dependencies, unwraps the article, and fills in the title, formatted
 * content, date, optional image and toolbar title. onResume logs an analytics event each time the
 * screen returns to the foreground, and the toolbar home item acts as back.
 */
package tv.talnetra.b2c.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import org.parceler.Parcels
import tv.talnetra.b2c.TalneTraApp
import tv.talnetra.b2c.auth.R
import tv.talnetra.b2c.base.BaseActivity
import tv.talnetra.b2c.databinding.ArticleDetailBinding
import tv.talnetra.b2c.model.Article
import tv.talnetra.b2c.util.AnalyticsUtil
import tv.talnetra.b2c.util.AppUtils
import javax.inject.Inject

class ArticleActivity : BaseActivity() {

    @Inject
    lateinit var analytics: AnalyticsUtil

    private lateinit var binding: ArticleDetailBinding
    private lateinit var article: Article

    /**
     * This must run after onCreate has set the binding, because it writes into binding views. The
     * injection done here must also come before onResume reads analytics.
     */
    private fun loadArticle() {
        (application as TalneTraApp)
                .appComponent
                .inject(this)

        // The extras are force-unwrapped, so an intent built without createIntent (no extras at
        // all) throws here.
        article = Parcels.unwrap<Article>(intent.extras!!
                .getParcelable(ARTICLE_KEY))
        binding.articleName.text = article.title
        binding.articleDescription.text = article.formattedContent
        binding.articleDate.text = article.dateString
        // A null or empty image skips the load entirely, and the image view keeps whatever the
        // layout gives it.
        if (!TextUtils.isEmpty(article.image)) {
            AppUtils.loadImage(this, article.image, binding.articleImage)
        }
        requireToolbar()
        setToolbarTitle(article.title)
        showBackNavigation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_article)
        loadArticle()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.logEvent("news_item_open")
    }

    companion object {

        private val ARTICLE_KEY = "ARTICLE_KEY"

        fun start(context: Context, article: Article) {
            context.startActivity(createIntent(context, article))
        }

        /**
         * Parcels.wrap turns the article into a Parcelable, so a model that is not itself
         * Parcelable can travel as an extra under ARTICLE_KEY.
         */
        fun createIntent(context: Context, article: Article): Intent {
            val articleParcel = Parcels.wrap(article)

            val intent = Intent(context, ArticleActivity::class.java)
            intent.putExtra(ARTICLE_KEY, articleParcel)

            return intent
        }
    }
}
