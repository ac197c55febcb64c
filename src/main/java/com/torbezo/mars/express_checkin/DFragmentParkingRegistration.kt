/*
 * Collects up to two car numbers and stores them in the shared view model's mParkingNumber as one
 * newline-joined string. initView splits that string back into the two fields, so a reopened
 * dialog shows what was entered before. Both exits write mParkingNumber before dismissing and
 * calling onNextAction, so the next step always sees the final value.
 */
package com.torbezo.mars.express_checkin

import com.torbezo.mars.dowhat2020.databinding.FragmentParkingRegistrationBinding
import com.torbezo.mars.express_checkin.base.BindingCheckinDialogFragment
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible

/**
 * Asks for the guest's car numbers (up to two, one per line in mParkingNumber) before check-in;
 * "no parking" clears them. Either way onNextAction continues the check-in.
 */
class DFragmentParkingRegistration(private val onNextAction: (Unit) -> Unit = {}) : BindingCheckinDialogFragment<FragmentParkingRegistrationBinding>(FragmentParkingRegistrationBinding::inflate) {

    override fun initView() {
        // Asked again before the room is checked in: the cars already given are shown.
        val cars = mViewModel.mParkingNumber.split("\n")
        binding.editTextCarNumber.setText(cars[0])
        binding.editTextCarNumber2.setText(cars.getOrElse(1) { "" })
        // The register block opens by itself only when cars were already saved.
        binding.linearLayoutParkingRegister.visible(mViewModel.mParkingNumber.isNotEmpty())
        binding.layoutCheckInNavigation.setStatus(mViewModel.isEarlyRoom(), mViewModel.getRoomTypeList(), 2)
    }

    // Blank fields are dropped after trimming, e.g. "  " and " 34B" give ["34B"].
    private fun carNumbers() = listOf(binding.editTextCarNumber.text.toString(), binding.editTextCarNumber2.text.toString())
        .map { it.trim() }
        .filter { it.isNotEmpty() }

    override fun setEvent() {
        binding.imageButtonClose.setSafeOnClickListener { dismiss() }
        binding.cardViewParking.setSafeOnClickListener {
            binding.linearLayoutParkingRegister.visible(true)
        }
        binding.frameLayoutAddParking.setSafeOnClickListener {
            // Shows only the non-blank fields, so the count runs from 0 to 2.
            binding.textViewCountParking.text = "${carNumbers().size}"
        }
        binding.cardViewNoParking.setSafeOnClickListener {
            mViewModel.mParkingNumber = ""
            dismiss()
            onNextAction(Unit)
        }
        binding.cardViewConfirm.setSafeOnClickListener {
            // e.g. two fields "A" and "B" become "A\nB"; two blank fields give "", the same as no
            // parking.
            mViewModel.mParkingNumber = carNumbers().joinToString("\n")
            dismiss()
            onNextAction(Unit)
        }
    }
}
