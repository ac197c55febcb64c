package mars.nomad.com.l2_baseview.richtext

import android.text.style.UnderlineSpan

/**
 * The underline that RichEditTextView applies itself, told apart from underlines pasted in with
 * other text.
 */
class AgsUnderlineSpan : UnderlineSpan()
