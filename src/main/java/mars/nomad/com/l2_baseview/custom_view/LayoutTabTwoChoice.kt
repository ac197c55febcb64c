/*
 * Tab header with two menu labels and two indicator boxes that is tied to a ViewPager2. The init
 * block inflates the binding, wires the label clicks, then applies the styleable label texts.
 * After setViewPager stores the pager, tapping a label jumps to page 0 or 1. Pager scrolling fades
 * the labels and shifts the indicator weights. Every step routes its exceptions to
 * ErrorController.
 */
package mars.nomad.com.l2_baseview.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.LayoutTabTwoChoiceBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.l2_baseview.info.ViewConstants

class LayoutTabTwoChoice @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutTabTwoChoiceBinding

    /**
     * Stays null until setViewPager runs, so taps before then do nothing because of the safe call.
     */
    private var mViewPager: ViewPager2? = null

    var attrs: AttributeSet? = attrs

    init {
        // initView must run first because setEvent and setAttrs both read the lateinit binding.
        initView()
        setEvent()
        setAttrs()
    }

    private fun setAttrs() {
        try {
            // If tabMenu1 or tabMenu2 is not set in XML, getString returns null and that label
            // gets null text.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LayoutTabTwoChoice)
            val tabMenu1 = typedArray.getString(R.styleable.LayoutTabTwoChoice_tabMenu1)
            val tabMenu2 = typedArray.getString(R.styleable.LayoutTabTwoChoice_tabMenu2)

            binding.textViewMenu1.text = tabMenu1
            binding.textViewMenu2.text = tabMenu2

            typedArray.recycle()
        } catch (e1: Exception) {
            ErrorController.showError(e1)
        }
    }

    private fun initView() {
        try {
            // The view is inflated with attachToRoot false, so it is attached explicitly by the
            // addView below.
            binding = LayoutTabTwoChoiceBinding.inflate(LayoutInflater.from(context), this, false)

            addView(binding.root)
        } catch (e1: Exception) {
            ErrorController.showError(e1)
        }
    }

    private fun setEvent() {
        try {
            binding.textViewMenu1.setSafeOnClickListener {
                try {
                    mViewPager?.currentItem = 0
                } catch (e1: Exception) {
                    ErrorController.showError(e1)
                }
            }

            binding.textViewMenu2.setSafeOnClickListener {
                try {
                    mViewPager?.currentItem = 1
                } catch (e1: Exception) {
                    ErrorController.showError(e1)
                }
            }
        } catch (e1: Exception) {
            ErrorController.showError(e1)
        }
    }

    fun setViewPager(viewPager: ViewPager2, onPageSelectedCallback: (position: Int) -> Unit = {}) {
        try {
            mViewPager = viewPager

            // Each call registers a new callback on the given pager.
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    try {
                        var leftWeight = 0f
                        var rightWeight = 0f

                        // When the pager is settled, position 0 puts full weight on the right box
                        // and any other position puts it on the left; label alpha keeps whatever
                        // the last scroll step set.
                        if (positionOffset == 0f) {
                            if (position == 0) {
                                rightWeight = 1f
                            } else {
                                leftWeight = 1f
                            }
                        } else {
                            // 메뉴 텍스트 투명도 조절
                            binding.textViewMenu1.alpha = 0.5f + 0.5f * (1 - positionOffset)
                            // For example, offset 0.25 gives menu1 alpha 0.875 and menu2 alpha
                            // 0.625, so the alpha range is 0.5 to 1.
                            binding.textViewMenu2.alpha = 0.5f + 0.5f * positionOffset

                            // 하단 인디케이터 가중치 조절
                            leftWeight = positionOffset
                            // For example, offset 0.25 gives left 0.25 and right 0.75, which moves
                            // toward the settled page-0 state as the offset nears 0.
                            rightWeight = 1 - positionOffset
                        }

                        ViewConstants.changeWeight(leftWeight, binding.boxLeft)
                        ViewConstants.changeWeight(rightWeight, binding.boxRight)
                    } catch (e1: Exception) {
                        ErrorController.showError(e1)
                    }
                }

                override fun onPageSelected(position: Int) {
                    try {
                        // The default callback is an empty lambda, so this only reports the
                        // position when a caller supplies one.
                        onPageSelectedCallback(position)
                    } catch (e1: Exception) {
                        ErrorController.showError(e1)
                    }
                }
            })
        } catch (e1: Exception) {
            ErrorController.showError(e1)
        }
    }
}
