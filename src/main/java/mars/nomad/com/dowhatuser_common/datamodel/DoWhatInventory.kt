/*
 * Holds inventory counts and a total cost as one serializable value. The data class compares all
 * six constructor properties for equality, and the hash below mixes the same six, so equal values
 * hash alike.
 */
package mars.nomad.com.dowhatuser_common.datamodel

import java.io.Serializable

data class DoWhatInventory (
    var total_count : Int?=0,
    var storage_count : Int?=0,
    var use_count : Int?=0,
    var repair_count : Int?=0,
    var waste_count : Int?=0,
    var total_cost : Int?=0,
):Serializable{
    /**
     * Folds each field into the running result times 31; a null field adds 0 through Kotlin's
     * nullable hashCode.
     */
    override fun hashCode(): Int {
        var result = total_count.hashCode()
        result = 31 * result + storage_count.hashCode()
        result = 31 * result + use_count.hashCode()
        result = 31 * result + repair_count.hashCode()
        result = 31 * result + waste_count.hashCode()
        result = 31 * result + total_cost.hashCode()
        return result
    }
}
