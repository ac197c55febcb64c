/*
 * Extends an editable text field so the user can set bold, italic, underline, strikethrough and
 * text color on selected text, and so that active styles carry over onto newly typed characters.
 * Toolbar views passed to the set...ToggleButton methods call toggleStyle. With no selection,
 * toggleStyle only flips the view's selected state. With a selection, it splits, removes or adds
 * spans over that range. The selected state of these views, plus currentColor, is the state shared
 * with the inner text watcher, which each constructor installs. After each insertion the watcher
 * reads that state to extend or split spans, trims spans around single-character deletions, and
 * colors web addresses typed before the cursor. In hash-tag or user-tag mode the watcher instead
 * recolors whole words, and onSelectionChanged writes the styles found at the cursor back into the
 * toolbar views.
 */
package mars.nomad.com.l2_baseview.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.webkit.URLUtil;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.torbezo.mars.dowhat2020.R;
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController;
import com.torbezo.mars.nsdefaultprojectsettings.util.SizeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import mars.nomad.com.l2_baseview.util.ViewUtil;

import org.jetbrains.annotations.NotNull;

public class RichEditTextView extends AppCompatEditText {

    /**
     * Style codes that the toolbar click listeners pass to toggleStyle; they are separate from the
     * Typeface constants, which handleStyleSpannable takes instead.
     */
    private static final int STYLE_BOLD = 0;
    private static final int STYLE_ITALIC = 1;
    private static final int STYLE_UNDERLINED = 2;
    private static final int STYLE_STRIKE = 3;
    private static final int STYLE_COLOR = 4;
    /**
     * Gets color-pick and web-link requests. toggleStyle calls it without a null check, while
     * afterTextChanged uses it only when it is set.
     */
    private IRichEditTextCallback mCallback = null;
    /**
     * Notified with null after each style toggle, and with the Editable after each text change in
     * normal mode.
     */
    private INsTextChangedCallback mTextCallbackForViewHolder = null;
    /**
     * Toolbar views whose selected state is the on or off flag for each style. Each stays null
     * until its setter runs, and several paths call setSelected on it directly, so the setters
     * must run before the user toggles styles or types into an empty field.
     */
    private FrameLayout boldToggle, italicsToggle, underlineToggle, strikeToggle, colorToggle;
    /**
     * Set by onTextChanged to true when the change inserted no characters; afterTextChanged then
     * skips carrying styles over.
     */
    private boolean isDeleteCharaters = false;
    /**
     * Color given to typed text. White means no color is chosen: the watcher skips coloring and
     * toggleStyle treats any other value as an active color.
     */
    private int currentColor = Color.WHITE;
    /**
     * When this or isUserTag is true, the watcher drops rich formatting and recolors whole words
     * as tags instead.
     */
    private boolean isHashTag = false;
    private boolean isUserTag = false;
    /**
     * Mention entries whose start positions decide which '@' words are colored in user-tag mode;
     * may be null, in which case no '@' word is colored.
     */
    private List<ViewUtil.MentionTag> mentionList = null;

    public RichEditTextView(Context context) {
        super(context);
        initialize();
    }

    public RichEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public RichEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * Appends an image at the end of the text, not at the cursor. The appended string holds a line
     * break, nine spaces and a line break, and the ImageSpan covers indices 1 to 4 (end 5 is
     * exclusive), so four of the spaces draw as one square image and the rest stay blank.
     */
    public void addEmoji(@NotNull Bitmap emoji) {
        try {

            Drawable drawable = new BitmapDrawable(getResources(), emoji);
            // An ImageSpan drawable needs bounds to have a size; both sides get the pixel value
            // SizeUtil returns for 50.
            drawable.setBounds(0, 0,
                    SizeUtil.INSTANCE.getDpToPixel(getContext(), 50),
                    SizeUtil.INSTANCE.getDpToPixel(getContext(), 50));

            SpannableString editString = new SpannableString("\n         \n");
            editString.setSpan(new ImageSpan(drawable), 1, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Any failure is passed to ErrorController instead of being thrown to the caller.
            append(editString);
        } catch (Exception e) {
            ErrorController.Companion.showError(e);
        }
    }

    /**
     * Wraps the path unchanged in an img tag and lets Html.fromHtml resolve it through the given
     * ImageGetter. The result is then inserted at the cursor.
     */
    public void addEmoji(String path, Html.ImageGetter imageGetter) {
        try {
            String newString = "<img src=\"" + path + "\"></img>";
            ErrorController.Companion.showMessage("addEmoji Text : " + newString);
            // For an img tag, fromHtml produces a replacement character that carries an ImageSpan
            // built from the getter's drawable.
            Spanned sp = Html.fromHtml(newString, imageGetter, null);
            ErrorController.Companion.showMessage("ADD EMOJI : " + getSelectionStart() + ", " + (getSelectionStart() + sp.length()));

            // Inserts at the selection start. A selected range is not replaced, and the insert
            // runs the text watcher like typing does.
            int position = getSelectionStart();
            Editable text = getEditableText();
            text.insert(position, sp);

            // The trailing space is posted to run 20 ms later and goes at whatever the selection
            // start is at that moment, normally just after the inserted image.
            this.postDelayed(()->{
                try{
                    Editable editable = getEditableText();
                    editable.insert(getSelectionStart(), " ");
                }catch (Exception e){
                    ErrorController.Companion.showError(e);
                }
            }, 20);
        }catch (Exception e){
            ErrorController.Companion.showError(e);
        }
    }

    /**
     * Applies or removes bold on the range through the shared StyleSpan logic.
     */
    private void boldButtonClick(int startIndex, int endIndex) {
        handleStyleSpannable(startIndex, endIndex, Typeface.BOLD);
    }

    /**
     * Flips a StyleSpan of one Typeface style over [startIndex, endIndex). If any span of that
     * style overlaps the range, all such spans are removed, the parts that stick out past either
     * end are put back, and the toggle is cleared; otherwise one span is added over the range and
     * the toggle is set. Example: with bold on 2..10, toggling 4..6 removes it and re-adds 2..4
     * and 6..10, leaving 4..6 plain.
     */
    private void handleStyleSpannable(int startIndex, int endIndex, int style) {
        int resultStart = -1;
        int resultEnd = -1;
        Editable editable = this.getText();
        // With no Editable the span list is empty, so the method falls through to the add branch,
        // where setSpan is skipped.
        StyleSpan[] spans = editable != null ? editable.getSpans(startIndex, endIndex, StyleSpan.class) : new StyleSpan[0];
        boolean existSpan = false;

        for (StyleSpan span : spans) {
            // Only an exact style match counts, so a BOLD_ITALIC span is left in place when BOLD
            // or ITALIC is toggled.
            if (span.getStyle() == style) {
                // If several matching spans stick out on the left, the one visited last sets
                // resultStart; the same holds for resultEnd on the right.
                if (editable.getSpanStart(span) < startIndex) {
                    resultStart = editable.getSpanStart(span);
                }
                if (editable.getSpanEnd(span) > endIndex) {
                    resultEnd = editable.getSpanEnd(span);
                }
                editable.removeSpan(span);
                existSpan = true;
            }
        }

        // Leftover pieces use EXCLUSIVE_EXCLUSIVE so that typing at their edges does not grow
        // them. The new span below uses INCLUSIVE_INCLUSIVE so that text typed at either edge
        // joins it.
        if (resultStart > -1) {
            editable.setSpan(new StyleSpan(style), resultStart, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (resultEnd > -1) {
            editable.setSpan(new StyleSpan(style), endIndex, resultEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (!existSpan) {
            if (editable != null) {
                editable.setSpan(new StyleSpan(style), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }

            // Only BOLD and ITALIC have toolbar views to update. Any other style changes spans but
            // no toolbar state.
            switch (style) {
                case Typeface.BOLD:
                    boldToggle.setSelected(true);
                    break;
                case Typeface.ITALIC:
                    italicsToggle.setSelected(true);
                    break;
            }
        } else {
            switch (style) {
                case Typeface.BOLD:
                    boldToggle.setSelected(false);
                    break;
                case Typeface.ITALIC:
                    italicsToggle.setSelected(false);
                    break;
            }
        }

        // Keeps the range selected for further toggles. The selection change also runs
        // onSelectionChanged, which recomputes every toggle from the spans that now cover the
        // range.
        this.setSelection(startIndex, endIndex);
    }

    /**
     * Installs the one watcher that drives style carry-over, span trimming on delete, URL coloring
     * and tag coloring.
     */
    private void initialize() {
        this.addTextChangedListener(new DWTextWatcher());
    }

    /**
     * Applies or removes italic on the range through the shared StyleSpan logic.
     */
    private void italicButtonClick(int startIndex, int endIndex) {
        handleStyleSpannable(startIndex, endIndex, Typeface.ITALIC);
    }

    /**
     * Uses the same remove-or-add scheme as handleStyleSpannable, for StrikethroughSpan. Any
     * overlapping strike span means remove, and strikeToggle must be set. Unlike the StyleSpan
     * version, a null Editable throws a NullPointerException here.
     */
    private void strikeButtonClick(int startIndex, int endIndex) {
        int resultStart = -1;
        int resultEnd = -1;
        Editable editable = this.getText();
        Objects.requireNonNull(editable);
        StrikethroughSpan[] spans = editable.getSpans(startIndex, endIndex, StrikethroughSpan.class);
        boolean existSpan = false;

        for (StrikethroughSpan span : spans) {
            if (editable.getSpanStart(span) < startIndex) {
                resultStart = editable.getSpanStart(span);
            }
            if (editable.getSpanEnd(span) > endIndex) {
                resultEnd = editable.getSpanEnd(span);
            }
            editable.removeSpan(span);
            existSpan = true;
        }

        if (resultStart > -1) {
            editable.setSpan(new StrikethroughSpan(), resultStart, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (resultEnd > -1) {
            editable.setSpan(new StrikethroughSpan(), endIndex, resultEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (!existSpan) {
            editable.setSpan(new StrikethroughSpan(), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            strikeToggle.setSelected(true);
        } else {
            strikeToggle.setSelected(false);
        }

        this.setSelection(startIndex, endIndex);
    }

    /**
     * Every toolbar click comes here. The method orders the selection so start is not above end.
     * An empty selection only flips the toggle, which the watcher then reads to style the next
     * typed characters; a real range has its spans edited at once.
     */
    private void toggleStyle(int style) {
        int startIndex = this.getSelectionStart();
        int endIndex = this.getSelectionEnd();

        // Selection start can be past the end after a backward drag; for example start 8 and end 3
        // become 3..8.
        if (startIndex > endIndex) {
            int tmp = endIndex;
            endIndex = startIndex;
            startIndex = tmp;
        }

        // Logs the normalized range through ErrorController.
        ErrorController.Companion.showMessage("toggleStyle : " + startIndex + ", " + endIndex);

        if (startIndex >= endIndex) {
            // 선택 영역이 없으면 토글 상태만 바꾼다
            switch (style) {
                case STYLE_BOLD:
                    boldToggle.setSelected(!boldToggle.isSelected());
                    break;
                case STYLE_ITALIC:
                    italicsToggle.setSelected(!italicsToggle.isSelected());
                    break;
                case STYLE_UNDERLINED:
                    underlineToggle.setSelected(!underlineToggle.isSelected());
                    break;
                case STYLE_STRIKE:
                    strikeToggle.setSelected(!strikeToggle.isSelected());
                    break;
                // With no selection, color first falls back to white and clears the color toggle
                // if a color was active, then passes the empty range to mCallback, which must be
                // set.
                case STYLE_COLOR:
                    if (currentColor != Color.WHITE) {
                        colorToggle.setSelected(false);
                        this.currentColor = Color.WHITE;
                    }

                    mCallback.onChangeColor(startIndex, endIndex);
                    break;
            }
        } else {
            switch (style) {
                case STYLE_BOLD:
                    boldButtonClick(startIndex, endIndex);
                    break;
                case STYLE_ITALIC:
                    italicButtonClick(startIndex, endIndex);
                    break;
                case STYLE_UNDERLINED:
                    underlineButtonClick(startIndex, endIndex);
                    break;
                case STYLE_STRIKE:
                    strikeButtonClick(startIndex, endIndex);
                    break;
                case STYLE_COLOR:
                    // With a range and the color toggle on, the range is colored black through
                    // setColor and black becomes currentColor. With the toggle off, the range goes
                    // to mCallback to choose a color.
                    if (colorToggle.isSelected()) {
                        this.currentColor = Color.parseColor("#000000");
                        setColor(currentColor, startIndex, endIndex, false);
                    } else {
                        mCallback.onChangeColor(startIndex, endIndex);
                    }
                    break;
            }

        }

        // Passes null because only styles changed, not the text.
        if(this.mTextCallbackForViewHolder != null){
            this.mTextCallbackForViewHolder.onTextChanged(null);
        }
    }

    /**
     * Uses the same remove-or-add scheme, for AgsUnderlineSpan, which is the only underline type
     * that onSelectionChanged and the watcher look for; spans of other underline classes are not
     * detected. requireNonNull makes a missing Editable throw, and underlineToggle must be set.
     */
    private void underlineButtonClick(int startIndex, int endIndex) {
        int resultStart = -1;
        int resultEnd = -1;
        Editable editable = this.getText();
        Objects.requireNonNull(editable);
        AgsUnderlineSpan[] spans = editable.getSpans(startIndex, endIndex, AgsUnderlineSpan.class);
        boolean existSpan = false;

        for (AgsUnderlineSpan span : spans) {
            if (editable.getSpanStart(span) < startIndex) {
                resultStart = editable.getSpanStart(span);
            }
            if (editable.getSpanEnd(span) > endIndex) {
                resultEnd = editable.getSpanEnd(span);
            }
            editable.removeSpan(span);
            existSpan = true;
        }

        if (resultStart > -1) {
            editable.setSpan(new AgsUnderlineSpan(), resultStart, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (resultEnd > -1) {
            editable.setSpan(new AgsUnderlineSpan(), endIndex, resultEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (!existSpan) {
            editable.setSpan(new AgsUnderlineSpan(), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            underlineToggle.setSelected(true);
        } else {
            underlineToggle.setSelected(false);
        }

        this.setSelection(startIndex, endIndex);
    }

    /**
     * Colors the range with the colorAccentBlue resource; tag mode uses this for tag words. Every
     * overlapping ForegroundColorSpan is removed and its overhangs are re-added in accent blue,
     * not in their old color. If none existed, a blue span covers the range. If some did, the
     * range is left with no color span and the color toggle is cleared. Because tag mode removes
     * all color spans first, a word like "#tag" at 0..4 simply gets a new blue span over 0..4.
     */
    public void changeTextColor(int startIndex, int endIndex) {
        int resultStart = -1;
        int resultEnd = -1;
        Editable editable = this.getText();

        ForegroundColorSpan[] spans = editable != null ? editable.getSpans(startIndex, endIndex, ForegroundColorSpan.class) : new ForegroundColorSpan[0];

        boolean existSpan = false;
        for (ForegroundColorSpan span : spans) {
            if (editable.getSpanStart(span) < startIndex) {
                resultStart = editable.getSpanStart(span);
            }
            if (editable.getSpanEnd(span) > endIndex) {
                resultEnd = editable.getSpanEnd(span);
            }
            editable.removeSpan(span);
            existSpan = true;
        }

        if (resultStart > -1) {
            editable.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorAccentBlue)), resultStart, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (resultEnd > -1) {
            editable.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorAccentBlue)), endIndex, resultEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (!existSpan) {
            // Logs whether a color span was found over the range.
            ErrorController.Companion.showMessage("[changeTextColor] Does not exist " + startIndex + ", " + endIndex);

            if (editable != null) {
                editable.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorAccentBlue)), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        } else {
            ErrorController.Companion.showMessage("[changeTextColor] exist " + startIndex + ", " + endIndex);

            if (this.colorToggle != null) {
                this.colorToggle.setSelected(false);
            }
        }
    }

    /**
     * Does the same span work as changeTextColor, but leaves the color toggle alone and logs
     * nothing.
     */
    public void changeTextColor2(int startIndex, int endIndex) {
        int resultStart = -1;
        int resultEnd = -1;
        Editable editable = this.getText();

        ForegroundColorSpan[] spans = editable != null ? editable.getSpans(startIndex, endIndex, ForegroundColorSpan.class) : new ForegroundColorSpan[0];

        boolean existSpan = false;
        for (ForegroundColorSpan span : spans) {
            if (editable.getSpanStart(span) < startIndex) {
                resultStart = editable.getSpanStart(span);
            }
            if (editable.getSpanEnd(span) > endIndex) {
                resultEnd = editable.getSpanEnd(span);
            }
            editable.removeSpan(span);
            existSpan = true;
        }

        if (resultStart > -1) {
            editable.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorAccentBlue)), resultStart, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (resultEnd > -1) {
            editable.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorAccentBlue)), endIndex, resultEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (!existSpan) {
            if (editable != null) {
                editable.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorAccentBlue)), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
    }

    /**
     * Always ends with a ForegroundColorSpanWeb in accent blue over the range. Only spans of that
     * class are removed, and their overhangs are re-added in the same blue. The watcher calls this
     * each time the word before the caret reads as a URL, so the link color is redrawn as the word
     * grows.
     */
    public void changeTextColorForce(int startIndex, int endIndex) {
        int resultStart = -1;
        int resultEnd = -1;
        Editable editable = this.getText();

        ForegroundColorSpanWeb[] spans = editable != null ? editable.getSpans(startIndex, endIndex, ForegroundColorSpanWeb.class) : new ForegroundColorSpanWeb[0];

        for (ForegroundColorSpanWeb span : spans) {
            if (editable.getSpanStart(span) < startIndex) {
                resultStart = editable.getSpanStart(span);
            }
            if (editable.getSpanEnd(span) > endIndex) {
                resultEnd = editable.getSpanEnd(span);
            }
            editable.removeSpan(span);
        }

        if (resultStart > -1) {
            editable.setSpan(new ForegroundColorSpanWeb(getContext().getResources().getColor(R.color.colorAccentBlue)), resultStart, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (resultEnd > -1) {
            editable.setSpan(new ForegroundColorSpanWeb(getContext().getResources().getColor(R.color.colorAccentBlue)), endIndex, resultEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        ErrorController.Companion.showMessage("[changeTextColor] Does not exist " + startIndex + ", " + endIndex);

        if (editable != null) {
            editable.setSpan(new ForegroundColorSpanWeb(getContext().getResources().getColor(R.color.colorAccentBlue)), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }

    /**
     * Stores the parsed color as currentColor, so later typing uses it, then toggles color on the
     * range like the other styles. Overlapping color spans are removed, their overhangs are
     * recolored with the new color, the range is left uncolored and the toggle is cleared; if
     * there were none, a span in the new color is added. Color.parseColor throws
     * IllegalArgumentException for a code it cannot parse, and does so before any span changes.
     */
    public void colorButtonClick(String colorCode, int startIndex, int endIndex) {
        this.currentColor = Color.parseColor(colorCode);
        int resultStart = -1;
        int resultEnd = -1;
        Editable editable = this.getText();

        ForegroundColorSpan[] spans = editable != null ? editable.getSpans(startIndex, endIndex, ForegroundColorSpan.class) : new ForegroundColorSpan[0];

        boolean existSpan = false;
        for (ForegroundColorSpan span : spans) {
            if (editable.getSpanStart(span) < startIndex) {
                resultStart = editable.getSpanStart(span);
            }
            if (editable.getSpanEnd(span) > endIndex) {
                resultEnd = editable.getSpanEnd(span);
            }
            editable.removeSpan(span);
            existSpan = true;
        }

        if (resultStart > -1) {
            editable.setSpan(new ForegroundColorSpan(Color.parseColor(colorCode)), resultStart, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (resultEnd > -1) {
            editable.setSpan(new ForegroundColorSpan(Color.parseColor(colorCode)), endIndex, resultEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (!existSpan) {
            if (editable != null) {
                editable.setSpan(new ForegroundColorSpan(Color.parseColor(colorCode)), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        } else {
            colorToggle.setSelected(false);
        }
        this.setSelection(startIndex, endIndex);
    }

    public Spanned getSpannedText() {
        return this.getText();
    }

    public String getStringText() {
        // Returns an empty string when there is no Editable.
        return this.getText() != null ? this.getText().toString() : "";
    }

    public String getTextHTML() {
        // Converts the current spans to HTML markup with the platform's Html.toHtml.
        return Html.toHtml(this.getText());
    }

    /**
     * Syncs the toolbar toggles to the formatting at the cursor or selection. For a caret past
     * index 0 it checks spans on the character just before the caret, so the toggles show the
     * style that typing would continue. For a range, a style counts only if a single span covers
     * the whole selection. For example, bold on 0..5 with selection 2..7 leaves bold off.
     */
    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        boolean existBold = false;
        boolean existItalic = false;
        boolean existUnderline = false;
        boolean existStrike = false;
        boolean existColor = false;

        if((selStart > 0) && (selStart == selEnd)){
            Editable text = this.getText();
            // getText is used here without a null check.
            CharacterStyle[] spans = text.getSpans(selStart - 1, selStart, CharacterStyle.class);
            for(CharacterStyle span : spans){
                // BOLD_ITALIC turns on both the bold and the italic toggle.
                if (span instanceof StyleSpan) {

                    StyleSpan styleSpan = (StyleSpan) span;

                    if (styleSpan.getStyle() == Typeface.BOLD) {
                        existBold = true;
                    } else if (styleSpan.getStyle() == Typeface.ITALIC) {
                        existItalic = true;
                    } else if (styleSpan.getStyle() == Typeface.BOLD_ITALIC) {
                        existBold = true;
                        existItalic = true;
                    }
                } else if (span instanceof AgsUnderlineSpan) {
                    existUnderline = true;
                } else if (span instanceof StrikethroughSpan) {
                    existStrike = true;
                } else if (span instanceof ForegroundColorSpan) {
                    existColor = true;
                }

            }
        }
        else if(!TextUtils.isEmpty(getText())){
            Editable text = this.getText();
            CharacterStyle[] spans = text.getSpans(selStart, selEnd, CharacterStyle.class);
            for(CharacterStyle span : spans){
                if (span instanceof StyleSpan) {

                    StyleSpan styleSpan = (StyleSpan) span;

                    if (styleSpan.getStyle() == Typeface.BOLD) {
                        if((this.getText().getSpanStart(span) <= selStart) && (this.getText().getSpanEnd(span) >= selEnd)){
                            existBold = true;
                        }
                    } else if (styleSpan.getStyle() == Typeface.ITALIC) {
                        if((this.getText().getSpanStart(span) <= selStart) && (this.getText().getSpanEnd(span) >= selEnd)){
                            existItalic = true;
                        }
                    } else if (styleSpan.getStyle() == Typeface.BOLD_ITALIC) {
                        if((this.getText().getSpanStart(span) <= selStart) && (this.getText().getSpanEnd(span) >= selEnd)){
                            existBold = true;
                            existItalic = true;
                        }
                    }
                } else if (span instanceof AgsUnderlineSpan) {
                    if((this.getText().getSpanStart(span) <= selStart) && (this.getText().getSpanEnd(span) >= selEnd)) {
                        existUnderline = true;
                    }
                } else if (span instanceof StrikethroughSpan) {
                    if((this.getText().getSpanStart(span) <= selStart) && (this.getText().getSpanEnd(span) >= selEnd)) {
                        existStrike = true;
                    }
                } else if (span instanceof ForegroundColorSpan) {
                    if((this.getText().getSpanStart(span) <= selStart) && (this.getText().getSpanEnd(span) >= selEnd)) {
                        existColor = true;
                    }
                }

            }
        }

        // The toggles are optional here, and each one is updated only if it has been registered.
        if(this.boldToggle != null){
            this.boldToggle.setSelected(existBold);
        }

        if(this.italicsToggle != null){
            this.italicsToggle.setSelected(existItalic);
        }

        if(this.underlineToggle != null){
            this.underlineToggle.setSelected(existUnderline);
        }

        if(this.strikeToggle != null){
            this.strikeToggle.setSelected(existStrike);
        }

        if(this.colorToggle != null){
            this.colorToggle.setSelected(existColor);
        }
    }

    /**
     * Does the same span work as changeTextColor, but with the colorBlack resource; hash-tag mode
     * uses it to paint non-tag words. Since color spans are cleared before each recolor, the usual
     * result is one new black span over the word.
     */
    public void resetTextColor(int startIndex, int endIndex) {
        int resultStart = -1;
        int resultEnd = -1;
        Editable editable = this.getText();

        ForegroundColorSpan[] spans = editable != null ? editable.getSpans(startIndex, endIndex, ForegroundColorSpan.class) : new ForegroundColorSpan[0];

        boolean existSpan = false;
        for (ForegroundColorSpan span : spans) {
            if (editable.getSpanStart(span) < startIndex) {
                resultStart = editable.getSpanStart(span);
            }
            if (editable.getSpanEnd(span) > endIndex) {
                resultEnd = editable.getSpanEnd(span);
            }
            editable.removeSpan(span);
            existSpan = true;
        }

        if (resultStart > -1) {
            editable.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorBlack)), resultStart, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (resultEnd > -1) {
            editable.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorBlack)), endIndex, resultEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (!existSpan) {
            if (editable != null) {
                editable.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorBlack)), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        } else {
            if(this.colorToggle != null){
                colorToggle.setSelected(false);
            }
        }

    }

    public void setBoldToggleButton(FrameLayout boldToggle) {
        this.boldToggle = boldToggle;
        // Clicking the view toggles bold through toggleStyle; a null argument throws here.
        this.boldToggle.setOnClickListener(v -> toggleStyle(STYLE_BOLD));
    }

    public void setCallback(IRichEditTextCallback mCallback) {
        this.mCallback = mCallback;
    }

    /**
     * Applies one color over a range and splits any overlapping color spans, so that their parts
     * outside the range keep their original colors. It then sets the color toggle to isSelected
     * and reselects the range. Example: with red on 0..10, setColor(blue, 3, 6) swaps to start 6
     * and end 3, gives red 0..3 and 6..10, and blue 3..6. When both indices are equal, only
     * currentColor changes.
     */
    public void setColor(int color, int startIndex, int endIndex, boolean isSelected) {

        this.currentColor = color;
        // startIndex 가 큰 값, endIndex 가 작은 값이 되도록 맞춘다
        if (startIndex <= endIndex) {
            int tmp = endIndex;
            endIndex = startIndex;
            startIndex = tmp;
        }

        if (startIndex > endIndex) {
            Editable editable = this.getText();
            ForegroundColorSpan[] spans = editable != null ? editable.getSpans(endIndex, startIndex, ForegroundColorSpan.class) : new ForegroundColorSpan[0];

            if (spans != null && spans.length > 0) {
                int resultStart = -1;
                int resultEnd = -1;
                int startColor = 0;
                int endColor = 0;

                for (ForegroundColorSpan span : spans) {
                    // As in the other methods, the last span that sticks out on each side supplies
                    // that side's color.
                    if (editable.getSpanStart(span) < endIndex) {
                        resultStart = editable.getSpanStart(span);
                        startColor = span.getForegroundColor();
                    }
                    if (editable.getSpanEnd(span) > startIndex) {
                        resultEnd = editable.getSpanEnd(span);
                        endColor = span.getForegroundColor();
                    }
                    editable.removeSpan(span);
                }

                if (resultStart > -1) {
                    editable.setSpan(new ForegroundColorSpan(startColor), resultStart, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (resultEnd > -1) {
                    editable.setSpan(new ForegroundColorSpan(endColor), startIndex, resultEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            if (editable != null) {
                // EXCLUSIVE_EXCLUSIVE means typing at the edges does not grow this span; the
                // watcher colors new text from currentColor instead.
                editable.setSpan(new ForegroundColorSpan(color), endIndex, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // colorToggle must be set by now.
            colorToggle.setSelected(isSelected);
            this.setSelection(endIndex, startIndex);
        }
    }

    /**
     * Any exception while storing the view or wiring its click, such as for a null view, is
     * reported through ErrorController instead of being thrown.
     */
    public void setColorToggleButton(FrameLayout colorToggle) {
        try{
            this.colorToggle = colorToggle;
            this.colorToggle.setOnClickListener(v -> {
                toggleStyle(STYLE_COLOR);
            });
        }catch (Exception e){
            ErrorController.Companion.showError(e);
        }
    }

    /**
     * Takes effect from the next text change; the watcher reads the flag each time.
     */
    public void setHashTag(boolean hashTag) {
        this.isHashTag = hashTag;
    }

    public void setItalicsToggleButton(FrameLayout italicsToggle) {
        this.italicsToggle = italicsToggle;
        this.italicsToggle.setOnClickListener(v -> toggleStyle(STYLE_ITALIC));
    }

    /**
     * The list is kept by reference and read again on every text change in user-tag mode.
     */
    public void setMentionList(List<ViewUtil.MentionTag> mentionList) {
        this.mentionList = mentionList;
    }

    /**
     * setText also runs the text watcher.
     */
    public void setSpannedText(Spanned text) {
        this.setText(text);
    }

    /**
     * Exceptions are reported instead of thrown, as in setColorToggleButton.
     */
    public void setStrikeToggleButton(FrameLayout strikeToggle) {
        try{
            this.strikeToggle = strikeToggle;
            this.strikeToggle.setOnClickListener(v -> toggleStyle(STYLE_STRIKE));
        }catch (Exception e){
            ErrorController.Companion.showError(e);
        }
    }

    /**
     * setText also runs the text watcher.
     */
    public void setStringText(String text) {
        this.setText(text);
    }

    public void setTextCallbackForViewHolder(INsTextChangedCallback mTextCallbackForViewHolder) {
        this.mTextCallbackForViewHolder = mTextCallbackForViewHolder;
    }

    public void setUnderlineToggleButton(FrameLayout underlineToggle) {
        this.underlineToggle = underlineToggle;
        this.underlineToggle.setOnClickListener(v -> toggleStyle(STYLE_UNDERLINED));
    }

    public void setUserTag(boolean userTag) {
        this.isUserTag = userTag;
    }

    /**
     * Receives null after a style toggle and the Editable after a text edit.
     */
    public interface INsTextChangedCallback{
        void onTextChanged(Editable s);
    }

    public interface IRichEditTextCallback {
        void onChangeColor(int startIndex, int endIndex);

        void onClickTextAttr(int startIndex, int endIndex);

        void onWebLinkDetected(String url);
    }

    /**
     * Carries the toggle state and currentColor onto inserted characters, trims spans around
     * single-character deletions, and colors URLs and tags. beforeTextChanged records the caret,
     * and afterTextChanged takes the caret's distance from it as the inserted length. For example,
     * with the caret at 5, committing "ab" moves it to 7, so appendTextLength is 2 and the new
     * text is 5..7.
     */
    public class DWTextWatcher implements TextWatcher {

        /**
         * Caret position recorded in beforeTextChanged, clamped to 0.
         */
        private int beforeChangeTextLength = 0;
        /**
         * Absolute caret movement across one change, used as the length of the inserted text
         * ending at the caret.
         */
        private int appendTextLength = 0;
        /**
         * True after a deletion until the next handled insertion; it shifts the URL scan by one
         * character.
         */
        private boolean wasDel = false;

        private DWTextWatcher() {}

        /**
         * Returns the first ForegroundColorSpan that getSpans reports on the character at
         * position, or null if there is none.
         */
        private ForegroundColorSpan getNextForegroundColorSpan(Editable editable, int position) {
            ForegroundColorSpan[] nextSpans = editable.getSpans(position, position + 1, ForegroundColorSpan.class);

            if (nextSpans.length > 0) {
                return nextSpans[0];
            }

            return null;
        }

        /**
         * Works for any span type, not only colors. It looks at the character two before position,
         * the one before the character about to be deleted, and returns null when position is
         * below 2.
         */
        private Object getPreviousForegroundColorSpan(Editable editable, int position, Class<?> type) {
            if ((position - 2) >= 0) {
                Object[] previousSpans = editable.getSpans(position - 2, position - 1, type);

                if (previousSpans.length > 0) {
                    return previousSpans[0];
                }
            }

            return null;
        }

        /**
         * Toggle on with no bold on the inserted text: a bold span is added over exactly that
         * text. Toggle off with bold present: the bold span is split so that the new characters
         * are plain. Example: bold 0..10 and one character typed at 5 grows the span to 0..11 and
         * puts the caret at 6, giving bold 0..5 and 6..11. Toggle on with bold already present
         * needs no change.
         */
        private void handleInsertBoldCharacter(Editable editable, int position, StyleSpan currentSpan) {
            if (RichEditTextView.this.boldToggle != null) {
                if (RichEditTextView.this.boldToggle.isSelected() && (currentSpan == null)) {
                    editable.setSpan(new StyleSpan(Typeface.BOLD), position - this.appendTextLength, position, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                } else if (!RichEditTextView.this.boldToggle.isSelected() && (currentSpan != null)) {
                    int startPoistion = editable.getSpanStart(currentSpan);
                    int endPosition = editable.getSpanEnd(currentSpan);

                    editable.removeSpan(currentSpan);

                    if (startPoistion <= position - this.appendTextLength) {
                        editable.setSpan(new StyleSpan(Typeface.BOLD), startPoistion, position - this.appendTextLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    if (endPosition > position) {
                        editable.setSpan(new StyleSpan(Typeface.BOLD), position, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }

        /**
         * Makes the inserted text take currentColor while keeping the surrounding color spans
         * intact; web link spans are never passed in. Example of the split path: red 0..10 with
         * current blue, typing one character at 4 puts the caret at 5 and gives red 0..4, blue
         * 4..5 and red 5..11. If the span already has currentColor, nothing changes.
         */
        private void handleInsertColorCharacter(Editable editable, int position, ForegroundColorSpan currentSpan) {
            if (currentSpan != null) {  // 해당 포지션에서 이미 ForegroundColorSpan이 있을 경우
                ErrorController.Companion.showMessage("handleInsertColorCharacter[1] " + position);
                if (currentSpan.getForegroundColor() != currentColor) {   // 기존 ForegroundColorSpan 색이 새로 지정할 색과 다를 경우

                    int startPoistion = editable.getSpanStart(currentSpan);
                    int endPosition = editable.getSpanEnd(currentSpan);

                    if ((position == endPosition)) { // 커서가 span의 끝
                        ForegroundColorSpan nextColor = getNextForegroundColorSpan(editable, position);
                        if ((nextColor != null) && (currentColor == nextColor.getForegroundColor())) { // 다음 색상이 선택하려는 색과 같을 경우

                            // Example: red 0..5, blue 5..8 and current blue. Typing at 5 grows red
                            // to 0..6 with the caret at 6, and the spans are redrawn as red 0..5
                            // and blue 5..9.
                            int startPosForNextColor = position;
                            int endPosForNextColor = editable.getSpanEnd(nextColor);

                            editable.removeSpan(currentSpan);
                            editable.removeSpan(nextColor);

                            editable.setSpan(new ForegroundColorSpan(currentSpan.getForegroundColor()), startPoistion,
                                    endPosition - this.appendTextLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                            editable.setSpan(new ForegroundColorSpan(nextColor.getForegroundColor()), startPosForNextColor - this.appendTextLength,
                                    endPosForNextColor, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                            return;
                        }
                    }

                    editable.removeSpan(currentSpan);

                    // appendTextLength is an absolute caret distance, so after the caret moves
                    // left it can exceed position; then no replacement span is set.
                    if(position - this.appendTextLength >= 0){
                        if ((position - this.appendTextLength >= endPosition) || (startPoistion == endPosition)) {
                            editable.setSpan(new ForegroundColorSpan(currentColor), position - this.appendTextLength, endPosition, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        } else {

                            int foreColor = currentSpan.getForegroundColor();

                            if (startPoistion < position - this.appendTextLength) {
                                editable.setSpan(new ForegroundColorSpan(foreColor), startPoistion, position - this.appendTextLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }

                            // Under white, the inserted text is left with no color span rather
                            // than given a white one.
                            if (currentColor != Color.WHITE) {
                                editable.setSpan(new ForegroundColorSpan(currentColor), position - this.appendTextLength, position, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }

                            if (position < endPosition) {
                                editable.setSpan(new ForegroundColorSpan(foreColor), position, endPosition, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        }
                    }
                }
            } else {
                // 입력하고자 하는 포지션이 선택된 색 사용 중에는 색을 업데이트 한다.
                if(currentColor != Color.WHITE){
                    ForegroundColorSpan nextSpan = getNextForegroundColorSpan(editable, position);
                    if(nextSpan != null){
                        ErrorController.Companion.showMessage("handleInsertColorCharacter[2] " + position);
                        int nextPosition = editable.getSpanEnd(nextSpan);
                        if(currentColor == nextSpan.getForegroundColor()){
                            editable.removeSpan(nextSpan);
                            // Extends the next span back over the inserted text instead of
                            // starting a second span of the same color.
                            editable.setSpan(new ForegroundColorSpan(nextSpan.getForegroundColor()), position - this.appendTextLength, nextPosition, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            return;
                        }
                    }
                    ErrorController.Companion.showMessage("handleInsertColorCharacter[3] " + position);
                    editable.setSpan(new ForegroundColorSpan(currentColor), position - this.appendTextLength, position, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    return;
                }
            }
        }

        /**
         * Applies the same rules as the bold handler, for ITALIC StyleSpans and italicsToggle.
         */
        private void handleInsertItalicCharacter(Editable editable, int position, StyleSpan currentSpan) {
            if (RichEditTextView.this.italicsToggle != null) {
                if (RichEditTextView.this.italicsToggle.isSelected() && (currentSpan == null)) {
                    editable.setSpan(new StyleSpan(Typeface.ITALIC), position - this.appendTextLength, position, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                } else if (!RichEditTextView.this.italicsToggle.isSelected() && (currentSpan != null)) {
                    int startPoistion = editable.getSpanStart(currentSpan);
                    int endPosition = editable.getSpanEnd(currentSpan);

                    editable.removeSpan(currentSpan);

                    if (startPoistion <= position - this.appendTextLength) {
                        editable.setSpan(new StyleSpan(Typeface.ITALIC), startPoistion, position - this.appendTextLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    if (endPosition > position) {
                        editable.setSpan(new StyleSpan(Typeface.ITALIC), position, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }

        /**
         * Applies the same rules as the bold handler, for StrikethroughSpan. It checks for a
         * missing toggle inside each condition and reports exceptions instead of throwing.
         */
        private void handleInsertStrikeCharacter(Editable editable, int position, StrikethroughSpan currentSpan) {
            try{
                if ((RichEditTextView.this.strikeToggle != null) && (RichEditTextView.this.strikeToggle.isSelected() && (currentSpan == null))) {
                    editable.setSpan(new StrikethroughSpan(), position - this.appendTextLength, position, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                } else if ((RichEditTextView.this.strikeToggle != null) && (!RichEditTextView.this.strikeToggle.isSelected() && (currentSpan != null))) {
                    int startPoistion = editable.getSpanStart(currentSpan);
                    int endPosition = editable.getSpanEnd(currentSpan);

                    editable.removeSpan(currentSpan);

                    if (startPoistion <= position - this.appendTextLength) {
                        editable.setSpan(new StrikethroughSpan(), startPoistion, position - this.appendTextLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    if (endPosition > position) {
                        editable.setSpan(new StrikethroughSpan(), position, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }catch (Exception e){
                ErrorController.Companion.showError(e);
            }
        }

        /**
         * Applies the same rules as the bold handler, for AgsUnderlineSpan, with the same toggle
         * check and error reporting as the strike handler.
         */
        private void handleInsertUnderlineCharacter(Editable editable, int position, AgsUnderlineSpan currentSpan) {
            try{
                if (RichEditTextView.this.underlineToggle != null && (RichEditTextView.this.underlineToggle.isSelected() && (currentSpan == null))) {
                    editable.setSpan(new AgsUnderlineSpan(), position - this.appendTextLength, position, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                } else if ((RichEditTextView.this.underlineToggle != null) && (!RichEditTextView.this.underlineToggle.isSelected() && (currentSpan != null))) {
                    int startPoistion = editable.getSpanStart(currentSpan);
                    int endPosition = editable.getSpanEnd(currentSpan);

                    editable.removeSpan(currentSpan);

                    if (startPoistion <= position - this.appendTextLength) {
                        editable.setSpan(new AgsUnderlineSpan(), startPoistion, position - this.appendTextLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    if (endPosition > position) {
                        editable.setSpan(new AgsUnderlineSpan(), position, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }catch (Exception e){
                ErrorController.Companion.showError(e);
            }
        }

        /**
         * Runs before a single-character deletion, with position equal to the caret. If the
         * character being deleted is underlined and the one before it is not, the span is cut
         * around that character. A span that covered only that character is removed outright.
         */
        private void removeAgsUnderlineSpan(int position, Editable editable){
            AgsUnderlineSpan prevCurrColorSpan = (AgsUnderlineSpan) getPreviousForegroundColorSpan(editable, position, AgsUnderlineSpan.class);
            AgsUnderlineSpan[] currSpans = editable.getSpans(position - 1, position, AgsUnderlineSpan.class);

            if ((currSpans.length > 0) && (prevCurrColorSpan == null)) {
                AgsUnderlineSpan currSpan = currSpans[0];

                int startPoistion = editable.getSpanStart(currSpan);
                int endPosition = editable.getSpanEnd(currSpan);

                editable.removeSpan(currSpan);

                if (startPoistion < position - 1) {
                    editable.setSpan(new AgsUnderlineSpan(), startPoistion, position - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                if (endPosition > position) {
                    editable.setSpan(new AgsUnderlineSpan(), position, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        /**
         * Unlike the other trim helpers, this one acts only when the previous character carries a
         * color span of a different color from the one being deleted. The span over the deleted
         * character is then cut at that character, keeping its color on both sides.
         */
        private void removeForegroundColorSpan(int position, Editable editable){
            ForegroundColorSpan prevCurrColorSpan = (ForegroundColorSpan) getPreviousForegroundColorSpan(editable, position, ForegroundColorSpan.class);
            ForegroundColorSpan[] currSpans = editable.getSpans(position - 1, position, ForegroundColorSpan.class);

            if ((currSpans.length > 0) && (currSpans[0] != null) && (prevCurrColorSpan != null) && (prevCurrColorSpan.getForegroundColor() != currSpans[0].getForegroundColor())) {
                ForegroundColorSpan currSpan = currSpans[0];

                int startPoistion = editable.getSpanStart(currSpan);
                int endPosition = editable.getSpanEnd(currSpan);

                editable.removeSpan(currSpan);

                if (startPoistion < position - 1) {
                    editable.setSpan(new ForegroundColorSpan(currSpan.getForegroundColor()), startPoistion, position - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                if (endPosition > position) {
                    editable.setSpan(new ForegroundColorSpan(currSpan.getForegroundColor()), position, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        private void removeStrikeSpan(int position, Editable editable){
            StrikethroughSpan prevCurrColorSpan = (StrikethroughSpan) getPreviousForegroundColorSpan(editable, position, StrikethroughSpan.class);
            StrikethroughSpan[] currSpans = editable.getSpans(position - 1, position, StrikethroughSpan.class);

            if ((currSpans.length > 0) && (prevCurrColorSpan == null)) {
                StrikethroughSpan currSpan = currSpans[0];

                int startPoistion = editable.getSpanStart(currSpan);
                int endPosition = editable.getSpanEnd(currSpan);

                editable.removeSpan(currSpan);

                if (startPoistion < position - 1) {
                    editable.setSpan(new StrikethroughSpan(), startPoistion, position - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                if (endPosition > position) {
                    editable.setSpan(new StrikethroughSpan(), position, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        /**
         * Picks the last span of the given style on the deleted character. It skips trimming
         * whenever the previous character has any StyleSpan, even one of another style.
         */
        private void removeStyleSpan(int position, Editable editable, int style){
            StyleSpan prevCurrColorSpan = (StyleSpan) getPreviousForegroundColorSpan(editable, position, StyleSpan.class);
            StyleSpan[] currSpans = editable.getSpans(position - 1, position, StyleSpan.class);
            StyleSpan currSpan = null;
            for(StyleSpan span : currSpans){
                if(span.getStyle() == style){
                    currSpan = span;
                }
            }

            if ((currSpan != null) && (prevCurrColorSpan == null)) {

                int startPoistion = editable.getSpanStart(currSpan);
                int endPosition = editable.getSpanEnd(currSpan);

                editable.removeSpan(currSpan);

                if (startPoistion < position - 1) {
                    editable.setSpan(new StyleSpan(style), startPoistion, position - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                if (endPosition > position) {
                    editable.setSpan(new StyleSpan(style), position, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            try{
                // Normal rich-text mode; the else branch below handles tag mode.
                if(!isHashTag && !isUserTag){
                    int position = Selection.getSelectionStart(getText());

                    // For typing at the caret this equals the inserted length; for example, 3
                    // typed characters move the caret from 7 to 10.
                    this.appendTextLength = Math.abs(position - this.beforeChangeTextLength);

                    ErrorController.Companion.showMessage("[RichEditTextView] APPEND : " + this.appendTextLength + ", del : " + isDeleteCharaters + ", position" + position);

                    // Deletions, and changes that leave the caret in place, skip style carry-over
                    // and only notify the listener.
                    if (!(this.appendTextLength == 0 || isDeleteCharaters)) {


                        if (position < 0) {
                            position = 0;
                        }

                        if (position > 0) {
                            char lastInputCharacter = editable.charAt(position - 1);
                            boolean lastInputSpace = (lastInputCharacter == ' ');
                            boolean lastInputEnter = (lastInputCharacter == '\n');
                            ErrorController.Companion.showMessage("POSITION : " + position + ", char : " + lastInputCharacter + "," + lastInputSpace + ", " + lastInputEnter);
                            int wordEnd = position;
                            // After a deletion the scan begins one character later, so the
                            // character just typed is part of the word.
                            if (wasDel) {
                                wordEnd++;
                            }
                            int wordPointer = wordEnd - 2;
                            ArrayList<Character> list = new ArrayList<>();

                            for (; wordPointer >= 0; --wordPointer) {
                                char currentCharacter = editable.charAt(wordPointer);
                                boolean isEnterOrSpace = (currentCharacter == ' ') || (currentCharacter == '\n');
                                if (isEnterOrSpace) {
                                    break;
                                } else {
                                    list.add(currentCharacter);
                                }
                            }

                            int startPosition = wordPointer + 1;

                            Collections.reverse(list);

                            StringBuilder wordBuilder = new StringBuilder();
                            for (Character character : list) {
                                wordBuilder.append(character.toString());
                            }

                            if(wordBuilder.toString().startsWith("www.")){
                                wordBuilder.insert(0, "http://");
                            }

                            boolean isWebUrl = URLUtil.isValidUrl(wordBuilder.toString());
                            ErrorController.Companion.showMessage("WORD : " + wordBuilder + ", IS WEB LINK : " + isWebUrl);
                            // Coloring needs a callback to be set, and the callback itself fires
                            // only once the word is ended by a space or line break.
                            if (isWebUrl && (mCallback != null)) {
                                changeTextColorForce(startPosition, wordEnd - 1);
                                if((lastInputSpace || lastInputEnter)){
                                    mCallback.onWebLinkDetected(wordBuilder.toString());
                                }
                            }
                        }

                        //최근 위치값 기준으로 폰트 설정
                        try{
                            ErrorController.Companion.showMessage("[20210527] POS : " + position + ", editable Length : " + editable.length());
                            // A single character means the first character typed into an empty
                            // field, whose spans onTextChanged has cleared. That branch applies
                            // each active toggle to the whole text and puts the caret at the end.
                            // All four toggle views must be registered, and a missing one is
                            // caught and reported below.
                            if(editable.length() > 1){
                                CharacterStyle[] spans = editable.getSpans(position-1, position, CharacterStyle.class);

                                StyleSpan boldSpan = null;
                                StyleSpan italicsSpan = null;
                                AgsUnderlineSpan underlineSpan = null;
                                StrikethroughSpan strikeSpan = null;
                                ForegroundColorSpan currSpan = null;

                                // If several spans of one kind touch the character, the last one
                                // getSpans returns is used.
                                for (CharacterStyle span : spans) {
                                    if (span instanceof StyleSpan) {

                                        if (((StyleSpan) span).getStyle() == Typeface.BOLD) {
                                            boldSpan = (StyleSpan) span;
                                        } else if (((StyleSpan) span).getStyle() == Typeface.ITALIC) {
                                            italicsSpan = (StyleSpan) span;
                                        }
                                    } else if (span instanceof AgsUnderlineSpan) {
                                        underlineSpan = (AgsUnderlineSpan) span;
                                    } else if (span instanceof StrikethroughSpan) {
                                        strikeSpan = (StrikethroughSpan) span;
                                    } else if (span instanceof ForegroundColorSpan) {
                                        // 웹 링크 색은 제외하고 입력한 글자의 색으로 지정
                                        if(!(span instanceof ForegroundColorSpanWeb)){
                                            currSpan = (ForegroundColorSpan) span;
                                        }
                                    }
                                }

                                // Each handler edits only its own span type, so their order does
                                // not affect one another.
                                handleInsertBoldCharacter(editable, position, boldSpan);
                                handleInsertItalicCharacter(editable, position, italicsSpan);
                                handleInsertUnderlineCharacter(editable, position, underlineSpan);
                                handleInsertStrikeCharacter(editable, position, strikeSpan);
                                handleInsertColorCharacter(editable, position, currSpan);
                            }else{
                                if(boldToggle.isSelected()){
                                    handleStyleSpannable(0, editable.length(), Typeface.BOLD);
                                    setSelection(editable.length());
                                }

                                if(italicsToggle.isSelected()){
                                    handleStyleSpannable(0, editable.length(), Typeface.ITALIC);
                                    setSelection(editable.length());
                                }

                                if(underlineToggle.isSelected()){
                                    underlineButtonClick(0, editable.length());
                                    setSelection(editable.length());
                                }

                                if(strikeToggle.isSelected()){
                                    strikeButtonClick(0, editable.length());
                                    setSelection(editable.length());
                                }

                                if(currentColor != Color.WHITE){
                                    setColor(currentColor, 0, editable.length(), false);
                                    setSelection(editable.length());
                                }
                            }
                        }catch (Exception e){
                            ErrorController.Companion.showError(e);
                        }


                        try{
                            // The deletion marker lasts through exactly one handled insertion.
                            wasDel = false;
                            if(mTextCallbackForViewHolder != null){
                                mTextCallbackForViewHolder.onTextChanged(editable);
                            }
                        }catch (Exception e){
                            ErrorController.Companion.showError(e);
                        }
                    } else {
                        try{
                            if(isDeleteCharaters){
                                wasDel = true;
                            }
                            if(mTextCallbackForViewHolder != null){
                                mTextCallbackForViewHolder.onTextChanged(editable);
                            }
                        }catch (Exception e){
                            ErrorController.Companion.showError(e);
                        }
                    }
                }else{
                    // Splits the text at spaces and line breaks into words whose characters keep
                    // their indices. Back-to-back separators produce empty groups, which are
                    // skipped. All color spans are removed and then each word is recolored; for
                    // example, "hi #tag" in hash mode paints 0..2 black and 3..7 blue.
                    List<List<HashableCharacter>> charactersWordGroup = new ArrayList<>();
                    List<HashableCharacter> characterList = new ArrayList<>();

                    for (int i = 0; i < editable.length(); i++) {
                        char character = editable.charAt(i);
                        boolean isSpace = (character == ' ');
                        boolean isLineBreak = (character == '\n');
                        if (isSpace || isLineBreak) {
                            charactersWordGroup.add(characterList);
                            characterList = new ArrayList<>();
                        } else {
                            characterList.add(new HashableCharacter(character, i));
                        }
                    }

                    if (!characterList.isEmpty()) {
                        charactersWordGroup.add(characterList);
                    }

                    ForegroundColorSpan[] spans = editable.getSpans(0, editable.length(), ForegroundColorSpan.class);

                    for (ForegroundColorSpan span : spans) {
                        editable.removeSpan(span);
                    }

                    for (List<HashableCharacter> characters : charactersWordGroup) {
                        if (characters.size() > 0) {

                            StringBuilder wordBuilder = new StringBuilder();
                            for (HashableCharacter character : characters) {
                                wordBuilder.append(character.c);
                            }
                            int startIndex = characters.get(0).index;
                            int endIndex = characters.get(characters.size() - 1).index;

                            if(isHashTag){
                                if (wordBuilder.toString().startsWith("#")) {
                                    ErrorController.Companion.showMessage("[HASH] COLORED " + wordBuilder);
                                    // endIndex is the index of the word's last character, so one
                                    // is added to make the range end exclusive.
                                    changeTextColor(startIndex, endIndex + 1);
                                } else {
                                    ErrorController.Companion.showMessage("[HASH] NOT COLORED " + wordBuilder);
                                    resetTextColor(startIndex, endIndex + 1);
                                }
                            }

                            if(isUserTag){
                                boolean existMentionTag = false;
                                if(mentionList != null){
                                    for(int i = 0; i < mentionList.size(); i++){
                                        // A word is a mention only if some entry starts exactly at
                                        // the word's first index; the loop stops at the first
                                        // match.
                                        existMentionTag = mentionList.get(i).getStartPosition() == startIndex;
                                        if(existMentionTag) break;
                                    }

                                    ErrorController.Companion.showMessage("[startIndex] : " + startIndex + "[endIndex] : " + endIndex + "1");
                                }

                                // Unmatched words are left uncolored here, while hash mode paints
                                // them black.
                                if(wordBuilder.toString().startsWith("@") && existMentionTag){
                                    ErrorController.Companion.showMessage("[ATAG] COLORED " + wordBuilder);
                                    changeTextColor(startIndex, endIndex + 1);
                                }else{
                                    ErrorController.Companion.showMessage("[ATAG] NOT COLORED " + wordBuilder);
                                }
                            }
                        }
                    }
                }
            }catch (Exception e){
                ErrorController.Companion.showError(e);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if(!isHashTag && !isUserTag){
                // Records the caret before the edit; afterTextChanged measures the inserted length
                // from it.
                int position = Selection.getSelectionStart(getText());
                position = position < 0 ? 0 : position;
                this.beforeChangeTextLength = position;

                // True when the edit removes one more character than it adds. A backspace gives 1
                // - 0, and replacing two characters with one gives 2 - 1.
                boolean canExec = (count - after) == 1;
                if (canExec || ((s.length() == 0) && position > 0)) {
                    // Trims the spans on the character about to be deleted, one span type at a
                    // time, all at the same caret position.
                    Editable editable = RichEditTextView.this.getText();
                    removeForegroundColorSpan(position, editable);
                    removeAgsUnderlineSpan(position, editable);
                    removeStrikeSpan(position, editable);
                    removeStyleSpan(position, editable, Typeface.ITALIC);
                    removeStyleSpan(position, editable, Typeface.BOLD);
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(!isHashTag && !isUserTag){
                // A change that inserts nothing is treated as a deletion for afterTextChanged.
                isDeleteCharaters = count == 0;

                // Once the text is empty, every remaining character style is removed, so no empty
                // span carries a style onto the next character typed.
                if (RichEditTextView.this.getText().toString().isEmpty()) {
                    CharacterStyle[] spans = RichEditTextView.this.getText().getSpans(0, RichEditTextView.this.getText().length(), CharacterStyle.class);

                    for (CharacterStyle span : spans) {
                        RichEditTextView.this.getText().removeSpan(span);
                    }
                }
            }


        }

        /**
         * Pairs a character with its index in the text, so that word groups still know where each
         * word starts and ends.
         */
        public class HashableCharacter {
            Character c;
            int index;

            public HashableCharacter(Character c, int index) {
                this.c = c;
                this.index = index;
            }
        }
    }

}
