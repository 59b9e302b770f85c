/*
 * Collects text, paint, width and layout options; build then turns them into a StaticLayout over
 * the text from index 0 to end. Single-line builds ellipsize the text first and, when
 * right-to-left, align it to the opposite edge.
 */
package text.layout;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

public final class TextLayoutBuilder {
   public final int width;
   public CharSequence text;
   public final TextPaint paint;
   public int end;
   public int maxLines = Integer.MAX_VALUE;
   public Layout.Alignment alignment;
   public float lineSpacing = 1.0F;
   public TextUtils.TruncateAt ellipsize = null;
   /**
    * Value 1 is the platform's normal hyphenation frequency; it is applied only when more than one
    * line is allowed.
    */
   public final int hyphenationFrequency = 1;
   public boolean includePad = true;
   public boolean rtl;

   public TextLayoutBuilder(CharSequence text, TextPaint paint, int width) {
      this.text = text;
      this.paint = paint;
      this.width = width;
      // end is fixed at construction, so replacing text later does not update it; build handles
      // this by clamping.
      this.end = text.length();
      this.alignment = Layout.Alignment.ALIGN_NORMAL;
   }

   public final StaticLayout build() {
      if (this.text == null) {
         // The constructor reads text.length(), so null can only arrive through a later assignment
         // to the public field. build also stores the empty string back into the field.
         this.text = "";
      }

      // A negative width becomes 0; for example, -20 yields a zero-width layout.
      int width = Math.max(0, this.width);
      CharSequence text = this.text;
      if (this.maxLines == 1) {
         text = TextUtils.ellipsize(text, this.paint, width, this.ellipsize);
      }

      // Ellipsizing can shorten the text, so end is clamped to stay in range. The clamped value is
      // used for this build only.
      int end = Math.min(text.length(), this.end);
      Layout.Alignment alignment = this.alignment;
      // Single-line right-to-left text is aligned to the opposite edge
      if (this.rtl && this.maxLines == 1) {
         // This applies to this build only; the configured alignment is kept.
         alignment = Layout.Alignment.ALIGN_OPPOSITE;
      }

      StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0, end, this.paint, width);
      builder.setAlignment(alignment);
      builder.setIncludePad(this.includePad);
      TextDirectionHeuristic textDirection;
      if (this.rtl) {
         textDirection = TextDirectionHeuristics.RTL;
      } else {
         textDirection = TextDirectionHeuristics.LTR;
      }

      builder.setTextDirection(textDirection);
      if (this.ellipsize != null) {
         builder.setEllipsize(this.ellipsize);
      }

      builder.setMaxLines(this.maxLines);
      // Only the multiplier is set, with no extra spacing added; a value of 1.0 leaves the
      // builder's default.
      if (this.lineSpacing != 1.0F) {
         builder.setLineSpacing(0.0F, this.lineSpacing);
      }

      if (this.maxLines > 1) {
         builder.setHyphenationFrequency(this.hyphenationFrequency);
      }

      return builder.build();
   }
}
