/*
 * Adds a meter to a charger and shows the outcome. The meter arrives as an "sn" extra of the form
 * type@serial and is passed to the view model's addMeter. pageState picks the screen: 1 shows the
 * step view with a waiting animation, 2 shows success and 3 shows failure. PageStateObserver
 * collects the view model's resultFlow and turns 1 into success and -1 into failure. A failed
 * screen offers a retry that restarts the same request.
 */
package com.brivitra.mobile.aaf.charging.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brivitra.mobile.aaf.charging.viewmodel.BleBaseViewModel
import com.brivitra.mobile.aaf.charging.viewmodel.ChargerConfigViewModel
import com.brivitra.mobile.aaf.domain.charge.databinding.ActivityMeterConfigBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MeterConfigActivity : Hilt_MeterConfigActivity(app.res2.LayoutIds.activity_meter_config) {

   private val binding by viewBinding(ActivityMeterConfigBinding::bind)

   private lateinit var meterSn: String
   private lateinit var meterType: String

   /**
    * Also returned by viewModel(), so the base activity and this screen share one view model
    * instance.
    */
   private val models by viewModels<ChargerConfigViewModel>()

   /**
    * 1 is loading, 2 is success and 3 is failure; updateUI ignores any other value.
    */
   var pageState = 1

   private fun failed() {
      binding.resultView.visibility = View.VISIBLE
      binding.stepView.visibility = View.GONE
      binding.resultView
         .setMainText(getString(app.res2.StringIds.config_meter_result_title1))
         .setImageRes(app.res2.MipmapIds.ic_result_failed)
         .setMainText(getString(app.res2.StringIds.config_meter_result_title0))
         .setSubText(getString(app.res2.StringIds.config_meter_result_msg0))
         .setMainOnClickListener {
            // Retry needs both parsed parts. When the extra was missing or had no "@", they stay
            // uninitialized, so the retry button closes the screen instead.
            if (::meterType.isInitialized && ::meterSn.isInitialized) {
               pageState = 1
               updateUI()
               // 0 matches neither branch in the collector, so the loading view stays up until
               // addMeter reports a new 1 or -1.
               models.resultFlow.value = 0
               models.addMeter(meterType, meterSn)
            } else {
               this.finish()
            }
         }
         .setBtMainText(getString(app.res2.StringIds.common_retry))
         .setBtSubText(getString(app.res2.StringIds.common_cancel))
         .setSubOnClickListener {
            this.finish()
         }
   }


   private fun loading() {
      binding.resultView.visibility = View.GONE
      binding.stepView.visibility = View.VISIBLE
      binding.stepView
         .clearLoadingText()
         .setLoadingMainText(getString(app.res2.StringIds.config_meter_wait))
         .setLoadingSubTipText("")
         .initStep()
      binding.stepView.start()
   }

   private fun success() {
      binding.resultView.visibility = View.VISIBLE
      binding.stepView.visibility = View.GONE
      binding.resultView
         .setMainText(getString(app.res2.StringIds.config_meter_result_title1))
         .setImageRes(app.res2.MipmapIds.ic_result_success)
         .setMainOnClickListener {
            this.finish()
         }
         .setBtMainText(getString(app.res2.StringIds.common_ok))
         .setBtSubText("")
   }

   private fun initData() {
      lifecycle.addObserver(
         PageStateObserver(Lifecycle.State.CREATED,this,models.resultFlow,this)
      )
      // Splits on every "@" but uses only the first two parts, so "A@B" gives type "A" and serial
      // "B". A missing extra, or one without "@", skips the request and shows the failure screen
      // at once.
      intent.getStringExtra("sn").let {
         if (it != null && it.contains("@")) {
            it.split("@").let {
               meterType = it[0]
               meterSn = it[1]
               models.addMeter(meterType, meterSn)
            }
         } else {
            pageState = 3
            updateUI()
         }
      }
   }

   fun initView() {
      binding.titleView.commonTitle(this, getString(app.res2.StringIds.config_meter_config))
      // pageState starts at 1, so the loading view shows before initData runs and can still switch
      // it to failure.
      updateUI()
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      initView()
      initData()
   }

   override fun viewModel(): BleBaseViewModel = models

   fun updateUI(){
      when(pageState){
         1 -> loading()
         2 -> success()
         3 -> failed()
      }
   }

   /**
    * Acts only on the lifecycle events whose state equals the one it was built with. This screen
    * passes CREATED, so only onCreate and onDestroy start or stop collection, and the other
    * callbacks do nothing.
    */
   class PageStateObserver(
      private val state: Lifecycle.State,
      private val owner: LifecycleOwner,
      private val flow: Flow<Int>,
      private val activity: MeterConfigActivity
   ) : DefaultLifecycleObserver {


      private var job: Job? = null


      fun startCollecting(state: Lifecycle.State) {
         if (this.state == state) {
            // Collection runs in the owner's lifecycleScope, so it also ends when that scope is
            // cancelled at destroy.
            job = owner.lifecycleScope.launch {
               flow.collect {
                  when (it) {
                     1 -> {
                        activity.pageState = 2
                        activity.updateUI()
                     }
                     //-1:失败状态
                     -1 -> {
                        activity.pageState = 3
                        activity.updateUI()
                     }
                  }
               }
            }
         }
      }

      /**
       * Setting job to null after cancel lets a later start replace it without holding the old
       * job.
       */
      fun stopCollecting(state: Lifecycle.State) {
         if (this.state == state) {
            job?.cancel()
            job = null
         }
      }

      override fun onCreate(owner: LifecycleOwner) {
         startCollecting(Lifecycle.State.CREATED)
      }

      override fun onDestroy(owner: LifecycleOwner) {
         stopCollecting(Lifecycle.State.CREATED)
      }


      override fun onPause(owner: LifecycleOwner) {
         stopCollecting(Lifecycle.State.RESUMED)
      }

      override fun onResume(owner: LifecycleOwner) {
         startCollecting(Lifecycle.State.RESUMED)
      }

      override fun onStart(owner: LifecycleOwner) {
         startCollecting(Lifecycle.State.STARTED)
      }

      override fun onStop(owner: LifecycleOwner) {
         stopCollecting(Lifecycle.State.STARTED)
      }
   }

   companion object {

      /**
       * The sn passed here must already be in type@serial form for MeterConfigActivity to send a
       * request.
       */
      fun start(context: Context, sn: String) {
         Intent(context, MeterConfigActivity::class.java).let {
            it.putExtra("sn", sn)
            context.startActivity(it)
         }
      }
   }
}
