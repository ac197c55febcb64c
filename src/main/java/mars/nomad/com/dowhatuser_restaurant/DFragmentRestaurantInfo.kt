/*
 * Shows a dialog of restaurant details taken from the Restaurant2020 given to the constructor,
 * with one row per field that is hidden when that field is null or empty. onCreateView inflates
 * the binding, then onViewCreated sets up the status bar and full-screen layout and calls initView
 * to fill the rows and setEvent to wire closing, in that order. The binding exists only from
 * onCreateView until onDestroyView. Exceptions in each step are passed to
 * ErrorController.showError and not rethrown.
 */
package mars.nomad.com.dowhatuser_restaurant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.torbezo.mars.dowhat2020.databinding.FragmentRestaurantInfoBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker

import mars.nomad.com.a7_restaurant_core.entity.Restaurant2020
import mars.nomad.com.l4_dialog.base.BaseDialogFragment

/**
 * A null item makes every field null, so every row is hidden.
 */
class DFragmentRestaurantInfo(private val item: Restaurant2020?): BaseDialogFragment(2) {
    private var _binding: FragmentRestaurantInfoBinding? = null
    /**
     * The !! throws if the binding is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Each row's visibility and its text are set separately, so a hidden row may still hold null
     * text.
     */
    override fun initView() {
        try {
            val operationHour = item?.business_hour
            binding.linearLayoutResOperationHour.visible(operationHour != null && operationHour.isNotEmpty())
            binding.textViewResOperationHour.text = operationHour

            val closedDate = item?.restaurant_rest
            binding.linearLayoutResClosedDate.visible(closedDate != null && closedDate.isNotEmpty())
            binding.textViewResClosedDate.text = closedDate

            // For example "12000" becomes 12000 through toIntOrNull and is formatted by
            // StringChecker.getFormattedNumber, while "12,000" or a number above Int.MAX_VALUE
            // gives null there and falls back to the raw string.
            val price = item?.price
            binding.linearLayoutResPrice.visible(price != null && price.isNotEmpty())
            // The literal "없음" is shown as is; any other price is parsed as a number, and a
            // non-numeric price is shown as is.
            binding.textViewResPrice.text = if (price.equals("없음")) {
                    // On a null price, equals returns false, so a null price takes the else
                    // branch.
                    item?.price
                } else {
                    // A null price leaves the text null, while the price row stays
                    // hidden.
                    item?.price?.toIntOrNull()?.let { StringChecker.getFormattedNumber(it) } ?: item?.price
                }
            val contactNumber = item?.restaurant_contact
            binding.linearLayoutResNumber.visible(contactNumber != null && contactNumber.isNotEmpty())
            binding.textViewResNumber.text = contactNumber

            val restaurantType = item?.restaurant_genre
            binding.linearLayoutResType.visible(restaurantType != null && restaurantType.isNotEmpty())
            binding.textViewResType.text = restaurantType

            val addInfo = item?.restaurant_addition
            binding.linearLayoutResAddInfo.visible(addInfo != null && addInfo.isNotEmpty())
            binding.textViewResAddInfo.text = addInfo

            val includeInfo = item?.restaurant_include
            binding.linearLayoutResIncludeInfo.visible(includeInfo != null && includeInfo.isNotEmpty())
            binding.textViewResIncludeInfo.text = includeInfo

            val warningInfo = item?.restaurant_warning
            binding.linearLayoutResWarningInfo.visible(warningInfo != null && warningInfo.isNotEmpty())
            binding.textViewResWarningInfo.text = warningInfo
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRestaurantInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference keeps the dialog from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            setLightStatusBar()
            // This must run after onCreateView, since it reads views from the binding.
            setLayoutForFullScreen(binding.frameLayoutRoot, binding.frameLayoutTopBar)

            // initView runs before setEvent, so the rows are filled before the close handlers are
            // attached.
            initView()
            setEvent()
        } catch (e:Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {
            binding.imageViewClose.setSafeOnClickListener {
                dismiss()
            }

            // This is set again on each view creation, so a newly inflated root also gets the
            // dialog's close action.
            binding.frameLayoutRoot.mCloseAction = mOnCloseAction
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
