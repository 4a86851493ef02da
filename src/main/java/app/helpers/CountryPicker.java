/*
 * Reads and updates a country code kept in preferences under the key countryCode. getCountryCode
 * hands the stored value to its callback synchronously, or an empty string if none is stored.
 * showCountryPicker opens SelectCountryDialog for the user to pick an entry. When confirm is true,
 * an alert must be accepted before the code is stored and the entry passed to select.
 */
package app.helpers;

import android.content.Context;
import android.content.DialogInterface;

import app.res3.StringResources;

import com.brivitra.mobile.aaf.charging.bean.CountryBean;
import com.brivitra.mobile.aaf.user.dialog.SelectCountryDialog;
import com.obrito.lib.core.util.PreferenceUtils;
import com.obrito.lib.core.view.YYAlertDialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public abstract class CountryPicker {

    public static final void getCountryCode(Function1<? super String, Unit> onCountryCode) {
        String countryCode = PreferenceUtils.getStringPref("countryCode","");
        onCountryCode.invoke(countryCode);
    }

    public static final void showCountryPicker(Context context, boolean confirm, Function1<? super CountryBean.ListBean, Unit> select) {
        new SelectCountryDialog(context, new Function1<CountryBean.ListBean, Unit>() {
            public Unit invoke(CountryBean.ListBean data) {
                // The button labelled with common_cancel only closes the alert. The one labelled
                // with common_ok stores the code and calls select, so declining leaves the stored
                // value unchanged.
                if (confirm) {
                    YYAlertDialog alertDialog = new YYAlertDialog.Builder(context)
                            .setMessage(context.getString(StringResources.change_node_tip))
                            .setTitleRes(StringResources.common_tip)
                            .setPositiveButtonRes(StringResources.common_cancel, new DialogInterface.OnClickListener() {
                                public final void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .setNegativeButtonRes(StringResources.common_ok, new DialogInterface.OnClickListener() {
                                public final void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    PreferenceUtils.putStringPref("countryCode",(data.country.toString()));
                                    select.invoke(data);
                                }
                            })
                            .create();
                    alertDialog.show();

                } else {
                    // Without confirmation the entry goes straight to select and no preference is
                    // written here.
                    select.invoke(data);
                }
                return Unit.INSTANCE;
            }
        }).show();
    }
}
