/*
 * Holds one hotel room record that LitePal stores as a table row through DataSupport, and that can
 * be passed around as a Serializable object. The helper methods only read the record's own fields
 * and turn them into display text or yes/no checks, so they can be called in any order. Nullable
 * integer permission columns become booleans that are true only when the value is exactly 1. The
 * room-label builders cut room_name by character position and add Korean building, floor and room
 * suffixes.
 */
package mars.nomad.com.dowhatuser_common.db

import com.torbezo.mars.nsdefaultprojectsettings.click.notNullOrEmpty
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import org.litepal.crud.DataSupport
import java.io.Serializable
import java.util.Locale

data class RoomData2020(
        val room_seq: Int,
        val company_seq: Int,
        val hotel_seq: Int,
        val order_num: Int?,
        val room_building_seq: Int?,
        val room_floor_seq: Int?,
        val room_type_seq: Int?,
        var room_name: String?,
        val last_customer_seq: Int?,
        val device_seq: Int?,
        val last_check_in: String?,
        val last_check_out: String?,
        val reg_date: String?,
        val mod_date: String?,
        val room_wifi_name: String?,
        val room_wifi_pw: String?,
        var dnd_setup: Int,
        var dnd_date: String?,
        val greencard_setup: Int,
        var room_setup: String?,
        val room_status: Int,
        var make_up_date: String?,
        var turn_down_date: String?,
        // -- 각종 정보
        val room_building_name: String?,
        val room_floor_name: String?,
        val room_type_name: String?,
        val max_person: Int?,
        var dnd_seq: Int = 0,
        var makeup_seq: Int = 0,
        var turn_down_seq: Int = 0,
        var perm_so: Int?,
        var perm_so_free: Int?,
        var perm_rs: Int?, var perm_rs_free: Int?, var perm_eco: Int?,
        var is_block: Int = 0,
        var sanha_room_type_code: String? = ""
) : DataSupport(), Serializable {

    companion object {
        // Returns the number of deleted rows, or Unit when the delete failed
        fun wipe(): Any {
            // LitePal's deleteAll clears every stored RoomData2020 row; the catch branch reports
            // the error instead of throwing it.
            return try {
                DataSupport.deleteAll(RoomData2020::class.java)
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }
    }

    fun checkLeciel(): Boolean {
        // A null sanha_room_type_code gives false, because the set holds only non-null codes.
        val schk = setOf("GLA", "GLB", "GLX", "PTS", "PLT", "PLB").contains(sanha_room_type_code)
        return schk
    }

    fun getPermCheckout(): Boolean {
        // Null and every value other than 1 count as not allowed; the same rule applies to the
        // other perm getters below.
        return perm_eco == 1
    }

    fun getPermRs(): Boolean {
        return perm_rs == 1
    }

    fun getPermRsFree(): Boolean {
        return perm_rs_free == 1
    }

    fun getPermSo(): Boolean {
        return perm_so == 1
    }

    fun getPermSoFree(): Boolean {
        return perm_so_free == 1
    }

    fun getRoomSetupAsString() : String? {
        return try {
            // The comparison is exact and case-sensitive, so "checkin" falls through and is
            // returned unchanged, unlike isCheckedIn.
            when(room_setup == "CHECKIN") {
                true -> "Check-In"
                else -> when (room_setup == "CHECKOUT") {
                    true -> "Check-Out"
                    else -> room_setup
                }
            }
        }
        catch (e: Exception) {
            ErrorController.showError(e)
            room_setup
        }
    }

    fun getWifiPwString() : String {
        return when {
            // Null and empty names both show " - ", so the UI never gets a blank value.
            room_wifi_pw == null -> " - "
            room_wifi_pw.length > 0 -> room_wifi_pw
            else -> " - "
        }
    }

    fun getWifiString() : String {
        return when {
            room_wifi_name == null -> " - "
            room_wifi_name.length > 0 -> room_wifi_name
            else -> " - "
        }
    }

    fun isCheckedIn() : Boolean {
        // Upper-casing first makes the check case-insensitive, so "checkin" and "CheckIn" both
        // count.
        val u = room_setup?.toUpperCase(Locale.getDefault())
        return u == "CHECKIN"
    }

    fun isYeosuLounge() : Boolean {
        // Both parts must hold, and a null field counts as false. For example, floor "18F" with
        // code "PRS1" gives true.
        val hasLounge = room_floor_name?.contains("8") == true && sanha_room_type_code?.contains("PRS") == true
        return hasLounge
    }

    fun splitRoomName(isGyeonJu : Boolean) : String {
        return when(isGyeonJu) {
            true -> {
                val building_name_string = if(room_building_name.notNullOrEmpty()) "${room_building_name} " else ""
                // Elvis binds tighter than >, so a null name counts as length 0, and then no floor
                // part is added.
                val floor_name_string = when(room_name?.length ?: 0 > 0) {
                    true -> {
                        // A 3-character name takes its first digit, and any other length takes its
                        // second. With building "A": "305" gives "A 3층 305호", and "1203" gives "A
                        // 2층 1203호".
                        val floor_digit = if(room_name?.length == 3) "${room_name?.slice(0..0)}" else "${room_name?.slice(1..1)}"
                        "${floor_digit}층 "
                    }
                    else -> ""
                }
                "${building_name_string}${floor_name_string}${room_name}호"
            }
            // The name is read as building, floor and two room digits. For example, "1305" gives
            // "1동 3층 05호".
            false -> "${room_name?.slice(0..0)}동 ${room_name?.slice(1..1)}층 ${room_name?.slice(2..3)}호"
        }
    }

    fun splitRoomName2(companySeq : String) : String {
        // roomName is the non-null copy used for the length checks; room_name itself is still what
        // gets interpolated.
        val roomName = room_name ?: ""
        return when(companySeq) {
            "125" -> {
                val building_name_string = if(room_building_name.notNullOrEmpty()) "${room_building_name} " else ""
                // This does the same as the true branch of splitRoomName.
                val floor_name_string = when(roomName?.length ?: 0 > 0) {
                    true -> {
                        val floor_digit =  if(room_name?.length == 3) "${room_name?.slice(0..0)}" else "${room_name?.slice(1..1)}"
                        "${floor_digit}층 "
                    }
                    else -> ""
                }
                "${building_name_string}${floor_name_string}${room_name}호"
            }
            "109" -> "${room_name?.slice(0..0)}동 ${room_name?.slice(1..1)}층 ${room_name?.slice(2..3)}호"
            "136", "133", "129" -> {
                // Here the floor can have two digits. For example, "1203" gives "12층 1203호",
                // "0503" gives "5층 0503호", and "305" gives "3층 305호", each with the building name
                // and a space in front when one is set.
                val building_name_string = if(room_building_name.notNullOrEmpty()) "${room_building_name} " else ""
                val floor_name_string = when(roomName.length > 0) {
                    true -> {
                        val floor_digit =
                            when {
                                roomName.length == 3 -> "${room_name?.slice(0..0)}"
                                roomName.startsWith("0") -> "${room_name?.slice(1..1)}"
                                else -> "${room_name?.slice(0..1)}"
                            }
                        "${floor_digit}층 "
                    }
                    else -> ""
                }
                "${building_name_string}${floor_name_string}${room_name}호"
            }
            "137" -> {
                // The first character is dropped from both parts. For example, "1305" gives "3층
                // 305호".
                val floor_name_string = "${room_name?.slice(1..1)}층 "
                val room_name_string = "${room_name?.slice(1..3)}호"
                "${floor_name_string}${room_name_string}"
            }
            else -> {
                // With no building name, "305" gives "3층 305호" and "1203" gives "12층 1203호". An
                // empty name gives just "호".
                val floor_digit =
                    when{
                        roomName.length > 0 -> {
                            "${when {
                                roomName.length == 3 -> roomName.slice(0..0)
                                else -> roomName.slice(0..1)
                            }}층 "
                        }
                        else -> ""
                    }
                "${floor_digit}${room_name}호"
            }
        }
    }
}
