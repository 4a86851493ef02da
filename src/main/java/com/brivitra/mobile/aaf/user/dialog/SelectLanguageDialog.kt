/*
 * Shows a full-height bottom sheet listing the app's languages with the current one preselected,
 * and hands the chosen LanguageBean to onSelectDone when confirm is pressed. The constructor
 * inflates the layout and calls initView, which attaches the adapter to list before initData fills
 * and sorts it, so the dialog and the adapter share one list. Selection is kept on each bean's
 * select flag. A click leaves only the clicked bean flagged, and confirm reports the first flagged
 * bean.
 */
package com.brivitra.mobile.aaf.user.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivitra.mobile.aaf.charging.utils.LanguageUtil
import com.brivitra.mobile.aaf.domain.user.databinding.DialogSelectLanguageLayoutBinding
import com.brivitra.mobile.aaf.domain.user.databinding.ItemSelectLanguageLayoutBinding
import com.brivitra.mobile.aaf.charging.bean.LanguageBean
import com.brivitra.mobile.aaf.utils.ui.ViewUtils
import com.obrito.lib.core.util.DisplayUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.res3.StyleRes

class SelectLanguageDialog(context: Context, val onSelectDone: (LanguageBean) -> Unit) :
    BottomSheetDialog(context, StyleRes.BottomSheetDialog) {
    private val binding: DialogSelectLanguageLayoutBinding
    /**
     * This is the same instance the adapter uses as items, so filling it in initData is what the
     * adapter shows.
     */
    private val list: MutableList<LanguageBean> = ArrayList<LanguageBean>()
    private lateinit var adapter: SimpleAdapter

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        this.binding = DialogSelectLanguageLayoutBinding.inflate(inflater)
        this.setContentView(this.binding.getRoot())
        val parent = this.binding.getRoot().getParent() as View
        val behavior = BottomSheetBehavior.from<View>(parent)
        behavior.setPeekHeight(DisplayUtils.getScreenHeight())
        this.initView()
    }

    /**
     * Builds one bean per key of LanguageUtil.languagesNameList, using the mapped value as its
     * label. It flags the bean whose code equals LanguageUtil.getCurrentLanguage(); if no code
     * matches, nothing starts selected. The sort uses the bean type's own ordering.
     */
    private fun initData() {
        for (languageCode in LanguageUtil.languagesNameList.keys) {
            val bean = LanguageBean(languageCode, LanguageUtil.languagesNameList[languageCode])
            bean.select = bean.languageCode == LanguageUtil.getCurrentLanguage()
            this.list.add(bean)
        }
        list.sort()
        this.adapter.notifyItemRangeChanged(0, list.size)
    }

    /**
     * The adapter must be assigned before initData runs, because initData notifies it after
     * filling list.
     */
    private fun initView() {
        this.binding.rvCurrency.setLayoutManager(LinearLayoutManager(this.context))
        this.adapter = SimpleAdapter(list)
        this.binding.rvCurrency.setAdapter(this.adapter)
        this.binding.ivClose.setOnClickListener(View.OnClickListener { view ->
            dismiss()
        })
        this.binding.ivConfirm.setOnClickListener(View.OnClickListener { view ->
            confirm()
        })
        this.initData()
    }

    /**
     * Reports the first flagged bean, if there is one, and dismisses in every case. With nothing
     * selected, the dialog simply closes without calling onSelectDone.
     */
    fun confirm() {
        val iterator: MutableIterator<LanguageBean> = this.list.iterator()

        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.select) {

                onSelectDone(next)
                break
            }
        }
        dismiss()
    }

    class SimpleAdapter(datas: MutableList<LanguageBean>) :
        RecyclerView.Adapter<SimpleAdapter.SimpleViewHolder>() {
        var items: MutableList<LanguageBean> = datas

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
            val binding = ItemSelectLanguageLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SimpleViewHolder(binding)
        }

        override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
            val value: LanguageBean = this.items.get(position)
            holder.itemView.setOnClickListener(View.OnClickListener { view ->
                selectItem(
                    value,
                    position,
                    view
                )
            })
            holder.viewBinding.languageNameText.setText(value.language)
            if (value.select) {
                ViewUtils.show(holder.viewBinding.ivSelected)
            } else {
                ViewUtils.hide(holder.viewBinding.ivSelected)
            }
        }

        /**
         * Clears every flagged bean and refreshes its row, then flags the clicked bean and
         * refreshes its bound position. Because it walks items itself, each index it finds is
         * within the list. The view is not used.
         */
        private fun selectItem(
            value: LanguageBean,
            position: Int,
            view: View
        ) {
            val iterator: MutableIterator<LanguageBean> = this.items.iterator()

            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next.select) {
                    next.select = false
                    notifyItemChanged(items.indexOf(next))
                }
            }

            value.select = true
            notifyItemChanged(position)
        }

        override fun getItemCount(): Int {
            return this.items.size
        }

        /**
         * ItemViewHolder
         */
        class SimpleViewHolder(val viewBinding: ItemSelectLanguageLayoutBinding) :
            RecyclerView.ViewHolder(viewBinding.getRoot())
    }
}
