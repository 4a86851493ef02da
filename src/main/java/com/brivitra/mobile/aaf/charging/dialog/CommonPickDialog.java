/*
 * Base for picker dialogs with up to four linked wheels, built on the bigkoo OptionsPickerView.
 * show builds the picker with a custom layout, asks the subclass for each level's options and
 * default index, and displays it. The layout's OK button dismisses and then calls returnData,
 * which makes the library report the chosen indices to onPickerSelect. That method maps the
 * indices to item texts and passes four strings to the caller's callback, with null for absent
 * levels. Lists are cached in fields during show, so the selection is read from the same lists
 * that filled the wheels.
 */
package com.brivitra.mobile.aaf.charging.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.res2.LayoutIds;
import app.res2.ViewIds;

import com.brivitra.mobile.aaf.charging.model.CurrentPickData;
import com.brivitra.mobile.aaf.domain.charge.databinding.DialogCommonSelectBinding;
import com.brivitra.mobile.aaf.utils.ui.ViewUtils;
import com.bigkoo.pickerview.view.OptionsPickerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

public abstract class CommonPickDialog {
    public final Context context;
    /**
     * Rebuilt on each show call and null before the first one, so the click handlers must not run
     * before show.
     */
    public OptionsPickerView<CurrentPickData> pickerView;
    /**
     * Snapshots of the level lists taken in show; a null list means that wheel is absent and its
     * text is reported as null.
     */
    public List<CurrentPickData> firstOptions;
    public List<CurrentPickData> secondOptions;
    public List<CurrentPickData> thirdOptions;
    public List<CurrentPickData> fourthOptions;

    public CommonPickDialog(Context context) {
        this.context = context;
    }

    /**
     * An empty title hides the title view in bindPickerView.
     */
    public String getTitle() {
        return "";
    }

    /**
     * 获取第一组数据
     *
     * @return 数据
     */
    public abstract List<CurrentPickData> getFirstLevelOptions();

    /**
     * 获取第二组数据
     *
     * @return 数据
     */
    public List<CurrentPickData> getSecondLevelOptions() {
        return null;
    }

    /**
     * 获取第三组数据
     *
     * @return 数据
     */
    public List<CurrentPickData> getThirdLevelOptions() {
        return null;
    }

    public List<CurrentPickData> getFourthLevelOptions() {
        return null;
    }

    /**
     * 默认选中第一层的数据索引
     *
     * @param options 第一层的数据源
     * @return 默认选中索引
     */
    public abstract int getFirstDefaultIndex(List<CurrentPickData> options);

    /**
     * 默认选中第二层的数据索引
     *
     * @param options 第二层的数据源
     * @return 默认选中索引
     */
    public int getSecondDefaultIndex(List<CurrentPickData> options) {
        return 0;
    }

    /**
     * 默认选中第三层的数据索引
     *
     * @param options 第三层的数据源
     * @return 默认选中索引
     */
    public int getThirdDefaultIndex(List<CurrentPickData> options) {
        return 0;
    }

    public int getFourthDefaultIndex(List<CurrentPickData> options) {
        return 0;
    }

    public final void show(
            Function4<? super String, ? super String, ? super String, ? super String, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        // The layout callback wires the buttons and title of dialog_common_select, and
        // isDialog(true) makes the picker appear as a dialog.
        this.pickerView = new OptionsPickerBuilder(this.context,
                (options1, options2, options3, options4, v) -> onPickerSelect(block, this, options1,
                        options2, options3, options4, v)).setLayoutRes(LayoutIds.dialog_common_select,
                (v) -> bindPickerView(this, v)).setDividerColor(0xFFDCDFE0).setContentTextSize(14).isDialog(true).build();

        // Options are fetched on every show after the picker is built and before setNPicker, so
        // subclasses may compute fresh lists each time.
        this.firstOptions = getFirstLevelOptions();
        this.secondOptions = getSecondLevelOptions();
        this.thirdOptions = getThirdLevelOptions();
        this.fourthOptions = getFourthLevelOptions();
        OptionsPickerView<CurrentPickData> picker = this.pickerView;
        if (picker != null) {
            picker.setNPicker(this.firstOptions, this.secondOptions, this.thirdOptions, this.fourthOptions);
        }

        picker = this.pickerView;
        if (picker != null) {
            // Each default-index getter receives the list it indexes; levels two to four default
            // to 0, the first item.
            picker.setSelectOptions(this.getFirstDefaultIndex(this.firstOptions),
                    this.getSecondDefaultIndex(this.secondOptions),
                    this.getThirdDefaultIndex(this.thirdOptions),
                    this.getFourthDefaultIndex(this.fourthOptions)
            );
        }

        picker = this.pickerView;
        if (picker != null) {
            picker.show();
        }

    }

    /**
     * Maps each wheel index to its item text; e.g. indices (2, 0, 0, 0) with only a first list
     * yield (text of item 2, null, null, null). An index outside a non-null list throws from
     * List.get.
     */
    public static final void onPickerSelect(Function4<? super String, ? super String, ? super String, ? super String, Unit> block, CommonPickDialog dialog, int options1, int options2, int options3, int options4, View v) {
        String firstText = null;
        String secondText = null;
        String thirdText = null;
        String fourthText = null;
        CurrentPickData data;
        if (dialog.firstOptions != null) {
            data = dialog.firstOptions.get(options1);
            // A null entry in a list also gives null text for that level.
            if (data != null) {
                firstText = data.getText();
            }
        }

        if (dialog.secondOptions != null) {
            data = dialog.secondOptions.get(options2);
            if (data != null) {
                secondText = data.getText();
            }
        }

        if (dialog.thirdOptions != null) {
            data = dialog.thirdOptions.get(options3);
            if (data != null) {
                thirdText = data.getText();
            }
        }

        if (dialog.fourthOptions != null) {
            data = dialog.fourthOptions.get(options4);
            if (data != null) {
                fourthText = data.getText();
            }
        }

        block.invoke(firstText, secondText, thirdText, fourthText);
    }

    public static final void bindPickerView(CommonPickDialog dialog, View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Binds the view with id ll_root inside the inflated custom layout, so that layout must
        // contain it.
        DialogCommonSelectBinding binding = DialogCommonSelectBinding.bind(v.findViewById(ViewIds.ll_root));

        Intrinsics.checkNotNullExpressionValue(binding, "bind(v.findViewById(R.id.ll_root))");

        binding.tvOk.setOnClickListener(v2 ->
                onConfirmClick(dialog, v2));
        binding.tvCancel.setOnClickListener(v2 ->
                onCancelClick(dialog, v2));

        String title = dialog.getTitle();
        ViewUtils.setVisible(binding.tvTitle, !TextUtils.isEmpty(title));
        binding.tvTitle.setText(title);
    }

    public static final void onConfirmClick(CommonPickDialog dialog, View it) {
        // Dismiss comes before returnData, so the result callback runs once the dialog is already
        // closing.
        Objects.requireNonNull(dialog.pickerView);
        dialog.pickerView.dismiss();
        Objects.requireNonNull(dialog.pickerView);
        dialog.pickerView.returnData();
    }

    public static final void onCancelClick(CommonPickDialog dialog, View it) {
        Objects.requireNonNull(dialog.pickerView);
        dialog.pickerView.dismiss();
    }

}
