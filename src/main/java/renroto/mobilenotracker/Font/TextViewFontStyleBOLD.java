/*
 * Renders text in the bundled Lato-Regular.ttf asset with bold style, and applies it from each of
 * the three constructors, so the font is set whether the view is inflated from a layout or built
 * in code.
 */
package renroto.mobilenotracker.Font;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class TextViewFontStyleBOLD extends AppCompatTextView {
    public TextViewFontStyleBOLD(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public TextViewFontStyleBOLD(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextViewFontStyleBOLD(Context context) {
        super(context);
        init();
    }

    private void init() {
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "Lato-Regular.ttf");
        // The asset is the regular face, so the BOLD style argument makes Android synthesize a
        // bold rendering over it.
        setTypeface(tf, Typeface.BOLD);
    }
}
