package mars.nomad.com.l8_datamodel.contents

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.l8_datamodel.contents.vote.VoteItem
import java.io.Serializable

/**
 * 게시글의 컨텐츠 아이템중 투표
 */
data class PostContentsVote(
        var allow_multi : Int, //복수투표 허용여부(0:n, 1:y)
        var expire_date :  String?,
        var is_anonymous : Int, //익명여부(0:n, 1:y)
        var title :  String?,
        var vote_seq : Int,
        var item :  MutableList<VoteItem>? = mutableListOf(), //투표 항목

        var vote_cnt : Int = 0, //전체 투표수
        var is_expire : Int? = 0, //0:만료 아님, 1:만료 됨
        var post_seq : Int? = 0,
        var user_id : String? = null, //작성자 아이디
        var reg_date : String? = null

):Serializable{

    /**
     * 유저가 커뮤니티에 투표 했음 ...
     * 각 아이템에 투표 반영
     */
    public fun applyVote(itemSeqsList:MutableList<String>, myId:String, myName:String){
        // Each item decides on its own whether to add or drop this user, so the whole selection is
        // passed to every item.
        try {
            // A null item list leaves the vote unapplied without error.
            item?.apply {
                forEach { item ->
                    item.applyVote(itemSeqsList, myId, myName)
                }
            }

        }catch (e:Exception){
            // An exception from one item stops the loop, so later items keep their old members.
            ErrorController.showError(e)
        }
    }

}
