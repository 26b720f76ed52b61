/*
 * Runs a four-page onboarding pager in which the background color, the top circle icon and the
 * skip button follow the user's swipes. initUi fills per-page arrays of colors, circle views,
 * images and FlipAnimationListeners, builds the four fragments, then attaches a page-change
 * listener. onPageScrolled blends the background between neighbouring colors and drives a
 * ValueAnimator that is never started here, only positioned by setting its play time. moveToPage
 * swaps which listener that animator feeds. onPageSelected recolors the button and indicator, and
 * a button tap logs whether the last page was reached before finishing.
 */
package tv.talnetra.b2c.activity

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import javax.inject.Inject
import tv.talnetra.b2c.TalneTraApp
import tv.talnetra.b2c.adapter.TabPagerAdapter
import tv.talnetra.b2c.auth.R
import tv.talnetra.b2c.base.BaseActivity
import tv.talnetra.b2c.databinding.OnboardingPagerBinding
import tv.talnetra.b2c.fragment.IntroFragment
import tv.talnetra.b2c.model.IntroFragmentData
import tv.talnetra.b2c.util.AnalyticsUtil
import tv.talnetra.b2c.util.FlipAnimationListener

class IntroTabActivity : BaseActivity() {

	lateinit var binding: OnboardingPagerBinding

	@Inject lateinit var analytics: AnalyticsUtil

	private var currentPage = 0

	private var backgroundColors: Array<Int> = arrayOf()

	private var selectedColors: Array<Int> = arrayOf()

	private var unselectedColors: Array<Int> = arrayOf()

	private var flipAnimator = ValueAnimator.ofFloat(0f, 1f)

	private var circleAnimators = mutableListOf<FlipAnimationListener>()

	private var circleViews = mutableListOf<View>()

	private var circleImages = mutableListOf<ImageView>()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = DataBindingUtil.setContentView(this, R.layout.activity_intro)

		val app = application as TalneTraApp
		// Injection happens before initUi, and analytics is only read later, when the button is
		// tapped.
		app.appComponent.inject(this)

		initUi()
	}

	private fun tintBackground(view: View, color: Int) {
		// mutate() gives this view its own drawable state, so recoloring does not spread to other
		// views that share the same background resource. Backgrounds that are not a
		// GradientDrawable are left unchanged.
		val background = view.background?.mutate()
		if (background is GradientDrawable) {
			com.orhanobut.logger.Logger.d("Changing color")
			background.setColor(color)
		}
	}

	private fun applyStrokeColor(view: ImageView, color: Int) {
		// Works on the image's drawable, not its background, and changes only the outline, at the
		// circle_stroke_width dimension; other drawable types are skipped.
		val background = view.drawable?.mutate()
		if (background is GradientDrawable) {
			com.orhanobut.logger.Logger.d("Changing color")
			background.setStroke(resources.getDimensionPixelSize(R.dimen.circle_stroke_width), color)
		}
	}

	private fun showCircle(index: Int) {
		// Exactly one circle stays visible afterwards; index must be below circleViews.size (four)
		// or the lookup throws.
		circleViews.forEach { it.visibility = View.GONE }
		circleViews[index].visibility = View.VISIBLE
	}

	private fun moveToPage(page: Int) {
		// Acts only when the page changes and has an entry in circleAnimators, which holds three
		// listeners, so page 3 is ignored. Update listeners are replaced rather than added, so
		// only one flip pair reacts to play-time changes.
		if ((currentPage != page) && (page < circleAnimators.size)) {
			showCircle(page)
			flipAnimator.removeAllUpdateListeners()
			flipAnimator.addUpdateListener(circleAnimators[page])
			// Forward flips start from the beginning, backward flips from the end
			if (page > currentPage) {
				com.orhanobut.logger.Logger.d("Going forward")
				flipAnimator.currentPlayTime = 0
			} else {
				// 10000 equals the animator duration, so the flip starts at its end state; e.g.
				// scrolling back from page 2 to page 1 shows the second pair fully flipped, then
				// the falling offset winds it down.
				flipAnimator.currentPlayTime = 10000L
				com.orhanobut.logger.Logger.d("Going back")
			}
			currentPage = page
		}
	}

	private fun initUi() {
		// Context.getColor(int) and the light status bar flag need API 23, so older devices keep
		// the default status bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
			window.statusBarColor = getColor(R.color.colorWhite)
		}

		// Listener i flips circle i into circle i+1, and its list index matches the page position
		// that moveToPage receives.
		circleAnimators.add(FlipAnimationListener(binding.containerTopCircleIcon, binding.containerTopCircleIcon2))
		circleAnimators.add(FlipAnimationListener(binding.containerTopCircleIcon2, binding.containerTopCircleIcon3))
		circleAnimators.add(FlipAnimationListener(binding.containerTopCircleIcon3, binding.containerTopCircleIcon4))

		circleViews.add(binding.containerTopCircleIcon)
		circleViews.add(binding.containerTopCircleIcon2)
		circleViews.add(binding.containerTopCircleIcon3)
		circleViews.add(binding.containerTopCircleIcon4)

		circleImages.add(binding.circleImage1)
		circleImages.add(binding.circleImage2)
		circleImages.add(binding.circleImage3)
		circleImages.add(binding.circleImage4)

		// Starting listener for page 0. It is a separate instance from circleAnimators[0] and is
		// dropped the first time moveToPage changes page. With a 10000 ms duration, the play time
		// in ms is positionOffset times 10000.
		flipAnimator.addUpdateListener(FlipAnimationListener(binding.containerTopCircleIcon, binding.containerTopCircleIcon2))
		flipAnimator.duration = 10000

		// These three arrays are indexed by page position and need one entry per adapter page,
		// because onPageSelected reads them without bounds checks.
		backgroundColors = arrayOf(
				ContextCompat.getColor(this, R.color.introPink1),
				ContextCompat.getColor(this, R.color.introBlue1),
				ContextCompat.getColor(this, R.color.introGreen1),
				ContextCompat.getColor(this, R.color.introViolet1)
		)

		selectedColors = arrayOf(
				ContextCompat.getColor(this, R.color.introPink2),
				ContextCompat.getColor(this, R.color.introBlue2),
				ContextCompat.getColor(this, R.color.introGreen2),
				ContextCompat.getColor(this, R.color.introViolet2)
		)

		unselectedColors = arrayOf(
				ContextCompat.getColor(this, R.color.introPink3),
				ContextCompat.getColor(this, R.color.introBlue3),
				ContextCompat.getColor(this, R.color.introGreen3),
				ContextCompat.getColor(this, R.color.introViolet3)
		)

		// Each circle outline starts in its own page's background color.
		circleImages.forEachIndexed { index, imageView ->
			applyStrokeColor(imageView, backgroundColors[index])
		}

		com.orhanobut.logger.Logger.d("Intro tab init")

		val evaluator = ArgbEvaluator()

		val adapter = TabPagerAdapter(supportFragmentManager)

		adapter.addFragment(IntroFragment.newInstance(IntroFragmentData(
				getString(R.string.intro_first_title),
				getString(R.string.intro_first_description),
				R.color.introPink2,
				false
		)), "first")

		adapter.addFragment(IntroFragment.newInstance(IntroFragmentData(
				getString(R.string.intro_second_title),
				getString(R.string.intro_second_description),
				R.color.introBlue2,
				false
		)), "second")

		adapter.addFragment(IntroFragment.newInstance(IntroFragmentData(
				getString(R.string.intro_third_title),
				getString(R.string.intro_third_description),
				R.color.introGreen1,
				false
		)), "third")

		adapter.addFragment(IntroFragment.newInstance(IntroFragmentData(
				getString(R.string.intro_last_title),
				getString(R.string.intro_last_description),
				R.color.introViolet1,
				true
		)), "last")

		binding.viewpager.adapter = adapter
		binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
			override fun onPageScrollStateChanged(state: Int) {

			}

			override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
				// Blend the background between neighbouring pages and drive the flip animation
				if ((position < adapter.count - 1) && position < backgroundColors.size - 1) {
					val color = evaluator.evaluate(positionOffset, backgroundColors[position], backgroundColors[position + 1]) as Int
					tintBackground(binding.rootView, color)
					val time = (positionOffset * 10000L).toLong()
					flipAnimator.currentPlayTime = time
					// moveToPage runs after the play time is set, so on the frame where the page
					// changes, its reset to 0 or 10000 overrides the computed time.
					moveToPage(position)
				} else {
					// On the last page the third flip pair is used (index circleAnimators.size - 1
					// = 2) and the background is held at the last color.
					moveToPage(circleAnimators.size - 1)
					tintBackground(binding.rootView, backgroundColors[backgroundColors.size - 1])
				}

			}

			override fun onPageSelected(position: Int) {
				com.orhanobut.logger.Logger.d("Page selected")

				binding.btnSkip.setTextColor(selectedColors[position])
				binding.pageIndicatorView.setSelectedColor(selectedColors[position])
				binding.pageIndicatorView.setUnselectedColor(unselectedColors[position])

				// On the last page the skip button becomes a start button; the same click handler
				// runs either way.
				binding.btnSkip.text = getString(if (position == adapter.count - 1)
					R.string.intro_button_start else R.string.intro_button_skip)
			}
		})

		setupSkipButton()
	}

	private fun setupSkipButton() {
		binding.btnSkip.setOnClickListener {
			trackCompletion()
			finish()
		}
	}

	/**
	 * The event is logged on every button tap. The literal 3 must follow the adapter's page count
	 * if pages are added or removed.
	 */
	private fun trackCompletion() {
		// Page index 3 is the last intro page
		analytics.logEvent(if (binding.viewpager.currentItem == 3) {
			com.orhanobut.logger.Logger.d("last page, intro completed")
			"intro_completed"
		} else {
			"intro_skipped"
		})
	}

	companion object {

	}
}
