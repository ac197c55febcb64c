/*
 * Shows one restaurant menu item in a bottom sheet: its image, name, intro and formatted price,
 * plus a link that hands control back to the caller through onClickMenuList and then closes the
 * sheet. onCreateView inflates the binding, onViewCreated fills the views and wires the click, and
 * onStart opens the sheet fully. Each step catches its own exceptions and reports them through
 * ErrorController rather than letting them escape.
 */
package mars.nomad.com.dowhatuser_restaurant.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.DialogMenuDetailBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker
import mars.nomad.com.a7_restaurant_core.entity.RestaurantMenu2020
import mars.nomad.com.dowhatuser_common.image.UserImageLoader

/**
 * The constructor arguments are not saved in a Bundle; the activities that host it pass no saved
 * state to super.onCreate, so the system never re-creates it.
 */
class DialogMenuDetail(
    private val menu: RestaurantMenu2020,
    private val mCustomCompanySeq: String? = null,
    private val mCustomHotelSeq: String? = null,
    private val onClickMenuList: (Unit) -> Unit
) : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; reading binding before then throws, so initView and setEvent may only
     * run after inflation.
     */
    private var _binding: DialogMenuDetailBinding? = null
    private val binding
        get() = _binding!!

    //init
    @SuppressLint("SetTextI18n")
    private fun initView() {
        try {
            // The optional company and hotel sequences are passed through unchanged and stay null
            // when the caller gives none.
            UserImageLoader.setSingleImageFromList(
                imageView = binding.imageViewMenuImage,
                menu.file_path_list,
                customCompanySeq = mCustomCompanySeq,
                customHotelSeq = mCustomHotelSeq
            )

            binding.textViewMenuName.text = menu.menu_name
            binding.textViewMenuIntro.text = menu.menu_intro
            // The shown price is whatever getFormattedNumber returns, turned into a string; no
            // currency unit is added here.
            binding.textViewMenuPrice.text = StringChecker.getFormattedNumber(menu.price).toString()
        }catch (e: Exception){
            ErrorController.showError(e)
        }
    }

    //event
    private fun setEvent() {
        try {
            binding.textViewGoMenu.setSafeOnClickListener {
                // The callback runs before dismiss, so the caller acts while the sheet is still
                // attached.
                onClickMenuList.invoke(Unit)
                dismiss()
            }

        }catch (e: Exception){
            ErrorController.showError(e)
        }
    }

    /**
     * Gives the dialog built by this fragment the app's bottom sheet style.
     */
    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogMenuDetailBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        try {
            // The parent of the inflated root is taken as the sheet container that carries the
            // BottomSheetBehavior; if the cast or lookup fails, the catch reports it.
            val bottomSheet = requireView().parent as View
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setEvent()
    }

}
