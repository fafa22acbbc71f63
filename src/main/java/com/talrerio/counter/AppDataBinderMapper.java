/*
 * Resolves Android layout resource ids and view tags to the generated binding classes for this
 * module's twelve layouts. A layout id is first translated through layoutCodes into a local code
 * from 1 to 12. The root view's tag is then checked against the expected "layout/<name>_0" string
 * before the matching binding is constructed. getLayoutId works the other way, from tag to layout
 * id, through the LayoutIds table, and convertBrIdToString maps binding variable ids to their
 * names through BrIds. The three tables are filled once in static initializers and only read
 * afterwards.
 */
package com.talrerio.counter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Maps each layout resource id to a small local code used by the switch in getDataBinder; ids
   * not in the table read back as 0, the SparseIntArray default.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(12);

  static {
    layoutCodes.put(com.talrerio.counter.R.layout.activity_main, 1);
    layoutCodes.put(com.talrerio.counter.R.layout.activity_setting, 2);
    layoutCodes.put(com.talrerio.counter.R.layout.fragment_config_dialog, 3);
    layoutCodes.put(com.talrerio.counter.R.layout.fragment_counter, 4);
    layoutCodes.put(com.talrerio.counter.R.layout.fragment_input_text_dialog, 5);
    layoutCodes.put(com.talrerio.counter.R.layout.fragment_share_dialog, 6);
    layoutCodes.put(com.talrerio.counter.R.layout.view_counter_header, 7);
    layoutCodes.put(com.talrerio.counter.R.layout.view_drawer_footer, 8);
    layoutCodes.put(com.talrerio.counter.R.layout.view_drawer_header, 9);
    layoutCodes.put(com.talrerio.counter.R.layout.view_grid_row, 10);
    layoutCodes.put(com.talrerio.counter.R.layout.view_list_row, 11);
    layoutCodes.put(com.talrerio.counter.R.layout.view_tab, 12);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a one-element list holding the base adapters mapper from the data binding library,
    // the only other mapper this one declares.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A result of 0 means the layout is not one of this module's, so the method skips the tag
    // checks and returns null instead of throwing.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tagged root view is required for any of the twelve layouts; an untagged one is an error
      // rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Each case accepts only the exact tag string for its layout. For example, a view_tab
          // layout (code 12) whose root tag is "layout/view_tab_0" yields a TextViewBindingImpl,
          // while any other tag throws IllegalArgumentException naming the received tag.
          if("layout/activity_main_0".equals(tag)) {
            return new com.talrerio.counter.databinding.PagerLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_setting_0".equals(tag)) {
            return new com.talrerio.counter.databinding.SettingsLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/fragment_config_dialog_0".equals(tag)) {
            return new com.talrerio.counter.databinding.EditFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_config_dialog is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/fragment_counter_0".equals(tag)) {
            return new com.talrerio.counter.databinding.CounterContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_counter is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/fragment_input_text_dialog_0".equals(tag)) {
            return new com.talrerio.counter.databinding.TextInputEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_input_text_dialog is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/fragment_share_dialog_0".equals(tag)) {
            return new com.talrerio.counter.databinding.TextInputEditBindingVariantImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_dialog is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/view_counter_header_0".equals(tag)) {
            return new com.talrerio.counter.databinding.SwitchItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_counter_header is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/view_drawer_footer_0".equals(tag)) {
            return new com.talrerio.counter.databinding.ClickListenerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_drawer_footer is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/view_drawer_header_0".equals(tag)) {
            return new com.talrerio.counter.databinding.ImageViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_drawer_header is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/view_grid_row_0".equals(tag)) {
            return new com.talrerio.counter.databinding.ItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_grid_row is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/view_list_row_0".equals(tag)) {
            return new com.talrerio.counter.databinding.ItemVariantBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_list_row is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/view_tab_0".equals(tag)) {
            return new com.talrerio.counter.databinding.TextViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_tab is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // No binding is ever built from a view array here: a null or empty array returns null straight
    // away, and otherwise the first view's tag is only checked for presence before null is
    // returned.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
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
    // A null tag and a tag missing from the table both yield 0; for example
    // "layout/activity_main_0" yields R.layout.activity_main.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutTagToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so unknown variable ids come back as
    // null; id 7 gives "counter".
    return BrIds.brIdNames.get(localId);
  }

  private static class LayoutIds {
    /**
     * Reverse of layoutCodes keyed by root view tag, holding the real layout resource id rather
     * than the local code.
     */
    static final HashMap<String, Integer> layoutTagToId = new HashMap<>(12);

    static {
      layoutTagToId.put("layout/activity_main_0", com.talrerio.counter.R.layout.activity_main);
      layoutTagToId.put("layout/activity_setting_0", com.talrerio.counter.R.layout.activity_setting);
      layoutTagToId.put("layout/fragment_config_dialog_0", com.talrerio.counter.R.layout.fragment_config_dialog);
      layoutTagToId.put("layout/fragment_counter_0", com.talrerio.counter.R.layout.fragment_counter);
      layoutTagToId.put("layout/fragment_input_text_dialog_0", com.talrerio.counter.R.layout.fragment_input_text_dialog);
      layoutTagToId.put("layout/fragment_share_dialog_0", com.talrerio.counter.R.layout.fragment_share_dialog);
      layoutTagToId.put("layout/view_counter_header_0", com.talrerio.counter.R.layout.view_counter_header);
      layoutTagToId.put("layout/view_drawer_footer_0", com.talrerio.counter.R.layout.view_drawer_footer);
      layoutTagToId.put("layout/view_drawer_header_0", com.talrerio.counter.R.layout.view_drawer_header);
      layoutTagToId.put("layout/view_grid_row_0", com.talrerio.counter.R.layout.view_grid_row);
      layoutTagToId.put("layout/view_list_row_0", com.talrerio.counter.R.layout.view_list_row);
      layoutTagToId.put("layout/view_tab_0", com.talrerio.counter.R.layout.view_tab);
    }
  }

  private static class BrIds {
    /**
     * Binding variable names indexed by their id; id 0 is named "_all".
     */
    static final SparseArray<String> brIdNames = new SparseArray<String>(9);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "handler");
      brIdNames.put(2, "singleHandler");
      brIdNames.put(3, "settings");
      brIdNames.put(4, "onClick");
      brIdNames.put(5, "isSingle");
      brIdNames.put(6, "member");
      brIdNames.put(7, "counter");
    }
  }
}
