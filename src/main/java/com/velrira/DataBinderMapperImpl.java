/*
 * Maps layout resource ids and view tags to binding objects, for the image_item layout only. A
 * layout id is first turned into an internal code through INTERNAL_LAYOUT_ID_LOOKUP, and then the
 * root view's tag picks the binding class. getLayoutId runs the reverse lookup, from tag string to
 * resource id. The two nested holder classes fill their maps only when first used.
 */
package com.velrira;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrira.databinding.ImageItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_IMAGEITEM = 1;
    /**
     * SparseIntArray.get returns 0 for absent keys, and the checks below treat 0 as an unknown
     * layout.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(1);

        static {
            sKeys.put("layout/image_item_0", R.layout.image_item);
        }
    }

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_item, LAYOUT_IMAGEITEM);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Any layoutId other than R.layout.image_item reads back 0 here, so the method returns
        // null.
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (localizedLayoutId != LAYOUT_IMAGEITEM) {
            return null;
        }
        // Only this exact tag string is accepted; any other non-null tag ends in the
        // IllegalArgumentException below.
        if ("layout/image_item_0".equals(tag)) {
            return new ImageItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for image_item is invalid. Received: " + tag);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returns null when there are no views, the layout is unknown or the first view already
        // has a tag; only a known layout whose first view has no tag reaches the throw.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // Null and unknown tags both give 0, the same value the lookups above read as unknown.
        if (tag != null && (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) != null) {
            return tmpVal.intValue();
        }
        return 0;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // Only id 0 is stored, so every other id yields null.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
