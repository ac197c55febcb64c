package mars.nomad.com.l2_baseview.richtext

import android.text.style.ForegroundColorSpan

/**
 * The text colour that RichEditTextView applies itself, told apart from colours pasted in with
 * other text.
 */
class ForegroundColorSpanWeb(color: Int) : ForegroundColorSpan(color)
