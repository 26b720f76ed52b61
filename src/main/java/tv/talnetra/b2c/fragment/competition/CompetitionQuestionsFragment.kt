/*
 * Shows a competition's questions as a list, records the radio answer picked for each one and
 * posts the answers to the server. newInstance puts a wrapped QuestionData into the fragment
 * arguments. onCreateView inflates the layout, and initialize injects dependencies and unwraps
 * those arguments before it builds the list, the click listeners and the top image, because each
 * of those steps reads questionData. Each radio selection stores its checked id on the matching
 * Question and may enable the send button. A 200 reply to the send asks the hosting
 * CompetitionStatusActivity to refresh.
 */
package tv.talnetra.b2c.fragment.competition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.logger.Logger
import javax.inject.Inject
import org.parceler.Parcels
import tv.talnetra.b2c.TalneTraApp
import tv.talnetra.b2c.activity.CompetitionStatusActivity
import tv.talnetra.b2c.adapter.QuestionAdapter
import tv.talnetra.b2c.api.TalneTraApiNew
import tv.talnetra.b2c.api.param.AnswerParam
import tv.talnetra.b2c.api.param.SendAnswersParam
import tv.talnetra.b2c.auth.R
import tv.talnetra.b2c.base.BaseFragment
import tv.talnetra.b2c.databinding.AbstractQuestionsBinding
import tv.talnetra.b2c.model.Question
import tv.talnetra.b2c.model.QuestionData
import tv.talnetra.b2c.util.AppUtils
import tv.talnetra.b2c.util.CastHelper
import tv.talnetra.b2c.util.UserPreferences

class CompetitionQuestionsFragment : BaseFragment() {

    @Inject
    lateinit var talneTraApi: TalneTraApiNew

    @Inject
    lateinit var competitionUtil: UserPreferences

    @Inject
    lateinit var castHelper: CastHelper

    lateinit var binding: AbstractQuestionsBinding
    private lateinit var questionData: QuestionData
    private lateinit var questionsAdapter: QuestionAdapter
    /**
     * Empty until setupQuestionsList replaces it with the list handed to the adapter, so adapter
     * positions index into it.
     */
    private var questions: List<Question> = ArrayList()

    /**
     * A null or empty body, or a parsed body with an empty errorDescription, shows the generic
     * string resource instead of a server message.
     */
    private fun showError(errorBody: String?) {
        Logger.d("Error - $errorBody")
        var errorDescription: String? = null
        if (errorBody != null && errorBody.isNotEmpty()) {
            val errorParam = AppUtils.parseError(errorBody)
            if (errorParam.errorDescription.isNotEmpty()) {
                errorDescription = errorParam.errorDescription
            }
        }

        if (errorDescription == null) {
            showToastResource(R.string.universal_error_message)
        } else {
            showToastMessage(errorDescription)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_competition_questions, container, false)
        val view = binding.root
        setHasOptionsMenu(true)
        initialize()

        return view
    }

    private fun initialize() {
        // Injection must run before any @Inject field is touched; the !! throws if the fragment is
        // not attached to an activity.
        val app = activity!!.application as TalneTraApp
        app.appComponent.inject(this)

        readArguments()
        setupQuestionsList()
        setupClickListeners()
        loadTopImage()
    }

    private fun readArguments() {
        // Throws if the fragment was not created through newInstance, since no arguments exist
        // then.
        val args = arguments!!
        questionData = Parcels.unwrap<QuestionData>(args.getParcelable(EXTRA_QUESTION_DATA))
    }

    private fun setupClickListeners() {
        binding.playButton.setOnClickListener {
            // With an empty videoLink the play button does nothing.
            if (questionData.videoLink.isNotEmpty()) {
                castHelper.openPlayer(activity!!, null, questionData.videoLink, null, null, null, null)
            }
        }

        binding.sendButton.setOnClickListener { sendAnswers() }
    }

    private fun sendAnswers() {
        // A null competitionId falls back to -1.
        val competitionParam = competitionUtil.createCompetitionParam(questionData.competitionId ?: -1)
        val answers = ArrayList<AnswerParam>()
        // One unanswered question, null or -1, aborts the whole send with only a log line and no
        // request. With answers [5, -1, 7] the loop adds the first answer and then returns.
        for (answer in questions) {
            if (answer.selectedAnswerId != null) {
                // A stored id of -1 counts as unanswered.
                if (answer.selectedAnswerId == null || answer.selectedAnswerId != -1) {
                    // After answer is selected its id was storied in selectedAnswerId
                    answers.add(AnswerParam(answer.id, answer.selectedAnswerId))
                    continue
                }
            }

            Logger.d("invalid answers present")
            return
        }

        val sendAnswersParam = SendAnswersParam(competitionParam.competitionId, competitionParam.uid, competitionParam.email, answers)
        val request = talneTraApi.sendAnswers(sendAnswersParam)
        // The wait dialog is shown before subscribing, and doFinally runs release on both success
        // and error.
        showWaitDialog()
        addDisposable(
                request.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doFinally(io.reactivex.functions.Action { release() })
                        .subscribe(io.reactivex.functions.Consumer<retrofit2.Response<Any>> {
                            Logger.d("Response code is ${it.code()}")
                            // Only exactly 200 counts as success; any other code, even 201, goes
                            // to showError with the response's error body.
                            if (it.code() == 200) {
                                goToCompetitionStatus()
                            } else {
                                val errorBody = it.errorBody()
                                showError(errorBody?.string())
                            }
                        }, io.reactivex.functions.Consumer<Throwable> {
                            // A network failure or exception carries no body, so the generic
                            // message is shown.
                            showError(null)
                            it.printStackTrace()
                        }))
    }

    private fun goToCompetitionStatus() {
        (activity as CompetitionStatusActivity).refresh()
    }

    private fun loadTopImage() {
        if (questionData.preview.isNotEmpty()) {
            val url = questionData.preview
            AppUtils.loadImage(activity!!, url, binding.topImage)
        }
    }

    private fun setupQuestionsList() {
        binding.questionsList.isNestedScrollingEnabled = false
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.questionsList.layoutManager = layoutManager
        val listener = object : QuestionAdapter.QuestionViewHolder.AnswerSelectListener {
            override fun onAnswerSelected(group: RadioGroup, index: Int, checkedId: Int) {
                Logger.d("On radio click, checkedId - $checkedId")
                // Writes into the Question object itself, which is why sendAnswers and
                // updateSendButtonState see the selection.
                questions[index].selectedAnswerId = checkedId
                updateSendButtonState()
            }
        }

        questionsAdapter = QuestionAdapter(activity!!, listener)
        binding.questionsList.adapter = questionsAdapter
        // toMutableList copies the list but not its elements, so the stored selections also land
        // on the Question objects inside questionData.
        questions = questionData.questions.toMutableList()
        questionsAdapter.setQuestions(questions)
    }

    private fun updateSendButtonState() {
        // With ids [5, 9] the result is true; with [5, -1] it is false.
        val allAnswered = questions.all { it.selectedAnswerId != null && it.selectedAnswerId != -1 }

        // The button is only ever enabled here and never disabled again.
        if (allAnswered) {
            Logger.d("Enabling send answers button")
            binding.sendButton.isEnabled = true
            binding.sendButton.isClickable = true
        }
    }

    companion object {

        private const val EXTRA_QUESTION_DATA = "EXTRA_QUESTION_DATA"

        /**
         * Parcels.wrap makes QuestionData fit in a Bundle, and readArguments unwraps it under the
         * same key.
         */
        fun newInstance(questionData: QuestionData): CompetitionQuestionsFragment {
            val fragment = CompetitionQuestionsFragment()
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_QUESTION_DATA, Parcels.wrap(questionData))
            fragment.arguments = bundle
            return fragment
        }
    }
}
