/*
 * A custom FrameLayout that shows one row of a review rating breakdown: a bar split into top and
 * bottom views by LinearLayout weights, a percent label and a rating label. It inflates its layout
 * on construction, and callers then call bind with the total count, this rating's count and the
 * rating value. Exceptions from inflating or binding go to ErrorController.showError instead of
 * being thrown.
 */
package com.torbezo.dowhatuser_roomservice.p3_review.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhat2020.databinding.LayoutReviewPercentBarBinding
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import org.koin.core.component.KoinComponent

class LayoutReviewPercentBar @JvmOverloads constructor(context: Context, attrs : AttributeSet? = null, defStyleAttr : Int = 0) : FrameLayout(context, attrs, defStyleAttr), KoinComponent{
    /**
     * Set only in initView. If inflation fails it stays uninitialized, and the next access in bind
     * throws inside bind's try, where it is reported.
     */
    private lateinit var binding : LayoutReviewPercentBarBinding

    init {
        initView()
        setEvent()
    }

    private fun initView(){
        try {
            // Inflated with attachToRoot false, then added by addView on the next line.
            binding = LayoutReviewPercentBarBinding.inflate(LayoutInflater.from(context), this, false)
            addView(binding.root)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun setEvent(){

    }

    fun bind(totalCount : Int, count : Int, rating : Int){
        try {
            // Avoids dividing by zero. A zero total shows an empty bottom part and "0%".
            if(totalCount != 0){
                // the bottom part of the bar is filled in proportion to count
                val bottomWeight = count/(totalCount*1.0f)
                // For example, count 3 of 12 gives a bottom weight of 0.25, a top weight of 0.75
                // and the label "25 %".
                val topWeight = 1.0f - bottomWeight

                // Setting layoutParams again, rather than only changing the weight, requests a new
                // layout so the change takes effect.
                binding.viewTop.layoutParams = (binding.viewTop.layoutParams as LinearLayout.LayoutParams).apply {
                    weight = topWeight
                }
                binding.viewBottom.layoutParams = (binding.viewBottom.layoutParams as LinearLayout.LayoutParams).apply {
                    weight = bottomWeight
                }
                // toInt truncates, so 1 of 3 shows "33 %".
                binding.textViewPercent.text = (bottomWeight*100).toInt().toString() + " %"
            } else {
                binding.viewTop.layoutParams = (binding.viewTop.layoutParams as LinearLayout.LayoutParams).apply {
                    weight = 1.0f
                }
                binding.viewBottom.layoutParams = (binding.viewBottom.layoutParams as LinearLayout.LayoutParams).apply {
                    weight = 0.0f
                }
                binding.textViewPercent.text = "0%"
            }

            binding.textViewRating.text =
                when(rating){
                    2 -> LanguagePack.getText("roomservice_review_06")
                    3 -> LanguagePack.getText("roomservice_review_05")
                    4 -> LanguagePack.getText("roomservice_review_04")
                    5 -> LanguagePack.getText("roomservice_review_03")
                    else -> LanguagePack.getText("roomservice_review_07")
                }
        } catch (e: Exception){
            ErrorController.showError(e)
        }
    }
}
