/*
 * Collects payment card details in a full-screen dialog and hands them to the caller through
 * onFinish once the confirm button's checks pass. onCreate inflates the view binding, then runs
 * setWindow, initView and setEvent in that order, so every listener wired in setEvent sees a
 * non-null binding. The card type is picked from cardTypeList through a bottom sheet shown on the
 * host fragment's child fragment manager. The dialog dismisses itself only after onFinish returns.
 */
package mars.nomad.com.dowhatuser_common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.torbezo.mars.dowhat2020.databinding.DialogOwsCardInputBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.l4_dialog.base.BaseNsFullScreenDialog
import mars.nomad.com.l4_dialog.generic.CommonGenericBottomSheet

class DialogOwsCardInput(
    val fragment: Fragment,
    val onFinish: (type: String, cardHolder: String, cardNumber:String, cardYear:String, cardMonth:String, cardDay:String) -> Unit = { _, _, _, _, _, _ -> }
) : BaseNsFullScreenDialog(fragment.context) {
    private var _binding: DialogOwsCardInputBinding? = null
    // Throws if read before onCreate sets _binding or after onDetachedFromWindow clears it.
    private val binding get() = _binding!!
    // Counts taps on textViewInput for the life of this dialog instance and is never reset, so
    // from the fourth tap on every tap refills all six fields.
    private var count = 0

    override fun initView() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogOwsCardInputBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setWindow()
        initView()
        setEvent()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the binding lets the views be released; any listener that runs after this would
        // throw at the !! in binding.
        _binding = null
    }

    override fun setEvent() {
        try {
            // Fills in sample card data after more than three taps
            binding.textViewInput.setSafeOnClickListener {
                count++
                if(count > 3) {
                    binding.textViewCardType.setText("VA")
                    binding.editTextName.setText("TEST USER")
                    binding.editTextCardNumber.setText("4111111111111111")
                    binding.editTextCardYear.setText("2025")
                    binding.editTextCardMonth.setText("03")
                    binding.editTextCardDay.setText("31")
                }
            }
            binding.textViewCardType.setSafeOnClickListener {
                // The identity lambda passes each code as its own label, and the picked string
                // goes straight into textViewCardType, which the confirm checks and onFinish later
                // read.
                CommonGenericBottomSheet(cardTypeList, {it}, {
                    binding.textViewCardType.text = it
                }).show(fragment.childFragmentManager, null)
            }
            binding.cardViewConfirm.setSafeOnClickListener {
                // Checks run in this order and stop at the first failure with a toast: the type
                // label still reads its placeholder, the name is empty, the card number is empty,
                // then the expiry fields. For example, year "25" with month "03" and day "31"
                // still fails on the length-4 year rule.
                if(binding.textViewCardType.text == "타입 선택"){
                    ErrorController.showToast(context,"타입을 선택해 주세요")
                    return@setSafeOnClickListener
                }
                if(binding.editTextName.text.isEmpty()){
                    ErrorController.showToast(context,"이름을 입력해 주세요")
                    return@setSafeOnClickListener
                }
                if(binding.editTextCardNumber.text.isEmpty()){
                    ErrorController.showToast(context,"카드번호를 입력해주세요")
                    return@setSafeOnClickListener
                }
                // This code checks only lengths, so a month such as "13" passes here.
                if(binding.editTextCardYear.text.length != 4 || binding.editTextCardMonth.text.length != 2 || binding.editTextCardDay.text.length != 2) {
                    ErrorController.showToast(context,"유효기간을 입력해주세요")
                    return@setSafeOnClickListener
                }
                onFinish(
                    binding.textViewCardType.text.toString(),
                    binding.editTextName.text.toString(),
                    binding.editTextCardNumber.text.toString(),
                    binding.editTextCardYear.text.toString(),
                    binding.editTextCardMonth.text.toString(),
                    binding.editTextCardDay.text.toString()
                )
                dismiss()
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    // Although declared below setEvent, this list is initialized when the dialog is constructed,
    // so it is filled before any tap can open the type sheet.
    private val cardTypeList = mutableListOf(
        "AB",
        "AX",
        "CD",
        "CU",
        "DC",
        "DS",
        "JC",
        "MC",
        "PAYONLY",
        "VA",
        "VD",
        "WE",
    )
}
