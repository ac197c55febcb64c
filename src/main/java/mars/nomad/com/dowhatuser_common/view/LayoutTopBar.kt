/*
 * A FrameLayout top bar that inflates its own layout and takes its initial title from the
 * LayoutTopBar styleable title attribute. Callers can later replace the title and attach a
 * close-button handler. The init block stores the AttributeSet, inflates the binding, and only
 * then reads the styled attributes, so the title TextView exists when it is written. Every step
 * catches exceptions and reports them to ErrorController.
 */
package mars.nomad.com.dowhatuser_common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.LayoutTopBarBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

class LayoutTopBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutTopBarBinding

    /**
     * Public and mutable. Inside init the constructor parameter of the same name shadows it, which
     * is why the assignment there is qualified with this@LayoutTopBar.
     */
    var attrs: AttributeSet? = null

    init {
        // Must run before setAttrs, which reads this field.
        this@LayoutTopBar.attrs = attrs
        initView()
        setEvent()
        setAttrs()
    }

    private fun setAttrs() {
        try{
            // apply returns the TypedArray itself, so recycle runs after the title has been read.
            context.obtainStyledAttributes(attrs, R.styleable.LayoutTopBar).apply {
                // getString returns null when the XML omits the title attribute, which leaves the
                // title empty.
                binding.textViewTitle.text = getString(R.styleable.LayoutTopBar_title)
            }.recycle()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun initView() {
        try {
            binding = LayoutTopBarBinding.inflate(
                LayoutInflater.from(context),
                this,
                false
            )
            addView(binding.root)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun setEvent() {

    }

    fun setOnBackClickListener(onClickClose: (Unit)->Unit) {
        try {
            // Exceptions thrown by the caller's callback are caught inside the click handler, so
            // they are reported rather than escaping the click dispatch.
            binding.imageButtonClose.setSafeOnClickListener {
                try {
                    onClickClose.invoke(Unit)
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
    fun setTitle(s: String) {
        try {
            // Replaces any title that was read from the XML attribute.
            binding.textViewTitle.text = s
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

}
