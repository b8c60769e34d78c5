/*
 * Hosts the rewards membership status screen. It builds its dependency graph, forwards lifecycle
 * events and taps to the presenter, and renders what the presenter pushes back through
 * RewardsStatusView. The presenter is attached in onCreate, asked for fresh status on every
 * onResume and detached in onDestroy. Accepting the terms dialog starts leaving the program, while
 * declining it only records analytics.
 */
package no.dravanor.loyaltyapp.components.rewards

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import javax.inject.Inject
import app.common.AppSettings
import app.ui.util.ToastUtils
import no.dravanor.loyaltyapp.components.rewards.di.RewardsComponentHolder
import no.dravanor.loyaltyapp.components.rewards.di2.RewardsComponent
import no.dravanor.loyaltyapp.components.rewards.di2.RewardsComponentImpl
import no.dravanor.loyaltyapp.components.rewards.di3.ActivityHolder
import no.dravanor.loyaltyapp.components.rewards.fragments.TermsDialogFragment
import no.dravanor.loyaltyapp.components.rewards.tools.DialogHelper
import no.dravanor.loyaltyapp.components.rewards.tools.display.ActivityInjector
import org.jetbrains.anko.internals.AnkoInternals

class RewardsStatusActivity : AppCompatActivity(),
    RewardsStatusView,
    TermsDialogFragment.TermsDialogListener {

    lateinit var component: RewardsComponent
    @Inject lateinit var rightOptionsMenuHandler: AppSettings
    @Inject lateinit var presenter: RewardsStatusPresenter

    // region - Lifecycle

    override fun attachBaseContext(newBase: Context) {
        // Every context this activity uses is wrapped by ViewPump, so view inflation can be
        // intercepted.
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.Companion.wrap(newBase))
    }

    /**
     * The launch intent is started only when this screen is the root of its task. finish() runs in
     * every case, so otherwise the user simply returns to the screen beneath, and the same happens
     * when the package has no launch intent.
     */
    override fun restartApp() {
        if (this.isTaskRoot) {
            val intent = packageManager.getLaunchIntentForPackage(packageName)
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                startActivity(intent)
            }
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is built and injected before super.onCreate, so the presenter and menu
        // handler exist before anything later in this method uses them.
        initComponent()
        super.onCreate(savedInstanceState)
        ActivityInjector.inject(this)

        setContentView(RewardsLayouts.activity_rewards_status)

        setSupportActionBar(findViewById<View>(DrawableIds.toolbar) as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        presenter.attachView(this)

        bindClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so status is reloaded each time and not only on
        // first open.
        presenter.refreshStatus()
    }

    override fun onDestroy() {
        // Detaching first sends late interactor callbacks to a null view rather than to a
        // destroyed activity.
        presenter.detachView()
        super.onDestroy()
    }

    private fun initComponent() {
        // The parent graph comes from the application-wide holder, and ActivityHolder supplies
        // this activity to it.
        component = RewardsComponentImpl.builder()
            .parentComponent(RewardsComponentHolder.INSTANCE.getComponent(application))
            .activityModule(ActivityHolder(this))
            .build()

        component.inject(this)
    }

    // endregion - Lifecycle

    // region - User Interaction

    private val viewCache = mutableMapOf<Int, View>()

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findCachedView(id: Int): T? {
        // Found views are cached by id. A missing view returns null from the function itself, so
        // nothing is stored and the next call searches again. The as? cast gives null if the
        // cached view is not a T.
        return viewCache.getOrPut(id) {
            findViewById<T>(id) ?: return null
        } as? T
    }

    private fun bindClickListeners() {
        // The error panel doubles as a retry button.
        findCachedView<LinearLayout>(DrawableIds.rewards_status_error)?.setOnClickListener {
            presenter.refreshStatus()
        }

        findCachedView<TextView>(DrawableIds.rewards_status_leave_program)?.setOnClickListener {
            presenter.showInfo()
        }

        // Finishing here keeps Back from returning to the status screen.
        findCachedView<TextView>(DrawableIds.rewards_status_open_rewards)?.setOnClickListener {
            startActivity(AnkoInternals.createIntent(this, RewardsActivity::class.java, arrayOf()))
            finish()
        }
    }

    /**
     * Exactly one panel is visible per state. For ERROR, only the error panel shows and the
     * loading, membership and not-a-member panels are gone.
     */
    override fun showState(state: MembershipState) {
        findCachedView<LinearLayout>(DrawableIds.rewards_status_loading)?.visibility = if (state == MembershipState.LOADING) View.VISIBLE else View.GONE
        findCachedView<LinearLayout>(DrawableIds.rewards_status_error)?.visibility = if (state == MembershipState.ERROR) View.VISIBLE else View.GONE
        findCachedView<FrameLayout>(DrawableIds.rewards_status_membership)?.visibility = if (state == MembershipState.MEMBERSHIP) View.VISIBLE else View.GONE
        findCachedView<FrameLayout>(DrawableIds.rewards_status_not_a_member)?.visibility = if (state == MembershipState.NOT_A_MEMBER) View.VISIBLE else View.GONE
    }

    override fun showError() {
        ToastUtils.showToastRes(this, RewardStrings.rewards_leave_program_error, Toast.LENGTH_LONG)
    }

    override fun onAccept() {
        presenter.leaveProgram()
    }

    override fun onDecline() {
        presenter.trackScreenView()
    }

    override fun showOptOutDialog() {
        DialogHelper.INSTANCE.showOptOutDialog(this)
    }

    override fun showLeaveSuccess() {
        ToastUtils.showToastRes(this, RewardStrings.rewards_leave_program_success, Toast.LENGTH_LONG)
    }

    override fun showTokenExpired() {
        ToastUtils.showToastRes(this, RewardStrings.rewards_session_expired, Toast.LENGTH_LONG)
    }

    // endregion - User Interaction
    //region Menu

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return rightOptionsMenuHandler.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            // The shared menu handler sees every item first, and Up closes the screen only when
            // the handler returns false.
            rightOptionsMenuHandler.onOptionsItemSelected(item, this)
            -> true
            item.itemId == android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    //endregion

}
