package de.bradadex.pn_mobil_gemas.afLibs;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import de.bradadex.pn_mobil_gemas.Einst.EinstConst;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * General helpers: messages, conversions, strings, UI, files and bitmaps. No method here throws;
 * on any failure the documented default is returned. Strings are never null. Numbers use the
 * German format (comma as decimal separator). Booleans stored as ints follow VB: -1 is true.
 */
public class af {

	// =====================================================================
	// Meldungen
	// =====================================================================

	/**
	 * Reports a caught exception: always written to Logcat; with a context also shown as a long
	 * Toast ("Fehler: " + e.toString()), posted to the main thread when called from a worker
	 * thread. pContext and e may both be null. Does not write the ErrLog table: the code writes
	 * ErrLog rows explicitly through ErrLog.add where it wants them (background tasks, geocoding,
	 * calendar), and the ErrLog classes themselves report their own failures through msgErr.
	 */
	public static void msgErr(Context pContext, Exception e) {
		try {
			// Fehlertext ermitteln
			String text = (e == null) ? "Unbekannter Fehler" : e.toString();
			// immer ins Log schreiben
			Log.e("pn_mobil_gemas", text, e);
			// nur mit Context anzeigen
			if (pContext != null) {
				msgToast(pContext, "Fehler: " + text);
			}
		} catch (Throwable t) {
			// Log nicht verfügbar (z.B. reiner JVM-Test, dort wirft Log einen Error): auf die Konsole
			if (e != null) e.printStackTrace();
		}
	}

	/**
	 * Shows the text as a long Toast. A null context does nothing. Safe from worker threads: the
	 * Toast is then posted to the main looper.
	 */
	public static void msgToast(Context pContext, String pText) {
		try {
			if (pContext != null) {
				// Application-Context, damit der Toast die Activity überleben darf
				Context ctx = pContext.getApplicationContext();
				if (ctx == null) ctx = pContext;
				final Context toastCtx = ctx;
				final String text = c_str(pText);
				if (Looper.myLooper() == Looper.getMainLooper()) {
					Toast.makeText(toastCtx, text, Toast.LENGTH_LONG).show();
				} else {
					// nicht im UI-Thread: über den Main-Looper anzeigen
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							try {
								Toast.makeText(toastCtx, text, Toast.LENGTH_LONG).show();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
				}
			}
		} catch (Throwable t) {
			// auch Errors (ohne Android-Laufzeit) nie weitergeben
			t.printStackTrace();
		}
	}

	/**
	 * Shows the string resource pResId as a long Toast. A null context does nothing.
	 */
	public static void msgToast(Context pContext, int pResId) {
		try {
			if (pContext != null) {
				msgToast(pContext, pContext.getString(pResId));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// =====================================================================
	// Konvertierungen
	// =====================================================================

	/**
	 * null gives "", anything else is returned unchanged (no trim).
	 */
	public static String c_str(String s) {
		String retStr = "";
		try {
			if (s != null) retStr = s;
		} catch (Exception e) {
			// nichts tun
		}
		return retStr;
	}

	/**
	 * Plain decimal, e.g. "-5", "15".
	 */
	public static String c_str(int i) {
		String retStr = "";
		try {
			retStr = Integer.toString(i);
		} catch (Exception e) {
			// nichts tun
		}
		return retStr;
	}

	/**
	 * "true" / "false"; c_bool(String) reads both back.
	 */
	public static String c_str(boolean b) {
		String retStr = "";
		try {
			retStr = b ? "true" : "false";
		} catch (Exception e) {
			// nichts tun
		}
		return retStr;
	}

	/**
	 * null gives "", otherwise o.toString() (Editable, CharSequence, Date, Long, view tags).
	 */
	public static String c_str(Object o) {
		String retStr = "";
		try {
			if (o != null) retStr = c_str(o.toString());
		} catch (Exception e) {
			// nichts tun
		}
		return retStr;
	}

	/**
	 * Length of the string; null gives 0. No trim.
	 */
	public static int c_len(String s) {
		int ReturnValue = 0;
		try {
			ReturnValue = c_str(s).length();
		} catch (Exception e) {
			// nichts tun
		}
		return ReturnValue;
	}

	/**
	 * Number of characters of the decimal text, so always at least 1 ("0" gives 1, "-12" gives 3).
	 */
	public static int c_len(int i) {
		int ReturnValue = 0;
		try {
			ReturnValue = c_str(i).length();
		} catch (Exception e) {
			// nichts tun
		}
		return ReturnValue;
	}

	/**
	 * Whole number after trimming; null, blank, decimal ("3.5") or other text gives 0.
	 */
	public static int c_int(String s) {
		int ReturnValue = 0;
		try {
			String sTrim = c_str(s).trim();
			if (sTrim.length() > 0) {
				ReturnValue = Integer.parseInt(sTrim);
			}
		} catch (Exception e) {
			// ungültiger Text: 0
			ReturnValue = 0;
		}
		return ReturnValue;
	}

	public static int c_int(int i) {
		return i;
	}

	/**
	 * Rounded to the nearest int (halves up), saturating at Integer.MIN_VALUE/MAX_VALUE; NaN gives 0.
	 */
	public static int c_int(double d) {
		int ReturnValue = 0;
		try {
			if (!Double.isNaN(d)) {
				// (int) eines double sättigt an den Grenzen
				ReturnValue = (int) Math.floor(d + 0.5);
			}
		} catch (Exception e) {
			// nichts tun
		}
		return ReturnValue;
	}

	/**
	 * VB style: true gives -1, false gives 0.
	 */
	public static int c_int(boolean b) {
		int ReturnValue = 0;
		try {
			ReturnValue = b ? -1 : 0;
		} catch (Exception e) {
			// nichts tun
		}
		return ReturnValue;
	}

	/**
	 * null gives 0, a Number its int value, anything else c_int(o.toString()).
	 */
	public static int c_int(Object o) {
		int ReturnValue = 0;
		try {
			if (o instanceof Number) {
				ReturnValue = ((Number) o).intValue();
			} else if (o != null) {
				ReturnValue = c_int(o.toString());
			}
		} catch (Exception e) {
			// nichts tun
		}
		return ReturnValue;
	}

	/**
	 * null or "" gives false. After trimming: "true" in any case gives true; a whole number gives
	 * true when it is not 0 (so VB's "-1" and "1" are true, "0" false); anything else false.
	 */
	public static boolean c_bool(String s) {
		boolean ReturnValue = false;
		try {
			String sTrim = c_str(s).trim();
			if (sTrim.equalsIgnoreCase("true")) {
				ReturnValue = true;
			} else if (sTrim.length() > 0) {
				// Zahl: alles ungleich 0 ist wahr
				ReturnValue = Integer.parseInt(sTrim) != 0;
			}
		} catch (Exception e) {
			ReturnValue = false;
		}
		return ReturnValue;
	}

	/**
	 * Any value other than 0 is true (VB true is -1).
	 */
	public static boolean c_bool(int i) {
		return i != 0;
	}

	public static boolean c_bool(boolean b) {
		return b;
	}

	/**
	 * The value as primitive double, so int/long arguments divide as floating point.
	 */
	public static double c_dbl(double d) {
		return d;
	}

	/**
	 * Parses a typed quantity. Accepts "," or "." as decimal separator; with a comma present,
	 * dots are taken as thousands separators ("1.234,5" gives 1234.5). null, blank, invalid,
	 * NaN or infinite gives 0.0.
	 */
	public static double str2Dbl(String s) {
		double ReturnValue = 0.0;
		try {
			String sZahl = c_str(s).trim().replace(" ", "");
			if (sZahl.indexOf(',') >= 0) {
				// deutsches Format: Punkte = Tausender, Komma = Dezimaltrenner
				sZahl = sZahl.replace(".", "").replace(',', '.');
			}
			// nur Ziffern, Vorzeichen und Punkt zulassen (kein "1e5", "1f", "NaN")
			if (sZahl.matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)")) {
				ReturnValue = Double.parseDouble(sZahl);
			}
		} catch (Exception e) {
			ReturnValue = 0.0;
		}
		return ReturnValue;
	}

	/**
	 * Quantity/hours for display: two decimals, German comma, no grouping, halves rounded up
	 * (1.5 gives "1,50", -2 gives "-2,00"). Readable again by str2Dbl. NaN/infinite give "".
	 */
	public static String FormatMenge(double d) {
		String retStr = "";
		try {
			// über BigDecimal runden, damit 1.005 zu 1,01 wird; kein "-0,00"
			retStr = BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).toPlainString().replace('.', ',');
		} catch (Exception e) {
			// nichts tun
		}
		return retStr;
	}

	/**
	 * Colour from "#RRGGBB" / "#AARRGGBB" or "R,G,B" (also ";" or blank separated, 0-255 each).
	 * null, empty or unparseable gives 0, which callers treat as "no colour".
	 */
	public static int RGBString2Color(String s) {
		int ReturnValue = 0;
		try {
			String sFarbe = c_str(s).trim();
			if (sFarbe.startsWith("#")) {
				ReturnValue = Color.parseColor(sFarbe);
			} else if (sFarbe.length() > 0) {
				String[] teile = sFarbe.split("[,; ]+");
				if (teile.length == 3) {
					int r = Integer.parseInt(teile[0].trim());
					int g = Integer.parseInt(teile[1].trim());
					int b = Integer.parseInt(teile[2].trim());
					// nur gültige Bereiche
					if (r >= 0 && r <= 255 && g >= 0 && g <= 255 && b >= 0 && b <= 255) {
						ReturnValue = Color.rgb(r, g, b);
					}
				}
			}
		} catch (Exception e) {
			ReturnValue = 0;
		}
		return ReturnValue;
	}

	/**
	 * Integer division rounded up (2500/1100 gives 3, 2200/1100 gives 2). b == 0 gives 0.
	 */
	public static int r_divAufrunden(int a, int b) {
		int ReturnValue = 0;
		try {
			if (b != 0) {
				ReturnValue = (int) Math.ceil((double) a / (double) b);
			}
		} catch (Exception e) {
			// nichts tun
		}
		return ReturnValue;
	}

	/**
	 * Size with unit, base 1024, one decimal, German format ("12,3 MB"). size &lt;= 0 gives "0".
	 */
	public static String readableFileSize(long size) {
		String retStr = "0";
		try {
			if (size > 0) {
				String[] einheiten = new String[]{"B", "kB", "MB", "GB", "TB"};
				// so lange durch 1024 teilen, bis der Wert unter 1024 liegt
				double wert = size;
				int stufe = 0;
				while (wert >= 1024 && stufe < einheiten.length - 1) {
					wert = wert / 1024;
					stufe++;
				}
				DecimalFormat df = new DecimalFormat("#,##0.#", DecimalFormatSymbols.getInstance(Locale.GERMANY));
				retStr = df.format(wert) + " " + einheiten[stufe];
			}
		} catch (Exception e) {
			// nichts tun
		}
		return retStr;
	}

	// =====================================================================
	// Strings
	// =====================================================================

	/**
	 * Joins the two parts with a line break; the break is only added when both are non-empty.
	 */
	public static String sNLs(String s1, String s2) {
		return sTrennerS(s1, "\n", s2);
	}

	/**
	 * Joins the two parts with a single space; the space is only added when both are non-empty.
	 */
	public static String sLeerS(String s1, String s2) {
		return sTrennerS(s1, " ", s2);
	}

	/**
	 * s1 + sTrenner + s2 when both are non-empty, otherwise the non-empty part, or "". Nulls
	 * count as "".
	 */
	public static String sTrennerS(String s1, String sTrenner, String s2) {
		String retStr = "";
		try {
			if (c_len(s1) > 0 && c_len(s2) > 0) {
				retStr = s1 + c_str(sTrenner) + s2;
			} else if (c_len(s1) > 0) {
				retStr = s1;
			} else {
				retStr = c_str(s2);
			}
		} catch (Exception e) {
			// nichts tun
		}
		return retStr;
	}

	/**
	 * Same as sTrennerS.
	 */
	public static String Str_sTrennerS(String s1, String sTrenner, String s2) {
		return sTrennerS(s1, sTrenner, s2);
	}

	/**
	 * The part before the first sZeichen, trimmed ("Name (12)" with "(" gives "Name"). Without
	 * sZeichen the whole string, trimmed.
	 */
	public static String Str_getBisZeichen(String s, String sZeichen) {
		String retStr = "";
		try {
			String sText = c_str(s);
			int pos = (c_len(sZeichen) > 0) ? sText.indexOf(sZeichen) : -1;
			if (pos >= 0) {
				retStr = sText.substring(0, pos).trim();
			} else {
				retStr = sText.trim();
			}
		} catch (Exception e) {
			// nichts tun
		}
		return retStr;
	}

	/**
	 * The part after the first sZeichen, without it ("100 Montage Halle" with " " gives
	 * "Montage Halle"). Without sZeichen "".
	 */
	public static String Str_getAbZeichen(String s, String sZeichen) {
		String retStr = "";
		try {
			String sText = c_str(s);
			int pos = (c_len(sZeichen) > 0) ? sText.indexOf(sZeichen) : -1;
			if (pos >= 0) {
				retStr = sText.substring(pos + sZeichen.length());
			}
		} catch (Exception e) {
			// nichts tun
		}
		return retStr;
	}

	/**
	 * The text between the first sVon and the next sBis after it, trimmed ("Name (12)" gives
	 * "12"). "" when either is missing.
	 */
	public static String Str_getVar(String s, String sVon, String sBis) {
		String retStr = "";
		try {
			String sText = c_str(s);
			if (c_len(sVon) > 0 && c_len(sBis) > 0) {
				int posVon = sText.indexOf(sVon);
				if (posVon >= 0) {
					int start = posVon + sVon.length();
					int posBis = sText.indexOf(sBis, start);
					if (posBis >= 0) {
						retStr = sText.substring(start, posBis).trim();
					}
				}
			}
		} catch (Exception e) {
			// nichts tun
		}
		return retStr;
	}

	/**
	 * A new random GUID, 36 lowercase characters with hyphens
	 * (e.g. "3f2b8c1e-9a4d-4e2f-8b1a-0c5d7e9f1a2b").
	 */
	public static String GUID_Create() {
		String retStr = "";
		try {
			retStr = UUID.randomUUID().toString();
		} catch (Exception e) {
			// nichts tun
		}
		return retStr;
	}

	/**
	 * Inserts s at pos (clamped to 0..size). An equal entry already in the list is removed first,
	 * so the value appears once. A null list or null s does nothing.
	 */
	public static void ArrListStr_Add(ArrayList<String> list, int pos, String s) {
		try {
			if (list != null && s != null) {
				// doppelte Einträge entfernen
				while (list.remove(s)) {
					// weiter entfernen
				}
				int iPos = pos;
				if (iPos < 0) iPos = 0;
				if (iPos > list.size()) iPos = list.size();
				list.add(iPos, s);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The string under key; a null bundle, missing key or null value gives "".
	 */
	public static String Bundle_getStr(Bundle b, String key) {
		String retStr = "";
		try {
			if (b != null && key != null) {
				retStr = c_str(b.getString(key));
			}
		} catch (Exception e) {
			// nichts tun
		}
		return retStr;
	}

	/**
	 * True for the image extensions jpg, jpeg, png and bmp, in any case, with or without a
	 * leading ".". null gives false.
	 */
	public static boolean isImage(String sEndung) {
		boolean ReturnValue = false;
		try {
			String sExt = c_str(sEndung).trim().toLowerCase(Locale.ROOT);
			if (sExt.startsWith(".")) sExt = sExt.substring(1);
			ReturnValue = sExt.equals("jpg") || sExt.equals("jpeg") || sExt.equals("png") || sExt.equals("bmp");
		} catch (Exception e) {
			// nichts tun
		}
		return ReturnValue;
	}

	// =====================================================================
	// UI
	// =====================================================================

	/**
	 * dp to pixels with the display density, rounded. A null context gives dp unchanged.
	 */
	public static int DP2Pixel(Context c, int dp) {
		int ReturnValue = dp;
		try {
			if (c != null) {
				float density = c.getResources().getDisplayMetrics().density;
				ReturnValue = Math.round(dp * density);
			}
		} catch (Exception e) {
			ReturnValue = dp;
		}
		return ReturnValue;
	}

	/**
	 * Makes the dialog window as large as possible: MATCH_PARENT in width and height. Called from
	 * onResume, when the window exists. A null window does nothing.
	 */
	public static void DlgFragment_setMaxSize(Context c, Window w) {
		try {
			if (w != null) {
				w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			}
		} catch (Exception e) {
			msgErr(c, e);
		}
	}

	/**
	 * Fills p (out parameter) with the display size in pixels.
	 */
	public static void getDisplayXY(Context c, Point p) {
		try {
			if (c != null && p != null) {
				WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
				wm.getDefaultDisplay().getSize(p);
			}
		} catch (Exception e) {
			msgErr(c, e);
		}
	}

	/**
	 * Hides the soft keyboard of the activity. A null activity does nothing.
	 */
	public static void Keyboard_hide(Activity a) {
		try {
			if (a != null) {
				InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
				// Token vom fokussierten View, sonst vom DecorView
				View v = a.getCurrentFocus();
				if (v == null) v = a.getWindow().getDecorView();
				IBinder token = v.getWindowToken();
				if (imm != null && token != null) {
					imm.hideSoftInputFromWindow(token, 0);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the soft keyboard; works before the input view is attached. A null activity does
	 * nothing.
	 */
	public static void Keyboard_show(Activity a) {
		try {
			if (a != null) {
				InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					// mit fokussiertem Eingabe-View direkt anzeigen, sonst (noch nicht angebunden) per toggle
					View v = a.getCurrentFocus();
					if (v == null || !imm.showSoftInput(v, InputMethodManager.SHOW_FORCED)) {
						imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * True when CALL_PHONE is granted; otherwise requests it and returns false.
	 */
	public static boolean Permission_CallPhone(Activity a) {
		boolean ReturnValue = false;
		try {
			if (a != null) {
				if (ContextCompat.checkSelfPermission(a, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
					ReturnValue = true;
				} else {
					ActivityCompat.requestPermissions(a, new String[]{Manifest.permission.CALL_PHONE}, 1);
				}
			}
		} catch (Exception e) {
			msgErr(a, e);
		}
		return ReturnValue;
	}

	/**
	 * True when WRITE_EXTERNAL_STORAGE is granted; otherwise requests it and returns false.
	 */
	public static boolean Permission_WriteExtStorage(Activity a) {
		boolean ReturnValue = false;
		try {
			if (a != null) {
				if (ContextCompat.checkSelfPermission(a, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
					ReturnValue = true;
				} else {
					ActivityCompat.requestPermissions(a, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
				}
			}
		} catch (Exception e) {
			msgErr(a, e);
		}
		return ReturnValue;
	}

	/**
	 * The text of the view, never null.
	 */
	public static String textView_getString(TextView tv) {
		String retStr = "";
		try {
			retStr = c_str(tv.getText());
		} catch (Exception e) {
			msgErr(null, e);
		}
		return retStr;
	}

	public static void textView_setString(TextView tv, String s) {
		try {
			tv.setText(c_str(s));
		} catch (Exception e) {
			msgErr(null, e);
		}
	}

	/**
	 * The text read as a number (see str2Dbl); 0.0 when empty or invalid.
	 */
	public static double textView_getDouble(TextView tv) {
		double ReturnValue = 0.0;
		try {
			ReturnValue = str2Dbl(c_str(tv.getText()));
		} catch (Exception e) {
			msgErr(null, e);
		}
		return ReturnValue;
	}

	/**
	 * Shows v with exactly nachkomma decimals, German comma, no grouping, halves rounded up
	 * (8.5 with 2 gives "8,50").
	 */
	public static void textView_setDouble(TextView tv, double v, int nachkomma) {
		try {
			int iStellen = (nachkomma < 0) ? 0 : nachkomma;
			String sWert = BigDecimal.valueOf(v).setScale(iStellen, RoundingMode.HALF_UP).toPlainString().replace('.', ',');
			tv.setText(sWert);
		} catch (Exception e) {
			msgErr(null, e);
		}
	}

	/**
	 * Reads the display date "dd.MM.yyyy" as local midnight. Empty or unparseable text gives
	 * afDate.nullDate().
	 */
	public static Date textView_getDate(TextView tv) {
		Date retDate = afDate.nullDate();
		try {
			String sDatum = c_str(tv.getText()).trim();
			if (sDatum.length() > 0) {
				Date d = afDate.DateFromDisplayDate(sDatum);
				if (d != null) retDate = d;
			}
		} catch (Exception e) {
			msgErr(null, e);
		}
		return retDate;
	}

	/**
	 * Reads "HH:mm" as a time on 1 January 1970 (afDate.c_Time).
	 */
	public static Date textView_getTime(TextView tv) {
		Date retDate = new Date(0);
		try {
			retDate = afDate.c_Time(c_str(tv.getText()));
		} catch (Exception e) {
			msgErr(null, e);
		}
		return retDate;
	}

	/**
	 * Shows the time as "HH:mm"; null or a "no date" value shows "".
	 */
	public static void textView_setTime(TextView tv, Date d) {
		try {
			tv.setText(afDate.getDisplay_Time(d));
		} catch (Exception e) {
			msgErr(null, e);
		}
	}

	/**
	 * Combines "dd.MM.yyyy" and "HH:mm" into a new Date (a time not 5 characters long counts as
	 * 00:00). null when the date cannot be parsed.
	 */
	public static Date textViews_getDateTime(EditText datum, EditText zeit) {
		Date retDate = null;
		try {
			retDate = afDate.DateTimeFromDisplayDatumZeit(c_str(datum.getText()), c_str(zeit.getText()));
		} catch (Exception e) {
			msgErr(null, e);
		}
		return retDate;
	}

	// =====================================================================
	// Dateien
	// =====================================================================

	/**
	 * Copies src to dst byte by byte, creating dst's folder and overwriting dst. Failures are
	 * reported through msgErr, not thrown.
	 */
	public static void File_Copy(File src, File dst) {
		InputStream in = null;
		OutputStream out = null;
		try {
			// Zielordner anlegen
			File parent = dst.getParentFile();
			if (parent != null && !parent.exists()) parent.mkdirs();
			in = new FileInputStream(src);
			out = new FileOutputStream(dst, false);
			byte[] buf = new byte[8192];
			int len;
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
			out.flush();
		} catch (Exception e) {
			msgErr(null, e);
		}
		try {
			if (in != null) in.close();
		} catch (Exception e) {
			// nichts tun
		}
		try {
			if (out != null) out.close();
		} catch (Exception e) {
			// nichts tun
		}
	}

	/**
	 * Like File_Copy, then registers dst with the media scanner so it shows up over USB/MTP.
	 * Failures are shown through msgErr with the context.
	 */
	public static void File_Copy2(Context c, File src, File dst) {
		InputStream in = null;
		OutputStream out = null;
		try {
			// Zielordner anlegen
			File parent = dst.getParentFile();
			if (parent != null && !parent.exists()) parent.mkdirs();
			in = new FileInputStream(src);
			out = new FileOutputStream(dst, false);
			byte[] buf = new byte[8192];
			int len;
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
			out.flush();
			out.close();
			out = null;
			// Datei beim MediaScanner bekannt machen
			if (c != null) {
				MediaScannerConnection.scanFile(c, new String[]{dst.getAbsolutePath()}, null, null);
			}
		} catch (Exception e) {
			msgErr(c, e);
		}
		try {
			if (in != null) in.close();
		} catch (Exception e) {
			// nichts tun
		}
		try {
			if (out != null) out.close();
		} catch (Exception e) {
			// nichts tun
		}
	}

	/**
	 * Deletes the file if it exists; true when it is gone afterwards. null, "" or a missing file
	 * gives false.
	 */
	public static boolean File_Delete(String path) {
		boolean ReturnValue = false;
		try {
			if (c_len(path) > 0) {
				File f = new File(path);
				if (f.exists()) {
					ReturnValue = f.delete() || !f.exists();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ReturnValue;
	}

	/**
	 * File size in KB, rounded up, so any existing non-empty file gives at least 1. A missing
	 * file, a folder or a null/empty path gives 0.
	 */
	public static long File_GetSizeKB(Context c, String path) {
		long ReturnValue = 0;
		try {
			if (c_len(path) > 0) {
				File f = new File(path);
				if (f.isFile()) {
					ReturnValue = (f.length() + 1023) / 1024;
				}
			}
		} catch (Exception e) {
			msgErr(c, e);
		}
		return ReturnValue;
	}

	// =====================================================================
	// Bitmaps
	// =====================================================================

	/**
	 * Decodes the image file; a null path or missing/undecodable file gives null.
	 */
	public static Bitmap Bitmap_getFromFile(String path) {
		Bitmap bm = null;
		try {
			if (c_len(path) > 0 && new File(path).isFile()) {
				bm = BitmapFactory.decodeFile(path);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bm;
	}

	/**
	 * Writes bm as JPEG under fileName into the public pictures folder (created if missing),
	 * overwriting an existing file. Returns the absolute path, or "" on failure.
	 */
	public static String Bitmap_save(Bitmap bm, String fileName) {
		String retStr = "";
		FileOutputStream fos = null;
		try {
			if (bm != null && c_len(fileName) > 0) {
				File dir = EinstConst.getDirExt_Pictures();
				if (!dir.exists()) dir.mkdirs();
				File f = new File(dir, fileName);
				fos = new FileOutputStream(f, false);
				if (bm.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
					fos.flush();
					retStr = f.getAbsolutePath();
				}
			}
		} catch (Exception e) {
			msgErr(null, e);
			retStr = "";
		}
		try {
			if (fos != null) fos.close();
		} catch (Exception e) {
			// nichts tun
		}
		return retStr;
	}

	/**
	 * Scales bm down, keeping the aspect ratio, so its longer side is at most maxSize (no
	 * enlarging), then rotates it by rotateDeg. Always returns a new Bitmap, so the caller may
	 * recycle bm. null on failure.
	 */
	public static Bitmap Bitmap_setSize(Context c, Bitmap bm, int maxSize, int rotateDeg) {
		Bitmap retBm = null;
		try {
			if (bm != null) {
				int w = bm.getWidth();
				int h = bm.getHeight();
				float scale = 1f;
				int laengste = Math.max(w, h);
				if (maxSize > 0 && laengste > maxSize) {
					scale = (float) maxSize / (float) laengste;
				}
				Matrix matrix = new Matrix();
				matrix.postScale(scale, scale);
				matrix.postRotate(rotateDeg);
				retBm = Bitmap.createBitmap(bm, 0, 0, w, h, matrix, true);
				// createBitmap kann dasselbe Objekt liefern: dann kopieren
				if (retBm == bm) {
					retBm = bm.copy(bm.getConfig() != null ? bm.getConfig() : Bitmap.Config.ARGB_8888, true);
				}
			}
		} catch (Exception e) {
			msgErr(c, e);
			retBm = null;
		}
		return retBm;
	}

	/**
	 * A new bitmap rotated by deg degrees; null in gives null.
	 */
	public static Bitmap Bitmap_Rotate(Bitmap bm, int deg) {
		Bitmap retBm = null;
		try {
			if (bm != null) {
				Matrix matrix = new Matrix();
				matrix.postRotate(deg);
				retBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
			}
		} catch (Exception e) {
			msgErr(null, e);
			retBm = null;
		}
		return retBm;
	}

	/**
	 * Decodes a Base64 encoded image; null or invalid input gives null.
	 */
	public static Bitmap Base64ToBitamp(String b64) {
		Bitmap bm = null;
		try {
			if (c_len(b64) > 0) {
				byte[] bytes = Base64.decode(b64, Base64.DEFAULT);
				bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bm;
	}
}
