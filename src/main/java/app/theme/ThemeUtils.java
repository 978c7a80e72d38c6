/*
 * Wraps a Context in a ContextThemeWrapper when the view's attributes name a theme overlay the
 * context does not already use, then layers the view's own theme attribute on top. The overlay id
 * comes from styleAttrs, the theme from themeAttrs, and each TypedArray is recycled right after
 * its reads.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeUtils {
   public static final int[] themeAttrs = {android.R.attr.theme, 2130904160};
   public static final int[] styleAttrs = {2130903817};

   public static Context wrapWithTheme(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      TypedArray styleArray = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
      // A result of 0 means no overlay was found, and then the original context is returned
      // unchanged.
      int overlayId = styleArray.getResourceId(0, 0);
      styleArray.recycle();
      // Only wrap when the context doesn't already carry this overlay.
      int needsWrap;
      if (!(context instanceof ContextThemeWrapper) || ((ContextThemeWrapper)context).getThemeResId() != overlayId) {
         needsWrap = 1;
      } else {
         needsWrap = 0;
      }

      if (overlayId != 0 && needsWrap != 0) {
         ContextThemeWrapper wrapper = new ContextThemeWrapper(context, overlayId);
         TypedArray themeArray = context.obtainStyledAttributes(attrs, themeAttrs);
         int themeId = themeArray.getResourceId(0, 0);
         int fallbackThemeId = themeArray.getResourceId(1, 0);
         themeArray.recycle();
         // android:theme wins; the second themeAttrs entry is used only when it is absent, and if
         // both are 0 no extra style is applied.
         if (themeId == 0) {
            themeId = fallbackThemeId;
         }

         if (themeId != 0) {
            wrapper.getTheme().applyStyle(themeId, true);
         }

         return wrapper;
      } else {
         return context;
      }
   }
}
