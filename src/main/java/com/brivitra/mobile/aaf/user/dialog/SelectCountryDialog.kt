/*
 * Shows a full-height bottom sheet where the user picks one country from a searchable list with a
 * letter index, and passes the chosen country to onSure on confirm. The constructor builds the
 * views and calls initData, which wires the buttons, the adapter and the search watcher, then
 * loads and sorts every country into allList and copies the sorted countries into list. list is
 * the one instance the adapter shows: the search watcher refills it from allList, and the side bar
 * scrolls within it. Selection lives on each bean's select flag; the adapter clears it across
 * allList, and confirm reads it from list.
 */
package com.brivitra.mobile.aaf.user.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.helpers.CountryUtils
import helpers.PinyinUtils
import app.res3.ColorRes
import app.res3.StyleRes
import com.brivitra.mobile.aaf.domain.user.databinding.DialogSelectCountryLayoutBinding
import com.brivitra.mobile.aaf.domain.user.databinding.ItemSelectCountryLayoutBinding
import com.brivitra.mobile.aaf.charging.bean.CountryBean
import com.obrito.lib.core.util.DisplayUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class SelectCountryDialog(context: Context, private val onSure: (CountryBean.ListBean) -> Unit) :
    BottomSheetDialog(context, StyleRes.BottomSheetDialog) {
    private val binding: DialogSelectCountryLayoutBinding
    /**
     * Rows currently shown. This is the same instance the adapter holds as items, so changing it
     * and then notifying the adapter is how the view refreshes.
     */
    private val list: MutableList<CountryBean.ListBean> = mutableListOf()
    /**
     * Every loaded country, never filtered; the search rebuilds list from it.
     */
    private val allList: MutableList<CountryBean.ListBean> = mutableListOf()
    private lateinit var adapter: SimpleAdapter
    /**
     * Assigned in initData, which runs before initSlider, so the side bar's non-null assertion
     * holds.
     */
    private var manager: LinearLayoutManager? = null

    // Keeps only the countries whose name or code contains the search text
    var textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

        // Rebuilds list from allList on every change. The inner loop skips beans whose lowercased
        // name and lowercased country both lack the lowercased text, and the outer loop adds each
        // match. When the beans run out, it notifies the adapter and returns. For example, typing
        // "Ch" keeps a bean named "China" because "china" contains "ch". An empty text is
        // contained in every string, so clearing the search restores all rows.
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            list.clear()
            val iterator: Iterator<CountryBean.ListBean> = allList.iterator()
            while (true) {
                var country: CountryBean.ListBean
                do {
                    if (!iterator.hasNext()) {
                        adapter.notifyDataSetChanged()
                        return
                    }

                    country = iterator.next()
                } while (!country.name.lowercase().contains(
                        charSequence.toString().lowercase()
                    ) && !country.country.lowercase().contains(
                        charSequence.toString().lowercase()
                    )
                )

                list.add(country)
            }
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    /**
     * Property initializers and this block run in declaration order, so textWatcher already exists
     * when initData registers it. setContentView must come before getParent, because the root's
     * parent is the sheet container that BottomSheetBehavior.from reads. A peek height equal to
     * the screen height lets the collapsed sheet be as tall as the screen.
     */
    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DialogSelectCountryLayoutBinding.inflate(inflater)
        setContentView(binding.getRoot())
        val parent = binding.getRoot().getParent() as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.peekHeight = DisplayUtils.getScreenHeight()
        initData()
        initSlider()
    }

    /**
     * Only list is searched, so a selected country hidden by the current filter is not confirmed.
     * With no visible selection, onSure is not called and the dialog stays open.
     */
    private fun confirm() {
        val iterator: Iterator<CountryBean.ListBean> = list.iterator()
        while (iterator.hasNext()) {
            val bean = iterator.next()
            if (bean.select) {
                onSure(bean)
                dismiss()
                break
            }
        }
    }

    /**
     * Sets each bean's letter to the lowercased first character of PinyinUtils.getFirstSpell for
     * its name, so the side bar can match it. Anything outside a to z, such as a digit, becomes
     * "#".
     */
    private fun handleData() {
        val iterator: Iterator<CountryBean.ListBean> = allList.iterator()
        while (iterator.hasNext()) {
            val bean = iterator.next()
            var letter = PinyinUtils.getFirstSpell(bean.name).substring(0, 1).lowercase()
            if (!letter.matches("[a-z]".toRegex())) {
                letter = "#"
            }
            bean.letter = letter
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initAdapter() {
        // Letters are assigned before the sort, which uses the bean type's own ordering. list
        // receives the same bean objects as allList, so both lists share the select flags.
        val countries = CountryUtils.loadCountries()
        this.allList.addAll(countries)
        handleData()
        this.allList.sort()
        this.list.addAll(this.allList)
        this.adapter.notifyDataSetChanged()
    }

    private fun initData() {
        binding.ivClose.setOnClickListener(View.OnClickListener { view ->
            dismiss()
        })
        binding.ivConfirm.setOnClickListener(View.OnClickListener { view ->
            confirm()
        })
        this.manager = LinearLayoutManager(this.context)
        binding.rvCountry.setLayoutManager(this.manager)
        // The adapter shares the list instance, so the filter and the initial load change its rows
        // directly. It must exist before initAdapter and before any text change, because adapter is
        // lateinit.
        adapter = SimpleAdapter(list)
        adapter.allItems = allList
        binding.rvCountry.setAdapter(this.adapter)
        binding.etSearch.addTextChangedListener(this.textWatcher)
        initAdapter()
    }

    /**
     * Scrolls so that the first shown row whose letter equals the touched letter, ignoring case,
     * sits at the top. If no row matches, nothing moves. It searches list, so while a filter is
     * active it finds positions among the filtered rows.
     */
    private fun initSlider() {
        binding.sideBar.setOnTouchLetterChangeListener { letter: String ->
            for (i in 0 until list.size) {
                if (letter.equals(list[i].letter, ignoreCase = true)) {
                    manager!!.scrollToPositionWithOffset(i, 0)
                    break
                }
            }
        }
    }

    /**
     * Binds country rows from items, which is the dialog's list instance rather than a copy.
     * allItems starts as that same list and is then replaced by allList, so selection can be
     * cleared on countries the filter hides.
     */
    class SimpleAdapter(datas: MutableList<CountryBean.ListBean>) :
        RecyclerView.Adapter<SimpleAdapter.SimpleViewHolder>() {
        var items: MutableList<CountryBean.ListBean> = datas
        var allItems: List<CountryBean.ListBean> = datas

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
            val binding: ItemSelectCountryLayoutBinding =
                ItemSelectCountryLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return SimpleViewHolder(binding)
        }

        /**
         * value and position are captured when the row is bound and passed to selectItem on click.
         * The background comes from the select flag, so a rebind after notifyItemChanged is what
         * shows a change of selection.
         */
        override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
            val value = items[position]
            holder.itemView.setOnClickListener(View.OnClickListener { view ->
                selectItem(
                    value,
                    position,
                    view
                )
            })
            holder.viewBinding.countryCodeText.text = "+ " + value.country
            holder.viewBinding.countryNameText.text = value.name
            if (value.select) {
                holder.viewBinding.getRoot().setBackgroundResource(ColorRes.color_f2f5f7)
            } else {
                holder.viewBinding.getRoot().setBackgroundColor(Color.WHITE)
            }
        }

        /**
         * Keeps single selection: every selected bean is cleared, visible ones are refreshed, then
         * only the clicked one is marked. The view is not used.
         */
        private fun selectItem(
            value: CountryBean.ListBean,
            position: Int,
            view: View
        ) {
            // Walks allItems rather than items, so a selection on a filtered-out country is also
            // cleared. Such a bean has index -1 in items and gets no row refresh.
            val iterator: Iterator<CountryBean.ListBean> = allItems.iterator()

            while (iterator.hasNext()) {
                val bean = iterator.next()
                if (bean.select) {
                    bean.select = false
                    val index = items.indexOf(bean)
                    if (index >= 0) notifyItemChanged(index)
                }
            }

            value.select = true
            notifyItemChanged(position)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * ItemViewHolder
         */
        class SimpleViewHolder(val viewBinding: ItemSelectCountryLayoutBinding) :
            RecyclerView.ViewHolder(viewBinding.getRoot())
    }
}
