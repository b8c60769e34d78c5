/*
 * Opens a fixed page inside BaseWebActivity with a loading indicator, the base class's custom web
 * client, no extra headers and its own analytics screen name. The analytics tracker is injected
 * before the base onCreate runs and is flushed on destroy.
 */
package com.zenronix.loyaltyapp.app

import android.os.Bundle
import com.zenronix.loyaltyapp.app.di.component.DaggerWebActivityComponent
import com.zenronix.loyaltyapp.app.di.ActivityModule
import javax.inject.Inject
import no.dravanor.loyaltyapp.components.web.BaseWebActivity

class ShopsWebActivity : BaseWebActivity() {

    @Inject
    lateinit var analytics: AnalyticsTracker

    private val url = "https://www.mall.example/butikker"


    private fun initComponent() {
        DaggerWebActivityComponent.builder()
            .activityWrapper((application as App).appComponent())
            .activityModule(ActivityModule(this))
            .build()
            .injectShopsWebActivity(this)
    }

    override fun useLoadingIndicator() = true

    override fun useCustomWebClient() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so the lateinit analytics field is set before base setup.
        // onDestroy would throw if the field were never assigned.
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

    override fun getAnalyticsScreenName() = "shp"

    override fun getUrl() = url
}
