package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Stand-in for androidx.emoji:emoji-appcompat's EmojiAppCompatEditText (the artifact is not on
 * Maven Central). AppCompatEditText already processes emoji through emoji2 when EmojiCompat is set
 * up.
 */
public class EmojiAppCompatEditText extends AppCompatEditText {
    public EmojiAppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
