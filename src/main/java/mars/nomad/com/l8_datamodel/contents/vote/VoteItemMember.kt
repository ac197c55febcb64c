/*
 * Serializable holder for a nullable user id and user name.
 */
package mars.nomad.com.l8_datamodel.contents.vote

import java.io.Serializable

data class VoteItemMember(
        var user_id : String?
        ,var user_name : String?
) : Serializable
