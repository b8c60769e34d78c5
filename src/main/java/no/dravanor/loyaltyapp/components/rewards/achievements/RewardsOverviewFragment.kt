/*
 * Shows a rewards overview screen with the point total, level progress, three achievement tiles, a
 * monthly bar chart and a step-by-step tutorial of tooltips and shades. An injected
 * AchievementsPresenter drives the screen through the AchievementsView methods, while clicks and
 * navigation are passed to the host activity, which must be a RewardsActivity. Injection happens
 * in onAttach, before any other lifecycle callback. onViewCreated wires the clicks, applies the
 * config and then attaches the presenter. onResume refreshes the data and onDestroyView detaches
 * the presenter.
 */
package no.dravanor.loyaltyapp.components.rewards.achievements

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.github.library.bubbleview.BubbleLinearLayout
import com.github.mikephil.charting.charts.BarChart
import java.util.Locale
import javax.inject.Inject
import no.dravanor.loyaltyapp.components.rewards.R
import no.dravanor.loyaltyapp.components.rewards.RewardsActivity
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig
import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementByMonthRRO
import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementByTypeRRO
import no.dravanor.loyaltyapp.components.rewards.di.RewardsComponentHolder
import no.dravanor.loyaltyapp.components.rewards.di2.RewardsComponent2
import no.dravanor.loyaltyapp.components.rewards.di2.RewardsComponentImpl
import no.dravanor.loyaltyapp.components.rewards.di3.ActivityHolder
import no.dravanor.loyaltyapp.components.rewards.tools.LevelDisplayMode
import no.dravanor.loyaltyapp.components.rewards.tools.PageIndex
import no.dravanor.loyaltyapp.components.rewards.tools.customViews.ProgressView
import no.dravanor.loyaltyapp.components.rewards.tools.display.animateProgressTo
import no.dravanor.loyaltyapp.components.rewards.tools.display.RewardThemeKt.getTypeColor
import no.dravanor.loyaltyapp.components.rewards.tools.display.RewardThemeKt.getTypeLabel
import no.dravanor.loyaltyapp.components.rewards.tools.display.RewardDisplayKt.getTypeLabelRes
import no.dravanor.loyaltyapp.components.rewards.tools.display.populateAchievementChart
import no.dravanor.loyaltyapp.components.rewards.tools.display.setRoundedBackgroundColor
import no.dravanor.loyaltyapp.components.rewards.tools.display.styleAchievementChart

class RewardsOverviewFragment : Fragment(), AchievementsView {

    @Inject
    lateinit var presenter: AchievementsPresenter

    /**
     * Set by injectComponent on every attach, and read only after that point.
     */
    lateinit var component: RewardsComponent2

    @Inject
    lateinit var config: RewardsConfig

    /**
     * Builds the component from the application-wide rewards component and an ActivityHolder
     * wrapping the current activity, then injects presenter and config into this fragment.
     */
    private fun injectComponent() {
        component = RewardsComponentImpl
            .builder()
            .setActivityModule(RewardsComponentHolder.INSTANCE.getComponent(requireActivity().application))
            .setRewardsModule(ActivityHolder(requireActivity()))
            .build()
        component.inject(this)
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so presenter and config are filled before onCreateView,
        // onViewCreated or onResume can use them.
        injectComponent()
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_rewards_overview, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Most view methods here call requireView(), which throws once the view is gone, so the
        // presenter is detached as soon as the view is destroyed.
        presenter.detach()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onViewCreated has attached the
        // presenter.
        presenter.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The overlay gets its own listener so that taps on it are consumed and do not reach the
        // views beneath it while the tutorial shows.
        requireView().findViewById<View>(R.id.rewardsTutorialOverlay).setOnClickListener {
            // Just to catch click on body not proceeding to underlying view
        }
        requireView().findViewById<ImageView>(R.id.rewardsInfoButton).setOnClickListener {
            presenter.onInfoClicked()
        }
        requireView().findViewById<TextView>(R.id.rewardsTermsButton).setOnClickListener {
            openTerms()
        }
        requireView().findViewById<LinearLayout>(R.id.rewardsCardButton).setOnClickListener {
            openCardDetails()
        }
        requireView().findViewById<TextView>(R.id.rewardsPointsHistoryButton).setOnClickListener {
            openPointsHistory()
        }
        requireView().findViewById<TextView>(R.id.rewardsDetailsButton).setOnClickListener {
            openRewardsDetails()
        }
        requireView().findViewById<LinearLayout>(R.id.rewardsDetailsLayout).setOnClickListener {
            openRewardsDetails()
        }

        // The tooltips form a chain: the first moves the presenter to SECOND, the second to THIRD,
        // and the third ends the tutorial through showThirdStepNotAchieved.
        requireView().findViewById<BubbleLinearLayout>(R.id.rewardsTooltip1).setOnClickListener {
            presenter.showStepState(PageIndex.SECOND)
        }

        requireView().findViewById<BubbleLinearLayout>(R.id.rewardsTooltip2).setOnClickListener {
            presenter.showStepState(PageIndex.THIRD)
        }

        requireView().findViewById<BubbleLinearLayout>(R.id.rewardsTooltip3).setOnClickListener {
            showThirdStepNotAchieved()
        }

        // Without levels, the remaining-points text uses INVISIBLE rather than GONE, so it still
        // takes up its space in the layout.
        if (config.levelTypeConfig == LevelDisplayMode.WITH_LEVELS) {
            requireView().findViewById<TextView>(R.id.rewardsCurrentLevel).visibility  = View.VISIBLE
            requireView().findViewById<TextView>(R.id.rewardsNextLevel).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.rewardsRemainingPoints).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.rewardsCurrentLevel).visibility  = View.GONE
            requireView().findViewById<TextView>(R.id.rewardsNextLevel).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.rewardsRemainingPoints).visibility = View.INVISIBLE
        }

        // The card button is only ever shown here, never hidden, so when cardDetails is null it
        // keeps the visibility set in the layout.
        if (config.cardDetails != null) {
            requireView().findViewById<LinearLayout>(R.id.rewardsCardButton).visibility = View.VISIBLE
        }
        // Attached last, so any callback the presenter makes finds the listeners and the
        // config-based visibility already in place.
        presenter.attach(this)
    }

    /**
     * Each tooltip is visible only on its own step. Each shade is hidden on index 0 and on one
     * more step index. For a step with index 2, for example, the shades hidden on the third and
     * first steps stay visible and only the one hidden on the second step goes.
     */
    override fun showStep(step: PageIndex) {
        requireView().findViewById<BubbleLinearLayout>(R.id.rewardsTooltip1).visibility = if (step == PageIndex.FIRST) View.VISIBLE else View.GONE
        requireView().findViewById<BubbleLinearLayout>(R.id.rewardsTooltip2).visibility = if (step == PageIndex.SECOND) View.VISIBLE else View.GONE
        requireView().findViewById<BubbleLinearLayout>(R.id.rewardsTooltip3).visibility = if (step == PageIndex.THIRD) View.VISIBLE else View.GONE

        requireView().findViewById<View>(R.id.rewardsShadeHiddenOnThirdStep).visibility = if (listOf(0,3).contains(step.index)) View.GONE else View.VISIBLE
        requireView().findViewById<View>(R.id.rewardsShadeHiddenOnFirstStep).visibility = if (listOf(0,1).contains(step.index)) View.GONE else View.VISIBLE
        requireView().findViewById<View>(R.id.rewardsStepShadeStart).visibility = if (step == PageIndex.ZERO) View.GONE else View.VISIBLE

        requireView().findViewById<View>(R.id.rewardsShadeHiddenOnSecondStep).visibility = if (listOf(0,2).contains(step.index)) View.GONE else View.VISIBLE
        requireView().findViewById<View>(R.id.rewardsStepShadeEnd).visibility = if (step == PageIndex.ZERO) View.GONE else View.VISIBLE

        // ZERO means no tutorial step is active, so both the fragment overlay and the activity
        // overlay are removed.
        if (step == PageIndex.ZERO) {
            requireView().findViewById<View>(R.id.rewardsTutorialOverlay).visibility = View.GONE
            (activity as RewardsActivity).hideTutorialOverlay()
        } else {
            requireView().findViewById<View>(R.id.rewardsTutorialOverlay).visibility = View.VISIBLE
            (activity as RewardsActivity).showTutorialOverlay()
        }
    }

    private fun bindAchievementTile(
        achievement: AchievementByTypeRRO,
        tile: LinearLayout,
        icon: ImageView,
        title: TextView,
        points: TextView
    ) {
        // The icon and the tile background are both looked up from the achievement's type. The
        // points text is the raw total with a "p" suffix, so 120 becomes "120p".
        icon.setImageResource(getTypeColor(requireContext(), achievement.type))
        title.text = getTypeLabel(requireContext(), achievement.rule_name, achievement.type)
        points.text = "${achievement.total_amount_earned}p"
        tile.setRoundedBackgroundColor(getTypeLabelRes(achievement))
    }

    fun openTerms() {
        (activity as RewardsActivity).openTerms()
    }

    fun openPointsHistory() {
        (activity as RewardsActivity).openPointsHistory()
    }

    /**
     * Passes config.cardDetails as it is. The button leading here is made visible only when that
     * value is non-null.
     */
    fun openCardDetails() {
        (activity as RewardsActivity).openCardDetails(config.cardDetails)
    }

    fun openRewardsDetails() {
        (activity as RewardsActivity).openRewardsDetails()
    }

    override fun showInfo() {
        (activity as RewardsActivity).showInfoWindow()
    }

    override fun showLevelProgress(
        points: Int,
        currentLevel: String,
        nextLevel: String
    ) {
        // The remaining-points and level strings are format templates filled through Kotlin's
        // format, which uses the default locale.
        requireView().findViewById<TextView>(R.id.rewardsRemainingPoints).text = getString(R.string.rewards_overview_remaining_points).format(points)
        requireView().findViewById<TextView>(R.id.rewardsCurrentLevel).text = getString(R.string.rewards_overview_level).format(currentLevel)
        // The next level is made visible again because showLevel hides it. The remaining-points
        // text is made visible too, whatever level mode onViewCreated set up.
        requireView().findViewById<TextView>(R.id.rewardsNextLevel).apply {
            text = getString(R.string.rewards_overview_level).format(nextLevel)
            visibility = View.VISIBLE
        }
        requireView().findViewById<TextView>(R.id.rewardsRemainingPoints).visibility = View.VISIBLE
    }

    /**
     * Used at the top level: the remaining-points text is replaced by the max-level string and the
     * next-level text is hidden.
     */
    override fun showLevel(currentLevel: String) {
        requireView().findViewById<TextView>(R.id.rewardsCurrentLevel).text = getString(R.string.rewards_overview_level).format(currentLevel)
        requireView().findViewById<TextView>(R.id.rewardsRemainingPoints).text = getString(R.string.rewards_overview_max_level)
        requireView().findViewById<TextView>(R.id.rewardsNextLevel).visibility = View.GONE
    }

    override fun showPoints(
        start: Int,
        end: Int
    ) {
        // animateProgressTo takes the target value first and the starting value second, so the
        // number counts from start up to end.
        requireView().findViewById<TextView>(R.id.rewardsPoints).animateProgressTo(end, start)
    }

    /**
     * Reads exactly indices 0 to 2, so a list with fewer than three items throws
     * IndexOutOfBoundsException, and any items after the third are ignored.
     */
    override fun showAchievementsByRule(achievementsData: List<AchievementByTypeRRO>) {
        bindAchievementTile(
            achievementsData[0],
            requireView().findViewById(R.id.rewardsOverviewAchievementsTile1),
            requireView().findViewById(R.id.rewardsOverviewAchievementsTile1Icon),
            requireView().findViewById(R.id.rewardsOverviewAchievementsTile1Description),
            requireView().findViewById(R.id.rewardsOverviewAchievementsTile1Points)
        )

        bindAchievementTile(
            achievementsData[1],
            requireView().findViewById(R.id.rewardsOverviewAchievementsTile2),
            requireView().findViewById(R.id.rewardsOverviewAchievementsTile2Icon),
            requireView().findViewById(R.id.rewardsOverviewAchievementsTile2Description),
            requireView().findViewById(R.id.rewardsOverviewAchievementsTile2Points)
        )

        bindAchievementTile(
            achievementsData[2],
            requireView().findViewById(R.id.rewardsOverviewAchievementsTile3),
            requireView().findViewById(R.id.rewardsOverviewAchievementsTile3Icon),
            requireView().findViewById(R.id.rewardsOverviewAchievementsTile3Description),
            requireView().findViewById(R.id.rewardsOverviewAchievementsTile3Points)
        )
    }

    override fun showLevelRange(start: Int, end: Int) {
        // Uses the same target-then-start argument order as showPoints, but on the progress bar.
        requireView().findViewById<ProgressView>(R.id.rewardsProgress).animateProgressTo(end, start)
    }

    override fun showPointsEarned(points: Int) {
        // The third tooltip's text gets the earned points through an explicit default-locale
        // format.
        requireView().findViewById<TextView>(R.id.rewardsTooltip3Info).text = String.format(Locale.getDefault(), getString(R.string.rewards_tooltip_3_info), points)
    }

    override fun showProgress(progress: Int, points: Int) {
        // The one-argument overload is used here, with no explicit starting value.
        requireView().findViewById<ProgressView>(R.id.rewardsProgress).animateProgressTo(progress)
        requireView().findViewById<TextView>(R.id.rewardsPoints).animateProgressTo(points)
    }

    override fun showRewardMissing() {
        requireView().findViewById<TextView>(R.id.rewardsMissingRewardText).setText(R.string.rewards_reward_missing)
    }

    override fun showMonthlyAchievements(achievementsData: List<AchievementByMonthRRO>) {
        // The chart is styled from the data first and then filled with the same list.
        requireView().findViewById<BarChart>(R.id.rewardsOverviewMonthlyChart).styleAchievementChart(achievementsData)
        requireView().findViewById<BarChart>(R.id.rewardsOverviewMonthlyChart).populateAchievementChart(achievementsData)
    }

    /**
     * Also called when the third tooltip is tapped. It asks the presenter to refresh progress and
     * then tells the activity to finish the tutorial.
     */
    override fun showThirdStepNotAchieved() {
        presenter.refreshProgress()
        (activity as RewardsActivity).finishTutorial()
    }

    /**
     * Membership and maximum-points state are only forwarded to the activity. This fragment
     * changes none of its own views for them.
     */
    override fun showMembershipStatus(isMember: Boolean) {
        (activity as RewardsActivity).setMembershipStatus(isMember)
    }

    override fun showMaximumPointsReached() {
        (activity as RewardsActivity).onMaximumPointsReached()
    }

}
