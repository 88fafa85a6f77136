/*
 * Abstract data-binding class for the home fragment layout, holding final references to the
 * layout's views plus the bindable HomeViewModel variable. The views are assigned once in the
 * constructor from arguments supplied by the concrete subclass. The static inflate and bind
 * factories create a binding for mainmodule_fragment_home or attach one to an existing view
 * through ViewDataBinding. Callers inflate or bind first and then set the view model, whose setter
 * is abstract so the concrete class decides how a new value is applied.
 */
package top.torrovio.mainmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.base.gridlayoutmanager.PageIndicatorView;
import top.torrovio.foundation.widget.BarView;
import top.torrovio.foundation.widget.ScrollRecyclerView;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.viewmodel.HomeViewModel;

/**
 * Views are public final fields, so callers reach them directly from the binding instead of
 * looking them up by ID.
 */
public abstract class MainmoduleFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final BarView barView;

  @NonNull
  public final RecyclerView centerAdsRecyclerview;

  @NonNull
  public final TextView db;

  @NonNull
  public final TextView db2;

  @NonNull
  public final TextView db3;

  @NonNull
  public final CardView dbCardview;

  @NonNull
  public final View divider1;

  @NonNull
  public final PageIndicatorView indicator;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView mainmoduleImageview2;

  @NonNull
  public final ImageView mainmoduleImageview3;

  @NonNull
  public final ImageView middleAdImage;

  @NonNull
  public final CardView middleAdImageCardView;

  @NonNull
  public final View neighborHeader;

  @NonNull
  public final ScrollRecyclerView neighborRecyclerView;

  @NonNull
  public final LinearLayout neighborSay;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView pm;

  @NonNull
  public final CardView pmCardview;

  @NonNull
  public final TextView pmHolder;

  @NonNull
  public final TextView pmdb3;

  @NonNull
  public final ImageView pmmainmoduleImageview3;

  @NonNull
  public final View quickNotice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout scoreHall;

  @NonNull
  public final View scoreHeader;

  @NonNull
  public final ScrollRecyclerView scoreRecyclerView;

  @NonNull
  public final ConvenientBanner sliderMenuBanner;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final View tablayoutPlaceholder;

  @NonNull
  public final TextView temp;

  @NonNull
  public final CardView tempCardview;

  @NonNull
  public final TextView title;

  @Bindable
  protected HomeViewModel mHomeViewModule;

  /**
   * The subclass casts each mapped view to the type of the parameter at the same position, so any
   * reordering here must be mirrored in its super call or a view lands in the wrong field or fails
   * the cast.
   */
  protected MainmoduleFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarView barView, RecyclerView centerAdsRecyclerview, TextView db, TextView db2, TextView db3,
      CardView dbCardview, View divider1, PageIndicatorView indicator, LinearLayout linearLayout,
      ImageView mainmoduleImageview2, ImageView mainmoduleImageview3, ImageView middleAdImage,
      CardView middleAdImageCardView, View neighborHeader, ScrollRecyclerView neighborRecyclerView,
      LinearLayout neighborSay, NestedScrollView nestedScrollView, TextView pm, CardView pmCardview,
      TextView pmHolder, TextView pmdb3, ImageView pmmainmoduleImageview3, View quickNotice,
      RecyclerView recyclerView, LinearLayout scoreHall, View scoreHeader,
      ScrollRecyclerView scoreRecyclerView, ConvenientBanner sliderMenuBanner,
      SmartRefreshLayout smartLayout, TextView subTitle, View tablayoutPlaceholder, TextView temp,
      CardView tempCardview, TextView title) {
    // The third argument is the number of observable local fields the binding tracks; the concrete
    // class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.barView = barView;
    this.centerAdsRecyclerview = centerAdsRecyclerview;
    this.db = db;
    this.db2 = db2;
    this.db3 = db3;
    this.dbCardview = dbCardview;
    this.divider1 = divider1;
    this.indicator = indicator;
    this.linearLayout = linearLayout;
    this.mainmoduleImageview2 = mainmoduleImageview2;
    this.mainmoduleImageview3 = mainmoduleImageview3;
    this.middleAdImage = middleAdImage;
    this.middleAdImageCardView = middleAdImageCardView;
    this.neighborHeader = neighborHeader;
    this.neighborRecyclerView = neighborRecyclerView;
    this.neighborSay = neighborSay;
    this.nestedScrollView = nestedScrollView;
    this.pm = pm;
    this.pmCardview = pmCardview;
    this.pmHolder = pmHolder;
    this.pmdb3 = pmdb3;
    this.pmmainmoduleImageview3 = pmmainmoduleImageview3;
    this.quickNotice = quickNotice;
    this.recyclerView = recyclerView;
    this.scoreHall = scoreHall;
    this.scoreHeader = scoreHeader;
    this.scoreRecyclerView = scoreRecyclerView;
    this.sliderMenuBanner = sliderMenuBanner;
    this.smartLayout = smartLayout;
    this.subTitle = subTitle;
    this.tablayoutPlaceholder = tablayoutPlaceholder;
    this.temp = temp;
    this.tempCardview = tempCardview;
    this.title = title;
  }

  /**
   * Abstract so the implementation owns the storing and any rebind logic.
   */
  public abstract void setHomeViewModule(@Nullable HomeViewModel homeViewModule);

  /**
   * Returns null until setHomeViewModule has been called.
   */
  @Nullable
  public HomeViewModel getHomeViewModule() {
    return mHomeViewModule;
  }

  @NonNull
  public static MainmoduleFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's app-wide default component, which may be null when none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainmoduleFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding; attachToRoot decides whether the
    // inflated view is added to root, and root is used for layout parameters.
    return ViewDataBinding.<MainmoduleFragmentHomeBinding>inflateInternal(inflater, R.layout.mainmodule_fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static MainmoduleFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainmoduleFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root element's layout parameters are not resolved against a parent,
    // so the caller must add the view to a container.
    return ViewDataBinding.<MainmoduleFragmentHomeBinding>inflateInternal(inflater, R.layout.mainmodule_fragment_home, null, false, component);
  }

  /**
   * For a view already inflated from mainmodule_fragment_home, such as a fragment's root.
   */
  public static MainmoduleFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainmoduleFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells ViewDataBinding which binding class to create, so the view must come
    // from this layout; the cast is needed because the base call returns ViewDataBinding.
    return (MainmoduleFragmentHomeBinding)bind(component, view, R.layout.mainmodule_fragment_home);
  }
}
