package com.brivitra.mobile.aaf.charging.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.brivitra.charging.R
import com.brivitra.mobile.aaf.charging.utils.isOwner
import com.brivitra.mobile.aaf.service.charge.models.Relation
import com.brivitra.mobile.aaf.utils.ui.setVisibleOrGone

/**
 * One card per charger of the home screen: model name, serial and a "shared" mark for chargers
 * the user shares rather than owns. A tap on a card hands its relation to onClick.
 */
class CardPagerAdapter(
    private val context: Context,
    private val onClick: (Relation) -> Unit,
) : PagerAdapter() {
    private val relations = mutableListOf<Relation>()

    fun clearRelations() {
        relations.clear()
    }

    fun addRelation(relation: Relation) {
        relations.add(relation)
    }

    override fun getCount(): Int = relations.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val relation = relations[position]
        val view = LayoutInflater.from(context).inflate(R.layout.item_main_chager, container, false)
        view.findViewById<TextView>(R.id.tv_charge_name)!!.text =
            if (TextUtils.isEmpty(relation.modelShowName)) context.getString(R.string.device_charger) else relation.modelShowName
        view.findViewById<TextView>(R.id.tv_charge_sn)!!.text = relation.deviceSn
        view.findViewById<View>(R.id.tv_charge_state)!!.setVisibleOrGone(!isOwner(relation.userType))
        view.findViewById<View>(R.id.cardView)!!.setOnClickListener { onClick(relation) }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    // The cards are rebuilt after every refresh, so no page keeps its position.
    override fun getItemPosition(obj: Any): Int = POSITION_NONE
}
