/*
 * Wraps the profile edit layout. bind resolves six child views through
 * ViewBindings.findChildViewById and checks each for null in turn. It then passes them, with the
 * root cast to LinearLayout, to the constructor, which stores them in final fields; getRoot
 * returns that same root. A missing view stops the lookups at that point and ends in a
 * NullPointerException that names the id's resource, so callers get either a full binding or none.
 */
package com.brivitra.mobile.aaf.domain.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivitra.mobile.aaf.charging.view.TipEditTextView;
import com.brivitra.mobile.aaf.charging.view.TitleView;

import app.res3.IdRes;

/**
 * Binds the profile editing layout. etAddress and etName share a type, so only the ids
 * et_address and et_name keep them apart; swapping those ids in the layout silently swaps the
 * fields.
 */
public final class ActivityEditProfileLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TipEditTextView etAddress;

  @NonNull
  public final TipEditTextView etName;

  @NonNull
  public final AppCompatImageView headImage;

  @NonNull
  public final LinearLayout changePhotoLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final AppCompatTextView countryText;

  /**
   * Arguments are stored as given, with no checks. The two TipEditTextView parameters come address
   * first, then name, which is the order bind passes them.
   */
  public ActivityEditProfileLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TipEditTextView etAddress, @NonNull TipEditTextView etName,
      @NonNull AppCompatImageView headImage, @NonNull LinearLayout changePhotoLayout,
      @NonNull TitleView titleView, @NonNull AppCompatTextView countryText) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etName = etName;
    this.headImage = headImage;
    this.changePhotoLayout = changePhotoLayout;
    this.titleView = titleView;
    this.countryText = countryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for error reporting. If both et_address and tv_country are absent, the
    // exception names et_address, because the first break leaves the block before tv_country is
    // looked up.
    missingId: {
      id = IdRes.et_address;
      TipEditTextView etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = IdRes.et_name;
      TipEditTextView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = IdRes.iv_head;
      AppCompatImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = IdRes.ll_change_photo;
      LinearLayout changePhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePhotoLayout == null) {
        break missingId;
      }

      id = IdRes.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = IdRes.tv_country;
      AppCompatTextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      return new ActivityEditProfileLayoutBinding((LinearLayout) rootView, etAddress, etName,
          headImage, changePhotoLayout, titleView, countryText);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows that
    // name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
