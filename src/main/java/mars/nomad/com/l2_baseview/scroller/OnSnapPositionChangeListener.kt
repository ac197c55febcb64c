package mars.nomad.com.l2_baseview.scroller

/**
 * Callback that receives an integer position when the snap position changes.
 */
interface OnSnapPositionChangeListener {
    fun onSnapPositionChange(position: Int)
}
