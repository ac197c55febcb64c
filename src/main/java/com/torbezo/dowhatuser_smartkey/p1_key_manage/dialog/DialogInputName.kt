/*
 * A full-screen dialog that asks for a name, shows an alert if it is shorter than two characters,
 * and otherwise opens DFragmentShareMobileKeyHanwha with that name on the given FragmentManager
 * and closes itself.
 */
package com.torbezo.dowhatuser_smartkey.p1_key_manage.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import com.torbezo.dowhatuser_smartkey.p1_key_manage.fragment.DFragmentShareMobileKeyHanwha
import com.torbezo.mars.dowhat2020.databinding.DialogInputNameBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert
import mars.nomad.com.l4_dialog.base.BaseNsFullScreenDialog

class DialogInputName(context:Context, private val fm:FragmentManager):BaseNsFullScreenDialog(context) {

    private var _binding:DialogInputNameBinding?=null
    /**
     * Throws if read before onCreate sets _binding or after onDetachedFromWindow clears it.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setEvent, which reads binding to attach listeners.
        _binding = DialogInputNameBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setWindow()
        initView()
        setEvent()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding=null
    }

    override fun initView() {
    }

    override fun setEvent() {
        try {
            binding.cardViewClose.setSafeOnClickListener { dismiss() }
            binding.cardViewConfirm.setSafeOnClickListener {
                val name = binding.editTextName.text
                // Counts raw characters, spaces included: "A" shows the alert, while "AB"
                // proceeds.
                if(name.length<2){
                    DialogAlert(context,"올바른 이름을 입력해주세요").show()
                }else{
                    // The name is passed as a String snapshot of the field's text, and the
                    // fragment is shown before this dialog dismisses.
                    DFragmentShareMobileKeyHanwha(name.toString()).show(fm,null)
                    dismiss()
                }
            }
        }catch (e:Exception){
            // Only covers attaching the listeners; the click bodies run later, outside this try.
            ErrorController.showError(e)
        }
    }



}
