/*
 * Builds a charger-setup progress screen whose texts and step list come from the subclass through
 * getUIData(), and passes the shared view model's events to the subclass through onStateChange.
 * onCreateView inflates the layout, stores uiData, then adds one ViewStep per loading text and
 * sets the tip texts and loading GIF. Writing an index to nowStep restyles every step. Event
 * collection starts in onViewCreated and stops with the view's lifecycle.
 */
package com.brivitra.mobile.aaf.charging.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.image.ImageLoader
import com.brivitra.mobile.aaf.charging.view.ViewStep
import com.brivitra.mobile.aaf.charging.viewmodel.ChargeSetupViewModel
import com.brivitra.mobile.aaf.domain.charge.R
import com.brivitra.mobile.aaf.domain.charge.databinding.FragmentChargerSetupConnnectBinding
import com.brivitra.mobile.aaf.utils.ui.ViewUtils
import kotlinx.coroutines.launch

abstract class ChargerSetupBaseFragment : ChargerInitBaseFragment(R.layout.fragment_charger_setup_connnect) {

    data class LoadingText(val title: String, val text: String)

    /**
     * When isMatch is false, each step row is a fixed 180dp wide instead of filling the parent's
     * width.
     */
    data class UiData(
        @StringRes val mainTipStringRes: Int,
        @StringRes val subTipStringRes: Int,
        val loadingTexts: List<LoadingText>,
        val isMatch: Boolean = true
    )

    private var _binding: FragmentChargerSetupConnnectBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var uiData: UiData
    abstract fun getUIData(): UiData

    abstract fun onStateChange(event: ChargeSetupViewModel.Event)


    /**
     * Holds the index of the current step; a value equal to the step count marks every step
     * complete.
     */
    val nowStep = MutableLiveData<Int>()

    val viewSteps = mutableListOf<ViewStep>()

    /**
     * Scoped to the host activity, so other fragments in that activity get this same instance.
     */
    private val viewModel by activityViewModels<ChargeSetupViewModel>()
    private fun initStep() {
        // Also clears views kept from an earlier view creation, which belonged to the old layout.
        viewSteps.clear()
        val loadingText = uiData.loadingTexts
        for (i in 1..loadingText.size) {
            ViewStep(requireContext()).let { view ->
                val layoutParams =
                    if (!uiData.isMatch) LinearLayout.LayoutParams(ViewUtils.dpToPx(180).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                    else LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.gravity = Gravity.CENTER
                layoutParams.topMargin = ViewUtils.dpToPx(8).toInt()
                binding.llStep.addView(
                    view,
                    layoutParams
                )
                viewSteps.add(view)
            }
        }
        // There is one view for each loading text, so indexing loadingText by the view's index
        // stays in range.
        viewSteps.forEachIndexed { index, view ->
            loadingText[index].let { result ->
                view.setStepTitle(result.title).setTextStep(result.text).updateUI()
            }
        }
        // Steps before the current one are done, the current one is loading, later ones wait
        nowStep.observe(viewLifecycleOwner) {
            // For example, with three steps and nowStep = 1: step 0 completes, step 1 loads and
            // step 2 waits.
            viewSteps.forEachIndexed { index, view ->
                when {
                    index < it -> view.complete()
                    it == index -> view.loading()
                    else -> view.waiting()
                }
            }
        }
    }

    private fun initView() {
        ViewUtils.setTextRes(binding.tvLoadingMainTip, uiData.mainTipStringRes)
        ViewUtils.setTextRes(binding.tvLoadingSubTip,  uiData.subTipStringRes)
        ImageLoader.loadGif(binding.ivGifLoading, R.drawable.loading_v3)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChargerSetupConnnectBinding.inflate(inflater, container, false)
        // Must run before initStep and initView, since both read uiData.
        uiData = getUIData()
        initStep()
        initView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is tied to the view's lifecycle, not the fragment's.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect {
                onStateChange(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view hierarchy is not retained.
        _binding = null
    }
}
