/*
 * Caches Typeface objects loaded from bundled font assets in a static table keyed by an integer
 * style code, so later requests for the same code reuse the loaded face instead of reading the
 * asset again.
 */
package app.fonts;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.Hashtable;

public class FontCache {

  public static Hashtable<Integer, Typeface> typefaces = new Hashtable<Integer, Typeface>();

  public static Typeface getTypeface(int fontname, Context context) {
    Typeface typeface = FontCache.typefaces.get(fontname);
    if (typeface == null) {
      try {
        AssetManager manager = context.getAssets();
        String fontPath = "fonts/Regular.ttf";
        // Codes 2 to 6 each pick one weight or style file; any other code, including 0 and 1,
        // keeps the regular face path.
        switch (fontname) {
          case 2: fontPath = "fonts/Bold.ttf"; break;
          case 3: fontPath = "fonts/Light.ttf"; break;
          case 4: fontPath = "fonts/Medium.ttf"; break;
          case 5: fontPath = "fonts/SemiBold.ttf"; break;
          case 6: fontPath = "fonts/BoldItalic.ttf"; break;
        }
        typeface = Typeface.createFromAsset(manager, fontPath);
      } catch (Exception e) {
        // A failed load returns null without caching anything, so the next call with that code
        // tries the asset again.
        return null;
      }
      FontCache.typefaces.put(fontname, typeface);
    }
    return typeface;
  }
}
