/*
 * Serves as the process-wide Application object: onCreate loads the default SharedPreferences into
 * the static sp, keeps the application context in a static field, and starts the Google Mobile Ads
 * SDK. The string constants are preference keys and defaults, and the static getters and setters
 * read and write those keys in sp, each falling back to a fixed default when the key is absent.
 * Because sp and context stay null until onCreate runs, the preference accessors and
 * getResourcesStatic must be called only after that. The toast, logging, file copy, bitmap,
 * keyboard and dp helpers rely on their arguments or on the instance context instead.
 */
package org.elrevo;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.multidex.MultiDexApplication;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Application extends MultiDexApplication {
	/**
	 * Names a separate preferences file; sp is loaded from the default preferences file, not from
	 * this one.
	 */
	public static final String WIDGET_PREFS_FNAME = "WigetPreferences";

	public static final String INIT_VIEW = "init_view";
	public static final String DEFAULT_VIEW = "0";
	public static final String COLORS_ACTIVATED = "activate_colors";
	public static final String SHOW_TIME_AFTER_DATE = "activate_show_time";
	public static final String TIME_FORMAT = "time_format";
	public static final String UPDATE_DATE_NOTEEDIT = "updatedate_pref";
	public static final String FONT_SIZE = "font_size";
	/**
	 * Kept as a string because FONT_SIZE is stored as text and parsed back to a float by
	 * getFontSize.
	 */
	public static final String DEFAULT_FONT_SIZE = "18";

	public static final String FULL_SMS = "full_sms";
	public static final String ALARM_24HOUR = "alarm_24hour";
	public static final String FIRST_LETTER_CAPITAL = "activate_first_letter_capital";
	public static final String FONT_ACTIVE = "activate_font_pref";
	public static final String AUTOLINK_ACTIVE = "activate_auto_link";
	public static final String DEFAULT_SORT = "default_sort";
	public static final String DEFAULT_SORT_CATEGORY = "default_sort_category";
	public static final String SMS_NOTIFY = "smsnotification_pref";
	public static final String CATEGORIES_ONSTARTUP = "activate_categories_start";
	public static final String IS_DAY_NIGHT_ACTIVE = "activate_daynight";
	public static final String IS_DAY_NIGHT_AUTOMATIC_ACTIVE = "activate_automaticdaynight";
	
	public static final String APP_PASSWORD = "app_password";
	public static final String GET_CURRENCY_SYMBOL = "currencySymbol";
	public static final String CATEGORY_ID = "category_id";
	public static final String CATEGORY_NAME = "category_name";
	public static final String GET_TITLECOLOR = "cpns";
	public static final String GET_CAATEGORYTITLECOLOR = "cpncategorytitlecolor";
	public static final String GET_SUDOKU_DIR = "sudoku";
	public static final String GET_CONTENTCOLOR = "cpncontent";
	public static final String GET_AUTOLINKCOLOR = "cpnautolinkcolor";
	public static final String GET_DATECOLOR = "cpndate";
	public static final String DRAFT_MSG = "draft_msg";
	public static final String USE_DEFAULT = "use_default";
	public static final String PASSWORD_PICTURE = "password_picturekey";
	public static final String DEFAULT_FILTERKEYWORD = "default_filterkeyword";
	public static final String SMS_ACTIVE = "smssave_pref";
	public static final String SMS_KEYWORD = "smssave_keyword";
	public static final String SMS_CONFIRM_TEXT = "confirm_sms_text";
	public static final String SMS_CONFIRM_KEYWORD = "confirm_sms_keyword";
	public static final String SMSTOMAIL_KEYWORD = "smstomail_keyword";
	public static final String STARTAPP_RINGTONE = "startapp_ringtone";

	public static final String STARTAPP_KEYWORD = "startapp_keyword";

	public static final String STARTAPP = "startapp";
	public static final String CONFIRM_SMS = "confirm_sms";
	public static final String CONFIRM_SMSTOMAIL = "confirm_smstomail";
	public static final String RINGTONE_PREF = "ringtone_pref";

	public static final String VIBRATE_PREF = "vibrate_pref";
	public static final String CONFIRM_PREF = "confirm_pref";
	public static final String DEFAULT_DATE_FORMAT = "3";

	/**
	 * Assigned in onCreate; until then it is null and every preference accessor below throws
	 * NullPointerException.
	 */
	public static SharedPreferences sp;

	/**
	 * Holds getApplicationContext(), so the static field refers to the application-wide context
	 * rather than to any activity.
	 */
	private static Context context;
	private SharedPreferences prefs;
	private Resources rs;
	public boolean showChangesDialog;
	public int appVersion;
	/**
	 * MULTIPLY multiplies source and destination channels, so white areas take on the filter color
	 * and black stays black.
	 */
	public static final PorterDuff.Mode colorFilterMode = PorterDuff.Mode.MULTIPLY;

	/**
	 * Resolves through the stored context, so it fails with a NullPointerException if called
	 * before onCreate.
	 */
	public static Resources getResourcesStatic() {
		return context.getResources();
	}

	public static Context getAppContext() {
		return Application.context;
	}

	public static void Toast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void Toast(Context context, int id) {
		// The resource id is resolved with the passed context, so that context's locale and
		// configuration decide the text shown.
		Toast.makeText(context, context.getResources().getString(id), Toast.LENGTH_SHORT).show();
	}

	public static void Log(String msg) {
		android.util.Log.d("Expenses-Debug", msg);
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Assigned before anything else in onCreate so the preference getters work from this point
		// on.
		sp = PreferenceManager.getDefaultSharedPreferences(this);

		Application.context = getApplicationContext();
		// init AdMob
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
	}

	/**
	 * Streams the input into the output in 1024-byte chunks; FileOutputStream truncates an
	 * existing output file. Any IOException, such as a missing input or an unwritable output,
	 * prints a stack trace and returns false, possibly leaving a partial output file.
	 * try-with-resources closes both streams on either path.
	 */
	public static boolean copyFile(String inFile, String outFile) {
		try (FileInputStream in = new FileInputStream(inFile);
				OutputStream out = new FileOutputStream(outFile)) {
			byte[] buffer = new byte[1024];
			int read;
			// read returns -1 at end of file; a 2500-byte file yields 1024, 1024 and 452 bytes,
			// then -1 ends the loop.
			while ((read = in.read(buffer)) > 0) {
				out.write(buffer, 0, read);
			}
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	public static Bitmap drawableToBitmap(Drawable drawable) {
		// getBitmap hands back the same Bitmap object the drawable draws, not a new one.
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}

		// Other drawables are rendered at their intrinsic size; createBitmap throws
		// IllegalArgumentException when either size is zero or negative, and drawables without an
		// intrinsic size report -1.
		Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// Bounds are set to the whole canvas so the drawable fills the new bitmap instead of
		// drawing into its previous bounds.
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);

		return bitmap;
	}

	public void showKeyboard(final View view) {
		// Posted to the view's message queue and run 50 ms later, after the current UI work,
		// rather than at once.
		view.postDelayed(new Runnable() {
			@Override
			public void run() {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(view, 0);
			}
		}, 50);
	}

	/**
	 * Multiplies by the display density and rounds; with density 1.5, 5 dp gives 7.5, which rounds
	 * to 8 px.
	 */
	public int dpToPx(float dp) {
		return Math.round(dp * getApplicationContext().getResources().getDisplayMetrics().density);
	}

	/**
	 * Each getter below returns its given default when the key has never been written; here that
	 * is an empty string.
	 */
	public static String getUserPassword() {
		return sp.getString(Application.APP_PASSWORD, "");
	}

	public static String GetCurrencySymbol() {
		// Falls back to the euro sign when no currency symbol has been saved.
		return sp.getString(Application.GET_CURRENCY_SYMBOL, "€");
	}

	public static boolean getSmsActive() {
		return sp.getBoolean(Application.SMS_ACTIVE, false);
	}

	public static String getSmsKeyword() {
		return sp.getString(Application.SMS_KEYWORD, "");
	}

	public static boolean getSmsNotify() {
		return sp.getBoolean(Application.SMS_NOTIFY, false);
	}

	public static boolean getCategoriesOnStart() {
		return sp.getBoolean(Application.CATEGORIES_ONSTARTUP, false);
	}

	public static boolean getFirstLetterCapital() {
		return sp.getBoolean(Application.FIRST_LETTER_CAPITAL, false);
	}

	public static boolean getIsDayNightActive() {
		return sp.getBoolean(Application.IS_DAY_NIGHT_ACTIVE, false);
	}

	public static void setIsDayNightActive(boolean isDayNight) {
		// apply updates the in-memory preferences at once and writes to disk in the background, so
		// a following getter already sees the new value.
		sp.edit().putBoolean(Application.IS_DAY_NIGHT_ACTIVE, isDayNight).apply();
	}

	public static void setSudokuDir(String path) {
		sp.edit().putString(Application.GET_SUDOKU_DIR, path).apply();
	}

	public static String getSudokuDir() {
		return sp.getString(Application.GET_SUDOKU_DIR, "");
	}

	public static boolean getIsUpdateDateByNoteEdit() {
		return sp.getBoolean(Application.UPDATE_DATE_NOTEEDIT, false);
	}

	public static void setIsUpdateDateByNoteEdit(boolean isUpdateNote) {
		sp.edit().putBoolean(Application.UPDATE_DATE_NOTEEDIT, isUpdateNote).apply();
	}

	public static boolean getIsDayNightAutomaticActive() {
		return sp.getBoolean(Application.IS_DAY_NIGHT_AUTOMATIC_ACTIVE, false);
	}

	public static void setIsDayNightAutomaticActive(boolean isAutomaticDayNight) {
		sp.edit().putBoolean(Application.IS_DAY_NIGHT_AUTOMATIC_ACTIVE, isAutomaticDayNight).apply();
	}

	public static long getCategoryID() {
		return sp.getLong(Application.CATEGORY_ID, 0);
	}

	public static void setCategoryID(long category_id) {
		sp.edit().putLong(Application.CATEGORY_ID, category_id).apply();
	}

	public static String getCategoryName() {
		return sp.getString(Application.CATEGORY_NAME, "");
	}

	public static void setCategoryName(String category_name) {
		sp.edit().putString(Application.CATEGORY_NAME, category_name).apply();
	}

	public static int getAutoLinkColor() {
		// When unset these color getters return 0, which as an ARGB color int is fully
		// transparent.
		return sp.getInt(Application.GET_AUTOLINKCOLOR, 0);
	}

	public static int getCategoryTitleColor() {
		return sp.getInt(Application.GET_CAATEGORYTITLECOLOR, 0);
	}

	public static int getTitleColor() {
		return sp.getInt(Application.GET_TITLECOLOR, 0);
	}

	public static int getContentColor() {
		return sp.getInt(Application.GET_CONTENTCOLOR, 0);
	}

	public static int getDateColor() {
		return sp.getInt(Application.GET_DATECOLOR, 0);
	}

	public static boolean getActivatedColors() {
		return sp.getBoolean(Application.COLORS_ACTIVATED, false);
	}

	public static boolean getShowTimeAfterDate() {
		return sp.getBoolean(Application.SHOW_TIME_AFTER_DATE, false);
	}

	/**
	 * Unlike most boolean getters here, this one defaults to true, as do getAutoLinkActive,
	 * isVibrate and showFullText.
	 */
	public static boolean getAlarm24() {
		return sp.getBoolean(Application.ALARM_24HOUR, true);
	}

	public static boolean getFontActive() {
		return sp.getBoolean(Application.FONT_ACTIVE, false);
	}

	public static boolean getAutoLinkActive() {
		return sp.getBoolean(Application.AUTOLINK_ACTIVE, true);
	}

	public static String getRingtone() {
		// Defaults to the system default notification sound URI, converted to its string form.
		return sp.getString(Application.RINGTONE_PREF, Settings.System.DEFAULT_NOTIFICATION_URI.toString());
	}

	public static void setRingtone(String ringtonePath) {
		sp.edit().putString(Application.RINGTONE_PREF, ringtonePath).apply();
	}

	public static boolean isVibrate() {
		return sp.getBoolean(Application.VIBRATE_PREF, true);
	}

	public static String getPasswordPicture() {
		return sp.getString(Application.PASSWORD_PICTURE, "");
	}

	public static void setPasswordPicture(String password) {
		sp.edit().putString(Application.PASSWORD_PICTURE, password).apply();
	}

	public static String getDefaultFilterkeyword() {
		return sp.getString(Application.DEFAULT_FILTERKEYWORD, "");
	}

	public static String getSmsConfirmKeyword() {
		return sp.getString(Application.SMS_CONFIRM_KEYWORD, "");
	}

	public static String getSmsConfirmText() {
		return sp.getString(Application.SMS_CONFIRM_TEXT, "");
	}

	public static String getSmstomailKeyword() {
		return sp.getString(Application.SMSTOMAIL_KEYWORD, "");
	}

	public static String getStartappRingtone() {
		return sp.getString(Application.STARTAPP_RINGTONE, "");
	}

	public static String getStartappKeyword() {
		return sp.getString(Application.STARTAPP_KEYWORD, "");
	}

	public static boolean showFullText() {
		return sp.getBoolean(Application.FULL_SMS, true);
	}

	public static boolean getStartpp() {
		return sp.getBoolean(Application.STARTAPP, false);
	}

	public static boolean showConfirmSMS() {
		return sp.getBoolean(Application.CONFIRM_SMS, false);
	}

	public static boolean SmStoMail() {
		return sp.getBoolean(Application.CONFIRM_SMSTOMAIL, false);
	}
	
	public static int getDefaultSort() {
		// Defaults to 1 when no sort has been saved; getDefaultSortCategory uses the same default
		// under its own key.
		return sp.getInt(Application.DEFAULT_SORT, 1);
	}

	public static void setDefaultSort(int defaultSort) {
		sp.edit().putInt(DEFAULT_SORT, defaultSort).apply();
	}

	public static int getDefaultSortCategory() {
		return sp.getInt(Application.DEFAULT_SORT_CATEGORY, 1);
	}

	public static void setDefaultSortCategory(int defaultSort) {
		sp.edit().putInt(DEFAULT_SORT_CATEGORY, defaultSort).apply();
	}

	/**
	 * Reads TIME_FORMAT, a different key from ALARM_24HOUR, and defaults to false while getAlarm24
	 * defaults to true.
	 */
	public static boolean is24Hours() {
		return sp.getBoolean(Application.TIME_FORMAT, false);
	}

	public static float getFontSize() {
		// The stored text is parsed on every call, so the default "18" gives 18.0f; a stored value
		// that is not a number makes parseFloat throw NumberFormatException.
		return Float.parseFloat(sp.getString(Application.FONT_SIZE, Application.DEFAULT_FONT_SIZE));
	}

	/**
	 * String.valueOf writes the float in Java's text form, so 20f is stored as "20.0", which
	 * getFontSize parses back to 20.0f.
	 */
	public static void setFontSize(float value) {
		if (value > 0) // only positive sizes are stored
			sp.edit().putString(Application.FONT_SIZE, String.valueOf(value)).apply();
	}

}
