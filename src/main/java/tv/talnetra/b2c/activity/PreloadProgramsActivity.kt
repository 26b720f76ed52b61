/*
 * Downloads the program list, stores it locally and then opens the program whose title came in the
 * launching intent. The companion puts that title in the programTitle extra, and onCreate injects
 * dependencies and starts the request. A good response caches the list and opens the program,
 * while any other result shows a download error. Every outcome ends with finish(), so this screen
 * leads either to ProgramWithEpisodesContainerActivity or back to the caller.
 */
package tv.talnetra.b2c.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import retrofit2.Response
import javax.inject.Inject
import tv.talnetra.b2c.TalneTraApp
import tv.talnetra.b2c.activity.container.ProgramWithEpisodesContainerActivity
import tv.talnetra.b2c.api.TalneTraApi
import tv.talnetra.b2c.api.param.ProgramQueryParam
import tv.talnetra.b2c.auth.R
import tv.talnetra.b2c.base.BaseActivity
import tv.talnetra.b2c.database.repository.ProgramRepository
import tv.talnetra.b2c.databinding.AppBarProgressBinding
import tv.talnetra.b2c.model.Program
import tv.talnetra.b2c.purchase.LocaleHelper

class PreloadProgramsActivity : BaseActivity() {

    lateinit var binding: AppBarProgressBinding

    @Inject lateinit var api: TalneTraApi

    @Inject lateinit var preferences: SharedPreferences

    @Inject lateinit var programDao: ProgramRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preload)

        initialize()
    }

    private fun cachePrograms(programs: List<Program>) {
        // The update time is stored as epoch milliseconds under lastEctvProgramsUpdateDate,
        // written before the programs are handed to the repository.
        preferences.edit().putLong("lastEctvProgramsUpdateDate", org.joda.time.DateTime().millis).apply()
        programDao.setPrograms(programs)
    }

    private fun initialize() {
        val app: TalneTraApp = application as TalneTraApp
        // Injection must come before fetchPrograms, which uses api, preferences and programDao.
        app.appComponent.inject(this)

        requireToolbar()
        showBackNavigation()
        fetchPrograms()
    }

    private fun fetchPrograms() {
        val queryParam = ProgramQueryParam("programs_btoc", LocaleHelper.getLanguage(this))
        // The request runs on the io scheduler and results arrive on the main thread, where Toasts
        // and activity starts are allowed.
        addSubscription(api.getPrograms(queryParam)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(EmptyAction)
                .subscribe(
                        { response: Response<List<Program>> ->
                            com.orhanobut.logger.Logger.d("Response code is ${response.code()}")
                            val programs = response.body()
                            // Only a 200 with a body counts as success; e.g. a 204, or a 200 with
                            // a null body, takes the same error path as a network failure.
                            if (response.code() == 200 && programs != null) {
                                cachePrograms(programs)
                                openRequestedProgram()
                            } else {
                                showDownloadError()
                            }
                        },
                        { error: Throwable ->
                            showDownloadError()
                            error.printStackTrace()
                            com.orhanobut.logger.Logger.d("get programs failed")
                        }
                )
        )
    }

    private fun openRequestedProgram() {
        val title = intent.extras?.getString("programTitle")
        // The explicit null check lets Kotlin smart-cast title to String for the lookup below. A
        // missing or empty extra shows the same message as an unknown title.
        if (title == null || TextUtils.isEmpty(title)) {
            Toast.makeText(this, R.string.schedule_no_program, Toast.LENGTH_SHORT).show()
        } else {
            // Reached only after cachePrograms, so the lookup goes to the repository right after
            // the new list was passed to it.
            val program = programDao.getProgramByTitle(title)
            if (program == null) {
                Toast.makeText(this, R.string.schedule_no_program, Toast.LENGTH_SHORT).show()
            } else {
                ProgramWithEpisodesContainerActivity.start(this, program)
            }
        }
        // Finishing even after starting the next screen keeps this loading screen out of the back
        // stack.
        finish()
    }

    private fun showDownloadError() {
        Toast.makeText(this, R.string.download_failed_message, Toast.LENGTH_SHORT).show()
        finish()
    }

    companion object {

        fun start(context: Context, program: String) {
            context.startActivity(createIntent(context, program))
        }

        fun createIntent(context: Context, program: String): Intent {
            val intent = Intent(context, PreloadProgramsActivity::class.java)
            // The key must match the one openRequestedProgram reads.
            intent.putExtra("programTitle", program)
            return intent
        }
    }

    private object EmptyAction : io.reactivex.functions.Action {
        override fun run() {}
    }
}
