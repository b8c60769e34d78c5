@file:JvmName("AchievementChartExtensions")

package no.dravanor.loyaltyapp.components.rewards.tools.display

import com.github.mikephil.charting.charts.BarChart
import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementByMonthRRO

// The overview screen calls the chart helpers of AchievementChartKt as extensions of the chart.

fun BarChart.populateAchievementChart(achievementsData: List<AchievementByMonthRRO>) =
    AchievementChartKt.populateAchievementChart(this, achievementsData)

fun BarChart.styleAchievementChart(achievementsData: List<AchievementByMonthRRO>) =
    AchievementChartKt.styleAchievementChart(this, achievementsData)
