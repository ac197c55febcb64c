/*
 * A FrameLayout card that inflates the join-check layout into itself and switches its label
 * between a checked and an unchecked state. The constructor inflates the binding;
 * updateOverlapState then sets the view's selected flag and the label's text and colour. Any
 * exception during inflation or an update is sent to ErrorController instead of being thrown.
 */
package mars.nomad.com.dowhatuser_common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.LayoutCardViewJoinCheckBinding
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

class LayoutCardViewJoinCheck @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? =  null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned only in initView. If inflation failed, the later access in updateOverlapState
     * throws, and that method's catch reports it.
     */
    private lateinit var binding: LayoutCardViewJoinCheckBinding

    init {
        initView()
        setEvent()
    }

    private fun initView() {
        try {
            // Inflating with attachToRoot false and then calling addView makes the card root the
            // single child of this FrameLayout.
            binding = LayoutCardViewJoinCheckBinding.inflate(
                LayoutInflater.from(context),
                this,false
            )
            addView(binding.root)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun setEvent() {

    }

    fun updateOverlapState(isChecked: Boolean) {
        // Set before the try block, so state selectors on this view still follow isChecked even if
        // the label update throws.
        isSelected = isChecked
        try {
            //확인이 완료된 경우
            if(isChecked) {
                // The key is passed together with a default string to LanguagePack.
                binding.textViewCheckId.text = LanguagePack.getText("myhotel_00_start_05_join_05", "확인 완료")

                binding.textViewCheckId.setTextColor(
                    ContextCompat.getColor(
                        binding.textViewCheckId.context,
                        R.color.color9F
                    )
                )

            }
            else {
                //아직 확인하지 않은 경우
                binding.textViewCheckId.text = LanguagePack.getText("myhotel_00_start_05_join_04", "중복확인")

                // Unchecked uses colorDarkGray, and checked uses color9F.
                binding.textViewCheckId.setTextColor(
                    ContextCompat.getColor(
                        binding.textViewCheckId.context,
                        R.color.colorDarkGray
                    )
                )
            }
        }catch (e: Exception) {
            ErrorController.showError(e)
        }
    }


}
