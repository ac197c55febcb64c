/*
 * Shows one main-contents item as a single image. newInstance serializes a DbMainContents2020 into
 * the arguments under "item". onCreateView inflates the binding, then onViewCreated runs initView
 * to load mItem's file_full_path into the image view and setEvent to send taps to the inherited
 * processClickEvent. The binding is only valid between onCreateView and onDestroyView.
 */
package com.torbezo.dowhatuser_home_root.adapter.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torbezo.mars.dowhat2020.databinding.ViewholderMainImageBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.a2_home_core.db.DbMainContents2020
import mars.nomad.com.dowhatuser_common.image.UserImageLoader

class FragmentContentsImage : BaseContentsFragment() {

    /**
     * Non-null accessor for _binding; the !! makes any read before onCreateView or after
     * onDestroyView throw.
     */
    private val binding: ViewholderMainImageBinding get() = _binding!!
    private var _binding: ViewholderMainImageBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ViewholderMainImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the destroyed view hierarchy be collected; from here on,
        // binding must not be read.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            initView(view)
            setEvent()
        } catch (e : Exception) {
            ErrorController.showError(e)
        }
    }

    override fun initView(view: View) {
        try {
            val path = mItem?.file_full_path
            // A missing item or a null file_full_path reaches UserImageLoader as null rather than
            // being filtered out here.
            UserImageLoader.setSingleImageFromList(binding.imageViewContents, path)
        } catch (e : Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {
            binding.imageViewContents.setSafeOnClickListener { processClickEvent() }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    companion object {

        /** 아이템 배정 */
        fun newInstance(item: DbMainContents2020): FragmentContentsImage {
            val image = FragmentContentsImage()
            try {
                val bundle = Bundle()
                // If building the bundle fails, the error is reported and the fragment is still
                // returned, but with no arguments.
                bundle.putSerializable("item", item)
                image.arguments = bundle
            } catch (e : Exception) {
                ErrorController.showError(e)
            }

            return image
        }
    }

}
