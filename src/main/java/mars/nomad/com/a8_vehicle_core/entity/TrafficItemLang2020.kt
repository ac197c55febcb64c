package mars.nomad.com.a8_vehicle_core.entity

import org.litepal.crud.DataSupport
import java.io.Serializable

/**
 * 교통수단 에 대한 거래처 별 변경 명 데이터(다국어)
 */
data class TrafficItemLang2020(
                                val traffic_item_seq: Int
                               ,val lang_type: String?
                               ,val item_name: String?
        ) : DataSupport(), Serializable
