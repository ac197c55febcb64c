package mars.nomad.com.l2_baseview.viewpager2.transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlin.math.abs

class AlphaPageTransformer : ViewPager2.PageTransformer{

    override fun transformPage(view: View, position: Float) {
       try{
           when {
               //position에 따른 결과 값 설정
               //-1 ~ 0 ~ 1

               //화면을 벗어난 큰 값은 X 또는 -X에 맞춘다.
               position <= -1.0f || position >= 1.0f -> {
                   view.translationX = view.width * position
                   view.alpha = 0.0f
               }

               //정면
               position == 0.0f -> {
                   // Move it normally
                   view.translationX = view.width * position
                   view.alpha = 1.0f
               }
               //화면 전환 구간
               else -> {
                   // 잘린 가장자리가있는 뷰를 페이드 아웃한다.
                   view.translationX = -position * view.width
                   view.alpha = 1.0f - abs(position)
               }
           }
       }catch (e:Exception){
           ErrorController.showError(e)
       }
    }
}
