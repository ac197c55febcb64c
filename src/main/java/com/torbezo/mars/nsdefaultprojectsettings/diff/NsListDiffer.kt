/*
 * Implementers return one Int, and equal values mark the same item across list updates.
 */
package com.torbezo.mars.nsdefaultprojectsettings.diff

/**
 * An item that list diffing identifies by one key.
 */
interface NsListDiffer {
    fun getNsObjectDiffKey(): Int
}
