/*
 * Maps layout ids and root-view tags to generated binding classes for three fragment layouts, and
 * BR ids to their names. getDataBinder translates the layout id through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the view's tag, then builds the matching binding. getLayoutId maps a tag back to a layout
 * id, and convertBrIdToString reads InnerBrLookup. All tables are static and filled once.
 */
package com.example.module_zqc_anime_commentary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_zqc_anime_commentary.databinding.FragmentMainAnimeBindingImpl;
import com.example.module_zqc_anime_commentary.databinding.FragmentMainVideoBindingImpl;
import com.example.module_zqc_anime_commentary.databinding.FragmentMainWallpaperBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_FRAGMENTMAINANIME = 1;
    private static final int LAYOUT_FRAGMENTMAINVIDEO = 2;
    private static final int LAYOUT_FRAGMENTMAINWALLPAPER = 3;
    /**
     * Keyed by layout resource id, with values 1 to 3, so SparseIntArray's default of 0 for a
     * missing key marks an unrecognised layout.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_anime, LAYOUT_FRAGMENTMAINANIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_video, LAYOUT_FRAGMENTMAINVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_wallpaper, LAYOUT_FRAGMENTMAINWALLPAPER);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For example, an unregistered layout id yields 0, this test fails and the method returns
        // null instead of throwing.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A view inflated without a tag cannot be matched to its layout, so this throws
            // instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if (localizedLayoutId == LAYOUT_FRAGMENTMAINANIME) {
                // The tag must match exactly, including the "_0" suffix; a known layout with any
                // other tag raises IllegalArgumentException.
                if ("layout/fragment_main_anime_0".equals(tag)) {
                    return new FragmentMainAnimeBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_main_anime is invalid. Received: " + tag);
            } else if (localizedLayoutId == LAYOUT_FRAGMENTMAINVIDEO) {
                if ("layout/fragment_main_video_0".equals(tag)) {
                    return new FragmentMainVideoBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_main_video is invalid. Received: " + tag);
            } else if (localizedLayoutId != LAYOUT_FRAGMENTMAINWALLPAPER) {
                return null;
            } else {
                if ("layout/fragment_main_wallpaper_0".equals(tag)) {
                    return new FragmentMainWallpaperBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_main_wallpaper is invalid. Received: " + tag);
            }
        } else {
            return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // Never builds a binding from several views: it returns null for a null or empty array, an
        // unknown layout or a tagged first view, and throws only when a known layout's first view
        // has no tag.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId;
        // The assignment inside the condition both looks up the tag and tests the result; a null
        // or unregistered tag gives 0.
        if (tag == null || (layoutId = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id other than BR._all or BR.data.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a new list on each call, holding one mapper for the base adapters and one for
        // lib_base.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.torvato.lib_base.DataBinderMapperImpl());
        return result;
    }

    /**
     * Nested holder class, so this map is filled when getLayoutId first reads it, under Java's
     * class initialisation rules.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(3);

        static {
            sKeys.put("layout/fragment_main_anime_0", R.layout.fragment_main_anime);
            sKeys.put("layout/fragment_main_video_0", R.layout.fragment_main_video);
            sKeys.put("layout/fragment_main_wallpaper_0", R.layout.fragment_main_wallpaper);
        }
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(2);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.data, "data");
        }
    }
}
