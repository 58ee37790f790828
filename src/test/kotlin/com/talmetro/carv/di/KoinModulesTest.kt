/*
 * Resolves every definition in every Koin scope definition after sign-up and asserts that there
 * are five scope definitions. The root scope is used as it is; other scopes are opened by their
 * qualifier name, with the session scope opened under the id "userSession". paramsFor supplies
 * constructor parameters keyed by each definition's simple class name, and every other definition
 * gets none.
 */
package com.talmetro.carv.di

import com.talmetro.carv.AppTest
import com.talmetro.carv.proto.data.FreeskiLiveCard
import com.talmetro.carv.proto.data.MetricType
import com.talmetro.carv.proto.data.Resort
import com.talmetro.carv.proto.data.Skill
import com.talmetro.carv.proto.ui.Berp
import com.talmetro.carv.proto.ui.TrainingEntry
import com.talmetro.carv.rust.Formatter
import com.talmetro.carv.ui.main.activity.berp.BerpAnalysisFragment
import com.talmetro.carv.ui.main.activity.metric_detail.MetricDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

class KoinModulesTest : AppTest() {
    /** Every definition of the five modules the app starts resolves, the session scope's once a user is logged in. */
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionResolves() {
        signUp()
        // GlobalContext returns the Koin instance that the app started.
        val koin = GlobalContext.get()
        // what the screens pass to the definitions that take parameters
        fun paramsFor(type: String) = when (type) {
            "SteppedViewModel" -> parametersOf(2)
            "MetricDetailViewModel" ->
                parametersOf(MetricType.START_OF_TURN, MetricDetailFragment.Config(), koin.get<Formatter>())
            "BerpAnalysisViewModel" -> parametersOf(Berp(), Skill.EDGING, BerpAnalysisFragment.Config())
            "TipFragmentViewModel" -> parametersOf(FreeskiLiveCard())
            "TrainingPackViewModel" -> parametersOf(TrainingEntry())
            "PisteManager" -> parametersOf(Resort())
            else -> parametersOf()
        }
        // getOrCreateScope returns the scope already open under an id, so an open session scope is
        // reused rather than duplicated.
        koin.scopeRegistry.scopeDefinitions.values.forEach { scopeDefinition ->
            val scope = if (scopeDefinition.isRoot) koin.scopeRegistry.rootScope
            else koin.getOrCreateScope(if (scopeDefinition.qualifier.value == "session") "userSession" else scopeDefinition.qualifier.value, scopeDefinition.qualifier)
            scopeDefinition.definitions.forEach { definition ->
                assertNotNull(definition.toString(), scope.get<Any>(definition.primaryType, definition.qualifier) { paramsFor(definition.primaryType.simpleName!!) })
            }
        }
        // the root scope, the session's and the three search screens'
        assertEquals(5, koin.scopeRegistry.scopeDefinitions.size)
    }
}
