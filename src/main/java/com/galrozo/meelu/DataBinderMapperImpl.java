/*
 * Data binding mapper that turns a layout resource ID and an inflated root view into the matching
 * ViewDataBinding. A SparseIntArray, filled once in the static block, gives each of 34 layouts a
 * local number. getDataBinder switches on that number, checks the root view's tag against the one
 * expected tag string and constructs that case's binding class. getLayoutId goes the other way,
 * from a tag back to a layout ID, by reflecting over R.layout. Layouts missing from the map yield
 * null or 0 here, and collectDependencies supplies two further mappers.
 */
package com.galrozo.meelu;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BreakSheetBindingImpl;
import app.binding.CameraBindingImpl;
import app.binding.CameraPreviewBinding;
import app.binding.CreateModelBinding;
import app.binding.GdprBindingImpl;
import app.binding.GenderSelectBinding;
import app.binding.GuideBindingImpl;
import app.binding.ImageDescButtonBinding;
import app.binding.ItemTenphotoBindingImpl;
import app.binding.LoginAgreementBinding;
import app.binding.LogoutBinding;
import app.binding.MainContentBindingImpl;
import app.binding.MinePageBindingImpl;
import app.binding.ModelCardBinding;
import app.binding.ModelIngItemBinding;
import app.binding.ModelItemBinding;
import app.binding.ModelPreviewBindingImpl;
import app.binding.ModelSheetScoreBinding;
import app.binding.ModelTrainBindingImpl;
import app.binding.NavBarBindingImpl;
import app.binding.NavBarPageBinding;
import app.binding.PageImageBinding;
import app.binding.PayCoinDetailBinding;
import app.binding.PaySheetBindingImpl;
import app.binding.PhotoSheetBindingImpl;
import app.binding.PriceItemBindingImpl;
import app.binding.ResTabItemBindingImpl;
import app.binding.ResultDetailBindingImpl;
import app.binding.SettingsBindingImpl;
import app.binding.StyleListBinding;
import app.binding.TabItemBindingImpl;
import app.binding.TopListBinding;
import app.binding.VideoPlayBinding;
import app.binding.WebViewBindingImpl;

import com.milu.avatar.ai.creator.android.cn.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout IDs and values are the local case numbers 1 to 34. SparseIntArray.get
   * returns 0 for an absent key, so 0 means not mapped, which is why every lookup tests for a
   * value above 0. The initial capacity of 34 equals the number of put calls.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(34);

  static {
    // Numbers follow the alphabetical order of layout names and must stay in step with the cases
    // in getDataBinder; a layout added here without a case falls out of the switch and returns
    // null.
    layoutIdMap.put(R.layout.activity_guide, 1);
    layoutIdMap.put(R.layout.activity_main, 2);
    layoutIdMap.put(R.layout.activity_splash, 3);
    layoutIdMap.put(R.layout.activity_webview, 4);
    layoutIdMap.put(R.layout.break_sheet_layout, 5);
    layoutIdMap.put(R.layout.fragment_banner, 6);
    layoutIdMap.put(R.layout.fragment_camera, 7);
    layoutIdMap.put(R.layout.fragment_camera_tips, 8);
    layoutIdMap.put(R.layout.fragment_guide, 9);
    layoutIdMap.put(R.layout.fragment_helper, 10);
    layoutIdMap.put(R.layout.fragment_home, 11);
    layoutIdMap.put(R.layout.fragment_home2, 12);
    layoutIdMap.put(R.layout.fragment_mine, 13);
    layoutIdMap.put(R.layout.fragment_photo_detail, 14);
    layoutIdMap.put(R.layout.fragment_result_detail, 15);
    layoutIdMap.put(R.layout.fragment_setting, 16);
    layoutIdMap.put(R.layout.fragment_take_tips, 17);
    layoutIdMap.put(R.layout.fragment_train, 18);
    layoutIdMap.put(R.layout.fragment_unreg, 19);
    layoutIdMap.put(R.layout.gender_sheet_layout, 20);
    layoutIdMap.put(R.layout.item_history, 21);
    layoutIdMap.put(R.layout.item_home_style, 22);
    layoutIdMap.put(R.layout.item_model, 23);
    layoutIdMap.put(R.layout.item_model_ing, 24);
    layoutIdMap.put(R.layout.item_page_image, 25);
    layoutIdMap.put(R.layout.item_pay, 26);
    layoutIdMap.put(R.layout.item_res_tab, 27);
    layoutIdMap.put(R.layout.item_tab, 28);
    layoutIdMap.put(R.layout.item_template, 29);
    layoutIdMap.put(R.layout.item_tenphoto, 30);
    layoutIdMap.put(R.layout.login_sheet_layout, 31);
    layoutIdMap.put(R.layout.model_sheet_layout, 32);
    layoutIdMap.put(R.layout.pay_coin_sheet_layout, 33);
    layoutIdMap.put(R.layout.pay_sheet_layout, 34);
  }

  /**
   * The two returned mappers are consulted for layouts this class does not map.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added: the base adapters and the com.galmevo.base module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galmevo.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding in three steps: map lookup, tag presence, then exact tag match. For
   * example, R.layout.item_pay gives 26, and a root tagged layout/item_pay_0 yields
   * PriceItemBindingImpl, while any other tag on that view throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // This is 0 for any layout outside the map, which skips the tag checks and returns null at the
    // end.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout whose root has no tag cannot be matched, so it fails with RuntimeException
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The class for each layout is set by this switch alone: activity_guide yields
          // GuideBindingImpl and activity_splash yields GdprBindingImpl.
          if ("layout/activity_guide_0".equals(tag)) {
            return new GuideBindingImpl(component, view);
          }
          // The message echoes the received tag: passing activity_guide's ID with a view tagged
          // layout/activity_main_0 gives "The tag for activity_guide is invalid. Received:
          // layout/activity_main_0".
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new GdprBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new WebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/break_sheet_layout_0".equals(tag)) {
            return new BreakSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for break_sheet_layout is invalid. Received: " + tag);
        }
        // fragment_banner is bound by CreateModelBinding; a case's binding class need not share
        // its layout's name.
        case  6: {
          if ("layout/fragment_banner_0".equals(tag)) {
            return new CreateModelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_banner is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_camera_0".equals(tag)) {
            return new CameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
        }
        // fragment_camera_tips builds NavBarPageBinding, while fragment_take_tips in case 17
        // builds NavBarBindingImpl.
        case  8: {
          if ("layout/fragment_camera_tips_0".equals(tag)) {
            return new NavBarPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_tips is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_guide_0".equals(tag)) {
            return new ImageDescButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_helper_0".equals(tag)) {
            return new VideoPlayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_helper is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new StyleListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        // fragment_home2 is a separate layout from fragment_home and gets CameraPreviewBinding,
        // not StyleListBinding, so the two tags must not be swapped.
        case  12: {
          if ("layout/fragment_home2_0".equals(tag)) {
            return new CameraPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home2 is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new MinePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_photo_detail_0".equals(tag)) {
            return new PhotoSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_detail is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_result_detail_0".equals(tag)) {
            return new ResultDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result_detail is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new SettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_take_tips_0".equals(tag)) {
            return new NavBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_take_tips is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_train_0".equals(tag)) {
            return new ModelTrainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_train is invalid. Received: " + tag);
        }
        // The tag string is the only check, so a view tagged for another layout throws here even
        // if that tag would match a different case.
        case  19: {
          if ("layout/fragment_unreg_0".equals(tag)) {
            return new LogoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unreg is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/gender_sheet_layout_0".equals(tag)) {
            return new GenderSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for gender_sheet_layout is invalid. Received: " + tag);
        }
        // item_history yields ModelCardBinding and item_home_style yields TopListBinding; list
        // item roots are resolved the same way as screen roots.
        case  21: {
          if ("layout/item_history_0".equals(tag)) {
            return new ModelCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/item_home_style_0".equals(tag)) {
            return new TopListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_style is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/item_model_0".equals(tag)) {
            return new ModelItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_model is invalid. Received: " + tag);
        }
        // item_model_ing is distinct from item_model in case 23; each has its own tag and class.
        case  24: {
          if ("layout/item_model_ing_0".equals(tag)) {
            return new ModelIngItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_model_ing is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/item_page_image_0".equals(tag)) {
            return new PageImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_page_image is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/item_pay_0".equals(tag)) {
            return new PriceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/item_res_tab_0".equals(tag)) {
            return new ResTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_res_tab is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/item_tab_0".equals(tag)) {
            return new TabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tab is invalid. Received: " + tag);
        }
        // item_template yields ModelPreviewBindingImpl.
        case  29: {
          if ("layout/item_template_0".equals(tag)) {
            return new ModelPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/item_tenphoto_0".equals(tag)) {
            return new ItemTenphotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tenphoto is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/login_sheet_layout_0".equals(tag)) {
            return new LoginAgreementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for login_sheet_layout is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/model_sheet_layout_0".equals(tag)) {
            return new ModelSheetScoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for model_sheet_layout is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/pay_coin_sheet_layout_0".equals(tag)) {
            return new PayCoinDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_coin_sheet_layout is invalid. Received: " + tag);
        }
        // pay_sheet_layout and pay_coin_sheet_layout are distinct entries with different binding
        // classes.
        case  34: {
          if ("layout/pay_sheet_layout_0".equals(tag)) {
            return new PaySheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_sheet_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from layoutIdMap, since every mapped case either returns or
    // throws.
    return null;
  }

  /**
   * Multi-root overload. It returns null for a null or empty array or an unmapped layout, throws
   * when the first view has no tag, and otherwise also returns null, since no case builds a
   * binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    if(layoutIdMap.get(layoutId) <= 0) {
      return null;

    }
    // Only the first root's tag is checked; the other views are not read.
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    // The tags are "layout/<name>_0" for the mapped layouts only.
    for (java.lang.reflect.Field field : R.layout.class.getFields()) {
      // Each public field of R.layout is read as a static int ID; a field that cannot be accessed
      // is skipped by the empty catch.
      try {
        int id = field.getInt(null);
        // Both conditions must hold: the ID is mapped and the built tag equals the argument. For
        // example, tag layout/item_tab_0 matches field item_tab, which maps to 28, so
        // R.layout.item_tab is returned; a layout not in the map is never returned even when its
        // name matches.
        if (layoutIdMap.get(id) > 0 && ("layout/" + field.getName() + "_0").equals(tag)) {
          return id;
        }
      } catch (IllegalAccessException ignored) {
      }
    }
    // Returns 0 when no mapped field matches, including for a null tag, since equals(null) is
    // false. Every call rescans all the R.layout fields.
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // No binding variables exist, so BR holds only _all (0).
    return id == 0 ? "_all" : null;
  }
}
