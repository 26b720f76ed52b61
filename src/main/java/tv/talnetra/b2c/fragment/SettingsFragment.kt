/*
 * Shows the settings screen, whose rows open the about screen or a language picker. onCreateView
 * inflates the layout and injects dependencies before wiring the row listeners. onResume marks the
 * drawer entry and sets the title each time the screen returns. Picking a different language
 * stores it through LocaleHelper, clears its preferences and restarts the app.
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
import javax.inject.Inject
import tv.talnetra.b2c.TalneTraApp
import tv.talnetra.b2c.activity.MainActivity
import tv.talnetra.b2c.activity.container.AboutContainerActivity
import tv.talnetra.b2c.auth.R
import tv.talnetra.b2c.base.BaseFragment
import tv.talnetra.b2c.databinding.SettingsSwitchBinding
import tv.talnetra.b2c.purchase.LocaleHelper
import tv.talnetra.b2c.util.AppUtils

class SettingsFragment : BaseFragment() {

    @Inject lateinit var preferences: SharedPreferences

    /**
     * Index into the language arrays of the language currently in use; recomputed each time the
     * picker opens.
     */
    private var selectedLanguageIndex = 0

    private lateinit var mBinding: SettingsSwitchBinding

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).selectDrawerItem(10)
        setTitleResource(R.string.settings_title)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false)
        val view = mBinding.root
        setHasOptionsMenu(true)
        getActionBar()
        return view
    }

    private fun getActionBar(){
        (activity!!.application as TalneTraApp).appComponent.inject(this)
        setupClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupClickListeners() {
        // Both notification rows are hidden whenever the view is created, and no shown code makes
        // them visible again.
        mBinding.generalNotificationsContainer.visibility = View.GONE
        mBinding.competitionNotificationsContainer.visibility = View.GONE
        mBinding.fourthRow.setOnClickListener {
            showLanguageDialog()
        }
        mBinding.firstRow.setOnClickListener {
            openAboutScreen()
        }
    }

    private fun openAboutScreen() {
        AboutContainerActivity.start(activity!!)
    }

    private fun showLanguageDialog() {
        val builder = AlertDialog.Builder(activity!!)
        builder.setTitle(R.string.settings_language)
        val items = resources.getStringArray(R.array.languages)
        // Read as parallel to the display names: the name at an index pairs with the language
        // value at the same index.
        val valueArray = resources.getStringArray(R.array.language_values)
        val currentLanguage = LocaleHelper.getLanguage(activity!!)

        Logger.d("Showing language picker, current language - $currentLanguage")
        // indexOf gives -1 when the current language is not among the values, and the dialog then
        // opens with no item checked.
        selectedLanguageIndex = valueArray.indexOf(currentLanguage)
        builder.setSingleChoiceItems(items, selectedLanguageIndex) { dialog, which ->
            if (which == selectedLanguageIndex) {
                return@setSingleChoiceItems
            }

            val languageValue = valueArray[which]
            selectedLanguageIndex = which

            // The new language is stored before the preferences are cleared and the app restarted.
            LocaleHelper.setLanguage(activity!!, languageValue)
            LocaleHelper.clearPreferences(activity!!)
            AppUtils.restartApp(activity!!)
            dialog.dismiss()
        }

        // Cancel passes a null listener, so it only closes the dialog and changes nothing.
        builder.setNegativeButton(R.string.dialog_cancel, null)
        builder.show()
    }

    companion object Factory {
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }

}
