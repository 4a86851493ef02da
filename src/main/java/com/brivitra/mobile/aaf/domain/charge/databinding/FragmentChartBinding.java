/*
 * Holds typed references to the views of an inflated chart screen whose root is a
 * LinearLayoutCompat. The static bind method takes that root, looks up nine required children by
 * resource id in a fixed order, and passes them with the cast root to the constructor, which only
 * stores them in final fields. If any lookup returns null, bind stops at that view and throws a
 * NullPointerException naming its resource, so a binding it returns has every field non-null.
 * getRoot hands back the same root object that bind received.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

import com.brivitra.mobile.aaf.charging.chart.ASWCombinedChart;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentChartBinding implements ViewBinding {
  public final LinearLayoutCompat root;

  public final ASWCombinedChart aswCombineChart;

  public final AppCompatImageView ivHorizontal;

  /**
   * Typed as an image view; the rv_calendar lookup in bind is assigned to this type, so a view of
   * another class under that id fails with a ClassCastException at that assignment.
   */
  public final AppCompatImageView rvCalendar;

  public final MaterialTextView tvDay;

  public final AppCompatTextView tvDayRange;

  public final AppCompatTextView tvLeftUnit;

  public final MaterialTextView tvMonth;

  public final AppCompatTextView tvRightUnit;

  public final MaterialTextView tvYear;

  public FragmentChartBinding(LinearLayoutCompat root,
      ASWCombinedChart aswCombineChart, AppCompatImageView ivHorizontal,
      AppCompatImageView rvCalendar, MaterialTextView tvDay,
      AppCompatTextView tvDayRange, AppCompatTextView tvLeftUnit,
      MaterialTextView tvMonth, AppCompatTextView tvRightUnit,
      MaterialTextView tvYear) {
    this.root = root;
    this.aswCombineChart = aswCombineChart;
    this.ivHorizontal = ivHorizontal;
    this.rvCalendar = rvCalendar;
    this.tvDay = tvDay;
    this.tvDayRange = tvDayRange;
    this.tvLeftUnit = tvLeftUnit;
    this.tvMonth = tvMonth;
    this.tvRightUnit = tvRightUnit;
    this.tvYear = tvYear;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return root;
  }

  /**
   * Precondition: rootView must be the LinearLayoutCompat at the top of the layout, because
   * ViewBindings.findChildViewById searches only its descendants, never rootView itself, and the
   * cast at the return fails for any other type.
   */
  public static FragmentChartBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and lands on the error path with id still
    // holding the lookup that failed; reaching the return means all nine views were found.
    missingId: {
      id = ViewIds.asw_combine_chart;
      ASWCombinedChart aswCombineChart = ViewBindings.findChildViewById(rootView, id);
      if (aswCombineChart == null) {
        break missingId;
      }

      id = ViewIds.iv_horizontal;
      AppCompatImageView ivHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (ivHorizontal == null) {
        break missingId;
      }

      id = ViewIds.rv_calendar;
      AppCompatImageView rvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendar == null) {
        break missingId;
      }

      id = ViewIds.tv_day;
      MaterialTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = ViewIds.tv_day_range;
      AppCompatTextView tvDayRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDayRange == null) {
        break missingId;
      }

      id = ViewIds.tv_left_unit;
      AppCompatTextView tvLeftUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftUnit == null) {
        break missingId;
      }

      id = ViewIds.tv_month;
      MaterialTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = ViewIds.tv_right_unit;
      AppCompatTextView tvRightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRightUnit == null) {
        break missingId;
      }

      id = ViewIds.tv_year;
      MaterialTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      return new FragmentChartBinding((LinearLayoutCompat) rootView, aswCombineChart, ivHorizontal,
          rvCalendar, tvDay, tvDayRange, tvLeftUnit, tvMonth, tvRightUnit, tvYear);
    }
    // Example: if tv_day is absent, the first three lookups succeed, id is left as ViewIds.tv_day,
    // and the message ends with a resource name in the form package:id/tv_day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
