/*
 * Swaps three fragments into one container from three tab views. Every tap builds a new fragment,
 * so a tab's state is not kept between switches.
 */
package com.torvato.app

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.example.module_zqc_anime_commentary.home.AnimeMainFragment
import com.example.module_zqc_anime_commentary.video.VideoMainFragment
import com.example.module_zqc_anime_commentary.wallpaper.WallpaperMainFragment

/** The launcher: the module's three main pages as tabs, the home page first. */
class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        findViewById<View>(R.id.tab_home).setOnClickListener { show(AnimeMainFragment()) }
        findViewById<View>(R.id.tab_video).setOnClickListener { show(VideoMainFragment()) }
        findViewById<View>(R.id.tab_wallpaper).setOnClickListener { show(WallpaperMainFragment()) }
        // This runs only on a first start, because after recreation the fragment manager has
        // already restored the last shown fragment.
        if (savedInstanceState == null) show(AnimeMainFragment())
    }

    private fun show(fragment: Fragment) {
        // commit() schedules the replace on the main thread; it has not happened when show
        // returns.
        supportFragmentManager.beginTransaction().replace(R.id.tab_content, fragment).commit()
    }
}
