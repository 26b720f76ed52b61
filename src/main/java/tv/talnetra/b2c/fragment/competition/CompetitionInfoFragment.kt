/*
 * Shows a competition's info banner with two texts. When the competition has started and no e-mail
 * is stored, it also offers a restore action in the options menu. newInstance packs the texts, the
 * started flag and the competition id into arguments. onCreateView inflates the binding, injects
 * preferences, binds the texts and computes alreadyStarted before the menu is built. Choosing the
 * restore item opens the restore screen for that competition id and finishes the host activity.
 */
package tv.talnetra.b2c.fragment.competition

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import javax.inject.Inject
import tv.talnetra.b2c.TalneTraApp
import tv.talnetra.b2c.activity.container.CompetitionRestoreContainerActivity
import tv.talnetra.b2c.auth.R
import tv.talnetra.b2c.base.BaseFragment
import tv.talnetra.b2c.databinding.BannerBaseBinding

class CompetitionInfoFragment : BaseFragment() {
    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    lateinit var mBinding: BannerBaseBinding

    /**
     * Decides whether the restore menu item is made visible. Only readAlreadyStarted sets it, and
     * nothing resets it.
     */
    private var alreadyStarted = false

    /**
     * Runs after mBinding is set in onCreateView. readAlreadyStarted must follow injection because
     * it reads the injected preferences.
     */
    private fun inject() {
        (activity!!.application as TalneTraApp).appComponent.inject(this)
        bindTexts()
        readAlreadyStarted()
    }

    // The restore action is offered when the competition has started but no e-mail is registered
    private fun readAlreadyStarted() {
        // A missing key yields the default, so it is treated the same as no stored e-mail.
        val registeredEmail = mSharedPreferences.getString("PREF_USER_EMAIL", "")

        val args = arguments
        val startedArg = args?.getBoolean("EXTRA_ALREADY_STARTED", false)

        // With started true and no e-mail, the flag is set. Started false, or started true with a
        // stored e-mail, leaves it false. A null bundle makes startedArg null, which fails the
        // true comparison.
        if(registeredEmail!!.isEmpty() && startedArg == true) {
            alreadyStarted = true
        }
    }

    private fun bindTexts() {
        val args = arguments
        val text1 = args?.getString("EXTRA_TEXT_1")
        val text2 = args?.getString("EXTRA_TEXT_2")

        mBinding.topTitle.text = text1
        mBinding.text2.text = text2
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_competition_info, container, false)
        val view = mBinding.root
        setHasOptionsMenu(true)

        inject()
        return view
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        // Clears items added elsewhere before inflating the restore menu. The restore item is
        // forced visible only when alreadyStarted; otherwise it keeps the visibility the menu
        // resource gives it.
        menu?.clear()
        inflater?.inflate(R.menu.menu_competition_restore, menu)
        if (alreadyStarted) {
            val item = menu?.findItem(R.id.action_competition_restore)
            item?.isVisible = true
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when(item?.itemId) {
            R.id.action_competition_restore -> {
                // getInt returns 0 here if the key is absent. The restore screen is started before
                // the host activity is finished.
                val competitionId = arguments!!.getInt("EXTRA_COMPETITION_ID")
                CompetitionRestoreContainerActivity.start(activity!!, competitionId)
                activity!!.finish()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The keys match those read back by bindTexts, readAlreadyStarted and
         * onOptionsItemSelected.
         */
        fun newInstance(text1: String, text2: String, alreadyStarted: Boolean, competitionId: Int): CompetitionInfoFragment {
            val fragment = CompetitionInfoFragment()
            val args = Bundle()

            args.putString("EXTRA_TEXT_1", text1)
            args.putString("EXTRA_TEXT_2", text2)
            args.putBoolean("EXTRA_ALREADY_STARTED", alreadyStarted)
            args.putInt("EXTRA_COMPETITION_ID", competitionId)

            fragment.arguments = args

            return fragment
        }
    }
}
