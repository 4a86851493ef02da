/*
 * Shows a popup holding an IndicatorTextView just below a trigger view, and toggles it each time
 * the trigger is clicked. The constructor styles the text view and registers this helper as the
 * trigger's click listener. The PopupWindow itself is created lazily on the first show. mIsShow
 * records whether the popup is up and is cleared in onDismiss, which also stamps mLastHideTime so
 * that a show arriving within 100 ms of a dismissal is ignored. bindData sets the popup content
 * from an HTML string.
 */
package com.brivitra.mobile.aaf.charging.view;

import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.brivitra.mobile.aaf.charging.utils.PopWindowUtils;
import com.obrito.lib.core.util.DisplayUtils;

import java.util.Date;

public class IndicatorPopWindowHelper implements View.OnClickListener, PopupWindow.OnDismissListener {
    private IndicatorTextView mIndicatorTextView;
    private PopupWindow mPopupWindow;
    private View mTriggerView;
    private boolean mHorizontalCenter;

    private long mLastHideTime;
    private boolean mIsShow;
    private int popWidth;

    /**
     * popWidth is in pixels; it is used both for the window width and for the pointer offset
     * arithmetic in show.
     */
    public IndicatorPopWindowHelper(View triggerView, int popWidth, boolean horizontalCenter) {
        mTriggerView = triggerView;
        this.popWidth = popWidth;
        mIndicatorTextView = new IndicatorTextView(triggerView.getContext());
        mIndicatorTextView.setTextColor(0xff6d7077);
        mIndicatorTextView.setTextSize(14);
        mIndicatorTextView.setGravity(Gravity.CENTER);
        mHorizontalCenter = horizontalCenter;
        triggerView.setOnClickListener(this);
    }

    private void initPopupView() {
        // Repeat calls reuse the same window, so its size and dismiss listener are set only once.
        if (mPopupWindow != null) return;
        mPopupWindow = new PopupWindow();
        mPopupWindow.setContentView(mIndicatorTextView);
        mPopupWindow.setWidth(popWidth);
        mPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Giving the window a background is what lets setOutsideTouchable dismiss it on a touch
        // outside.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(this);
    }

    public void bindData(String htmlStr) {
        mIndicatorTextView.setText(Html.fromHtml(htmlStr));
    }

    public void hide() {
        // Does nothing if the popup was never built or is already closed; the state reset happens
        // in onDismiss.
        if (mPopupWindow == null || !mPopupWindow.isShowing()) return;
        mPopupWindow.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v == mTriggerView) {
            switchRender();
        }
    }

    @Override
    public void onDismiss() {
        // Runs on every dismissal, whether from hide() or an outside touch, which keeps mIsShow in
        // step with the window.
        mIsShow = false;
        mLastHideTime = new Date().getTime();
    }

    public void show() {
        initPopupView();
        // Ignore a show right after the outside touch that dismissed the window
        if (mLastHideTime > 0) {
            if ((new Date().getTime() - mLastHideTime) < 100) return;
        }
        mIsShow = true;
        PopWindowUtils.safePopWindow(mTriggerView.getContext(), mTriggerView, () -> {
            if (mHorizontalCenter) {
                // The pointer goes at the popup's middle, and the popup shifts left so its middle
                // meets the trigger's middle. For example, popWidth 600 and trigger width 100 put
                // the pointer at 300 and give an offset of -(300 - 50) = -250.
                int xOffset = popWidth / 2;
                mIndicatorTextView.setIndicatorX(xOffset);
                xOffset = -(xOffset - mTriggerView.getWidth() / 2);
                mPopupWindow.showAsDropDown(mTriggerView, xOffset, 0);
            } else {
                int[] position = new int[2];
                mTriggerView.getLocationInWindow(position);
                int xOffset = position[0];
                Log.d("ide", "show " + xOffset + " x" + position[1]);
                // The pointer x is relative to a popup whose right edge sits at the screen edge;
                // e.g. screen 1080, popWidth 600 gives popupLeft 480, and a trigger at x 900 with
                // width 100 gives 900 - 480 + 50 = 470.
                int popupLeft = DisplayUtils.getScreenWidth() - popWidth;
                mIndicatorTextView.setIndicatorX(xOffset - popupLeft + mTriggerView.getWidth() / 2);
                mPopupWindow.showAsDropDown(mTriggerView, 0, 0);
            }
        });
    }

    /**
     * The trigger click toggles the popup, so a second click on the trigger hides it.
     */
    public void switchRender() {
        if (!mIsShow) {
            show();
        } else {
            hide();
        }
    }


}
