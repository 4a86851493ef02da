package app.helpers

import android.content.Context
import com.brivitra.mobile.aaf.charging.bean.CountryBean

// Kotlin forms of CountryPicker's and CountryUtils' statics.

fun getCountryCode(checkSuccess: (String) -> Unit) = CountryPicker.getCountryCode(checkSuccess)

fun Context.showCountryPicker(confirm: Boolean = false, callback: (CountryBean.ListBean) -> Unit) =
    CountryPicker.showCountryPicker(this, confirm, callback)

/** Null when no country has the code. */
fun findCountryByCode(countryCode: String?) = CountryUtils.findCountryByCode(countryCode)

@JvmName("findCountryByCodeOf")
fun String?.findCountryByCode() = CountryUtils.findCountryByCode(this)
