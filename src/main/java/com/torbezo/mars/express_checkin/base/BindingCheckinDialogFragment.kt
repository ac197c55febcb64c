/*
 * Gives express check-in dialogs one view binding, built by the inflate function passed to the
 * constructor. onCreateView creates the binding and onDestroyView drops it. onViewCreated then
 * runs initView before setEvent, so subclasses can wire events against views initView has set up.
 */
package com.torbezo.mars.express_checkin.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

/**
 * An express check-in dialog made of one view binding: inflated with the view, set up through
 * initView and setEvent, and dropped with the view.
 */
abstract class BindingCheckinDialogFragment<B : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> B
) : BaseExpressCheckinDialogFragment() {

    private var _binding: B? = null
    /**
     * Throws outside the view's lifetime, between onDestroyView and the next onCreateView.
     */
    protected val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An exception from either step is shown, and setEvent is skipped if initView throws.
        try {
            initView()
            setEvent()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
