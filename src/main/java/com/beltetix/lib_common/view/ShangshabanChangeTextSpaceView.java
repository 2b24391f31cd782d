/*
 * A TextView that widens letter gaps by showing a spaced copy of its text, while getText still
 * returns the unspaced text. setText and setSpacing both rebuild the shown copy.
 */
package com.beltetix.lib_common.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class ShangshabanChangeTextSpaceView extends TextView {
    public ShangshabanChangeTextSpaceView(Context context) {
        super(context);
    }

    public ShangshabanChangeTextSpaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShangshabanChangeTextSpaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 字间距通过在字符之间插入\u00A0并对其设置ScaleXSpan实现。
    // getText()返回原始文本，setText()保存原始文本后重新应用字间距。

    private float spacing = Spacing.NORMAL;
    private CharSequence originalText;

    public float getSpacing() {
        return this.spacing;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
        applySpacing();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The buffer type argument is ignored; the shown text is always set as spannable.
        originalText = text;
        applySpacing();
    }

    @Override
    public CharSequence getText() {
        return originalText;
    }


    public class Spacing {
        public static final float NORMAL = 0f;
    }

    private void applySpacing() {
        // With null text nothing is rebuilt and the previous display stays.
        if (originalText == null) return;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < originalText.length(); i++) {
            // Characters are copied one by one, so any spans on the original text are not carried
            // over.
            builder.append(originalText.charAt(i));
            // 在相邻字符之间插入一个不换行空格
            if (i + 1 < originalText.length()) {
                builder.append("\u00A0");
            }
        }
        SpannableString finalText = new SpannableString(builder.toString());
        if (builder.toString().length() > 1) {
            // Gaps sit at odd indices, so "abc" becomes 5 characters with gaps at 1 and 3. A
            // spacing of 0 scales each gap to 0.1 of a space; a spacing of 9 gives a full space.
            for (int i = 1; i < builder.toString().length(); i += 2) {
                // 对插入的空格设置横向缩放，得到所需的字间距
                finalText.setSpan(new ScaleXSpan((spacing + 1) / 10), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        super.setText(finalText, TextView.BufferType.SPANNABLE);
    }
}
