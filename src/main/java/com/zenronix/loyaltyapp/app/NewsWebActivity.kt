/*
 * Opens a fixed page inside BaseWebActivity with a loading indicator, the base class's custom web
 * client, no extra headers and its own analytics screen name. Dagger injects the analytics
 * tracker, and the tracker is flushed on destroy.
 */
package com.zenronix.loyaltyapp.app

import android.os.Bundle
import com.zenronix.loyaltyapp.app.di.component.DaggerWebActivityComponent
import com.zenronix.loyaltyapp.app.di.ActivityModule
import javax.inject.Inject
import no.dravanor.loyaltyapp.components.web.BaseWebActivity

class NewsWebActivity : BaseWebActivity() {

    @Inject
    lateinit var analytics: AnalyticsTracker

    private val url = "https://www.mall.example/trender"

    private fun initComponent() {
        DaggerWebActivityComponent.builder()
            .activityWrapper((application as App).appComponent())
            .activityModule(ActivityModule(this))
            .build()
            .injectNewsWebActivity(this)
    }

    override fun useLoadingIndicator() = true

    override fun useCustomWebClient() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate so the lateinit analytics field is assigned before
        // base setup. onDestroy reads that field and would throw if it were unset.
        initComponent()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        analytics.flush()
        super.onDestroy()
    }

    override fun getExtraHeaders(): Nothing? {
        return null
    }

    override fun getAnalyticsScreenName() = "nws"

    override fun getUrl() = url
}
