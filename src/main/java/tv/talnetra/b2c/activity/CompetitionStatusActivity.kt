/*
 * Displays the current state of one competition, identified by an id read from the launching
 * intent. fetchStatus requests the status on an io thread and delivers it on the main thread. A
 * 200 response with a body goes to renderStatus, which maps the status string to a fragment that
 * replaces the content frame. Any other response, or a thrown error, ends in a toast, and both
 * paths hide the progress bar. The untyped data payload is converted through Gson into
 * CompetitionMessages or QuestionData. A "disabled" status clears stored user data and refetches
 * once, and refresh re-arms that single refetch.
 */
package tv.talnetra.b2c.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import java.io.IOException
import javax.inject.Inject
import tv.talnetra.b2c.TalneTraApp
import tv.talnetra.b2c.api.TalneTraApiNew
import tv.talnetra.b2c.auth.R
import tv.talnetra.b2c.base.BaseActivity
import tv.talnetra.b2c.base.BaseFragment
import tv.talnetra.b2c.databinding.AppBarFrameBinding
import tv.talnetra.b2c.fragment.competition.CompetitionConditionsFragment
import tv.talnetra.b2c.fragment.competition.CompetitionInfoFragment
import tv.talnetra.b2c.fragment.competition.CompetitionOverFragment
import tv.talnetra.b2c.fragment.competition.CompetitionOverVideoFragment
import tv.talnetra.b2c.fragment.competition.CompetitionQuestionsFragment
import tv.talnetra.b2c.fragment.competition.CompetitionStatisticsFragment
import tv.talnetra.b2c.fragment.competition.CompetitionUpdateFragment
import tv.talnetra.b2c.model.CompetitionMessages
import tv.talnetra.b2c.model.CompetitionStatus
import tv.talnetra.b2c.model.QuestionData
import tv.talnetra.b2c.util.AppUtils
import tv.talnetra.b2c.util.UserPreferences

class CompetitionStatusActivity : BaseActivity() {

    @Inject
    lateinit var apiService: TalneTraApiNew

    @Inject
    lateinit var prefs: SharedPreferences

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var competitionUtil: UserPreferences

    /**
     * -1 is the fallback when the intent has no id, and it is passed unchanged into the request
     * parameter and the fragments.
     */
    private var competitionId = -1

    /**
     * Limits resetCompetition to one refetch per refresh. Without it, a server that keeps
     * answering "disabled" would trigger fetchStatus again on every reply.
     */
    private var userDataCleared = false

    private lateinit var binding: AppBarFrameBinding

    /**
     * Success path of the status request. A non-200 code and a 200 with an empty body both go to
     * showErrorMessage with the raw error body, which may be null.
     */
    private inner class CompetitionStatusConsumer : io.reactivex.functions.Consumer<retrofit2.Response<CompetitionStatus>> {

        @Throws(IOException::class)
        override fun accept(response: retrofit2.Response<CompetitionStatus>) {
            com.orhanobut.logger.Logger.d("Response code is " + response.code())
            val status = response.body()
            if (response.code() == 200 && status != null) {
                renderStatus(status)
            } else {
                // Reading the error body with string() is what can throw IOException, hence the
                // declaration on accept.
                showErrorMessage(response.errorBody()?.string())
            }
        }
    }

    /**
     * Request failures carry no error body, so they always end in the generic error message.
     */
    private inner class CompetitionErrorConsumer : io.reactivex.functions.Consumer<Throwable> {

        override fun accept(throwable: Throwable) {
            showErrorMessage(null)
            throwable.printStackTrace()
        }
    }

    // The status payload is untyped, so it is re-serialized into the concrete model
    private fun parseMessages(data: Any): CompetitionMessages {
        val parsed = gson.toJson(data)
        return gson.fromJson(parsed, CompetitionMessages::class.java)
    }

    /**
     * The progress bar is hidden before dispatch, so it is gone whichever fragment follows. A
     * status string not listed below leaves the current content as it is.
     */
    private fun renderStatus(status: CompetitionStatus) {
        binding.progressBar.visibility = View.GONE
        // "info" and "alreadyStarted" share one screen; the second passes true so that a countdown
        // is shown.
        when (status.status) {
            "registration" -> showRegistration(status)
            "info" -> showStartedStatus(status, false)
            "alreadyStarted" -> showStartedStatus(status, true)
            "over" -> showOver(status)
            "question" -> showQuestion(status)
            "statistics" -> showStatistics(status)
            "unconfirmed" -> showUnconfirmed()
            "disabled" -> resetCompetition()
        }
    }

    private fun showStartedStatus(status: CompetitionStatus, showCountdown: Boolean) {
        com.orhanobut.logger.Logger.d("Setting competition already started status, data - " + status.data)
        val messages = parseMessages(status.data)
        val f = CompetitionInfoFragment.newInstance(
                messages.message1, messages.message2, showCountdown, competitionId)
        val transaction = supportFragmentManager
                .beginTransaction()
        transaction.replace(R.id.main_content_frame, f)
        transaction.commit()
    }

    private fun showQuestion(status: CompetitionStatus) {
        // This is the same JSON round trip as parseMessages, but into QuestionData. The
        // competition id from the intent is then set on the result before it is handed to the
        // fragment.
        val parsed = gson.toJson(status.data)

        val data = gson.fromJson(parsed, QuestionData::class.java)
        com.orhanobut.logger.Logger.d("Question status")
        data.competitionId = competitionId
        val f = CompetitionQuestionsFragment.newInstance(data)
        val transaction = supportFragmentManager
                .beginTransaction()
        transaction.replace(R.id.main_content_frame, f)
        transaction.commit()
    }

    /**
     * A non-empty error body is parsed for a description. An empty description, an empty body or
     * null all fall back to the generic string; for example, the error consumer's null leads to
     * universal_error_message.
     */
    private fun showErrorMessage(message: String?) {
        com.orhanobut.logger.Logger.d("Error - " + message)
        if (message != null && message.length > 0) {
            val error = AppUtils.parseError(message)
            if (error.errorDescription.length > 0) {
                showToast(error.errorDescription)
            } else {
                showToastResource(R.string.universal_error_message)
            }
        } else {
            showToastResource(R.string.universal_error_message)

        }
        binding.progressBar.visibility = View.GONE
    }

    private fun showStatistics(status: CompetitionStatus) {
        val messages = parseMessages(status.data)

        com.orhanobut.logger.Logger.d("Showing statistics, total questions -  " + messages.totalQuestions)
        val f = CompetitionStatisticsFragment.companion.newInstance(messages.message1, messages.message2,
                messages.totalQuestions, messages.answeredQuestions)
        val transaction = supportFragmentManager
                .beginTransaction()
        transaction.replace(R.id.main_content_frame, f)
        transaction.commit()
    }

    private fun showRegistration(status: CompetitionStatus) {
        com.orhanobut.logger.Logger.d("Setting reg status, data - " + status!!.data)
        val messages = parseMessages(status.data)

        val f = CompetitionConditionsFragment.newInstance(competitionId, messages.message1,
                messages.message2, messages.message3, messages.message4)
        val transaction = supportFragmentManager
                .beginTransaction()
        transaction.replace(R.id.main_content_frame, f)
        transaction.commit()

    }

    private fun showOver(status: CompetitionStatus) {
        com.orhanobut.logger.Logger.d("Setting competition over status")
        val messages = parseMessages(status.data)

        val f: BaseFragment
        // A non-empty videoLink selects the video variant with its preview. An empty one, for
        // example "", yields CompetitionOverFragment with only message1 and message2.
        if (messages.videoLink.length > 0) {
            com.orhanobut.logger.Logger.d("Setting competition over with video")
            f = CompetitionOverVideoFragment.newInstance(messages.videoLink, messages.preview,
                    messages.message1, messages.message2)
        } else {
            f = CompetitionOverFragment.companion.newInstance(messages.message1, messages.message2)
        }
        val transaction = supportFragmentManager
                .beginTransaction()
        transaction.replace(R.id.main_content_frame, f)
        transaction.commit()
    }

    /**
     * The request is registered through addSubscription. Both consumers run on the main thread,
     * because they touch views and commit fragment transactions.
     */
    private fun fetchStatus() {
        val param = competitionUtil.createCompetitionParam(competitionId)
        addSubscription(apiService
                .getCompetitionStatus(param)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(NoOpAction())
                .subscribe(CompetitionStatusConsumer(), CompetitionErrorConsumer()))
    }

    /**
     * Stored user data is cleared before the status is requested again, once per refresh, so the
     * next request is made with the cleared state.
     */
    private fun resetCompetition() {
        // User data is cleared on every "disabled" reply; only the refetch is limited by the flag.
        competitionUtil.clearUserData()
        if (!userDataCleared) {
            userDataCleared = true
            fetchStatus()
        }
    }

    private fun showUnconfirmed() {
        val f = CompetitionUpdateFragment.newInstance(competitionId)
        val transaction = supportFragmentManager
                .beginTransaction()
        transaction.replace(R.id.main_content_frame, f)
        transaction.commit()
    }

    /**
     * Public way to request the status again. Resetting the flag first allows one more refetch
     * after a later "disabled" reply.
     */
    fun refresh() {
        userDataCleared = false
        fetchStatus()
    }

    private fun setup() {
        (application as TalneTraApp)
                .appComponent
                .inject(this)
        requireToolbar()
        showBackNavigation()
        // This must be read before fetchStatus, which builds the request parameter from it.
        competitionId = intent.getIntExtra(EXTRA_COMPETITION_ID, -1)
        fetchStatus()

        setTitle(R.string.competition_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_competition_container)
        setup()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                this.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * An empty Action handed to doFinally, so nothing extra runs when the request terminates.
     */
    private class NoOpAction : io.reactivex.functions.Action {

        override fun run() {

        }
    }

    companion object {

        private val EXTRA_COMPETITION_ID = "EXTRA_COMPETITION_ID"

        fun start(context: Context, competitionId: Int) {
            context.startActivity(createIntent(context, competitionId))
        }

        fun createIntent(context: Context, competitionId: Int): Intent {
            val intent = Intent(context, CompetitionStatusActivity::class.java)
            intent.putExtra(EXTRA_COMPETITION_ID, competitionId)
            return intent
        }
    }


}
