package mars.nomad.com.dowhatuser_common.db

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import org.litepal.crud.DataSupport
import java.io.Serializable

/**
 * Row of the LitePal table for hotels; Serializable so it can be passed whole, e.g. in an Intent
 * extra.
 */
data class HotelData2020(
    val hotel_seq: Int, // 호텔 인덱스
    val hotel_id: String?, // 로그인 아이디
    val company_seq: Int,   // 회사 인덱스
    val hotel_name: String?, // 호텔 이름
    val hotel_logo: String?, // 호텔 로고 경로
    val post_code: String?, // 우편번호
    val default_check_out: String? = "", // 기본 체크아웃 시간
    val hotel_address: String?, // 주소
    val hotel_lang: String?, // 호텔 언어
    val device_pw: String?, // 디바이스 비밀번호
    val delivery_date: String?, // 배송 완료 일자
    val device_type: String?, // 기기 타입
    val app_version: String?, // 앱 버전
    val in_charge_name: String?, // 담당자 이름
    val in_charge_tel: String?, // 담당자 전화번호
    val in_charge_mobile: String?, // 담당자 휴대전화
    val in_charge_email: String?, // 담당자 이메일
    val lan: String?, // 위도
    val lon: String?, // 경도
    val reg_date: String?, // 등록 일자
    val mod_date: String?, // 수정 일자
    val room_cnt: String?, // 객실 개수
    val director_name: String?, // 책임자 이름
    val director_tel: String?, // 책임자 전화번호
    val director_mobile: String?, // 책임자 휴대전화
    val director_email: String?, // 책임자 이메일
    val hotel_status: Int, // 호텔 정보 활성 상태
    val file_full_path: String?, // 호텔 풀사이즈 Wallpaper 이미지 파일 이름
    val logo_full_path: String? = "", // 호텔 로고 이미지 파일 이름
    val file_path_list: String? = "", // 배경 이미지 이름 리스트
    val self_checkin_start: String? = "",   // 셀프 체크인 서비스 시작 시간
    val self_checkin_end: String? = "", // 셀프 체크인 서비스 종료 시간
    val self_checkin_distance: Int? // 셀프체크인 서비스에 사용되는 거리 설정 값
) : DataSupport(), Serializable {
    val latAsLong: Double
        get() {
            // Latitude is stored as text in lan; a null or unparsable value such as "abc" yields
            // 0.0, so 0.0 cannot be told apart from a missing value.
            return this.lan?.toDoubleOrNull() ?: 0.0
        }
    val lonAsLong: Double
        get() {
            // Same rule for lon: "127.03" gives 127.03, null or bad text gives 0.0.
            return this.lon?.toDoubleOrNull() ?: 0.0
        }

    companion object {
        // 삭제된 행 수, 실패 시 Unit
        fun wipe(): Any {
            // Returns the deleted row count as Int, or Unit after reporting the error, so callers
            // must check the type.
            return try {
                deleteAll(HotelData2020::class.java)
            } catch (e: Exception) {
                ErrorController.showError(e)
                Unit
            }
        }
    }
}
