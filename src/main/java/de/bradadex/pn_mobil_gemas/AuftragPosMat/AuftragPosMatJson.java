/*
 * Makes a flat copy of an AutoCode_AuftragPosMat at construction and exposes the same fields
 * through getters annotated with Jackson property names. Later changes to the source object do not
 * reach this copy. String getters pass their field through af.c_str, as the source does. No
 * @JsonPropertyOrder is declared here, unlike on AutoCode_AuftragPosMat.
 */
package de.bradadex.pn_mobil_gemas.AuftragPosMat;

import com.fasterxml.jackson.annotation.JsonProperty;

import de.bradadex.pn_mobil_gemas.afLibs.af;

public class AuftragPosMatJson {
	/**
	 * Numeric fields start at 0 and string fields at null; the getters below map the strings
	 * through af.c_str before Jackson sees them.
	 */
	protected int PosID = 0;
	protected String AuftragNr;
	protected int KzGesperrt = 0;
	protected int PosIDFirma = 0;
	protected int PosNrInt = 0;
	protected String PosNr;
	protected String PosArt;
	protected String IdentNr;
	protected String Kurztext;
	protected String Langtext;
	protected double VPE = 0;
	protected String ME;
	protected double Menge = 0;
	protected double EK = 0;
	protected String PosGUID;
	
	/**
	 * Copies all fifteen fields, PosGUID included, through the source's getters, so string values
	 * arrive already passed through the source's af.c_str.
	 */
	public AuftragPosMatJson(AutoCode_AuftragPosMat item) {
		this.setAuftragNr(item.getAuftragNr());
		this.setEK(item.getEK());
		this.setIdentNr(item.getIdentNr());
		this.setKurztext(item.getKurztext());
		this.setKzGesperrt(item.getKzGesperrt());
		this.setLangtext(item.getLangtext());
		this.setME(item.getME());
		this.setMenge(item.getMenge());
		this.setPosArt(item.getPosArt());
		this.setPosID(item.getPosID());
		this.setPosIDFirma(item.getPosIDFirma());
		this.setPosNr(item.getPosNr());
		this.setPosNrInt(item.getPosNrInt());
		this.setVPE(item.getVPE());
		this.setPosGUID(item.getPosGUID());
	}
	
	@JsonProperty("PosID")
	public int getPosID() {
		return this.PosID;
	}
	
	public void setPosID(int value) {
		this.PosID = value;
	}
	
	@JsonProperty("AuftragNr")
	public String getAuftragNr() {
		return af.c_str(this.AuftragNr);
	}
	
	public void setAuftragNr(String value) {
		this.AuftragNr = value;
	}
	
	@JsonProperty("KzGesperrt")
	public int getKzGesperrt() {
		return this.KzGesperrt;
	}
	
	public void setKzGesperrt(int value) {
		this.KzGesperrt = value;
	}
	
	@JsonProperty("PosIDFirma")
	public int getPosIDFirma() {
		return this.PosIDFirma;
	}
	
	public void setPosIDFirma(int value) {
		this.PosIDFirma = value;
	}
	
	@JsonProperty("PosNrInt")
	public int getPosNrInt() {
		return this.PosNrInt;
	}
	
	public void setPosNrInt(int value) {
		this.PosNrInt = value;
	}
	
	@JsonProperty("PosNr")
	public String getPosNr() {
		return af.c_str(this.PosNr);
	}
	
	public void setPosNr(String value) {
		this.PosNr = value;
	}
	
	@JsonProperty("PosArt")
	public String getPosArt() {
		return af.c_str(this.PosArt);
	}
	
	public void setPosArt(String value) {
		this.PosArt = value;
	}
	
	@JsonProperty("IdentNr")
	public String getIdentNr() {
		return af.c_str(this.IdentNr);
	}
	
	public void setIdentNr(String value) {
		this.IdentNr = value;
	}
	
	@JsonProperty("Kurztext")
	public String getKurztext() {
		return af.c_str(this.Kurztext);
	}
	
	public void setKurztext(String value) {
		this.Kurztext = value;
	}
	
	@JsonProperty("Langtext")
	public String getLangtext() {
		return af.c_str(this.Langtext);
	}
	
	public void setLangtext(String value) {
		this.Langtext = value;
	}
	
	@JsonProperty("VPE")
	public double getVPE() {
		return this.VPE;
	}
	
	public void setVPE(double value) {
		this.VPE = value;
	}
	
	@JsonProperty("ME")
	public String getME() {
		return af.c_str(this.ME);
	}
	
	public void setME(String value) {
		this.ME = value;
	}
	
	@JsonProperty("Menge")
	public double getMenge() {
		return this.Menge;
	}
	
	public void setMenge(double value) {
		this.Menge = value;
	}
	
	@JsonProperty("EK")
	public double getEK() {
		return this.EK;
	}
	
	public void setEK(double value) {
		this.EK = value;
	}
	
	@JsonProperty("PosGUID")
	public String getPosGUID() {
		return af.c_str(this.PosGUID);
	}
	
	public void setPosGUID(String value) {
		this.PosGUID = value;
	}
	
	/**
	 * Returns the raw Kurztext field, without the af.c_str call that getKurztext applies.
	 */
	@Override
    public String toString() {
        return Kurztext;
    }	
}
