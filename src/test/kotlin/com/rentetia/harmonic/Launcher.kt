/*
 * Uses a Robolectric test as a headless runner for the app. It launches from the launcher intent
 * and applies the scripted steps one by one. After the start and after each step it lets the main
 * looper settle, prints the visible texts and writes a numbered PNG. Other activities of this app
 * that MainActivity starts are hosted by hand while MainActivity waits at CREATED, and are torn
 * down when they finish. A showing dialog takes precedence for taps and is drawn over the
 * screenshot.
 */
package com.rentetia.harmonic

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/**
 * The start, not a test: runs the real application and MainActivity in Robolectric from the launcher
 * intent, prints the texts on screen and saves a screenshot under target/screens after the start and
 * after each step, and the text of a new toast. Steps (system property launcher.steps, separated by '|'): a text
 * or content description to tap, "back", "scroll" (a slow swipe up by half the screen), or "restart" (a new start with the stored data kept).
 * Run by start.sh; kept out of the normal test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    /**
     * An empty rule launches nothing; the activity comes from ActivityScenario, and the rule only
     * queries what is composed.
     */
    @get:Rule val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Scenario of the launcher activity, replaced on each restart.
     */
    private lateinit var main: ActivityScenario<Activity>
    /**
     * Controller of the activity of this app currently on top of MainActivity, or null when there
     * is none.
     */
    private var other: ActivityController<out Activity>? = null
    /**
     * Numbers the screenshots in order.
     */
    private var shot = 0
    /**
     * The toast already printed, so each toast is printed only once.
     */
    private var toast: Toast? = null

    @Test
    fun run() {
        // Sends Log output, including the screenshot paths, to standard output.
        ShadowLog.stream = System.out
        // Every run starts with an empty screens directory.
        File("target/screens").apply { deleteRecursively(); mkdirs() }
        start()
        show("start")
        // With the property unset or blank there are no steps, only the start.
        System.getProperty("launcher.steps", "").split('|').filter { it.isNotBlank() }.forEach { step ->
            when (step) {
                "back" -> other?.get()?.onBackPressed() ?: main.onActivity { it.onBackPressed() }
                "restart" -> { main.close(); start() }
                "scroll" -> compose.onAllNodes(hasScrollAction()).onFirst().performTouchInput { swipeUp(centerY, top, 1_000) }
                else -> tap(step)
            }
            show(step)
        }
    }

    private fun start() {
        // !! stops the run at once if the package has no launcher activity.
        main = ActivityScenario.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // Picks up any activity the start itself opened.
        startedActivities()
    }

    private fun tap(text: String) {
        // A showing dialog wins, then the hosted activity; Compose nodes are searched only when
        // neither is there.
        val views = dialog()?.window?.decorView ?: other?.get()?.window?.decorView
        if (views != null) {
            // The first TextView with exactly this text; the run fails with the step's text if
            // none matches.
            val view = viewsOf(views, TextView::class.java).firstOrNull { it.text.toString() == text }
                ?: error("no \"$text\" on screen")
            view.performClick()
        } else {
            // Scrolling is tried and its failure ignored, so nodes outside a scrollable container
            // can still be clicked.
            compose.onAllNodes(hasText(text) or hasContentDescription(text)).onFirst().run { runCatching { performScrollTo() }; performClick() }
        }
    }

    /** Settles the app, follows started activities, then prints the screen and saves a screenshot. */
    private fun show(step: String) {
        // Up to 100 rounds of idling, following activities and reading the texts, with 100 ms
        // between rounds. The loop stops once five reads in a row are the same, where same reaches
        // 4 after four repeats of the first read.
        var last = ""
        var same = 0
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            startedActivities()
            val now = texts().joinToString("\n")
            same = if (now == last) same + 1 else 0
            last = now
            if (same >= 4) break
            Thread.sleep(100)
        }
        var closed = false
        // A finishing MainActivity means the app has closed, so that note is printed instead of
        // the texts.
        main.onActivity { closed = it.isFinishing }
        println("==== after $step:")
        println(if (closed) "  (MainActivity finished: the app is closed)" else last.prependIndent("  "))
        // A toast is printed only when it is a different object from the last one printed.
        ShadowToast.getLatestToast()?.takeIf { it !== toast }?.let { toast = it; println("  toast: ${ShadowToast.getTextOfLatestToast()}") }
        screenshot(step)
    }

    /** Activities of this app open as Android would open them; other intents are printed. */
    private fun startedActivities() {
        // When the hosted activity finishes, it is paused, stopped and destroyed, and MainActivity
        // is resumed.
        other?.let { ad ->
            if (ad.get().isFinishing) {
                ad.pause().stop().destroy()
                other = null
                main.moveToState(Lifecycle.State.RESUMED)
            }
        }
        // Drains every intent started so far.
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: break
            val component = intent.component
            // An explicit intent to another activity of this app holds MainActivity at CREATED and
            // sets up that activity from the intent. An intent with no component is printed with
            // its extras. Intents for MainActivity or for other packages are dropped.
            if (component != null && component.packageName == app.packageName &&
                component.className != MainActivity::class.java.name
            ) {
                main.moveToState(Lifecycle.State.CREATED)
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(component.className) as Class<Activity>
                other = Robolectric.buildActivity(type, intent).setup()
            } else if (component == null) {
                println("==== started activity: $intent ${intent.extras?.let { b -> b.keySet().associateWith { b.get(it) } } ?: ""}")
            }
        }
    }

    /**
     * The latest dialog, only while it is showing.
     */
    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun texts(): List<String> {
        // Dialog texts come first, between markers, followed by what lies under the dialog.
        val shown = dialog()?.let { listOf("-- dialog:") + viewTexts(it.window!!.decorView) + "-- under it:" } ?: emptyList()
        val views = mutableListOf<String>() // Android views inside the Compose screen (the banners' "Ad")
        main.onActivity { a -> views += viewTexts(a.window.decorView) }
        // The hosted activity's TextViews, or else every Text and bracketed content description in
        // the unmerged Compose tree plus the Android views. Because + binds before ?:, the views
        // are only added in the Compose case. If the Compose lookup throws IllegalStateException,
        // that part is empty.
        val screen = other?.let { viewTexts(it.get().window.decorView) } ?: try {
            compose.onAllNodes(SemanticsMatcher("any node") { true }, useUnmergedTree = true).fetchSemanticsNodes()
                .flatMap { node ->
                    (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
                        (node.config.getOrNull(SemanticsProperties.ContentDescription)?.map { "[$it]" } ?: emptyList())
                }
        } catch (e: IllegalStateException) {
            emptyList()
        } + views
        return shown + screen
    }

    /**
     * Non-blank texts of all TextViews under the root.
     */
    private fun viewTexts(root: View) = viewsOf(root, TextView::class.java).map { it.text.toString() }.filter { it.isNotBlank() }

    private fun screenshot(step: String) {
        var root: View? = null
        // The decor view is read through onActivity, so it is taken on the activity's thread.
        main.onActivity { root = it.window.decorView }
        // The hosted activity is drawn instead of MainActivity when there is one.
        val top = other?.get()?.window?.decorView ?: root!!
        // At least 1×1, because a bitmap cannot have a zero size.
        val bitmap = Bitmap.createBitmap(top.width.coerceAtLeast(1), top.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        top.draw(canvas)
        // A showing dialog is drawn centred over the screen, and the canvas is restored
        // afterwards.
        dialog()?.window?.decorView?.let { d ->
            canvas.save()
            canvas.translate((top.width - d.width) / 2f, (top.height - d.height) / 2f)
            d.draw(canvas)
            canvas.restore()
        }
        // A two-digit counter plus the step with each run of other characters turned into an
        // underscore; the fourth shot of step "Sign in!" is 03-Sign_in_.png.
        val file = File("target/screens/%02d-%s.png".format(shot++, step.replace(Regex("[^A-Za-z0-9]+"), "_")))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        Log.i("Launcher", "screenshot ${file.path}")
    }
}
