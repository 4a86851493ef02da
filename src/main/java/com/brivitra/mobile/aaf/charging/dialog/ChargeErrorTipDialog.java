/*
 * Non-cancellable notice dialog that shows today's date, a greeting for the time of day, and
 * either a device-error or a firmware-update message chosen by isError. lastDay is put into the
 * tip text, as an English ordinal when the app language is English and as a plain number
 * otherwise. The view button runs the supplied callback and then dismisses, while cancel only
 * dismisses. initView fills every view once from onCreate, so the date and greeting reflect the
 * moment the dialog was created.
 */
package com.brivitra.mobile.aaf.charging.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import app.res2.StringIds;
import app.res2.StyleIds;

import com.brivitra.mobile.aaf.charging.utils.LanguageUtil;
import com.brivitra.mobile.aaf.domain.charge.databinding.DialogChargeErrorTipeDialogBinding;
import com.brivitra.mobile.aaf.utils.ui.OrdinalUtils;
import com.brivitra.mobile.aaf.utils.ui.ViewUtils;

import java.util.Calendar;

import kotlin.Unit;

import app.text.TextSpanBuilder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ChargeErrorTipDialog extends Dialog {
    private final boolean isError;
    private final int lastDay;
    private final Function0<Unit> block;
    private DialogChargeErrorTipeDialogBinding binding;

    public ChargeErrorTipDialog(Context context, boolean isError, int lastDay, Function0<Unit> block) {
        super(context, StyleIds.CustomDialog);
        this.isError = isError;
        this.lastDay = lastDay;
        this.block = block;
    }

    public final int getLastDay() {
        return lastDay;
    }

    public final Function0<Unit> getBlock() {
        return block;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogChargeErrorTipeDialogBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        setContentView(binding.getRoot());
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        initView();
    }

    private void initView() {
        // Turns the logo container a quarter turn and shifts it 10 px along x.
        binding.llChargerLogo.setRotation(90f);
        binding.llChargerLogo.setX(10f);
        Calendar calendar = Calendar.getInstance();
        // Day of month is drawn at 60 converted by toPx, followed by the suffix from OrdinalUtils
        // at the view's own text size.
        new TextSpanBuilder()
                .append(String.valueOf(calendar.get(Calendar.DATE)), ViewUtils.toPx(60))
                .append(OrdinalUtils.suffixOf(calendar.get(Calendar.DATE)))
                .into(binding.tvMonthDay);
        binding.tvYear.setText(String.valueOf(calendar.get(Calendar.YEAR)));
        // %tb prints the abbreviated month name in the locale of the current app language instead
        // of the device default locale.
        binding.tvMonth.setText(String.format(LanguageUtil.getLocaleByLanguage(LanguageUtil.getCurrentLanguage()),
                "%tb", new Object[]{calendar.getTime()}));
        String lastDayStr;
        if (Intrinsics.areEqual(LanguageUtil.getCurrentLanguage(), LanguageUtil.ENGLISH)) {
            lastDayStr = OrdinalUtils.toOrdinal(getLastDay());
        } else {
            lastDayStr = String.valueOf(getLastDay());
        }
        binding.tvDayLast.setText(getContext().getString(StringIds.device_error_tip_message, lastDayStr));
        if (isError) {
            ViewUtils.setTextRes(binding.tvChargerErrorTip, StringIds.device_error_message);
        } else {
            ViewUtils.setTextRes(binding.tvChargerErrorTip, StringIds.device_firmware_update);
        }
        binding.btCancel.setOnClickListener((view) -> {
            ChargeErrorTipDialog.this.dismiss();
        });

        binding.btView.setOnClickListener(view -> {
            block.invoke();
            ChargeErrorTipDialog.this.dismiss();
        });
        updateTip();
    }

    private void updateTip() {
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY runs 0–23: hours 0–11 give morning, 12–17 afternoon and 18–23 evening; e.g.
        // 17:59 is afternoon and 18:00 is evening.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        boolean isGoodMorning = hour >= 0 && hour < 12;
        if (isGoodMorning) {
            ViewUtils.setTextRes(binding.tvMorningTip, StringIds.device_good_morning);
        } else {
            boolean isGoodAfternoon = hour >= 12 && hour < 18;
            if (isGoodAfternoon) {
                ViewUtils.setTextRes(binding.tvMorningTip, StringIds.device_good_afternoon);
            } else {
                ViewUtils.setTextRes(binding.tvMorningTip, StringIds.device_good_evening);
            }
        }
    }
}
