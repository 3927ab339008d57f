/*
 * Data-binding mapper for a module with one layout, placeholder. It maps that layout's resource id
 * to an internal code and checks the root view's tag before creating PlaceholderBinding. It also
 * maps the tag back to the layout id and lists the base-adapters mapper as its only dependency.
 */
package com.zalvavan.genericadapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iliria.tv.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import placeholder.PlaceholderBinding;
import app.utils.StringUtils;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_PLACEHOLDER = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.placeholder, LAYOUT_PLACEHOLDER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get gives 0 for ids it does not hold, so every layout except placeholder
    // falls through to null, and dependency mappers can handle it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag for this layout is treated as an error rather than a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PLACEHOLDER: {
          if ("layout/placeholder_0".equals(tag)) {
            return new PlaceholderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for placeholder is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // This multi-view variant returns null for every input; it only checks that the first view has
    // a tag when the layout is placeholder.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagLookup.tags.get(tag);
    // Unknown tags give 0, the same value returned for a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class TagLookup {
    public static final HashMap<String, Integer> tags = new HashMap<String, Integer>(1);

    static {
      tags.put("layout/placeholder_0", R.layout.placeholder);
    }
  }

  /**
   * The placeholder layout binds no variable, so there are no variable names to give back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
