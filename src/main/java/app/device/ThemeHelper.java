/*
 * Looks up the app's default theme colour through a shared instance, reading the colour resource
 * anew with the given context on every call.
 */
package app.device;

import android.content.Context;
import android.content.res.Resources;

import com.ixvoro.gongju.R;

public class ThemeHelper {
	public static ThemeHelper instance = new ThemeHelper();

	public int getThemeColor(Context context) {
		Resources resources = context.getResources();
		return resources.getColor(R.color.app_default_theme_color);
	}
}
