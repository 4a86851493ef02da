/*
 * Runs a camera QR scan and hands the decoded text, or a choice to type the code by hand, back to
 * one caller. Launcher.launch stores the caller's listener in a static field, puts a QRCodeModel
 * with the screen texts into the intent, and starts the screen only after camera permission is
 * granted. On creation the texts are bound and a CaptureFragment is put in place, and its success
 * callback forwards the text and closes the screen. The manual entry button reports a cancel
 * instead, and onDestroy drops the listener when the screen is closing for good.
 */
package com.brivitra.mobile.aaf.charging.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.viewbinding.ViewBinding;

import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.brivitra.mobile.aaf.charging.common.BaseActivity;
import com.brivitra.mobile.aaf.domain.charge.databinding.QrCodeActvityBinding;
import com.obrito.lib.core.permission.PermissionCallback;
import com.obrito.lib.core.permission.PermissionUtils;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.Serializable;

import app.res2.LayoutIds;
import app.res2.StringIds;
import app.res2.ViewIds;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import by.kirich1409.viewbindingdelegate.ActivityViewBindings;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class QRCodeChargerActivity extends BaseActivity {

  /**
   * Binds the scanner layout to the activity's root view, so it must not be read before the
   * content view is set.
   */
  public static final class BindingInflater extends Lambda<ViewBinding> implements Function1<ComponentActivity, ViewBinding> {

    public BindingInflater() {
      super(1);
    }

    @Override
    public final ViewBinding invoke(ComponentActivity componentActivity) {
      return QrCodeActvityBinding.bind(UtilsKt.findRootView(componentActivity));
    }
  }
  public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(QRCodeChargerActivity.class, "binding", "getBinding()Lcom/brivitra/mobile/aaf/domain/charge/databinding/QrCodeActvityBinding;", 0))};

  /**
   * Launcher instance through which launch and the static listener are reached.
   */
  public static final QRCodeChargerActivity.Launcher Companion = new QRCodeChargerActivity.Launcher(null);

  /**
   * Static, so only one caller's listener is held at a time. A new launch replaces it, and
   * onDestroy clears it unless the screen is only recreated (rotation).
   */
  private static ResultListener onResultListener;
  private final ViewBindingProperty bindingDelegate = ActivityViewBindings.viewBindingActivityWithCallbacks(this, UtilsKt.emptyVbCallback(), new QRCodeChargerActivity.BindingInflater());

  public QRCodeChargerActivity() {
    super(LayoutIds.qr_code_actvity);
  }

  private final QrCodeActvityBinding getBinding() {
    return (QrCodeActvityBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
  }

  /**
   * A fresh fragment with its own callback is made on each call, including after rotation.
   */
  private final void initQRCode() {
    CaptureFragment captureFragment = new CaptureFragment();
    captureFragment.setAnalyzeCallback(new CodeUtils.AnalyzeCallback() {

      @Override
      public void onAnalyzeFailed() {
      }

      @Override
      public void onAnalyzeSuccess(Bitmap bitmap, String result) {
        // With no listener registered, the scanned text is dropped and the screen still closes.
        if (QRCodeChargerActivity.Companion.getResultListener() != null) {
          QRCodeChargerActivity.ResultListener resultListener = QRCodeChargerActivity.Companion.getResultListener();
          Intrinsics.checkNotNull(resultListener);
          resultListener.onResult(result);
        }
        // Each successful scan closes the screen, so at most one result is delivered per launch.
        finish();
      }
    });
    // Unlike commit, this does not throw if the state has already been saved. The fragment can
    // be lost in that case. Replacing drops a fragment restored after rotation, which has no callback.
    getSupportFragmentManager().beginTransaction().replace(ViewIds.fl_qr_code_content, captureFragment).commitAllowingStateLoss();
  }

  /**
   * Reports onCancel rather than a result, so the caller can switch to typed input, then closes
   * the screen.
   */
  private final void manualEntry() {
    QRCodeChargerActivity.ResultListener resultListener = QRCodeChargerActivity.Companion.getResultListener();
    if (resultListener != null) {
      Intrinsics.checkNotNull(resultListener);
      resultListener.onCancel();
    }
    finish();
  }

  public final void initView() {
    // The key must match the one launch writes; without the extra the null check below throws.
    QRCodeChargerActivity.QRCodeModel model = (QRCodeChargerActivity.QRCodeModel) getIntent().getSerializableExtra("QRCodeModel");
    Intrinsics.checkNotNull(model);
    // The subtitle and tip texts come from the same model.
    getBinding().titleView.commonTitle(this, model.getMainTitle());
    getBinding().scanQrCodeText.setText(model.getTitle());
    getBinding().scanQrCodeTipText.setText(model.getSubTip());
    getBinding().manualEntryButton.setOnClickListener(view -> manualEntry());
    initQRCode();
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // initView reads the intent and adds the scanner, so it follows super.onCreate.
    initView();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Drops the static reference so the listener, and anything it holds, is not kept after this
    // screen is destroyed. A recreated screen still reports to it.
    if (!isChangingConfigurations()) {
      Companion.setResultListener(null);
    }
  }

  public interface ResultListener {

    void onCancel();

    void onResult(String result);
  }

  public static final class Launcher {

    public Launcher() {
    }

    public Launcher(DefaultConstructorMarker marker) {
      this();
    }

    public final QRCodeChargerActivity.ResultListener getResultListener() {
      return QRCodeChargerActivity.onResultListener;
    }

    /**
     * The listener is stored before permission is asked, so it replaces any earlier one even when
     * access is denied.
     */
    public final void launch(Context context, QRCodeChargerActivity.QRCodeModel model, QRCodeChargerActivity.ResultListener resultListener) {
      Intent intent = new Intent(context, QRCodeChargerActivity.class);
      QRCodeChargerActivity.Companion.setResultListener(resultListener);
      intent.putExtra("QRCodeModel", model);
      // The screen is started only from the permission callback; on denial a message is shown
      // instead.
      PermissionUtils.requestPermissions(context, new QRCodeChargerActivity.Launcher.CameraPermissionCallback(context, intent), Manifest.permission.CAMERA);
    }

    /**
     * Holds the intent until the permission result arrives, then starts it with the same context
     * that was passed to launch.
     */
    public static final class CameraPermissionCallback implements PermissionCallback {

      public final Context context;
      public final Intent intent;

      public CameraPermissionCallback(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
      }

      @Override
      public void onDenied(String[] permission) {
        // Nothing is started and no listener method is called.
        Toast.makeText(this.context, StringIds.common_no_camera, Toast.LENGTH_SHORT).show();
      }

      @Override
      public void onGranted(String[] permission) {
        this.context.startActivity(this.intent);
      }
    }

    public final void setResultListener(QRCodeChargerActivity.ResultListener resultListener) {
      QRCodeChargerActivity.onResultListener = resultListener;
    }
  }

  /**
   * Serializable so the whole model can travel as one intent extra.
   */
  public static final class QRCodeModel implements Serializable {

    public String mainTitle;
    public String subTip;
    public String title;

    /**
     * Arguments are title, sub tip, main title, which differs from the field order above.
     */
    public QRCodeModel(String title, String subTip, String mainTitle) {
      this.title = title;
      this.subTip = subTip;
      this.mainTitle = mainTitle;
    }

    public QRCodeModel(String title, String subTip, String mainTitle, int mask, DefaultConstructorMarker marker) {
      // Bit 4 of mask marks mainTitle as omitted: mask 4 gives an empty main title, while mask 3
      // keeps the one passed in.
      this(title, subTip, (mask & 4) != 0 ? "" : mainTitle);
    }

    public final String getMainTitle() {
      return this.mainTitle;
    }

    public final String getSubTip() {
      return this.subTip;
    }

    public final String getTitle() {
      return this.title;
    }
  }
}
