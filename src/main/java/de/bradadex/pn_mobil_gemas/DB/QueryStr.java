/*
 * Builds SQL text that lists the follow-up statuses of a status together with their StatusDS
 * details. The static string joins StatusFolgeDS to StatusDS on FolgeStatus. The method of the
 * same name adds a filter on the starting status and on KzAuthMitarbeiter, then orders the result.
 */
package de.bradadex.pn_mobil_gemas.DB;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.Status.AutoCode_StatusDS;
import de.bradadex.pn_mobil_gemas.Status.StatusDS;
import de.bradadex.pn_mobil_gemas.StatusFolge.AutoCode_StatusFolgeDS;
import de.bradadex.pn_mobil_gemas.StatusFolge.StatusFolgeDS;
import de.bradadex.pn_mobil_gemas.afLibs.af;

public class QueryStr {
	/**
	 * Base SELECT with no WHERE clause. Each StatusFolgeDS row is paired with the StatusDS row of
	 * its follow-up status, so a follow-up with no StatusDS entry is dropped by the inner join.
	 */
	public static String StatusFolge_Status = "SELECT "+StatusFolgeDS.Tbl + "." + AutoCode_StatusFolgeDS.Col.Status+", "+
	StatusFolgeDS.Tbl + "." + AutoCode_StatusFolgeDS.Col.FolgeStatus+", "+
	StatusDS.Tbl+"."+AutoCode_StatusDS.Col.Beschreibung+", "+
	StatusDS.Tbl+"."+AutoCode_StatusDS.Col.MasterStatus+", "+
	StatusDS.Tbl+"."+AutoCode_StatusDS.Col.IconFileBase64+", "+
	StatusDS.Tbl+"."+AutoCode_StatusDS.Col.IconIsFile+", "+
	StatusDS.Tbl+"."+AutoCode_StatusDS.Col.IconName+", "+
	StatusDS.Tbl+"."+AutoCode_StatusDS.Col.KzAuthFirma+", "+
	StatusDS.Tbl+"."+AutoCode_StatusDS.Col.KzAuthMitarbeiter+"  FROM "+
	StatusFolgeDS.Tbl + " INNER JOIN "+
	StatusDS.Tbl+" ON ("+
	StatusFolgeDS.Tbl+"."+AutoCode_StatusFolgeDS.Col.FolgeStatus+
	" = "+StatusDS.Tbl+"."+AutoCode_StatusDS.Col.Status+")";
	
	/**
	 * Keeps rows whose Status equals Master_Status and whose follow-up has KzAuthMitarbeiter = 1,
	 * ordered by FolgeStatus; an error returns "". A null Master_Status becomes the literal 'null'
	 * in the comparison.
	 */
	public static String StatusFolge_Status(Context context, String Master_Status) {
		String SelectStr = "";
		try {
			// escape single quotes so the value cannot break out of the SQL literal
			String escapedStatus = Master_Status == null ? null : Master_Status.replace("'", "''");
			SelectStr = QueryStr.StatusFolge_Status +
					" Where " + 
					StatusFolgeDS.Tbl + "." + AutoCode_StatusFolgeDS.Col.Status + " = '" + escapedStatus + "'" +
					" and "+ StatusDS.Tbl+"."+AutoCode_StatusDS.Col.KzAuthMitarbeiter+" = 1"+
					" Order By " + AutoCode_StatusFolgeDS.Col.FolgeStatus;
		} catch (Exception e) {
			af.msgErr(context, e);
			SelectStr = "";
		}
		return SelectStr;
	}
	
}
