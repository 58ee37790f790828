package com.talmetro.carv.redux

import com.talmetro.carv.AppTest
import com.talmetro.carv.redux.login.LoginStore
import com.talmetro.carv.redux.login.types.LoginEvents
import com.talmetro.carv.redux.login.types.LoginResults
import com.talmetro.carv.redux.ui.OpenUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LoginStoreTest : AppTest() {
    /**
     * Issue 6: an action dispatched to the LoginStore that Koin builds runs through its epics (register with the
     * engine, then the validation result) and its reducer (the field errors in the state); ClearErrors clears them.
     */
    @Test
    fun registerWithABadEmailIsAnsweredByTheEpicAndReducedIntoFieldErrors() {
        val store = koin<LoginStore>()
        val seen = store.actions.test()

        store.dispatch(LoginEvents.RegisterUser("not-an-email", "powder123", "Sam", "Skier"))
        seen.awaitCount(3)
        assertTrue(seen.values().contains(LoginResults.LoginLoading))
        assertTrue(seen.values().any { it is LoginResults.RegisterUserValidationError })
        assertEquals(listOf("Please enter a valid email address"), store.currentViewState().validationErrors.email)
        assertFalse(store.currentViewState().loading)

        store.dispatch(LoginEvents.ForgotPassword)
        seen.awaitCount(5)
        assertTrue(seen.values().any { it is OpenUrl })

        store.dispatch(LoginEvents.ClearErrors)
        assertEquals(emptyList<String>(), store.currentViewState().validationErrors.email)
        seen.dispose()
    }
}
