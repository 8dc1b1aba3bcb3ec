/*
 * Holds the wallpaper screens' state. One fetch fills a load state with every wallpaper, plus
 * separate shuffled lists for the phone and computer sections. A detail list is set by the caller
 * for the detail pager. Each mutable flow is private and exposed read-only.
 */
package com.example.module_zqc_anime_commentary.wallpaper.vm

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.module_zqc_anime_commentary.entity.Wallpaper
import com.example.module_zqc_anime_commentary.network.AnimeAppNetwork
import com.example.module_zqc_anime_commentary.ui_utils.lce.AnimeError
import com.example.module_zqc_anime_commentary.ui_utils.lce.AnimeLoading
import com.example.module_zqc_anime_commentary.ui_utils.lce.AnimeSuccess
import com.example.module_zqc_anime_commentary.ui_utils.lce.AnimeUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class WallpaperViewModel : ViewModel() {
    private val animeAppNetwork = AnimeAppNetwork()

    /**
     * 将壁纸数据设置成StateFlow
     */
    private val _wallpapers: MutableStateFlow<AnimeUiState<List<Wallpaper.SubItem>>> = MutableStateFlow(AnimeLoading)

    val wallpapers = _wallpapers.asStateFlow()

    /**
     * 保存移动设备壁纸
     */
    private val _mobileWallpapers = MutableStateFlow<List<Wallpaper.SubItem>>(emptyList())

    val mobileWallpapers = _mobileWallpapers.asStateFlow()

    /**
     * 保存电脑壁纸
     */
    private val _computerWallpapers = MutableStateFlow<List<Wallpaper.SubItem>>(emptyList())

    val computerWallpapers = _computerWallpapers.asStateFlow()

    //每个壁纸的详细信息
    private val _wallpaperDetail = MutableStateFlow<List<Wallpaper.SubItem>>(emptyList())

    val wallpaperDetail = _wallpaperDetail.asStateFlow()

    /**
     * Runs on the IO dispatcher; the catch only covers the network call upstream, setting the
     * error state and logging while the section lists keep their previous values.
     */
    fun getWallpaperData() {
        viewModelScope.launch(Dispatchers.IO) {
            flow<List<Wallpaper>> {
                emit(animeAppNetwork.getWallpaper())
            }.catch { e ->
                _wallpapers.value = AnimeError(null)
                //输出异常日志
                Log.e("NetRequest", "动漫壁纸数据请求异常: ${e.message}", e)
            }.collect { wallpaperDataSet ->
                //获取移动设备壁纸
                val mobileWallpapers = wallpaperDataSet.filter {
                    // Groups are chosen by exact title, so several groups with the same title are
                    // merged; groups with other titles reach only the combined success list.
                    it.title == "手机壁纸"
                }.flatMap { it.subList }.shuffled()
                //获取电脑壁纸
                val computerWallpapers = wallpaperDataSet.filter {
                    it.title == "电脑壁纸"
                }.flatMap { it.subList }.shuffled()
                //设置状态值
                _wallpapers.value = AnimeSuccess(wallpaperDataSet.flatMap { it.subList })
                // The success state is published before the section lists, so a collector can
                // briefly see success while these still hold older values.
                _mobileWallpapers.value = mobileWallpapers
                _computerWallpapers.value = computerWallpapers
            }
        }
    }

    /**
     * Replaces the list WallpaperDetailPage pages through; that page takes indices modulo its
     * size, so it expects a non-empty list here before it is shown.
     */
    fun setWallpaperDetail(wallpaperDetail: List<Wallpaper.SubItem>) {
        _wallpaperDetail.value = wallpaperDetail
    }
}
