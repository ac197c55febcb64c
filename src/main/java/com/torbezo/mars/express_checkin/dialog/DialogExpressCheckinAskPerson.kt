/*
 * Lets the user pick two guest counts with plus and minus buttons and reports them through
 * onClickConfirm. Both counts live only as text in textViewCount and textViewCount2, so every
 * handler reparses them with toIntOrNull and skips or refuses the action when the text is not a
 * number. Increments go through beforeLimit, which checks the combined total against limitCount.
 * Confirm validates the total, calls back and then dismisses, while cancel dismisses with no
 * callback. The dialog is not cancelable, and its binding is valid only between onCreate and
 * onDetachedFromWindow.
 */
package com.torbezo.mars.express_checkin.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.torbezo.mars.dowhat2020.databinding.DialogExpressCheckinAskPersonBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.l4_dialog.base.BaseNsFullScreenDialog

class DialogExpressCheckinAskPerson(
    context: Context,
    private val limitCount: Int? = 0,
    private val onClickConfirm: (Int?, Int?) -> Unit
) : BaseNsFullScreenDialog(context) {

    //바인딩
    private var _binding: DialogExpressCheckinAskPersonBinding? = null
    private val binding get() = _binding!!

    //적정 인원 체크
    private fun beforeLimit(): Boolean {
        val adultCount = binding.textViewCount.text.toString().toIntOrNull()
        val babyCount = binding.textViewCount2.text.toString().toIntOrNull()
        if (adultCount == null || babyCount == null) return false
        // A null or non-positive limitCount means there is no cap. The check runs on the total
        // before one is added, so the total can reach the limit but not pass it: with limit 4,
        // counts 2 and 1 give 3 < 4 and allow a step to 4, while counts 2 and 2 give 4 and are
        // refused.
        if ((limitCount ?: 0) > 0 && ((adultCount + babyCount) >= (limitCount ?: 0))) {
            return false
        }
        return true
    }


    //초기화
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogExpressCheckinAskPersonBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setWindow()
        initView()
        setEvent()
        setCancelable(false)
    }

    //메모리 제거
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }

    //초기 세팅
    override fun initView() {
        try {
            binding.textViewLimitCount.text = "해당 객실은 최대 ${limitCount}명까지 허용됩니다."
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    //이벤트 설정
    override fun setEvent() {
        try {
            binding.frameLayoutMinus.setSafeOnClickListener {
                val count = binding.textViewCount.text.toString().toIntOrNull()
                // Stops at zero: from 1 a tap gives 0, and a further tap is ignored. Unparsable
                // text skips the update because tmpCount is then null.
                if (count == null || count != 0) {
                    val tmpCount = binding.textViewCount.text.toString().toIntOrNull()
                    if (tmpCount != null) {
                        binding.textViewCount.text = (tmpCount - 1).toString()
                    }
                }
            }
            binding.frameLayoutMinus2.setSafeOnClickListener {
                val count = binding.textViewCount2.text.toString().toIntOrNull()
                if (count == null || count != 0) {
                    val tmpCount = binding.textViewCount2.text.toString().toIntOrNull()
                    if (tmpCount != null) {
                        binding.textViewCount2.text = (tmpCount - 1).toString()
                    }
                }
            }
            binding.frameLayoutPlus.setSafeOnClickListener {
                val tmpCount = binding.textViewCount.text.toString().toIntOrNull()
                if (tmpCount != null) {
                    // Because beforeLimit sums both counters, either plus button is refused with a
                    // toast once the shared total hits the cap.
                    if (beforeLimit()) {
                        binding.textViewCount.text = (tmpCount + 1).toString()
                    } else {
                        ErrorController.showToast(context, "최대 인원입니다.")
                    }
                }
            }
            binding.frameLayoutPlus2.setSafeOnClickListener {
                val tmpCount = binding.textViewCount2.text.toString().toIntOrNull()
                if (tmpCount != null) {
                    if (beforeLimit()) {
                        binding.textViewCount2.text = (tmpCount + 1).toString()
                    } else {
                        ErrorController.showToast(context, "최대 인원입니다.")
                    }
                }
            }
            binding.cardViewCancel.setSafeOnClickListener {
                dismiss()
            }
            binding.cardViewConfirm.setSafeOnClickListener {
                val adultCount = binding.textViewCount.text.toString().toIntOrNull()
                val babyCount = binding.textViewCount2.text.toString().toIntOrNull()
                // Needs a numeric first count and a positive sum. An unparsable second count is
                // treated and reported as 0. For example, counts 0 and 1 pass with a total of 1,
                // while counts 0 and 0 show the toast.
                if (adultCount != null && (adultCount + (babyCount ?: 0)) > 0) {
                    onClickConfirm.invoke(adultCount, babyCount ?: 0)
                    dismiss()
                } else {
                    ErrorController.showToast(context, "숙박인원을 선택해주세요.")
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

}
