/*
 * Stores one vote option and the members who chose it, and keeps that member list in sync with the
 * set of item seqs a user has just picked. Errors are passed to ErrorController and not rethrown.
 * getVoteItemTitleWithCountHtml builds the option's label from vote_cnt and isMax.
 */
package mars.nomad.com.l8_datamodel.contents.vote

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import java.io.Serializable

/**
 * 투표항목
 */
data class VoteItem(
        var img_path: String?,
        var item_name:String?,
        var item_seq:Int?,
        var vote_cnt:Int = 0, //투표된 수
        var sort:Int = 0,
        var join_member:MutableList<VoteItemMember>? = mutableListOf(), //투표한 멤버
        var isMax: Boolean = false,
        var maxVoteCount: Int = 0,
        var isLocal: Boolean = true,
        var vote_seq :Int = 0,
        var expireDate: String? = null
):Serializable{

    /**
     * Scans the whole list; on an exception it reports it and answers false.
     */
    private fun itemContainsSelf(myId:String):Boolean{
        var isContainsSelf = false
        try {
            join_member?.apply {
                forEach { member ->
                    if(myId == member.user_id){
                        isContainsSelf = true
                    }
                }
            }

        }catch (e:Exception){
            ErrorController.showError(e)
            return false
        }
        return isContainsSelf
    }

    /**
     * Matches by text, so item_seq 7 matches "7" and a null item_seq matches only "null". A user
     * who is listed but not picked loses the first entry with their id, and one who is picked but
     * not listed is added.
     */
    fun applyVote(itemSeqsList:MutableList<String>, myId:String, myName:String){
        try {
            if(itemContainsSelf(myId)){
                if(itemSeqsList.contains(item_seq.toString())){
                    //선택 유지: 변경 없음
                }else{
                    val member = join_member?.firstOrNull { it.user_id == myId }
                    if(member != null) {
                        val idx = join_member?.indexOf(member)
                        idx?.apply {
                            join_member?.removeAt(idx)
                        }
                    }
                }
            }else{
                if(itemSeqsList.contains(item_seq.toString())){
                    // Creates the list when null so the add is not skipped.
                    if(join_member == null){
                        join_member = mutableListOf()
                    }
                    join_member?.add(VoteItemMember(myId, myName))
                }
            }
        }catch (e:Exception){
            ErrorController.showError(e)
        }
    }

    fun getCount(): Int {
        return join_member?.size ?: 0
    }
    fun getVoteItemTitleWithCountHtml(): String {
        var count = ""
        try {
            // For example, name "A" with vote_cnt 3 and isMax true gives "A <font
            // color='#f05a4e'>3</font>", and zero gives just the name or "".
            if(vote_cnt > 0) {
                return "${item_name ?: ""} <font color='${if (isMax) "#f05a4e" else "#d0d0d0"}'>${vote_cnt}</font>"
            }
        }catch (e:Exception){
            ErrorController.showError(e)
        }
        return item_name ?: count
    }
}
