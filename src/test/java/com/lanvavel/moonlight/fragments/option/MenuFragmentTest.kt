/*
 * Robolectric tests of the menu fragment that both activities show as their first fragment. One
 * walks from login into a session and checks which buttons, pub reward fragments and point texts
 * appear. The other checks that scrolling stops the scroll hint for five seconds. menu() flattens
 * the menu's state into one list, so each check is one assertEquals.
 */
package com.lanvavel.moonlight.fragments.option

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lanvavel.moonlight.BuildConfig
import com.lanvavel.moonlight.R.id.*
import com.lanvavel.moonlight.activities.*
import com.lanvavel.moonlight.models.entities.*
import com.lanvavel.moonlight.services.firebase.RemoteConfigService
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.koin.core.context.*
import org.robolectric.*
import org.robolectric.Robolectric.buildActivity
import org.robolectric.annotation.Config
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class MenuFragmentTest {
    // Each test's Application calls startKoin, which fails while an earlier Koin context is still
    // running, so Koin is stopped after every test.
    @After
    fun tearDown() = stopKoin()

    @Test
    fun loginOpensTheSessionMenu() {
        // FirebaseRemoteConfig.getBoolean reads the system property named by the key, so this
        // makes the flag true before fetch().
        System.setProperty("ad_reward_enabled", "true")
        RemoteConfigService.fetch()
        val login = buildActivity(LoginActivity::class.java).setup().get()
        // Before login only the language button is visible, there is no pub reward fragment, the
        // journal is disabled and the panel keeps its default 0 + 0.
        assertEquals(listOf(true) + List(6) { false } + 0 + false + "0 + 0 action points", login.menu())
        assertEquals(BuildConfig.VERSION_NAME, login.requireViewById<TextView>(version_name).text)
        login.requireViewById<View>(login_button).performClick()
        // Starts MainActivity with the very intent LoginActivity launched.
        val main = buildActivity(MainActivity::class.java, Shadows.shadowOf(login).nextStartedActivity).setup()
        // With a session, language hides, the other six views show and one pub reward fragment
        // appears.
        val sessionMenu = listOf(false) + List(6) { true } + 1
        // The login session's story is not started and its wallet holds 10 and 2.
        assertEquals(sessionMenu + false + "10 + 2 action points", main.get().menu())
        // postValue delivers the new session only once the main looper runs, hence the idle call.
        GlobalContext.get().get<PlayerData>().session = Session(User(Player(Wallet(3, 1))), storyStarted = true)
        ShadowLooper.idleMainLooper()
        // After pause and resume the menu shows the new wallet and an enabled journal.
        assertEquals(sessionMenu + true + "3 + 1 action points", main.pause().resume().get().menu())
    }

    @Test
    @Config(qualifiers = "h200dp")
    fun scrollStopsTheHintForFiveSeconds() {
        // Paused, frame callbacks run only as the looper clock advances, so the idle calls below
        // control timing.
        ShadowChoreographer.setPaused(true)
        val main = buildActivity(MainActivity::class.java).setup()
        val menu = main.get().supportFragmentManager.fragments[0]
        // A non-null private scrollAnimation field is read as the hint running.
        val hint = MenuFragment::class.java.getDeclaredField("scrollAnimation").apply { isAccessible = true }
        // Advances the looper clock by ms, runs what is due, then checks the field.
        fun runningAfter(ms: Long) = ShadowLooper.idleMainLooper(ms).let { hint.get(menu) != null }
        runningAfter(100) // attaches the menu; the next frame runs what it posted
        assertTrue(runningAfter(100))
        main.get().requireViewById<View>(option_scrollview).scrollBy(0, 1)
        // A scroll stops the hint at once; five seconds later it runs again.
        assertEquals(listOf(false, true), listOf(runningAfter(0), runningAfter(5000)))
        main.pause().stop()
        // Once the activity is stopped, the hint stays off even after five seconds.
        assertFalse(runningAfter(5000))
    }

    // Gives the visibility of seven views, then the count of child fragments in pub_reward_layout,
    // the journal's enabled flag and the panel text.
    private fun FragmentActivity.menu() = listOf(language_button, journal_button, bank_button, profile_button,
        support_button, disconnect_button, action_point_panel).map { requireViewById<View>(it).visibility == View.VISIBLE } +
        supportFragmentManager.fragments[0].childFragmentManager.fragments.count { it.id == pub_reward_layout } +
        requireViewById<View>(journal_button).isEnabled + requireViewById<TextView>(action_point_panel).text.toString()
}
