/*
 * Robolectric tests check the module's generated data-binding classes and the app's view bindings.
 * A fragment binding's static inflate goes through DataBindingUtil to the module's
 * DataBinderMapperImpl, which checks the root's layout tag and builds the Impl class. The second
 * test calls that mapper directly with good, unknown, missing and mismatched tags. The third test
 * inflates every listed view binding by reflection and requires all of its public fields to be
 * set.
 */
package com.torvato.app

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewbinding.ViewBinding
import com.example.module_zqc_anime_commentary.BR
import com.example.module_zqc_anime_commentary.DataBinderMapperImpl
import com.example.module_zqc_anime_commentary.R
import com.example.module_zqc_anime_commentary.databinding.ActivityCommentaryBinding
import com.example.module_zqc_anime_commentary.databinding.FragmentMainAnimeBinding
import com.example.module_zqc_anime_commentary.databinding.FragmentMainAnimeBindingImpl
import com.example.module_zqc_anime_commentary.databinding.FragmentMainVideoBinding
import com.example.module_zqc_anime_commentary.databinding.FragmentMainWallpaperBinding
import com.torvato.lib_base.viewModel.BaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class BindingTest {
    private val context = ApplicationProvider.getApplicationContext<App>()
    private val inflater = LayoutInflater.from(context)
    private val mapper = DataBinderMapperImpl()

    @Test
    fun fragmentLayoutsInflateThroughTheMapperWithTheirViewsAndVariable() {
        val binding = FragmentMainAnimeBinding.inflate(inflater)
        // inflate reaches the mapper through DataBindingUtil, which is why the result is the Impl
        // subclass.
        assertTrue(binding is FragmentMainAnimeBindingImpl)
        assertSame(binding.root.findViewById<ComposeView>(R.id.AnimeMain_compose_view), binding.AnimeMainComposeView)
        assertSame(binding.root.findViewById<android.view.View>(R.id.bannerContainer), binding.bannerContainer)

        val model = BaseViewModel()
        // setVariable returns true for BR.data and stores the model; BR._all is refused with
        // false.
        assertTrue(binding.setVariable(BR.data, model))
        assertSame(model, binding.data)
        assertFalse(binding.setVariable(BR._all, model))

        assertNotNull(FragmentMainVideoBinding.inflate(inflater).VideoMainComposeView)
        assertNotNull(FragmentMainWallpaperBinding.inflate(inflater).WallpaperMainComposeView)
    }

    @Test
    fun mapperNamesLayoutsAndVariablesAndRefusesUntaggedOrWronglyTaggedViews() {
        // Tags take the form layout/<name>_0. A layout outside this mapper, here activity_video,
        // gives 0, and so does a null tag.
        assertEquals(R.layout.fragment_main_anime, mapper.getLayoutId("layout/fragment_main_anime_0"))
        assertEquals(R.layout.fragment_main_video, mapper.getLayoutId("layout/fragment_main_video_0"))
        assertEquals(R.layout.fragment_main_wallpaper, mapper.getLayoutId("layout/fragment_main_wallpaper_0"))
        assertEquals(0, mapper.getLayoutId("layout/activity_video_0"))
        assertEquals(0, mapper.getLayoutId(null))
        assertEquals("_all", mapper.convertBrIdToString(BR._all))
        assertEquals("data", mapper.convertBrIdToString(BR.data))
        assertNull(mapper.convertBrIdToString(2))

        val view = LinearLayout(context)
        // A layout the mapper does not know gives null before the tag is read, while a known
        // layout on an untagged view throws.
        assertNull(mapper.getDataBinder(null, view, R.layout.activity_video))
        assertEquals("view must have a tag",
            assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, view, R.layout.fragment_main_video) }.message)
        view.tag = "layout/fragment_main_anime_0"
        // A view tagged for one layout but requested as another fails with a message that names
        // both.
        assertEquals("The tag for fragment_main_wallpaper is invalid. Received: layout/fragment_main_anime_0",
            assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, view, R.layout.fragment_main_wallpaper) }.message)
        // The array overload returns null when the first view is tagged, yet still throws for an
        // untagged one.
        assertNull(mapper.getDataBinder(null, arrayOf(view), R.layout.fragment_main_anime))
        assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, arrayOf(LinearLayout(context)), R.layout.fragment_main_anime) }
        // Inflating through DataBindingUtil a layout the mapper does not know gives null, not an
        // exception.
        assertNull(DataBindingUtil.inflate<FragmentMainAnimeBinding>(inflater, R.layout.activity_video, null, false))
    }

    @Test
    fun viewBindingsInflateTheirLayoutsAndNameAMissingView() {
        val module = listOf("Commentary", "CommentaryDetail", "MainGame", "Video", "VideoDetail", "Wallpaper", "WallpaperDetail")
            .map { "com.example.module_zqc_anime_commentary.databinding.Activity${it}Binding" }
        // These names are used as they stand; each one maps to a generated binding class in
        // com.torvato.app.databinding.
        val app = listOf("Ajtjke4ActivityCwapna0", "Ajtjke4ActivityKjrsqb1", "Ajtjke4ActivityQkhuzc2", "Afagpab26ActivityRwfsma0",
            "Afagpab26ActivityVkrnxb1", "Afagpab26ActivityXrkxvc2", "Bgievr17ActivityCeebgb1", "Bgievr17ActivityQugyba0", "Bgievr17ActivityYzksac2")
            .map { "com.torvato.app.databinding.YtrggfguguytrGgfGuguUi${it}Binding" }
        for (name in module + app) {
            val type = Class.forName(name)
            // Each binding class's static inflate(LayoutInflater) is called by reflection. Every
            // public field must then be non-null, and the assertion message names the class and
            // the field.
            val binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
            type.fields.forEach { assertNotNull(name + "." + it.name, it.get(binding)) }
        }
        val error = assertThrows(NullPointerException::class.java) { ActivityCommentaryBinding.bind(LinearLayout(context)) }
        // The missing view is named by its full resource name, which carries the package
        // com.torvato.app rather than the module's package.
        assertEquals("Missing required view with ID: com.torvato.app:id/CommentaryActivity_compose_view", error.message)
    }
}
