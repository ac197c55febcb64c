package mars.nomad.com.l2_baseview.util

import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.torbezo.mars.nsdefaultprojectsettings.crypto.Nks
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

object ViewUtil {

    data class MentionTag(val userName: String, val userId: String, val startPosition: Int, val endPosition: Int)

    /**
     * Gets the list of attr colors used for text.
     */
    val textAttrColorList:List<String>
        get(){
            val color1 = Nks.decrypt("")
            val color2 = Nks.decrypt("")
            val color3 = Nks.decrypt("")
            val color4 = Nks.decrypt("")
            val color5 = Nks.decrypt("")
            val color6 = Nks.decrypt("")
            val color7 = Nks.decrypt("")
            val color8 = Nks.decrypt("")
            val color9 = Nks.decrypt("")
            val color10 = Nks.decrypt("")
            val color11 = Nks.decrypt("")
            val color12 = Nks.decrypt("")
            val colorList = mutableListOf<String>()
            try {
                colorList.add(color1)
                colorList.add(color2)
                colorList.add(color3)
                colorList.add(color4)
                colorList.add(color5)
                colorList.add(color6)
                colorList.add(color7)
                colorList.add(color8)
                colorList.add(color9)
                colorList.add(color10)
                colorList.add(color11)
                colorList.add(color12)
            }catch (e:Exception){
                ErrorController.showError(e)
            }
            return colorList
        }

    /**
     * Gets the list of attr colors used for backgrounds.
     */
    val projectBackgroundAttrColorList:List<String>
        get(){
            val color1 = Nks.decrypt("")
            val color2 = Nks.decrypt("")
            val color3 = Nks.decrypt("")
            val color4 = Nks.decrypt("")
            val color5 = Nks.decrypt("")
            val color6 = Nks.decrypt("")
            val color7 = Nks.decrypt("")
            val color8 = Nks.decrypt("")
            val color9 = Nks.decrypt("")
            val color10 = Nks.decrypt("")
            val color11 = Nks.decrypt("")
            val color12 = Nks.decrypt("")
            val colorList = mutableListOf<String>()
            try {
                colorList.add(color1)
                colorList.add(color2)
                colorList.add(color3)
                colorList.add(color4)
                colorList.add(color5)
                colorList.add(color6)
                colorList.add(color7)
                colorList.add(color8)
                colorList.add(color9)
                colorList.add(color10)
                colorList.add(color11)
                colorList.add(color12)
            }catch (e:Exception){
                ErrorController.showError(e)
            }
            return colorList
        }

    fun initProfileView(imageView: ShapeableImageView, cornerSize: Float) {
        try {
            var shapeAppearanceModel = imageView.shapeAppearanceModel
            shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                .setTopRightCorner(CornerFamily.ROUNDED, cornerSize)
                .setBottomLeftCorner(CornerFamily.ROUNDED, cornerSize)
                .setBottomRightCorner(CornerFamily.ROUNDED, cornerSize)
                .setTopLeftCorner(CornerFamily.ROUNDED, cornerSize)
                .build()
            imageView.shapeAppearanceModel = shapeAppearanceModel
        }catch (e:Exception){
            ErrorController.showError(e)
        }
    }

    fun replaceLast(str:String, regex: String, replacement: String):String{
        var string = str
        try {
            val lastIndex = string.lastIndexOf(regex, ignoreCase = false)
            if (lastIndex >= 0) {
                val before = string.substring(0, lastIndex)
                val after = string.substring(lastIndex + regex.length)
                string = "$before$replacement$after"
            }
        }catch (e:Exception){
            ErrorController.showError(e)
            return ""
        }

        return string
    }

}
