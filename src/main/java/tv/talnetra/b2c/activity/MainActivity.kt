/*
 * Main screen of the app: a navigation drawer beside one content frame whose fragment is swapped
 * as the user moves around. Drawer taps, the identifier extra of a launch intent and a deep link's
 * redirectScreen query value all reach showScreen, which turns a numeric identifier into a
 * fragment or an action. Fragments then go through replaceContent, which waits for onResume when
 * the state is already saved. onCreate must inject the dependencies before initScreen. initScreen
 * builds the drawer, picks the first screen, then checks the stored auth key, stores promotion
 * state in SharedPreferences and sends analytics for push opens.
 */
package tv.talnetra.b2c.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.orhanobut.logger.Logger
import com.google.android.material.tabs.TabLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.DrawerBuilder
import com.mikepenz.materialdrawer.holder.BadgeStyle
import com.mikepenz.materialdrawer.holder.StringHolder
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem
import com.mikepenz.materialdrawer.model.ExpandableDrawerItem
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

import tv.talnetra.b2c.TalneTraApp
import tv.talnetra.b2c.activity.container.SignInContainerActivity
import tv.talnetra.b2c.api.TalneTraApi
import tv.talnetra.b2c.api.TalneTraAuthStandaloneApi
import tv.talnetra.b2c.api.TalneTraSputnikApi
import tv.talnetra.b2c.api.param.PricePromotionParam
import tv.talnetra.b2c.api.param.QueryParam
import tv.talnetra.b2c.api.param.QuestionAnswerPricingParam
import tv.talnetra.b2c.api.param.auth.KeyCheckAuthAnswer
import tv.talnetra.b2c.auth.R
import tv.talnetra.b2c.base.BaseActivity
import tv.talnetra.b2c.base.TabLayoutHolder
import tv.talnetra.b2c.databinding.AdTabBinding
import tv.talnetra.b2c.fragment.NewEpisodesListFragment
import tv.talnetra.b2c.fragment.PreviewListFragment
import tv.talnetra.b2c.fragment.NewsFragment
import tv.talnetra.b2c.fragment.PreviewFragment
import tv.talnetra.b2c.fragment.PricingFragment
import tv.talnetra.b2c.fragment.ProfileFragment
import tv.talnetra.b2c.fragment.ProgramListFragment
import tv.talnetra.b2c.fragment.ProgramEpisodesFragment
import tv.talnetra.b2c.fragment.SavedProgramListFragment
import tv.talnetra.b2c.fragment.SettingsFragment
import tv.talnetra.b2c.fragment.LoginFragment
import tv.talnetra.b2c.fragment.competition.CompetitionListFragment
import tv.talnetra.b2c.fragment.favorites.FavoritesTabContainerFragment
import tv.talnetra.b2c.purchase.SessionCookieStore
import tv.talnetra.b2c.purchase.SubscriptionManager
import tv.talnetra.b2c.purchase.LocaleHelper
import tv.talnetra.b2c.util.AnalyticsUtil
import tv.talnetra.b2c.util.AppUtils
import tv.talnetra.b2c.util.PreviewSource

class MainActivity : BaseActivity(), TabLayoutHolder {

    /**
     * Builds the intents that open this activity; extras put here are read back in initScreen,
     * handlePushIntent and sendSputnikOpen.
     */
    companion object Launcher {

        /**
         * Titles for the category identifiers 17 to 22, matching the category names that
         * showScreen passes to ProgramListFragment.newInstanceForCategory for the same
         * identifiers.
         */
        val categoryTitles = hashMapOf(
            17 to "Elementary",
            18 to "Advanced",
            19 to "Grammar",
            20 to "Business",
            21 to "For kids",
            22 to "For teachers"
        )

        /**
         * The identifier goes to showScreen on a fresh start; for example 11 opens
         * NewEpisodesListFragment, while an identifier with no case in showScreen opens nothing.
         */
        fun newIntent(context: Context, identifier: Int) = Intent(context, MainActivity::class.java).apply {
            putExtra("EXTRA_IDENTIFIER", identifier)
        }

        /**
         * idToOpen becomes the argument of showScreen, used by the news, main-list and
         * question-answer screens; an empty or missing pushType or sputnikId makes
         * handlePushIntent and sendSputnikOpen do nothing.
         */
        fun newIntentWithExtras(
            context: Context,
            identifier: Int,
            idToOpen: String?,
            pushType: String? = "",
            sputnikId: String? = null
        ) = Intent(context, MainActivity::class.java).apply {
            putExtra("EXTRA_IDENTIFIER", identifier)
            putExtra("EXTRA_ID_TO_OPEN", idToOpen)
            putExtra("EXTRA_PUSH_TYPE", pushType)
            putExtra("EXTRA_SPUTNIK_ID", sputnikId)
        }

        /**
         * Starts the activity with no extras, so initScreen finds no extras and only the default
         * first screen is shown.
         */
        fun start(context: Context) = context.startActivity(baseIntent(context))
        fun baseIntent(context: Context) = Intent(context, MainActivity::class.java)
    }

    /**
     * Read only in onActivityResult, and only after an isInitialized check, so results arriving
     * while it is unset are not forwarded to it.
     */
    private lateinit var mCheckout: org.solovyev.android.checkout.ActivityCheckout
    /**
     * Valid only after onCreate has assigned mBinding; an earlier call throws because mBinding is
     * lateinit.
     */
    override fun getTabLayout(): TabLayout = mBinding.tabLayout
    private lateinit var mBinding: AdTabBinding

    /**
     * Assigned by appComponent.inject in onCreate; any read before that throws
     * UninitializedPropertyAccessException, which is why initScreen runs only after injection.
     */
    lateinit var mSharedPreferences: SharedPreferences
    lateinit var mAnalytics: AnalyticsUtil
    lateinit var api: TalneTraApi
    lateinit var sputnikApi: TalneTraSputnikApi
    lateinit var mAuthManager: SessionCookieStore
    lateinit var mTalneTraAuthStandaloneApi: TalneTraAuthStandaloneApi
    lateinit var subscriptionManager: SubscriptionManager

    private lateinit var mMaterialDrawer: Drawer
    private var updateItemShown: Boolean = false

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)

        // The layout is inflated first so that mBinding, including the optional tablet frame,
        // exists before setupDrawer uses it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        (application as TalneTraApp).appComponent.inject(this)

        initScreen(state)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        Logger.d("On new intent")
        // Only the data URI of the new intent is acted on; its identifier, push and sputnik extras
        // are not read here.
        handleDeepLink(intent)
    }

    private fun initScreen(state: Bundle?) {
        // The drawer is built on every creation, and the saved state is passed on so the drawer
        // library can restore its own state.
        setupDrawer(state)

        // A null state means a fresh start rather than a recreation, where the fragment manager
        // already restores the shown fragment.
        if (state == null) {
            // Added without a back stack entry, so back on this first screen falls through to the
            // default handling instead of emptying the frame.
            replaceContent(PreviewListFragment.newInstance(), false)
            // The intro pages sit on top of the first screen once, on the first start.
            if (!mSharedPreferences.getBoolean("PREF_INTRO_SHOWN", false)) {
                mSharedPreferences.edit().putBoolean("PREF_INTRO_SHOWN", true).apply()
                startActivity(Intent(this, IntroTabActivity::class.java))
            }
        }

        // Runs only when the launch intent has extras; a screen shown here is committed after the
        // first one and added to the back stack above it.
        if (state == null && intent.extras?.let { true } == true) {
            val identifier = intent.extras!!.getInt("EXTRA_IDENTIFIER", 0)
            val idToOpen = intent.extras!!.getString("EXTRA_ID_TO_OPEN", "")
            Logger.d("Extras not null, identifier - " + identifier)
            showScreen(identifier, idToOpen)
        }
        // A link that the manifest's intent filter delivers starts a new MainActivity, read here too.
        if (state == null) handleDeepLink(intent)

        // These steps run on every creation, recreation included, unlike the screen selection
        // above, which is limited to a fresh start.
        checkRemoteSession()
        loadPromotions()
        mAnalytics.setUserProperty("user_language", LocaleHelper.getLanguage(this))
        sendSputnikOpen()
        handlePushIntent()

        if (AppUtils.isTablet(this)) {
            Logger.d("App is in tablet mode")
        }
    }

    /**
     * Acts only when the launch intent carries a non-empty push type, which newIntentWithExtras
     * defaults to an empty string.
     */
    private fun handlePushIntent() {
        val pushType = if (intent?.let { true } == true && intent.extras.let { true }) {
            intent.extras?.getString("EXTRA_PUSH_TYPE", "")
        } else null
        if (!pushType.isNullOrEmpty()) {
            (application as TalneTraApp).setUserLocale(pushType)
            mAnalytics.logEventWithPushType("push_open_app", pushType)
            Logger.d("App opened through push with type " + pushType)
        }
    }

    /**
     * Builds the drawer list, then the drawer itself, either embedded in the tablet frame or as a
     * sliding drawer; item identifiers are the numbers showScreen switches on.
     */
    private fun setupDrawer(state: Bundle?) {
        // Expandable group that is not selectable itself; its children 7 and 17 to 22 open the
        // full program list or one category.
        val programsSubMenu = ExpandableDrawerItem().withSetSelected(false).withName(R.string.drawer_programs)
            .withIcon(R.drawable.ic_programmes)
            .withSelectable(false)
            .withSubItems(
                SecondaryDrawerItem().withLevel(2).withName(R.string.category_all).withIdentifier(7L),
                SecondaryDrawerItem().withLevel(2).withName(R.string.category_elementary).withIdentifier(17L),
                SecondaryDrawerItem().withLevel(2).withName(R.string.category_advanced).withIdentifier(18L),
                SecondaryDrawerItem().withLevel(2).withName(R.string.category_grammar).withIdentifier(19L),
                SecondaryDrawerItem().withLevel(2).withName(R.string.category_business).withIdentifier(20L),
                SecondaryDrawerItem().withLevel(2).withName(R.string.category_for_kids).withIdentifier(21L),
                SecondaryDrawerItem().withLevel(2).withName(R.string.category_for_teachers).withIdentifier(22L)
            )

        // Stream previews: 5, 6, 12 and 13 each open a PreviewFragment for one preview source in
        // showScreen.
        val streamsMenu = ExpandableDrawerItem().withSetSelected(false).withName(R.string.drawer_streams)
            .withIcon(R.drawable.ic_stream)
            .withSelectable(false)
            .withSubItems(
                SecondaryDrawerItem().withLevel(2).withName(R.string.drawer_ectv_hd).withIdentifier(5L),
                SecondaryDrawerItem().withLevel(2).withName(R.string.drawer_kids_stream).withIdentifier(6L),
                SecondaryDrawerItem().withLevel(2).withName(R.string.drawer_level_a).withIdentifier(12L),
                SecondaryDrawerItem().withLevel(2).withName(R.string.drawer_level_b).withIdentifier(13L)
            )

        // FirebaseRemoteConfig returns 0 for a key it has no value for, so without a fetched value
        // the update item stays hidden.
        val storeVersion = FirebaseRemoteConfig.getInstance().getLong("ectv_store_version")
        Logger.d("ECTV remote version - " + storeVersion)
        // A newer version in the store enables the update drawer item
        if (storeVersion > 43) {
            updateAvailable = true
        }

        // loadPromotions runs after setupDrawer, so this reads the discount state stored by an
        // earlier launch, not the answer of this one.
        discountActive = mSharedPreferences.getBoolean("PREF_DISCOUNT_ACTIVE", false)
        val activePricingItem = if (discountActive) discountPricingItem else pricingItem
        StringHolder(
            SpannableStringBuilder(getString(R.string.family_pack) + " beta").apply {
                setSpan(
                    SuperscriptSpan(), this.length - 4, this.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    RelativeSizeSpan(0.7f), this.length - 4,
                    this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    ForegroundColorSpan(Color.RED), this.length - 4,
                    this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        )

        val isRussianLocale = getString(R.string.locale_name) == "ru"

        // List order is the drawer's display order; the update and sign-out items are appended
        // below settings.
        val itemComponents = mutableListOf<IDrawerItem<*, *>>(
            PrimaryDrawerItem().withName(R.string.drawer_main)
                .withIdentifier(2)
                .withIcon(R.drawable.ic_main)
                .withIconTintingEnabled(true),
            programsSubMenu,
            streamsMenu,
            PrimaryDrawerItem().withName(R.string.drawer_new_episodes)
                .withIdentifier(11)
                .withIcon(R.drawable.ic_new_episodes)
                .withIconTintingEnabled(true),
            PrimaryDrawerItem().withName(R.string.drawer_downloads)
                .withIdentifier(16)
                .withIcon(R.drawable.ic_download)
                .withIconTintingEnabled(true),
            PrimaryDrawerItem().withName(R.string.drawer_favorites)
                .withIdentifier(23)
                .withIcon(R.drawable.ic_bookmark_border_gray_24dp2)
                .withIconTintingEnabled(true),
            PrimaryDrawerItem().withName(R.string.drawer_news)
                .withIdentifier(9)
                .withIcon(R.drawable.ic_news)
                .withIconTintingEnabled(true),
            PrimaryDrawerItem().withName(R.string.drawer_settings)
                .withIdentifier(10)
                .withIcon(R.drawable.ic_settings)
                .withIconTintingEnabled(true)
        ).apply {
            // updateAvailable is set a few lines above, so it must be decided before this list is
            // built.
            if (updateAvailable) {
                add(mUpdateDrawerItem)
                updateItemShown = true
            }
            add(
                PrimaryDrawerItem().withName(R.string.drawer_sign_out)
                    .withIdentifier(26)
                    .withIcon(R.drawable.ic_sign_out_gray_24dp)
                    .withIconTintingEnabled(true)
            )
        }

        val drawerBuilder = DrawerBuilder()
            .withActivity(this)
            .withToolbar(requireToolbar())
            .withHeader(R.layout.drawer_header)
            .withDrawerItems(itemComponents)
            .withOnDrawerNavigationListener(object : Drawer.OnDrawerNavigationListener {
                // let turns the Unit result of onBackPressed into the Boolean this listener must
                // return.
                override fun onNavigationClickListener(view: View?) = onBackPressed().let { true }
            })
            .withOnDrawerItemClickListener(object : Drawer.OnDrawerItemClickListener {
                override fun onItemClick(
                    view: View?,
                    position: Int,
                    item: IDrawerItem<*, *>?
                ) = when (item) {
                    is IDrawerItem<*, *> -> {
                        // Tapping the item already stored in selectedId does nothing; otherwise
                        // selectedId is updated before showScreen runs.
                        item.identifier.toInt().run {
                            if (this@run.toLong() == selectedId) {
                                false
                            } else {
                                selectedId = this@run.toLong()
                                showScreen(this@run)
                            }
                        }
                        // Every path of this listener returns false, including the case where
                        // showScreen ran.
                        false
                    }
                    else -> false
                }
            })
            .withSavedInstance(state)
            .withHeaderDivider(false)

        // On tablets the drawer is embedded in the layout instead of sliding in
        if (mBinding.drawerTabletFrame != null) {
            // buildView makes the drawer without attaching it to the activity, so its slider is
            // added to the tablet frame by hand, with no translucent status bar.
            mMaterialDrawer = drawerBuilder.withTranslucentStatusBar(false).buildView()
            mBinding.drawerTabletFrame?.addView(mMaterialDrawer.slider)
        } else {
            // On layouts without the tablet frame, build attaches a sliding drawer to the
            // activity.
            mMaterialDrawer = drawerBuilder.build()
        }
        // Each row is made focusable as it is attached, and FOCUS_AFTER_DESCENDANTS lets the list
        // take focus only when no row wants it, so focus-based navigation lands on rows.
        mMaterialDrawer.recyclerView.addOnChildAttachStateChangeListener(DrawerChildListener())
        mMaterialDrawer.recyclerView.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
    }

    /**
     * Public entry for other screens; the pricing fragment goes on the back stack, like drawer
     * item 8.
     */
    fun showPricing() {
        replaceContent(PricingFragment.newInstance(), true)
    }

    private fun afterResume() {
    }

    override fun onResume() {
        super.onResume()

        // Commits a fragment that replaceContent deferred because the state was saved; it always
        // goes on the back stack, whatever the deferred call asked for, and the flag is cleared so
        // the next resume does not commit it again.
        pendingFragment?.apply {
            if (pendingTransaction && this != null) {
                replaceContent(this@apply, true)
                pendingTransaction = false
            }
        }
        afterResume()
    }

    /**
     * Used for identifier 14: when hasSession reports a session the profile screen is shown,
     * otherwise the login screen, both on the back stack.
     */
    private fun openAuthorizedScreen() {
        if (mAuthManager.hasSession()) {
            showCourses(true)
        } else {
            replaceContent(LoginFragment.newInstance(), true)
        }
    }

    /**
     * Removes the stored key first, so the next creation's checkRemoteSession has nothing to
     * check, then opens the sign-in screen and finishes this activity so back does not return
     * here.
     */
    private fun signOut() {
        clearAuthKey()
        SignInContainerActivity.start(this)
        finish()
    }

    private fun clearAuthKey() {
        mSharedPreferences.edit().remove("PREF_AUTH_KEY").apply()
    }

    /**
     * Public entry that shows the full program list on the back stack, the same fragment as drawer
     * item 7.
     */
    fun showMainFragment() {
        replaceContent(ProgramListFragment.newInstance(), true)
    }

    /**
     * Maps an identifier to a fragment, or to an action that yields null; null and unknown
     * identifiers leave the current screen as it is. Example: 18 gives the program list for
     * "Advanced", shown with a back stack entry.
     */
    private fun showScreen(identifier: Int, argument: String = "") {
        val fragment: Fragment? = when (identifier) {
            7 -> ProgramListFragment.newInstance()
            11 -> NewEpisodesListFragment.newInstance()
            10 -> SettingsFragment.newInstance()
            9 -> NewsFragment.newInstance(argument)
            6 -> PreviewFragment.newInstance(PreviewSource.getKidsPreview(this))
            12 -> PreviewFragment.newInstance(PreviewSource.getLevelAPreview(this))
            13 -> PreviewFragment.newInstance(PreviewSource.getLevelBPreview(this))
            2 -> PreviewListFragment.newInstance(argument)
            8 -> PricingFragment.newInstance()
            5 -> PreviewFragment.newInstance(PreviewSource.getHdPreview(this))
            // For 14, 24 and 26 the action runs inside the when, and the chained run blocks turn
            // its result into null, so nothing is replaced afterward.
            14 -> openAuthorizedScreen().run { }.run { null }
            15 -> CompetitionListFragment.newInstance()
            17 -> ProgramListFragment.newInstanceForCategory("Elementary")
            18 -> ProgramListFragment.newInstanceForCategory("Advanced")
            19 -> ProgramListFragment.newInstanceForCategory("Grammar")
            20 -> ProgramListFragment.newInstanceForCategory("Business")
            21 -> ProgramListFragment.newInstanceForCategory("For kids")
            22 -> ProgramListFragment.newInstanceForCategory("For teachers")
            16 -> SavedProgramListFragment.newInstance()
            23 -> FavoritesTabContainerFragment.newInstance()
            24 -> AppUtils.openPlayStore(this).run { }.run { null }
            26 -> signOut().run { }.run { null }
            27 -> LoginFragment.newInstance()
            25 -> ProgramEpisodesFragment.newInstance(
                program = PreviewSource.getQaProgram(this),
                scrollTo = argument,
                isQuestionAnswer = true
            )
            else -> null
        }

        fragment?.apply {
            replaceContent(this, true)
        }
    }

    /**
     * Every call records the fragment in pendingFragment first, so a deferred commit in onResume
     * shows the most recent request.
     */
    private fun replaceContent(fragment: Fragment, addToBackstack: Boolean) {
        pendingFragment = fragment

        Logger.d("Transaction started")

        // After onSaveInstanceState (another screen on top) onResume commits the pending fragment.
        if (supportFragmentManager.isStateSaved) {
            // Committing after the state is saved would throw, so the request waits for onResume,
            // which commits pendingFragment.
            pendingTransaction = true
            return
        }
        var transaction = supportFragmentManager.beginTransaction().replace(R.id.main_content_frame, pendingFragment!!)
        if (addToBackstack) {
            // Keeps the back stack from growing without limit
            if (supportFragmentManager.backStackEntryCount > 6) {
                Logger.d("Popping backstack")
                supportFragmentManager.popBackStack()
            }
            transaction = transaction.addToBackStack(null)
        }
        transaction.commit()
    }

    /**
     * Acts only on a data URI with a redirectScreen query parameter; for example redirectScreen=qa
     * calls showScreen(25) with an empty argument. An unrecognized value shows nothing, but
     * deepLinkHandled is still set.
     */
    private fun handleDeepLink(intent: Intent?) {
        intent?.data?.apply {
            val redirectScreen = getQueryParameter("redirectScreen")
            redirectScreen?.apply {
                Logger.d("deep link detected")
                when (this) {
                    "pricing" -> showScreen(8)
                    "new_episodes" -> showScreen(11)
                    "contests" -> showScreen(15)
                    "qa" -> showScreen(25)
                }
                deepLinkHandled = true
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.d("Got on activity result - " + requestCode + ", " + resultCode + ", " + data)
        super.onActivityResult(requestCode, resultCode, data)
        // mCheckout is lateinit, so the isInitialized check avoids an exception when no checkout
        // was set; super runs first so fragments get their own results.
        if (::mCheckout.isInitialized) {
            mCheckout.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // Branch order sets priority: the drawer check first, then a ProgramListFragment that
        // reports an open search, then the default handling.
        if (mMaterialDrawer.isDrawerOpen) {
            mMaterialDrawer.closeDrawer()
        } else if (supportFragmentManager.findFragmentById(R.id.main_content_frame) is ProgramListFragment &&
                (supportFragmentManager.findFragmentById(R.id.main_content_frame) as ProgramListFragment).isSearchOpen()
        ) {
            (supportFragmentManager.findFragmentById(R.id.main_content_frame) as ProgramListFragment).clearSearch()
        } else {
            super.onBackPressed()
        }
    }

    private fun checkRemoteSession() {
        // No request is made when no key is stored; the request runs on the io scheduler and its
        // answer is handled on the main thread.
        val stored = mSharedPreferences.getString("PREF_AUTH_KEY", null)
        stored?.apply {
            val result = mTalneTraAuthStandaloneApi.signWithKey(this)
            addSubscription(
                result
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doFinally(EmptyAction.EMPTY_ACTION)
                    .subscribe(
                        io.reactivex.functions.Consumer<retrofit2.Response<KeyCheckAuthAnswer>> {
                        val answer = it.body()
                        // The stored key is removed when code() isn't 200, the body is null, success
                        // isn't true, or the key ID or keyData is missing. Errors go to
                        // ErrorLogger, which only logs, so a failed call keeps the key.
                        if (it.code() != 200 || answer == null || answer.success != true ||
                            answer.key?.id == null || answer.keyData == null
                        ) {
                            clearAuthKey()
                        } else {
                            Logger.d("User still logged in")
                        }
                    }, ErrorLogger.LOG_ERROR)
            )
        }
    }

    /**
     * Stores the discounts that the drawer and the pricing screens read: each promotion's end date
     * (dd.MM.yyyy, "" when there is none), active until the end of that day.
     */
    private fun loadPromotions() {
        // Two independent requests, each stored under its own pair of preference keys, so the
        // order in which they complete does not matter; errors only get logged and leave the
        // stored values unchanged.
        addSubscription(api.getPromotionData(QueryParam("pricing"))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ savePromotion(it.body(), "PREF_DISCOUNT_ACTIVE", "PREF_DISCOUNT_END_DATE") }, ErrorLogger.LOG_ERROR))
        addSubscription(api.get911PricingData(QuestionAnswerPricingParam())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ savePromotion(it.body(), "PREF_QA_DISCOUNT_ACTIVE", "PREF_QA_DISCOUNT_END_DATE") }, ErrorLogger.LOG_ERROR))
    }

    private fun savePromotion(promotion: PricePromotionParam?, activeKey: String, endDateKey: String) {
        // A failed answer keeps the stored state.
        val endDate = promotion?.endDate ?: return
        // An empty endDate gives false without parsing. Otherwise it is compared with today's
        // LocalDate in the device's zone: ending today gives isBefore false, so active is true;
        // ending yesterday gives false.
        val active = endDate.isNotEmpty() &&
            !DateTimeFormat.forPattern("dd.MM.yyyy").parseLocalDate(endDate).isBefore(LocalDate.now())
        // The end date is stored even when the promotion has expired, together with the false
        // flag.
        mSharedPreferences.edit().putBoolean(activeKey, active).putString(endDateKey, endDate).apply()
    }

    /**
     * Reports an OPENED push status only when the launch intent carries a non-empty sputnik ID,
     * which newIntentWithExtras defaults to null.
     */
    private fun sendSputnikOpen() {
        val sputnikId = if (intent?.let { true } == true && intent.extras.let { true })
            intent.extras?.getString("EXTRA_SPUTNIK_ID", "")
        else null
        if (!sputnikId.isNullOrEmpty()) {
            mAnalytics.reportPushStatus(sputnikId, "OPENED")
        }
    }

    /**
     * Updating selectedId first means a later tap on this item is ignored by the click listener;
     * the false argument selects it without firing that listener, so showScreen is not run again.
     */
    fun selectDrawerItem(id: Int) {
        selectedId = id.toLong()
        mMaterialDrawer.setSelection(selectedId, false)
    }

    fun showCourses(addToBackstack: Boolean = true) {
        replaceContent(ProfileFragment.newInstance(), addToBackstack)
    }

    fun showNotifications(addToBackstack: Boolean) {
        replaceContent(LoginFragment.newInstance(), addToBackstack)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Identifier of the last item handled by the drawer click listener or selectDrawerItem; it
     * starts at 0, which no drawer item uses, so the first tap always opens its screen.
     */
    private var selectedId: Long = 0L

    /**
     * Shared by replaceContent and onResume: the latest requested fragment and whether its commit
     * is still waiting for onResume.
     */
    private var pendingFragment: Fragment? = null
    private var pendingTransaction = false
    /**
     * Copied from PREF_DISCOUNT_ACTIVE in setupDrawer to choose between the plain and the
     * SALE-badged pricing item.
     */
    private var discountActive = false

    /**
     * Set in setupDrawer from the remote store version; decides whether mUpdateDrawerItem joins
     * the drawer list.
     */
    private var updateAvailable = false
    private var deepLinkHandled: Boolean = false

    /**
     * Both pricing items use identifier 8, so either one opens PricingFragment through showScreen.
     */
    private val pricingItem = PrimaryDrawerItem()
        .withName(R.string.drawer_pricing)
        .withIdentifier(8)
        .withIcon(R.drawable.ic_pricing)
        .withIconTintingEnabled(true)

    /**
     * Same item with a red rounded SALE! badge, for when a discount is active.
     */
    private val discountPricingItem = PrimaryDrawerItem()
        .withName(R.string.drawer_pricing)
        .withIdentifier(8)
        .withIcon(R.drawable.ic_pricing)
        .withIconTintingEnabled(true)
        .withBadgeStyle(BadgeStyle().withTextColorRes(R.color.colorWhite).withColorRes(R.color.redAccent).withCornersDp(4))
        .withBadge("SALE!")

    /**
     * Identifier 24 opens the store through AppUtils.openPlayStore instead of showing a fragment;
     * tinting is off so the icon keeps its own colors.
     */
    private val mUpdateDrawerItem = PrimaryDrawerItem()
        .withName(R.string.drawer_update_available)
        .withIdentifier(24)
        .withIcon(R.drawable.ic_update_red_24dp)
        .withIconTintingEnabled(false)
}
