/*
 * Flat copy of an ErrLog record for JSON output through Jackson, holding only the data fields and
 * no Context or database access. The constructor copies every value through the source's getters.
 * Each getter here carries the same property name and order as the record class, so the JSON keys
 * equal the table's column names.
 */
package de.bradadex.pn_mobil_gemas.ErrLog;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.Date;

@JsonPropertyOrder({"ID","ErrString","StackTrace","FirmaNr","MitarbeiterNr","VersionBuO","Build_Model","Build_SDK","Build_Release","Build_Manufakturer","DatumZeit",})
public class ErrLogJson {
	// Field names match the JSON property names, but serialization goes through the annotated
	// getters.
	protected int ID;
	protected String ErrString;
	protected String StackTrace;
	protected String FirmaNr;
	protected String MitarbeiterNr;
	protected int VersionBuO;
	protected String Build_Model;
	protected int Build_SDK;
	protected String Build_Release;
	protected String Build_Manufakturer;
	protected Date DatumZeit;

	// Takes a snapshot, so later changes to the source are not seen, except for DatumZeit: both
	// getters and setters pass the same Date object along.
	public ErrLogJson(ErrLog from) {
		setID(from.getID());
		setErrString(from.getErrString());
		setStackTrace(from.getStackTrace());
		setFirmaNr(from.getFirmaNr());
		setMitarbeiterNr(from.getMitarbeiterNr());
		setVersionBuO(from.getVersionBuO());
		setBuild_Model(from.getBuild_Model());
		setBuild_SDK(from.getBuild_SDK());
		setBuild_Release(from.getBuild_Release());
		setBuild_Manufakturer(from.getBuild_Manufakturer());
		setDatumZeit(from.getDatumZeit());
	}

	// Int values pass through af.c_int here, while the record class returns its ints directly.
	@JsonProperty("ID")
	public int getID() { return af.c_int(ID); }

	public void setID(int nValue) { ID = nValue; }

	@JsonProperty("ErrString")
	public String getErrString() { return af.c_str(ErrString); }

	public void setErrString(String nValue) { ErrString = nValue; }

	@JsonProperty("StackTrace")
	public String getStackTrace() { return af.c_str(StackTrace); }

	public void setStackTrace(String nValue) { StackTrace = nValue; }

	@JsonProperty("FirmaNr")
	public String getFirmaNr() { return af.c_str(FirmaNr); }

	public void setFirmaNr(String nValue) { FirmaNr = nValue; }

	@JsonProperty("MitarbeiterNr")
	public String getMitarbeiterNr() { return af.c_str(MitarbeiterNr); }

	public void setMitarbeiterNr(String nValue) { MitarbeiterNr = nValue; }

	@JsonProperty("VersionBuO")
	public int getVersionBuO() { return af.c_int(VersionBuO); }

	public void setVersionBuO(int nValue) { VersionBuO = nValue; }

	@JsonProperty("Build_Model")
	public String getBuild_Model() { return af.c_str(Build_Model); }

	public void setBuild_Model(String nValue) { Build_Model = nValue; }

	@JsonProperty("Build_SDK")
	public int getBuild_SDK() { return af.c_int(Build_SDK); }

	public void setBuild_SDK(int nValue) { Build_SDK = nValue; }

	@JsonProperty("Build_Release")
	public String getBuild_Release() { return af.c_str(Build_Release); }

	public void setBuild_Release(String nValue) { Build_Release = nValue; }

	@JsonProperty("Build_Manufakturer")
	public String getBuild_Manufakturer() { return af.c_str(Build_Manufakturer); }

	public void setBuild_Manufakturer(String nValue) { Build_Manufakturer = nValue; }

	// Handed to Jackson as a Date, so its JSON form depends on the mapper's date settings.
	@JsonProperty("DatumZeit")
	public Date getDatumZeit() { return DatumZeit; }

	public void setDatumZeit(Date nValue) { DatumZeit = nValue; }

}
