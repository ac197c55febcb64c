package com.torbezo.mars.express_checkin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torbezo.mars.dowhat2020.databinding.FragmentParkingRegistrationBinding
import com.torbezo.mars.express_checkin.base.BaseExpressCheckinDialogFragment
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

/**
 * Asks for the guest's car numbers (up to two, one per line in mParkingNumber) before check-in;
 * "no parking" clears them. Either way onNextAction continues the check-in.
 */
class DFragmentParkingRegistration(private val onNextAction: (Unit) -> Unit = {}) : BaseExpressCheckinDialogFragment() {

    private var _binding: FragmentParkingRegistrationBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentParkingRegistrationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            initView()
            setEvent()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun initView() {
        binding.linearLayoutParkingRegister.visible(false)
        binding.layoutCheckInNavigation.setStatus(mViewModel.isEarlyRoom(), mViewModel.getRoomTypeList(), 2)
    }

    private fun carNumbers() = listOf(binding.editTextCarNumber.text.toString(), binding.editTextCarNumber2.text.toString())
        .map { it.trim() }
        .filter { it.isNotEmpty() }

    override fun setEvent() {
        binding.imageButtonClose.setSafeOnClickListener { dismiss() }
        binding.cardViewParking.setSafeOnClickListener {
            binding.linearLayoutParkingRegister.visible(true)
        }
        binding.frameLayoutAddParking.setSafeOnClickListener {
            binding.textViewCountParking.text = "${carNumbers().size}"
        }
        binding.cardViewNoParking.setSafeOnClickListener {
            mViewModel.mParkingNumber = ""
            dismiss()
            onNextAction(Unit)
        }
        binding.cardViewConfirm.setSafeOnClickListener {
            mViewModel.mParkingNumber = carNumbers().joinToString("\n")
            dismiss()
            onNextAction(Unit)
        }
    }
}
