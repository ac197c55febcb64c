/*
 * Shows a full-screen dialog with a title and a vertical list of the menus passed to its
 * constructor. onCreateView inflates the binding. onViewCreated then sets up the status bar and
 * layout, fills the list and title through initView, and wires closing through setEvent.
 * onDestroyView releases the binding.
 */
package mars.nomad.com.dowhatuser_restaurant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager

import com.torbezo.mars.dowhat2020.databinding.FragmentMenuListBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import mars.nomad.com.a7_restaurant_core.entity.RestaurantMenu2020
import mars.nomad.com.dowhatuser_restaurant.adapter.AdapterMenuList
import mars.nomad.com.l4_dialog.base.BaseDialogFragment

class DFragmentMenuList(
    private val title : String = "",
    private val mCustomCompanySeq : String? = null,
    private val mCustomHotelSeq : String? = null,
    private val menuList : List<RestaurantMenu2020> = ArrayList()) : BaseDialogFragment(2){
    /**
     * Holds the view binding only between onCreateView and onDestroyView, and the binding getter
     * throws if it is read outside that window.
     */
    private var _binding: FragmentMenuListBinding? = null
    private val binding: FragmentMenuListBinding
        get() = _binding!!

    private var mAdapter : AdapterMenuList? = null

    override fun initView() {
        try {
            binding.apply {
                recyclerViewMenu.layoutManager = LinearLayoutManager(requireContext())
                // The adapter gets the two sequence values exactly as passed, null included, and a
                // new adapter is built each time the view is created.
                mAdapter = AdapterMenuList(true, mCustomCompanySeq, mCustomHotelSeq)
                recyclerViewMenu.adapter = mAdapter
                // With the default empty list, the RecyclerView shows no rows.
                mAdapter?.submitList(menuList)

                textViewTitle.text = title
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View {
        _binding = FragmentMenuListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try{
            setLightStatusBar()
            setLayoutForFullScreen(
                binding.frameLayoutRoot,
                binding.frameLayoutTopBar
            )

            // These run after the layout setup. If any step throws, ErrorController reports it and
            // the remaining steps are skipped.
            initView()
            setEvent()
        }
        catch(e: Exception){
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try{
            binding.apply {
                imageViewClose.setSafeOnClickListener {
                    dismiss()
                }

                // The root layout's mCloseAction gets the base class's mOnCloseAction, which is
                // separate from the close icon that calls dismiss() directly.
                frameLayoutRoot.mCloseAction = mOnCloseAction
            }
        }
        catch(e: Exception){
            ErrorController.showError(e)
        }
    }
}
