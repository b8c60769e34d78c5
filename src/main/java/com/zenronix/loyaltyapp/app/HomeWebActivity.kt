/*
 * Opens the home page inside BaseWebActivity with a loading indicator, no extra headers and its
 * own analytics screen name. Dagger injects the analytics tracker, and the tracker is flushed on
 * destroy.
 */
package com.zenronix.loyaltyapp.app

import android.os.Bundle
import com.zenronix.loyaltyapp.app.di.component.DaggerWebActivityComponent
import com.zenronix.loyaltyapp.app.di.ActivityModule
import javax.inject.Inject
import no.dravanor.loyaltyapp.components.web.BaseWebActivity

class HomeWebActivity : BaseWebActivity() {

    @Inject
    lateinit var analytics: AnalyticsTracker

    private val url = "https://webapp.example/home"


    private fun initComponent() {
        DaggerWebActivityComponent.builder()
            .activityWrapper((application as App).appComponent())
            .activityModule(ActivityModule(this))
            .build()
            .inject(this)
    }

    public override fun useLoadingIndicator() = true


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit analytics field is set before any
        // base-class setup. onDestroy reads that field and would throw if it had never been
        // assigned.
        initComponent()
        super.onCreate(savedInstanceState)
    }


    override fun onDestroy() {
        analytics.flush()
        super.onDestroy()
    }

    override fun getExtraHeaders(): MutableMap<String, String>? {
        return null
    }

    override fun getAnalyticsScreenName() = "hpa"

    override fun getUrl() = url
}
