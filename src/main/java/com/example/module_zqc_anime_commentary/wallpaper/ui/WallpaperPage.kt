/*
 * Builds the wallpaper home screen from WallpaperViewModel: a horizontal row of phone wallpapers,
 * then a divider and a vertical list of computer wallpapers. Entering the page starts a fetch.
 * Through LcePage, the load state in wallpapers decides whether the content, a loading view or an
 * error with retry shows, while the two section lists fill the rows. Tapping any wallpaper hands
 * its whole section list, its index in that list and the section title to onWallpaperDetailClick
 * for opening the detail view.
 */
package com.example.module_zqc_anime_commentary.wallpaper.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.example.module_zqc_anime_commentary.entity.Wallpaper
import com.example.module_zqc_anime_commentary.ui_utils.AnimeAsyncImage
import com.example.module_zqc_anime_commentary.ui_utils.AnimeNoNavIconTopBar
import com.example.module_zqc_anime_commentary.ui_utils.AnimeTopBar
import com.example.module_zqc_anime_commentary.ui_utils.lce.LcePage
import com.example.module_zqc_anime_commentary.wallpaper.vm.WallpaperViewModel

/**
 * Section header for the computer wallpapers, kept as a LazyItemScope lambda so it can be passed
 * straight to item(content = ...) in the list below.
 */
val computerWallpaperHeader: @Composable LazyItemScope.() -> Unit = {
    Text(
        "电脑壁纸",
        modifier = Modifier.padding(
            start = 20.dp,
            top = 20.dp
        ),
        fontSize = 18.sp
    )
}

/**
 * Hosts both sections in one LazyColumn; the caller's source value only changes the top bar, and
 * detail navigation is left to onWallpaperDetailClick.
 */
@Composable
fun WallpaperPage(
    wallpaperViewModel: WallpaperViewModel,
    source: Int,
    onBackClick: () -> Unit = {},
    onWallpaperDetailClick: (list: List<Wallpaper.SubItem>, index: Int, title: String) -> Unit
) {

    val context = LocalContext.current
    // Keyed on Unit, so the fetch runs each time the page enters composition, not on
    // recomposition; each run reshuffles both section lists in the ViewModel.
    LaunchedEffect(Unit) {
        wallpaperViewModel.getWallpaperData()
    }
    // wallpapers carries the loading, success or error state for LcePage, whose retry calls
    // getWallpaperData again; the section lists are read separately and stay empty until the first
    // successful fetch.
    val wallpapers by wallpaperViewModel.wallpapers.collectAsStateWithLifecycle()
    val mobileWallpapers by wallpaperViewModel.mobileWallpapers.collectAsStateWithLifecycle()
    val computerWallpapers by wallpaperViewModel.computerWallpapers.collectAsStateWithLifecycle()

    Scaffold(
        topBar = {
            // source 0 shows the top bar without a back icon
            if (source == 0)
                AnimeNoNavIconTopBar(title = "壁纸")
            else AnimeTopBar(title = "壁纸", onBackClick = { onBackClick() })
        },
        containerColor = Color.White
    ) { innerPadding ->
        LcePage(
            wallpapers,
            { wallpaperViewModel.getWallpaperData() },
            successContent = { data ->
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding),
                    verticalArrangement = Arrangement.spacedBy(15.dp),
                ) {
                    item {
                        PhoneWallpaperContent(context,mobileWallpapers) {
                            // The title passed here is the same string WallpaperDetailPage
                            // compares wallpaperType against to show images full screen and
                            // cropped.
                            onWallpaperDetailClick(mobileWallpapers, it, "手机壁纸")
                        }
                    }

                    item {
                        HorizontalDivider(
                            thickness = 9.dp,
                            color = Color(0xFFF8F8F8),
                            modifier = Modifier.padding(top = 15.dp)
                        )
                    }
                    // Each computer wallpaper becomes its own lazy item after this header, so the
                    // column composes cards as they scroll into view.
                    item(content = computerWallpaperHeader)
                    itemsIndexed(computerWallpapers, contentType = { index, item ->
                        item
                    }) { index, item ->
                        AnimeAsyncImage(
                            context = context,
                            imageUrl = item.cover,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(210.dp)
                                .padding(horizontal = 20.dp)
                                .clip(RoundedCornerShape(10.dp))
                                .clickable {
                                    // index counts within computerWallpapers, the same shuffled
                                    // list passed along, so it points at the tapped card.
                                    onWallpaperDetailClick(computerWallpapers, index, "电脑壁纸")
                                },
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
        )
    }
}

/**
 * Phone section: a title above a horizontally scrolling row of 100 by 140 dp thumbnails; it
 * reports only the tapped index, and the caller pairs that index with its own list.
 */
@Composable
private fun PhoneWallpaperContent(
    context: Context,
    list: List<Wallpaper.SubItem>,
    onWallpaperDetailClick: (index: Int) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "手机壁纸",
            modifier = Modifier.padding(start = 15.dp),
            fontSize = 18.sp
        )
        Spacer(modifier = Modifier.height(10.dp))
        LazyRow(
            Modifier.fillMaxWidth(1f),
            contentPadding = PaddingValues(horizontal = 15.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            itemsIndexed(list, contentType = { index, item ->
                item
            }) { index, item ->
                AnimeAsyncImage(
                    context = context,
                    imageUrl = item.cover,
                    modifier = Modifier
                        .width(100.dp)
                        .height(140.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .clickable {
                            onWallpaperDetailClick(index)
                        }
                )
            }
        }
    }
}

/**
 * Preview renders only the top bar without a back icon, since the full page takes a
 * WallpaperViewModel.
 */
@Preview
@Composable
fun WallpaperPagePreview() {
    AnimeNoNavIconTopBar(title = "壁纸")
}
