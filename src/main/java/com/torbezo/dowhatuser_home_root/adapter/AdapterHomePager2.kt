package com.torbezo.dowhatuser_home_root.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.torbezo.dowhatuser_home_root.adapter.main.FragmentContentsImage
import com.torbezo.dowhatuser_home_root.adapter.main.FragmentContentsUrl
import com.torbezo.dowhatuser_home_root.adapter.main.FragmentContentsVideo
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import mars.nomad.com.a2_home_core.db.DbMainContents2020

class AdapterHomePager2(
    fm : FragmentManager,
    lifecycle : Lifecycle,
    private var list : List<DbMainContents2020>
) : FragmentStateAdapter(fm, lifecycle) {
    /** 콘텐츠 타입(IMG, MOV, 그 외)에 맞는 Fragment를 만든다.
     */
    override fun createFragment(position: Int): Fragment {
        // Positions run far past the list size, so every position is folded back into the list
        // with getRealPos before indexing.
        val contents = list[getRealPos(position)]
        ErrorController.showMessage("[20220309] pos : $position, realPos : ${getRealPos(position)}, seq : ${contents.main_contents_seq}, type : ${contents.main_contents_type}")
        return when(contents.main_contents_type) {
            "IMG" -> {
                FragmentContentsImage.newInstance(contents)
            }
            "MOV" -> {
                FragmentContentsVideo.newInstance(contents)
            }
            else -> {
                FragmentContentsUrl.newInstance(contents)
            }
        }
    }

    /** 무한스크롤용도!!
     *
     */
    override fun getItemCount(): Int {
        // The pager reports Int.MAX_VALUE pages so it can scroll either way almost without end.
        // Start near getCenterPage() so there is room to scroll backwards. An empty list has no pages.
        return if (list.isEmpty()) 0 else Int.MAX_VALUE
    }

    override fun getItemId(position: Int): Long {
        val realPos = getRealPos(position)
        // The position is added to the hash so that two pages showing the same item still get
        // different ids. Otherwise the same item repeating every list.size pages would collide.
        return list[realPos].hashCode().toLong() + position
    }

    override fun containsItem(itemId: Long): Boolean {
        return list.indices.any { i ->
            val position = itemId - list[i].hashCode().toLong()
            position >= 0 && position < itemCount && getRealPos(position.toInt()) == i
        }
    }

    fun getRealPos(position : Int) : Int {
        // An empty list throws ArithmeticException (modulo by zero). getCenterPage catches this;
        // createFragment and getItemId are not called then, as getItemCount reports no pages.
        return position % list.size
    }

    /**
     * Returns the page nearest Int.MAX_VALUE / 2 that maps to item 0. With 3 items, 1073741823 % 3
     * = 0, so it stays 1073741823; with 5 items the remainder is 3, giving 1073741820. If the list
     * is empty, the error is logged and the raw center is returned.
     */
    fun getCenterPage() : Int {
        val centerPage = Int.MAX_VALUE / 2
        var result = centerPage
        try {
            val realPos = getRealPos(centerPage)
            result -= realPos
        } catch (e : Exception) {
            ErrorController.showError(e)
        }
        return result
    }
}
