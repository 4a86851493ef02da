/*
 * Parses the country list from the country_us.json asset and finds one entry by its country field.
 * findCountryByCode re-reads and re-parses the asset on every call and returns the first match, or
 * null when nothing matches.
 */
package app.helpers;

import android.text.TextUtils;

import com.brivitra.mobile.aaf.charging.utils.Utils;
import com.brivitra.mobile.aaf.charging.bean.CountryBean;
import com.obrito.lib.core.util.JsonUtils;

import java.util.List;
import com.google.gson.reflect.TypeToken;

public abstract class CountryUtils {

    public static List<CountryBean.ListBean> loadCountries() {
        String json = FileUtils.readAsset(Utils.getContext(), "country_us.json");
        return JsonUtils.jsonConverter.fromJson(json, new TypeToken<List<CountryBean.ListBean>>() {
        }.getType());
    }

    public static CountryBean.ListBean findCountryByCode(String countryCode) {
        for (CountryBean.ListBean country : loadCountries()) {
            if (TextUtils.equals(country.country, countryCode)) {
                return country;
            }
        }
        return null;
    }
}
