/*
 * Carries one review of a room service order: star rating, message, optional photo file location,
 * registration date, and the display names of the service, category, room and building it refers
 * to. Every field defaults to 0 or an empty string, so an instance can be built from any subset of
 * named arguments. Only Serializable, with no database base class, it replaces the generated
 * equals, hashCode and toString with versions covering all sixteen fields.
 */
package mars.nomad.com.a5_roomservice_core.entity

import java.io.Serializable

/**
 * The Int sequence fields link the review to its order, room service, customer and room. has_photo
 * is stored as an Int beside file_path and file_name rather than as a Boolean.
 */
data class RoomServiceReview (
        val order_review_seq : Int = 0 ,
        val order_seq : Int = 0 ,
        val roomservice_seq : Int = 0 ,
        val user_id : String = "" ,
        val customer_seq : Int = 0 ,
        val room_seq : Int = 0 ,
        val  star_rating : Int = 0 ,
        val message : String = "" ,
        val has_photo : Int = 0 ,
        val file_path : String = "" ,
        val file_name : String="",
        val reg_date : String = "" ,
        val roomservice_name : String = "" ,
        val category_name : String = "" ,
        val room_name : String = "" ,
        val room_building_name : String = ""
) :Serializable
{
    // Returns false at the first differing field. file_path is checked before has_photo here,
    // unlike in hashCode, but since every field must match, the order does not change the result.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomServiceReview) return false

        val that = other as RoomServiceReview?

        if (order_review_seq != that!!.order_review_seq) return false
        if (order_seq != that.order_seq) return false
        if (roomservice_seq != that.roomservice_seq) return false
        // The String fields are declared non-null, so the null branch is never taken and each such
        // check is a plain string comparison.
        if (if (user_id != null) user_id != that.user_id else that.user_id != null) return false
        if (customer_seq != that.customer_seq) return false
        if (room_seq != that.room_seq) return false
        if (star_rating != that.star_rating) return false
        if (if (message != null) message != that.message else that.message != null) return false
        if (if (file_path != null) file_path != that.file_path else that.file_path != null) return false
        if (has_photo != that.has_photo) return false
        if (if (reg_date != null) reg_date != that.reg_date else that.reg_date != null) return false
        if (if (roomservice_name != null) roomservice_name != that.roomservice_name else that.roomservice_name != null)
            return false
        if (if (category_name != null) category_name != that.category_name else that.category_name != null) return false
        if (if (file_name != null) file_name != that.file_name else that.file_name != null) return false
        if (if (room_name != null) room_name != that.room_name else that.room_name != null) return false
        return if (room_building_name != null) room_building_name == that.room_building_name else that.room_building_name == null

    }

    // Combines the same sixteen fields as equals with a multiplier of 31, so equal reviews hash
    // alike. Int overflow simply wraps. For example, order_review_seq 2 and order_seq 3 give
    // 31*2+3 = 65 before roomservice_seq is added.
    override fun hashCode(): Int {
        var result = order_review_seq
        result = 31 * result + order_seq
        result = 31 * result + roomservice_seq
        result = 31 * result + (user_id?.hashCode() ?: 0)
        result = 31 * result + customer_seq
        result = 31 * result + room_seq
        result = 31 * result + star_rating
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + has_photo
        result = 31 * result + (file_path?.hashCode() ?: 0)
        result = 31 * result + (file_name?.hashCode() ?: 0)
        result = 31 * result + (reg_date?.hashCode() ?: 0)
        result = 31 * result + (roomservice_name?.hashCode() ?: 0)
        result = 31 * result + (category_name?.hashCode() ?: 0)
        result = 31 * result + (room_name?.hashCode() ?: 0)
        result = 31 * result + (room_building_name?.hashCode() ?: 0)
        return result
    }


    // Values are interpolated without quotes, so an empty message appears as "message=" followed
    // directly by the comma.
    override fun toString(): String {
        return "RoomServiceReview(order_review_seq=$order_review_seq, order_seq=$order_seq," +
                " roomservice_seq=$roomservice_seq, user_id=$user_id, customer_seq=$customer_seq," +
                " room_seq=$room_seq, star_rating=$star_rating, message=$message," +
                " has_photo=$has_photo, file_path=$file_path, file_name=$file_name, reg_date=$reg_date," +
                " roomservice_name=$roomservice_name, category_name=$category_name," +
                " room_name=$room_name, room_building_name=$room_building_name)"
    }


}
