package ru.ixtefen

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException

/** The app's resources under the ids of the checked-in R.java, and every binding's layout inflating. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun valuesResolveThroughCheckedInIds() {
        assertEquals("ixtefen-local", app.getString(R.string.back4app_app_id))
        assertEquals("http://127.0.0.1:1337/parse/", app.getString(R.string.back4app_server_url))
        assertEquals("3 out of 10", app.getString(R.string.test_n_out_of_n, "3", "10"))
        assertEquals("fragment_article", app.resources.getResourceEntryName(R.layout.fragment_article))
    }

    @Test
    fun everyBindingInflatesWithTheAppTheme() {
        val context = ContextThemeWrapper(app, R.style.Theme_IxteFen_Main)
        val inflater = LayoutInflater.from(context)
        // found by name, so that this file compiles whether or not the bindings are in the build
        val anyBinding = javaClass.classLoader!!.getResource("ru/ixtefen/databinding/FragmentArticleBinding.class")
            ?: error("the binding classes are not in this build")
        val dir = File(anyBinding.toURI()).parentFile
        val bindings = dir.list()!!.filter { it.endsWith("Binding.class") }.sorted()
            .map { Class.forName("ru.ixtefen.databinding." + it.removeSuffix(".class")) }
        assertTrue("no binding classes in $dir", bindings.size > 60)
        val failures = bindings.mapNotNull { cls ->
            try {
                val parent = FrameLayout(context)
                val binding = cls.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                    ?.invoke(null, inflater, parent, false)
                    // merge layouts: the parent becomes the root
                    ?: cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
                (binding as ViewBinding).root
                null
            } catch (e: InvocationTargetException) {
                "${cls.simpleName}: ${e.targetException}"
            }
        }
        assertTrue("layouts that do not inflate:\n" + failures.joinToString("\n"), failures.isEmpty())
    }
}
