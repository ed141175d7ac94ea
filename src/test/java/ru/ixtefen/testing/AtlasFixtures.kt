package ru.ixtefen.testing

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import ru.ixtefen.AppActivity
import ru.ixtefen.R
import ru.ixtefen.ui.atlas.section.AtlasSectionsFragment

/*
 * Texts and taps within the activity's own window: after a test that reached the test screens,
 * AppTest.windows() can come back empty in the next test of the same JVM, so these look at the
 * activity's decor view instead.
 */

private fun View.shownTexts(): List<View> = when {
    !isShown -> emptyList()
    this is TextView -> listOf(this)
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
    else -> emptyList()
}

/** The texts shown in the activity's window. */
fun AppActivity.texts(): List<String> =
    window.decorView.shownTexts().mapNotNull { (it as TextView).text?.toString()?.takeIf(String::isNotBlank) }

fun AppTest.waitForText(activity: AppActivity, text: String) =
    waitUntil(what = "'$text' in ${activity.texts()}") { activity.texts().any { it.contains(text) } }

/** Taps the clickable view (a card, row or button) whose text is, or starts with, the given one (a title with its count). */
fun AppTest.tapText(activity: AppActivity, text: String) {
    var view: View? = activity.window.decorView.shownTexts()
        .firstOrNull { (it as TextView).text.toString().let { t -> t == text || t.startsWith("$text ") } }
        ?: throw AssertionError("no '$text' on screen: ${activity.texts()}")
    while (view != null && !view.hasOnClickListeners() && view !is CompoundButton) view = view.parent as? View
    (view ?: throw AssertionError("nothing clickable around '$text'")).performClick()
    idle()
}

/** From the dashboard's atlas tile through the sections to the given section and subsection. */
fun AppTest.openAtlas(activity: AppActivity, vararg names: String) {
    activity.tapView(R.id.atlas)
    waitForScreen<AtlasSectionsFragment>(activity)
    names.forEach {
        waitForText(activity, it)
        tapText(activity, it)
    }
}

/** The shown views with the given id in the screen on top, in layout order. */
fun AppActivity.shownViews(id: Int): List<View> {
    fun walk(view: View): List<View> = if (!view.isShown) emptyList() else
        listOfNotNull(view.takeIf { it.id == id }) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { walk(group.getChildAt(it)) } } ?: emptyList())
    return walk(topFragment()!!.requireView())
}

/** The seeded atlas card with the given English name. */
fun atlasItem(nameEn: String): ParseObject =
    ParseQuery.getQuery<ParseObject>("AtlasItem").whereEqualTo("nameEn", nameEn).first

/** A row of the current user's progress in the Skeleton system (an answer when [correct] is given), as the app saves it. */
fun AppTest.progressRow(table: String, pointer: String, item: ParseObject, correct: Boolean? = null) =
    ParseObject(table).apply {
        put("userPointer", ParseUser.getCurrentUser())
        put("anatomySystemPointer", seededSystem())
        put(pointer, item)
        correct?.let { put("answeredCorrect", it) }
    }.save()

/** An answer in the current user's atlas progress, as the test screen saves it. */
fun AppTest.answered(nameEn: String, correct: Boolean) = progressRow("AtlasTestsProgress", "atlasItemPointer", atlasItem(nameEn), correct)
