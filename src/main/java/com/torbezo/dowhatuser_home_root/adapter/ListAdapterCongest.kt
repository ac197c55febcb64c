/*
 * Shows congestion cards in a ListAdapter whose item changes are worked out by DbCongestDiff. Each
 * card is created at a fixed size taken from the screen width. Bind then loads the background
 * image, the title and a status label whose text and background follow congest_setup, and the
 * label's visibility follows DoWhatUserConstants.isMatie. Taps go to onClickItem only for items
 * whose url passes notNullOrEmpty. Errors in sizing, binding or clicks are logged through
 * ErrorController and are not rethrown.
 */
package com.torbezo.dowhatuser_home_root.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.AdapterFacilitiesBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.notNullOrEmpty
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import mars.nomad.com.a2_home_core.db.DbCongest
import mars.nomad.com.a2_home_core.diff.DbCongestDiff
import mars.nomad.com.dowhatuser_common.image.UserImageLoader
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import mars.nomad.com.l2_baseview.info.ViewConstants

class ListAdapterCongest(
    internal val onClickItem : (DbCongest) -> Unit = { _ ->
    }
) : ListAdapter<DbCongest, ListAdapterCongest.ListAdapterCongestViewHolder>(DbCongestDiff()) {

    inner class ListAdapterCongestViewHolder(private val binding : AdapterFacilitiesBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item : DbCongest) {
            try {
                UserImageLoader.loadImage(binding.imageViewBackground, item.file_path_list, tag = "congest")

                binding.textViewtitle.text = item.congest_title

                binding.CongestSetup.visible(DoWhatUserConstants.isMatie)
                /**혼잡도. NORMAL이면 보통, FINISH면 영업종료*/
                when (item.congest_setup) {
                    "NORMAL" -> {
                        binding.CongestSetup.text = LanguagePack.getText("common_congest_02", "보통")
                        binding.CongestSetup.setBackgroundResource(R.drawable.s_fac2_2)
                    }
                    "BREAK" -> {
                        binding.CongestSetup.text = LanguagePack.getText("common_congest_04", "브레이크타임")
                        binding.CongestSetup.setBackgroundResource(R.drawable.s_fac2_5)
                    }
                    "CLEAR" -> {
                        binding.CongestSetup.text = LanguagePack.getText("common_congest_01", "원활")
                        binding.CongestSetup.setBackgroundResource(R.drawable.s_fac2_1)
                    }
                    "CONGEST" -> {
                        binding.CongestSetup.text = LanguagePack.getText("common_congest_03", "혼잡")
                        binding.CongestSetup.setBackgroundResource(R.drawable.s_fac2_3)
                    }
                    "FINISH" -> {
                        binding.CongestSetup.text = LanguagePack.getText("common_congest_05", "영업종료")
                        binding.CongestSetup.setBackgroundResource(R.drawable.s_fac2_4)
                    }
                    else -> { // 그 외 값(null 포함)은 영업종료
                        binding.CongestSetup.text = LanguagePack.getText("common_congest_05", "영업종료")
                        binding.CongestSetup.setBackgroundResource(R.drawable.s_fac2_4)
                    }
                }

                // The listener is set on every bind so the lambda captures the current item.
                // Tapping an item whose url fails notNullOrEmpty does nothing.
                binding.frameLayoutRoot.setSafeOnClickListener {
                    try {
                        if (item.url.notNullOrEmpty()) {
                            onClickItem(item)
                        }
                    } catch (e : Exception ) {
                        ErrorController.showError(e)
                    }
                }
            } catch (e : Exception ) {
                ErrorController.showError(e)
            }
        }
    }

    override fun onBindViewHolder(holder: ListAdapterCongestViewHolder, position: Int) {
        try {
            // getItem reads from the list last submitted to the ListAdapter.
            val item = getItem(position)
            holder.bind(item)
        } catch (e : Exception) { ErrorController.showError(e) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListAdapterCongestViewHolder {
        val binding = AdapterFacilitiesBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        try {
            // Card width is 68% of the screen, and height is 67% of that width. For example, a
            // 1080 px screen gives 734 × 491 px (734.4 and 491.78 truncated). The params object is
            // assigned back so the view applies the new size; if this fails, the card keeps its
            // inflated size.
            val layoutParams = binding.cardViewRoot.layoutParams
            layoutParams.width = (ViewConstants.SCREEN_WIDTH * 0.68).toInt()
            val ratio = (layoutParams.width * 0.67).toInt()
            layoutParams.height = ratio
            binding.cardViewRoot.layoutParams = layoutParams
        } catch (e : Exception) {
            ErrorController.showError(e)
        }

        return ListAdapterCongestViewHolder(binding)
    }
}
