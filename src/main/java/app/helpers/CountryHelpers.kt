package app.helpers

import android.content.Context
import com.brivitra.mobile.aaf.charging.bean.CountryBean

// Kotlin forms of CountryPicker's and CountryUtils' statics.

fun getCountryCode(onCountryCode: (String) -> Unit) = CountryPicker.getCountryCode(onCountryCode)

// Confirmed by default: the Kotlin callers (login, e-mail register and reset) pick the account's country, which
// is its server region (change_node_tip); the dial-code pickers call CountryPicker with false.
fun Context.showCountryPicker(confirm: Boolean = true, callback: (CountryBean.ListBean) -> Unit) =
    CountryPicker.showCountryPicker(this, confirm, callback)

/** Null when no country has the code. */
fun findCountryByCode(countryCode: String?) = CountryUtils.findCountryByCode(countryCode)

@JvmName("findCountryByCodeOf")
fun String?.findCountryByCode() = CountryUtils.findCountryByCode(this)
