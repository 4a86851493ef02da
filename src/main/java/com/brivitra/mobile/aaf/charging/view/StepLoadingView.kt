/*
 * A white, centred loading screen with an animated GIF, a main tip and a sub tip above a vertical
 * list of step rows. Callers queue title and text pairs with addLoadingText, call initStep to
 * build or refresh one row per pair, then call start and next to move through them. The shared
 * cursor nowStep drives every row's state: rows before it are complete, the row at it is loading
 * and the rows after it are waiting. Rows are reused across rounds and are never removed, only
 * hidden.
 */
package com.brivitra.mobile.aaf.charging.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.image.ImageLoader
import app.res2.DrawableRes
import com.brivitra.mobile.aaf.domain.charge.databinding.ViewLoadingBinding
import com.obrito.lib.core.util.DisplayUtils

class StepLoadingView : LinearLayout {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Called from next once the cursor has moved past the last step.
     */
    interface StepCompleteListener {
        fun onComplete()
    }

    private var onStepCompleteListener: StepCompleteListener? = null

    fun setOnStepCompleteListener(onStepCompleteListener: StepCompleteListener?) {
        this.onStepCompleteListener = onStepCompleteListener
    }

    inner class LoadingText(private val title: String, private val text: String) {
        fun getText(): String {
            return text
        }

        fun getTitle(): String {
            return title
        }
    }

    /**
     * Index of the loading row. It can exceed the last row index, which leaves every row complete.
     */
    private var nowStep = 0
    private val loadingTexts = ArrayList<LoadingText>()
    /**
     * Rows are added when needed and never removed; surplus rows are hidden by initStep.
     */
    private val viewSteps = ArrayList<ViewStep>()
    private fun init() {
        val from = LayoutInflater.from(context)
        binding = ViewLoadingBinding.inflate(from, this)
        orientation = VERTICAL
        gravity = Gravity.CENTER
        ImageLoader.loadGif(binding.loadingIcon, DrawableRes.loading_v3)
        setBackgroundColor(Color.WHITE);
    }

    /** 添加LoadingText */
    fun addLoadingText(title: String = "", text: String = ""): StepLoadingView {
        loadingTexts.add(LoadingText(title, text))
        return this
    }

    /**
     * Rows are not touched here, so they keep their old texts and states until initStep runs
     * again.
     */
    fun clearLoadingText(): StepLoadingView {
        loadingTexts.clear()
        nowStep = 0
        return this
    }

    /** 初始化STEP */
    fun initStep() {

        // Only the missing rows are created. With 2 existing rows and 5 texts, rows at indices 2,
        // 3 and 4 are added.
        if (loadingTexts.size > viewSteps.size) {
            for (index in viewSteps.size until loadingTexts.size) {
                val viewStep = ViewStep(context)
                val params = LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.gravity = Gravity.CENTER
                params.topMargin = DisplayUtils.dpToPx(8f)
                binding.container.addView(viewStep, params)
                viewSteps.add(viewStep)
            }
        }
        // With 5 rows and 3 texts, rows 3 and 4 are hidden and rows 0 to 2 receive their texts.
        for (index in viewSteps.indices) {
            if (index >= loadingTexts.size) {
                viewSteps[index].visibility = GONE
            } else {
                val viewStep = viewSteps[index]
                viewStep.visibility = VISIBLE
                val loadingText = loadingTexts[index]
                viewStep
                    .setStepTitle(loadingText.getTitle())
                    .setTextStep(loadingText.getText())
                    .updateUI()
            }
        }
    }

    /**
     * With 3 texts, calls that reach nowStep 1, 2 and 3 return true, and step 3 shows all rows
     * complete. The call that reaches 4 fires onComplete and returns false. With no texts it
     * always returns true and never fires the listener.
     */
    open fun next(): Boolean {
        // The UI is updated before the completion check, so all rows are marked complete before
        // the listener runs.
        nowStep++
        updateUI()

        if (nowStep > loadingTexts.size && loadingTexts.size != 0) {
            onStepCompleteListener?.onComplete()
            return false
        }
        return true
    }

    private lateinit var binding: ViewLoadingBinding
    open fun setLoadingMainText(mLoadingMainText: String): StepLoadingView {
        binding.mainTipText.text = mLoadingMainText
        return this
    }

    open fun setLoadingSubTipText(mLoadingSubTipText: String): StepLoadingView {
        binding.subTipText.text = mLoadingSubTipText
        return this
    }


    /**
     * Only the cursor is reset. initStep must already have run for the current texts.
     */
    fun start() {
        nowStep = 0
        updateUI()
    }

    /** STEP UI UPDATE */
    fun updateUI() {
        // Hidden rows are updated as well. With nowStep 1 and 3 rows, row 0 is complete, row 1 is
        // loading and row 2 is waiting.
        for (index in viewSteps.indices) {
            if (index < nowStep) {
                viewSteps[index].complete()
            } else if (nowStep == index) {
                viewSteps[index].loading()
            } else {
                viewSteps[index].waiting()
            }
        }
    }
}
