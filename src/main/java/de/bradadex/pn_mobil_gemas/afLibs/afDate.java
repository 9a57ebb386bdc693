/*
 * Static helpers that turn java.util.Date values into display and database strings, parse those
 * strings back, and do weekday and week arithmetic. The sentinel from nullDate(), in February
 * 1900, stands for "no date". Most formatters return an empty string for any date not after it,
 * but getDisplay_Date uses isNullDate's 1950 cutoff instead. Most methods catch Exception and
 * return a fallback (null, "", 0, false or the current moment) rather than throw; the string
 * parsers catch only ParseException. All patterns and calendars use the default locale and time
 * zone, and the int-based factories count months from 0.
 */
package de.bradadex.pn_mobil_gemas.afLibs;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.Einst.Einst;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class afDate {

	/**
	 * Starts from the current moment and overwrites year through second, but the millisecond field
	 * is not cleared, so results of separate calls can differ by up to 999 ms.
	 */
	public static Date nullDate() {
		Date retDate = null;
		Calendar cal = null;
		try {
			cal = Calendar.getInstance();
			// setze den Default-Datumswert (Monat 1 = Februar, also 01.02.1900 00:00:00)
			cal.set(1900, 1, 1, 0, 0, 0);
			retDate = cal.getTime();
		} catch (Exception e) {
			// nichts tun
		}
		return retDate;
	}

	/**
	 * Any date before the start of 1950 in the default zone counts as empty, nullDate() included.
	 * A null argument makes before() throw; the exception is caught, so null yields false.
	 */
	public static boolean isNullDate(Date aDate) {
		try {
			Date checkDate;
			checkDate = c_date("1950-01-01");
			return aDate.before(checkDate); 
		} catch (Exception e) {
		}
		return false;
	}

	public static Date Now() {
		try {
			Date currDate;
			Calendar cal = Calendar.getInstance();
			currDate = cal.getTime();
			return currDate;
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * Formats now as yyyy-MM-dd and parses it back, which drops the time of day and yields local
	 * midnight of the current day.
	 */
	public static Date Today() {
		try {
			return afDate.c_date(Date2DBStr(Now()));
		} catch (Exception e) {

		}
		return null;
	}

	/**
	 * Returns the previous weekday from Monday to Friday and keeps the current time of day. Monday
	 * steps back 3 days to Friday, Sunday steps back 2 days to Friday, and every other day,
	 * Saturday included, steps back 1 day.
	 */
	public static Date Yesterday() {
		try {
			Calendar cal = Calendar.getInstance();
			Date currDate = cal.getTime();
			int Wochentag = cal.get(Calendar.DAY_OF_WEEK);
			if (Wochentag == Calendar.MONDAY) {
				return addDays(currDate, -3);
			} else if (Wochentag == Calendar.SUNDAY) {
				return addDays(currDate, -2);
			} else
				return addDays(currDate, -1);
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * Finds the Monday of aDate's week, with Sunday as the week's last day; the time of day is
	 * kept, and a null date gives null.
	 */
	public static Date WeekBegin(Date aDate) {
		try {
			Date retDate=null;
			GregorianCalendar gc = new GregorianCalendar();
			gc.setTime(aDate);
			int Wochentag=gc.get(Calendar.DAY_OF_WEEK); 
			// Under the general formula Sunday (1) would move forward a day, so it steps back 6
			// days to the Monday before.
			if (Wochentag == Calendar.SUNDAY) {
				retDate = addDays(aDate,-6);
			} else {
				// DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so Monday (2) steps back 0 days
				// and Wednesday (4) steps back 2, landing on Monday.
				retDate = addDays(aDate,(Wochentag-2) * -1);
			}
			return retDate;
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * Sunday closing the Monday-based week of aDate. If WeekBegin returns null, addDays falls back
	 * to the current moment rather than null.
	 */
	public static Date WeekEnd(Date aDate) {
		try {
			return addDays(WeekBegin(aDate),6);
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * Sunday of the week after aDate's week.
	 */
	public static Date NextWeekEnd(Date aDate) {
		try {
			return addDays(WeekEnd(aDate),7);
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * Monday of the week after aDate's week.
	 */
	public static Date NextWeekBegin(Date aDate) {
		try {
			return addDays(WeekBegin(aDate),7);
		} catch (Exception e) {
		}
		return null;
	}
	
	/**
	 * Next weekday from Monday to Friday, with the current time of day. Friday steps 3 days to
	 * Monday, Saturday steps 2, and any other day, Sunday included, steps 1.
	 */
	public static Date Tomorrow() {
		try {
			Calendar cal = Calendar.getInstance();
			Date currDate = cal.getTime();
			int Wochentag = cal.get(Calendar.DAY_OF_WEEK);
			if (Wochentag == Calendar.FRIDAY) {
				return addDays(currDate,3);
			} else if (Wochentag == Calendar.SATURDAY) {
				return addDays(currDate,2);
			} else
				return addDays(currDate,1);
		} catch (Exception e) {

		}
		return null;
	}

	/* Gibt den gregorianischen Wochentag zurück:
	 * am Sonntag ist der Wochentag 1, am Samstag 7
	 */
	public static int Weekday(Date aDate) {
		try  {
			GregorianCalendar gc = new GregorianCalendar();
			gc.setTime(aDate);
			return gc.get(Calendar.DAY_OF_WEEK);
		} catch (Exception e) {
		}
		// 0 comes back only when the lookup throws, for example on a null date, and lies outside
		// the 1 to 7 range.
		return 0;
	}
	
	/**
	 * Current moment in the yyyy-MM-dd HH:mm:ss pattern that DateTimeFromDBStr reads back.
	 */
	public static String NowDBStr() {
		try {
			Calendar cal = Calendar.getInstance();
			Date currDate = cal.getTime();
			return DateTime2DBStr(currDate);
		} catch (Exception e) {
		}
		return null;
	}

	/* true, wenn pDate1 nach pDate2 liegt; bei gleichem Datum false
	*/
	public static boolean Date1_AfterDate2(Date pDate1, Date pDate2) {
		// A null on either side throws inside the try; it is printed and the result stays false.
		Boolean Ergebnis = false;
		try {
			if (pDate1.after(pDate2)) {
				Ergebnis = true;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return Ergebnis;
	}
	/**
	 * Reads yyyy-MM-dd HH:mm:ss in the default zone, and unparsable text gives null. Only
	 * ParseException is caught, so other runtime exceptions reach the caller.
	 */
	public static Date DateTimeFromDBStr(String sDBDatumUhrzeit) {
		Date retDate = null;
		SimpleDateFormat dateFormat;
		try {
			dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			retDate = dateFormat.parse((sDBDatumUhrzeit));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return retDate;

	}
    public static Date DateTimeFromDisplayDatumZeit(String sDatum, String sUhrzeit) {
        Date retDate=null;
        //---------------------------------------------
        SimpleDateFormat dateFormat;
        String sDatumUhrzeit;
        //---------------------------------------------
        try {
            // A time whose af.c_len result is not 5 is replaced by 00:00, so the date is still
            // parsed, but at midnight.
            if (af.c_len(sUhrzeit)!=5) {
                //vlt. 9 statt dann 09
                sUhrzeit="00:00";
            }
            sDatumUhrzeit=sDatum+" "+sUhrzeit;
            // The joined text must fit dd.MM.yyyy HH:mm; a parse failure returns null.
            dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm");
            retDate=dateFormat.parse((sDatumUhrzeit));
         } catch (ParseException e) {
            e.printStackTrace();
        }
        return retDate;

    }
	/**
	 * Despite the parameter name, the input is read with the display pattern dd.MM.yyyy. The
	 * result is local midnight, or null when the text does not parse.
	 */
	public static Date DateFromDisplayDate(String sDBDatum) {
		Date retDate = null;
		SimpleDateFormat dateFormat;
		try {
			dateFormat = new SimpleDateFormat("dd.MM.yyyy");
			retDate = dateFormat.parse((sDBDatum));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return retDate;

	}

    /**
     * Builds start-end as dd.MM.yy HH:mm-HH:mm, with the end shown as time only, so an end on a
     * later day shows no date. Either date not after nullDate(), or null, gives an empty string.
     */
    public static String DateTimeVonBis2DisplayStr (Context pContext, Date vonDatum, Date bisDatum) {
        String retStr="";
        SimpleDateFormat sdfMitDatum = new SimpleDateFormat("dd.MM.yy HH:mm");
        SimpleDateFormat sdfUhr = new SimpleDateFormat("HH:mm");
        try{
            if (vonDatum.after(nullDate()) && bisDatum.after(nullDate())) {
                 retStr=sdfMitDatum.format(vonDatum)+"-"+sdfUhr.format(bisDatum);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retStr;
    }
    public static String DateTimeVonBis2DisplayStr (Context pContext, Date vonDatum, Date bisDatum, Boolean isLocalApp) {
        String retStr="";
        SimpleDateFormat sdfMitDatum = new SimpleDateFormat("dd.MM.yy HH:mm");
        SimpleDateFormat sdfUhr = new SimpleDateFormat("HH:mm");
        try{
            if (vonDatum.after(nullDate()) && bisDatum.after(nullDate())) {
                // The start-end form is used when isLocalApp is true or Einst.getIsBuoVersion
                // reports false. Otherwise only the start is shown, as a short date with a
                // half-day marker. A null isLocalApp throws on unboxing; this is caught and gives
                // an empty string.
                if (isLocalApp || (!Einst.getIsBuoVersion(pContext))) {
                    retStr = sdfMitDatum.format(vonDatum) + "-" + sdfUhr.format(bisDatum);
                } else {
                    retStr = getDisplay_DateTime_Buo(vonDatum);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retStr;
    }
    /**
     * Formats month/day/year without zero padding, so a single-digit month or day takes one
     * character. Dates not after nullDate(), or null, give an empty string.
     */
    public static String getSQLDate(Date pDate) {
        String retStr = "";
        //---------------------------------------------------------------
        SimpleDateFormat d;
        //---------------------------------------------------------------
        try {
            if (pDate.after(afDate.nullDate())) {
                d = new SimpleDateFormat("M/d/yyyy");
                retStr = d.format(pDate);
            } else {
                retStr = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retStr;
    }
	/**
	 * dd.MM.yy HH:mm with a two-digit year; empty for dates not after nullDate() or for null.
	 */
	public static String getDisplay_DateTime(Date pDate) {
		String retStr = "";
		//---------------------------------------------------------------
		SimpleDateFormat d;
		//---------------------------------------------------------------
		try {
			if (pDate.after(nullDate())) {
				d = new SimpleDateFormat("dd.MM.yy HH:mm");
				retStr = d.format(pDate);
			} else {
				retStr = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retStr;
	}
    public static String getDisplay_DateTime_Buo(Date pDate) {
        String retStr = "";
        //---------------------------------------------------------------
        String sDaTi;
        //---------------------------------------------------------------
		try {
			if (pDate.after(nullDate())) {
                sDaTi = getDisplay_DateShort(pDate);
                if (af.c_len(getDisplay_Time(pDate)) > 0) {
                    // The HH:mm strings are zero-padded and fixed-width, so comparing them as text
                    // orders them like times. 09:45 sorts before 12:00 and gives Vorm., 12:01
                    // gives Nach., and exactly 12:00 still gives Vorm.
                    if (getDisplay_Time(pDate).compareTo("12:00") > 0) {
                        sDaTi = sDaTi + " Nach.";
                    } else {
                        sDaTi = sDaTi + " Vorm.";
                    }
                }
                retStr = sDaTi;
            } else {
				retStr = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retStr;
	}
	public static String getDisplay_DateTime() {
		String retStr = "";
		try {
			retStr=getDisplay_DateTime(Now());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retStr;
	}

	
    public static String getDisplay_Date(Date pDate) {
        String retStr = "";
        //---------------------------------------------------------------
        SimpleDateFormat d;
        //---------------------------------------------------------------
		try {
			// Uses the 1950 cutoff of isNullDate, unlike the other formatters, so a date between
			// February 1900 and 1950 is shown elsewhere but is blank here. For null, isNullDate
			// returns false and format then throws; this is caught and leaves an empty string.
			if (isNullDate(pDate)) {
				retStr = "";
			} else {
				d = new SimpleDateFormat("dd.MM.yyyy");
				retStr = d.format(pDate);
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retStr;
	}
	public static String getDisplay_DateShort(Date pDate) {
		String retStr = "";
		//---------------------------------------------------------------
		SimpleDateFormat d;
		//---------------------------------------------------------------
		try {
			if (pDate.after(nullDate())) {
				d = new SimpleDateFormat("dd.MM.yy");
				retStr = d.format(pDate);
			} else {
				retStr = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retStr;
	}
    
    /**
     * The month counts from 0, so monat 0 is January. The lenient calendar rolls overflow forward,
     * so day 32 of month 0 becomes the first of February; years before 1950 come out blank.
     */
    public static String getDisplay_Date(int jahr, int monat, int tag) {
        String retStr = "";
         try {
            Date pNeuesDatum = afDate.c_date(jahr, monat, tag);
            retStr=getDisplay_Date(pNeuesDatum);
        } catch (Exception e) {
             e.printStackTrace();
		}
        return retStr;
   }
	public static String getDisplay_Date() {
		String retStr = "";
		try {
			retStr=getDisplay_Date(Now());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retStr;
	}
	/**
	 * 24-hour HH:mm; empty for dates not after nullDate() or for null.
	 */
	public static String getDisplay_Time(Date pDate) {
		String retStr = "";
		//---------------------------------------------------------------
		SimpleDateFormat d; 
		//---------------------------------------------------------------
		try{
			if (pDate.after(afDate.nullDate())) {
				d = new SimpleDateFormat("HH:mm");
				retStr = d.format(pDate);
			} else {
				retStr = "";
			}
        } catch (Exception e) { 
			e.printStackTrace();
		}
		return retStr;
	}
	public static String getDisplay_Time() {
		String sBackValue = "";
		try{
			sBackValue=getDisplay_Time(Now());
        } catch (Exception e) { 
			e.printStackTrace();
		}
		return sBackValue;
	}
	/**
	 * Only hour and minute matter: they are placed on a fixed day in 2016, which is after
	 * nullDate(), so the result is never blank. The lenient calendar carries overflow, so (9, 5)
	 * gives 09:05 and (25, 0) gives 01:00.
	 */
	public static String getDisplay_Time(int vStunde,int vMinute) {
		String retStr = "";
		Calendar cal ;
		//---------------------------------------------------------------
		try{
			cal = Calendar.getInstance();
			cal.set(2016,1,1,vStunde, vMinute);
			retStr = getDisplay_Time(cal.getTime());
        } catch (Exception e) { 
			e.printStackTrace();
		}
		return retStr;
	}
	/**
	 * Null or any other failure gives an empty string, not null.
	 */
	public static String DateTime2DBStr(Date pDate) {
		String retStr="";
		//---------------------------------------------------------------
		try {
			retStr=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(pDate);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retStr;
	}
	public static String Date2DBStr(Date pDate) {
		String retStr="";
		//---------------------------------------------------------------
		try {
			retStr=new SimpleDateFormat("yyyy-MM-dd").format(pDate);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retStr;
	}
	/**
	 * Reads yyyy-MM-dd as local midnight, and unparsable text gives null. The parser reads from
	 * the start and need not use the whole text, so a trailing time is ignored.
	 */
	public static Date c_date(String sDate) {
		Date retDate = null;
        //---------------------------------------------
		SimpleDateFormat dateFormat;
        //---------------------------------------------
        try {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        	retDate = dateFormat.parse((sDate));
            if (retDate==null) {
            	retDate = nullDate();
            }
        } catch (ParseException e) {
        	e.printStackTrace();
        }
        return retDate;
	}	
	/**
	 * A null argument becomes the nullDate() sentinel; any other date is returned as the same
	 * instance.
	 */
	public static Date c_date(Date pDate) {
		Date retDate;

		retDate=nullDate();
		try {
			if (pDate==null) {
				return retDate ;
			} else {
				return pDate;
			}
        } catch (Exception e) {
        }
        return retDate;
	}	
	/**
	 * pM counts from 0. Hours, minutes, seconds and milliseconds of the current moment are kept,
	 * not reset to midnight. The fields are set in the default zone, as in the formatters.
	 */
	public static Date c_date(int pY,int pM,int pD) {
		Date p_newDate = null;
        //---------------------------------------------
    	Calendar cal;
       //---------------------------------------------
        try {
		 	cal = Calendar.getInstance();
            cal.set(pY, pM, pD);
			p_newDate = cal.getTime();
        } catch (Exception e) {
			e.printStackTrace();
        }
        return p_newDate;
		 
	}
	/**
	 * The month counts from 0. The second set call overwrites every field the first one sets, and
	 * the milliseconds of the current moment remain.
	 */
	public static Date c_date(int Y,int M,int D,int h,int m,int s) {
		Date p_newDate = null;
		//---------------------------------------------
        Calendar cal;
		//---------------------------------------------
        try {
			cal = Calendar.getInstance() ;
			cal.set(Y, M, D);
			cal.set(Y,M,D,h,m,s);
			p_newDate = cal.getTime();
		} catch (Exception e) {
			  e.printStackTrace();
		}
		return p_newDate;
	}
	/**
	 * Parses HH:mm with no date part, giving that time on the epoch day in the default zone; on a
	 * parse failure the result stays at epoch millisecond 0. addTime and Date2Std measure offsets
	 * against c_Time("00:00"), so they expect values made here.
	 */
	public static Date c_Time (String aTime) {
        Date aDate1 = new Date();
        aDate1.setTime(0);
        try {
            SimpleDateFormat newDF = new SimpleDateFormat("HH:mm");
            aDate1 = newDF.parse(aTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return aDate1;
	}	
	
	/**
	 * Sets the fields the same way as the six-argument c_date, but an exception yields null
	 * without printing anything.
	 */
	public static Date nichtmehrVerwenden_newDateTime(int Y,int M,int D,int h,int m,int s) {
		Date p_newDate = null;
		//---------------------------------------------
        Calendar cal;
		//---------------------------------------------
        try {
            cal = Calendar.getInstance() ;
			cal.set(Y, M, D);
			cal.set(Y,M,D,h,m,s);
			p_newDate = cal.getTime();
		} catch (Exception e) {
			return null;
		}
		return p_newDate;
	}
	/************************************************************************************
	 * ermittelt die Differenz zwischen zwei Datumswerten in Stunden als double-Wert
	 * @Param startDate Anfangszeitpunkt
	 * @Param endDate Endzeitpunkt
 	 * @Return Double die Anzahl der Stunden zwischen den zwei Datumswerten
	 **************************************************************************************/
	public static double DiffInStd(Date startDate,Date endDate) {
		double std=0;
		try {
			// Milliseconds become hours by dividing by 1000, 60 and 60. A start 90 minutes before
			// the end gives 1.5, and an end before the start gives a negative value.
			std=(af.c_dbl(endDate.getTime()-startDate.getTime())/1000)/60/60;
		} catch (Exception e) {
			std=0;
			e.printStackTrace();
		}
		return std;
	}
	
	/**
	 * Hours from local midnight of the epoch day to startDate, so a time made by c_Time comes out
	 * as hour of day: c_Time("07:30") gives 7.5. A full calendar date gives its total hours since
	 * that day instead.
	 */
	public static double Date2Std(Date startDate) {
		double std=0;
		try {
			std=(af.c_dbl(startDate.getTime()-afDate.c_Time("00:00").getTime()))/1000/60/60;
		} catch (Exception e) {
			std=0;
			e.printStackTrace();
		}
		return std;
	}
	
	/**
	 * Uses calendar addition, so negative counts go back and month and year boundaries carry over.
	 * On failure, such as a null date, the result is the current moment, not null.
	 */
	public static Date addDays(Date pDate , int pDays){
		Date retDate=new Date();

		try {
			GregorianCalendar gc = new GregorianCalendar();
			gc.setTime(pDate);
			gc.add(Calendar.DAY_OF_MONTH, pDays);
			retDate=gc.getTime();
		} catch (Exception e) {
            e.printStackTrace();
		}
		return retDate;
	}
	/**
	 * Adds pNeueUhrzeit's offset from c_Time("00:00") as raw milliseconds, so c_Time("02:15")
	 * moves the date forward by 2 h 15 min. The existing time of pDate is kept and added to, not
	 * replaced. On failure the current moment is returned.
	 */
	public static Date addTime(Date pDate , Date pNeueUhrzeit){
		Date retDate=new Date();
		long Differenzzeit;
		try {
			Differenzzeit = pNeueUhrzeit.getTime()-c_Time("00:00").getTime();
			retDate.setTime(pDate.getTime()+Differenzzeit);
		} catch (Exception e) {
            e.printStackTrace();
		}
		return retDate;
	}
	/**
	 * Adds hours, then minutes, through the calendar, so a pMin of 90 carries into the hour and
	 * negative values subtract. On failure the current moment is returned.
	 */
	public static Date addTime(Date pDate , int pStd, int pMin){
		Date retDate=new Date();
		//----------------------------------------------
		GregorianCalendar gc;
		//----------------------------------------------
		try {
			gc = new GregorianCalendar();
			gc.setTime(pDate);
			gc.add(Calendar.HOUR_OF_DAY, pStd);
			gc.add(Calendar.MINUTE, pMin);
			retDate=gc.getTime();
		} catch (Exception e) {
            e.printStackTrace();
		}
		return retDate;
	}
	/**
	 * 1.5 hours becomes 5,400,000 ms. The offset is held in an int, so it can express only about
	 * ±596 hours; on failure the current moment is returned.
	 */
	public static Date addHours(Date pDate, double pHours){
		Date retDate=new Date();
		//----------------------------------------------
		double lng;
		int intValue;
		//----------------------------------------------
		try {
			lng=pHours * 60;
			lng=lng * 60;
			lng=lng * 1000;
			intValue=af.c_int(lng);
			retDate.setTime(pDate.getTime()+intValue);
		} catch (Exception e) {
            e.printStackTrace();
		}
		return retDate;
	}
	/**
	 * Calendar minute addition, so overflow carries into hours and days; on failure the current
	 * moment is returned.
	 */
	public static Date addMin(Date pDate, int pMinuten){
		Date retDate=new Date();
		//----------------------------------------------
		GregorianCalendar gc;
		//----------------------------------------------
		try {
			gc = new GregorianCalendar();
			gc.setTime(pDate);
			gc.add(Calendar.MINUTE, pMinuten);
			retDate=gc.getTime();
		} catch (Exception e) {
            e.printStackTrace();
		}
		return retDate;
	}
	/**
	 * Rounds the minute up to the next quarter hour while seconds and milliseconds stay. Minute 0
	 * is unchanged, 1 to 15 becomes 15, and 46 to 59 becomes 60, which the calendar carries into
	 * the next hour.
	 */
	public static Date TimeRound15Min(Date pUhrzeit) {
		Date retDate = new Date();
		//----------------------------------------------
		GregorianCalendar gc;
		int Minutenzahl;
		int nachher;
		//----------------------------------------------
		try {
			gc = new GregorianCalendar();
			gc.setTime(pUhrzeit);
		    Minutenzahl=gc.get(Calendar.MINUTE);
		    nachher=0;
		    if (Minutenzahl<=0) {
		    	nachher=0;
		    } else if (Minutenzahl<=15) {
		    	nachher=15;
		    } else if (Minutenzahl<=30) {
		    	nachher=30;
		    } else if (Minutenzahl<=45) {
		    	nachher=45;
		    } else if (Minutenzahl<=60) {
		    	nachher=60;
		    }
		    // The step is zero or positive: minute 47 gives 60 - 47 = 13, so 10:47 becomes 11:00.
		    Minutenzahl = nachher - Minutenzahl;
            gc.add(Calendar.MINUTE, Minutenzahl);
			retDate=gc.getTime();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retDate;
	}
	public static Date TimeRound15MinAb(Date pUhrzeit) {
		// wird abgerundet
		Date retDate = new Date();
		//----------------------------------------------
		GregorianCalendar gc;
		int Minutenzahl;
		int nachher;
		//----------------------------------------------
		try {
			gc = new GregorianCalendar();
			gc.setTime(pUhrzeit);
		    Minutenzahl=gc.get(Calendar.MINUTE);
		    nachher=Minutenzahl;
		    if (Minutenzahl>=0) { //wenn weniger 15 = 0
		    	if (Minutenzahl<15) {
		    		nachher=0;
		    	} else if (Minutenzahl<30) {
			    	nachher=15;
			    } else if (Minutenzahl<45) {
			    	nachher=30;
			    } else if (Minutenzahl<60) {
			    	nachher=45;
			    }
		    }
		    // The step is zero or negative: minute 47 gives 45 - 47 = -2, so 10:47:20 becomes
		    // 10:45:20, with seconds and milliseconds left as they were.
		    Minutenzahl = nachher - Minutenzahl;
            gc.add(Calendar.MINUTE, Minutenzahl);
			retDate=gc.getTime();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retDate;
	}
}
