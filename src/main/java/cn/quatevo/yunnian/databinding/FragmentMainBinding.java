/*
 * Binds the fragment_main view tree to typed fields for the home tab: a banner, a box of four date
 * and weather texts, a message pager, and the article list wrapped in a refresh layout and state
 * view. inflate produces the tree and passes it to bind. bind resolves eleven children in a fixed
 * order before it casts the root, so a missing child is reported before a wrong root type. Each
 * field is final and refers to a view of the one tree given to bind.
 */
package cn.quatevo.yunnian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import cn.quatevo.yunnian.R;

/**
 * Holds the views of the fragment_main layout (home tab): banner, calendar/weather box, message
 * ticker and the article list. Every field is non-null once bind returns.
 */
public final class FragmentMainBinding implements ViewBinding {
  /**
   * Same object that getRoot returns, set from the cast in bind.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Container around the four date and weather TextViews. Each of those views is looked up on its
   * own, so callers reach them without walking this layout.
   */
  @NonNull
  public final ConstraintLayout calendarWeatherLayout;

  /** Lunar date. */
  @NonNull
  public final TextView lunarDateText;

  /** Solar date. */
  @NonNull
  public final TextView solarDateText;

  /** Temperature. */
  @NonNull
  public final TextView temperatureText;

  /** Weather text. */
  @NonNull
  public final TextView weatherText;

  /** Container of the message ticker. */
  @NonNull
  public final LinearLayout msgLayout;

  /**
   * A ViewPager2 shows no pages until an adapter is set on it, and this binding does not set one.
   */
  @NonNull
  public final ViewPager2 msgViewPager;

  @NonNull
  public final MultiStateView multiStateView;

  /**
   * Bound from R.id.recyclerView, written in camelCase, unlike the snake_case ids the other
   * lookups in bind use. A layout edit must keep that exact id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentMainBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout calendarWeatherLayout, @NonNull TextView lunarDateText,
      @NonNull TextView solarDateText, @NonNull TextView temperatureText,
      @NonNull TextView weatherText, @NonNull LinearLayout msgLayout,
      @NonNull ViewPager2 msgViewPager, @NonNull MultiStateView multiStateView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.calendarWeatherLayout = calendarWeatherLayout;
    this.lunarDateText = lunarDateText;
    this.solarDateText = solarDateText;
    this.temperatureText = temperatureText;
    this.weatherText = weatherText;
    this.msgLayout = msgLayout;
    this.msgViewPager = msgViewPager;
    this.multiStateView = multiStateView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: with no parent, no layout params are generated for the root and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only shapes
    // layout params and the explicit addView below does the attaching. That branch needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing, the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.home_banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.layout_calendar_weather;
      ConstraintLayout calendarWeatherLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarWeatherLayout == null) {
        break missingId;
      }

      id = R.id.tv_lunar_date;
      TextView lunarDateText = ViewBindings.findChildViewById(rootView, id);
      if (lunarDateText == null) {
        break missingId;
      }

      id = R.id.tv_solar_date;
      TextView solarDateText = ViewBindings.findChildViewById(rootView, id);
      if (solarDateText == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView temperatureText = ViewBindings.findChildViewById(rootView, id);
      if (temperatureText == null) {
        break missingId;
      }

      // The weather text comes from tv_weather_code_value. The field name differs from the id, so
      // search by the id when editing the layout.
      id = R.id.tv_weather_code_value;
      TextView weatherText = ViewBindings.findChildViewById(rootView, id);
      if (weatherText == null) {
        break missingId;
      }

      id = R.id.lyt_msg;
      LinearLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.msgViewPager;
      ViewPager2 msgViewPager = ViewBindings.findChildViewById(rootView, id);
      if (msgViewPager == null) {
        break missingId;
      }

      id = R.id.multi_stat_view;
      MultiStateView multiStateView = ViewBindings.findChildViewById(rootView, id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a FrameLayout.
      return new FragmentMainBinding((FrameLayout) rootView, banner, calendarWeatherLayout,
          lunarDateText, solarDateText, temperatureText, weatherText, msgLayout, msgViewPager,
          multiStateView, recyclerView, refreshLayout);
    }
    // Only the first missing id in lookup order is reported, by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
