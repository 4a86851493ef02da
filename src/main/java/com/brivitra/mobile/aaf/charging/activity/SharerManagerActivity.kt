/*
 * Shows who a device is shared with and lets the user add or remove sharers; the device is named
 * by the devSn intent extra. onCreate reads devSn, builds the view, then wires the data. A refresh
 * calls the view model's loadShareList, and SharersLifecycleObserver pushes each loaded list into
 * updateUI, which refills the list the adapter reads. Adding goes through an input dialog and
 * removing through a confirm dialog, and both call the view model. OpResultLifecycleObserver
 * reacts to their results and uses isAddSharer and binding from this activity.
 */
package com.brivitra.mobile.aaf.charging.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import app.image.ImageLoader
import app.res2.MipmapIds
import app.res2.LayoutIds
import app.res2.StringIds
import com.brivitra.mobile.aaf.charging.dialog.CommonEditDialog
import com.brivitra.mobile.aaf.charging.utils.collectLoading
import com.brivitra.mobile.aaf.charging.viewmodel.SharerViewModel
import com.brivitra.mobile.aaf.domain.charge.databinding.ActivitySharerManagerBinding
import com.brivitra.mobile.aaf.domain.charge.databinding.ItemSharerListBinding
import com.brivitra.mobile.aaf.service.charge.withFileUrl
import com.brivitra.mobile.aaf.service.charge.models.ShareDto
import com.brivitra.mobile.aaf.utils.ui.ViewUtils
import com.brivitra.mobile.aaf.utils.ui.showToast
import com.andview.refreshview.XRefreshView
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter
import com.obrito.lib.core.view.YYAlertDialog

@AndroidEntryPoint
class SharerManagerActivity : Hilt_SharerManagerActivity(LayoutIds.activity_sharer_manager) {

    companion object {
        /**
         * Intent extra key written by launch and read in onCreate, where a missing value throws.
         */
        const val DEV_SN = "devSn"

        /**
         * Exposed as a static method for Java callers; it only forwards to launch.
         */
        @JvmStatic
        fun start(context: Context, devSn: String) {
            launch(context, devSn)
        }

        fun launch(context: Context, devSn: String) {
            val intent = Intent(context, SharerManagerActivity::class.java)
                .apply {
                    putExtra(DEV_SN, devSn)
                }
            context.startActivity(intent)
        }
    }

    internal val binding: ActivitySharerManagerBinding by viewBinding(ActivitySharerManagerBinding::bind)
    private val model: SharerViewModel by viewModels()
    private lateinit var devSn: String
    /**
     * This is the one list the adapter reads. updateUI changes it in place rather than replacing
     * it, because the adapter keeps this same reference.
     */
    private val models = mutableListOf<ShareDto>()
    private lateinit var adapter: ShareListAdapter
    /**
     * Set just before an add request so that OpResultLifecycleObserver shows the bind-success
     * dialog for that result; the observer clears it again.
     */
    internal var isAddSharer = false

    class ShareListAdapter(
        val context: Context,
        val models: List<ShareDto>,
        val removeBlock: (ShareDto) -> Unit
    ) :
        BaseRecyclerAdapter<ShareListAdapter.ItemViewHolder>() {

        class ItemViewHolder(private val viewBinding: ItemSharerListBinding) :
            RecyclerView.ViewHolder(viewBinding.root) {
            val binding: ItemSharerListBinding get() = viewBinding
        }

        override fun getViewHolder(view: View): ItemViewHolder? {
            return null
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int, isItem: Boolean): ItemViewHolder {
            val binding =
                ItemSharerListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int, isItem: Boolean) {
            val binding = holder.binding
            // The position indexes models directly, and the isItem flag is not consulted.
            val sharer = models[position]
            binding.sharerNameText.text = sharer.userName
            binding.lastTimeText.text = sharer.lastOrderInfo
            // Each bind replaces the listener, so a recycled row always removes the sharer it
            // currently shows.
            binding.unShareButton.setOnClickListener {
                removeBlock(sharer)
            }

            // Loads showAvatar, passed through withFileUrl, as a rounded image together with the
            // head mipmap resource, with 3 dp converted to pixels for the rounding.
            ImageLoader.loadRoundedImage(
                binding.sharerPhoneIcon,
                MipmapIds.image_01ic_head_demo,
                sharer.showAvatar.withFileUrl(),
                ViewUtils.dpToPx(3)
            )
        }

        override fun getAdapterItemCount(): Int {
            return models.size
        }
    }


    private fun addSharer() {
        val title = getString(StringIds.sharer_bind_alert_title)
        val message = getString(StringIds.sharer_bind_alert_message)
        CommonEditDialog(this, title, message, object : CommonEditDialog.InputListener {
            override fun onInput(data: String) {
                // the account is already in the sharer list when its e-mail or mobile matches
                var alreadyShared = false;
                // For example, with entries whose mobiles are A and B, input B sets the flag on
                // the second entry. A toast appears and no request is sent.
                models.forEach {
                    if (it.email == data || it.mobile == data) {
                        alreadyShared = true;
                    }
                }
                if (alreadyShared) {
                    this@SharerManagerActivity.showToast(StringIds.sharer_account_exit_error)
                } else {
                    isAddSharer = true
                    model.addSharer(devSn, data)
                }
            }
        }).show()
    }

    private fun initData() {
        // Both observers use the CREATED window, so they collect from onCreate to onDestroy; an
        // observer added here still receives onCreate.
        lifecycle.addObserver(
            SharersLifecycleObserver(
                Lifecycle.State.CREATED,
                this, model.shareFlow, this
            )
        )
        lifecycle.addObserver(
            OpResultLifecycleObserver(Lifecycle.State.CREATED, this, model.opResultFlow, this)
        )

        collectLoading(model.stateFlow)
    }

    private fun initView() {
        with(binding) {
            titleView.commonTitle(this@SharerManagerActivity, getString(StringIds.sharer_management))
            titleView.addImage(MipmapIds.ic_add_black) {
                addSharer()
            }
            // The adapter is given the models list itself, so changes made by updateUI show once
            // notifyDataSetChanged runs.
            adapter = ShareListAdapter(this@SharerManagerActivity, models) {
                showUnshareDialog(it)
            }
            recyclerView.layoutManager = LinearLayoutManager(this@SharerManagerActivity)
            xrefreshview.setEmptyView(emptyView)
            recyclerView.adapter = adapter
            // Each refresh, whether pulled or started by startRefresh, reloads the list for devSn.
            // The result comes back through SharersLifecycleObserver to updateUI, which stops the
            // refresh.
            xrefreshview.setXRefreshViewListener(object : XRefreshView.XRefreshViewListener {
                override fun onRefresh() {
                    model.loadShareList(devSn)
                }
            })
            xrefreshview.startRefresh()
        }
    }

    private fun showUnshareDialog(shareDto: ShareDto) {
        YYAlertDialog
            .Builder(this)
            .setTitle(getString(StringIds.sharer_unshare))
            .setMessage(getString(StringIds.sharer_unbind_alert_message, shareDto.userName))
            .setPositiveButtonRes(StringIds.common_cancel) { dialog, which ->
                dismissDialog(dialog, which)
            }
            .setNegativeButtonRes(StringIds.common_confirm) { dialog, which ->
                unshare(shareDto, dialog, which)
            }.create().show()
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun unshare(dto: ShareDto, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // The list is not edited here. A successful result reaches OpResultLifecycleObserver,
        // which restarts the refresh and so reloads the list.
        model.removeSharer(devSn, dto.userId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the activity was started without the extra. devSn is lateinit, so it
        // must be set before initView starts a refresh that reads it.
        devSn = intent.getStringExtra(DEV_SN)!!
        // initView creates the adapter before initData registers the observers whose collection
        // calls updateUI, which uses the adapter.
        initView()
        initData()
    }

    fun updateUI(sharers: List<ShareDto>) {
        models.clear()
        models.addAll(sharers)
        adapter.notifyDataSetChanged()
        binding.xrefreshview.enableEmptyView(models.isEmpty())
        // Ends the refresh begun by startRefresh or by a pull.
        binding.xrefreshview.stopRefresh()
    }


}
