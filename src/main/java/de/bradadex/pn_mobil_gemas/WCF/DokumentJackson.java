/*
 * Jackson holder for document file records under the JSON key DokumentDatei; the list is null
 * until a setter or Jackson assigns it.
 */
package de.bradadex.pn_mobil_gemas.WCF;

import com.fasterxml.jackson.annotation.JsonProperty;

import de.bradadex.pn_mobil_gemas.DokumentDatei.DokumentDateiJson;

import java.util.List;

public class DokumentJackson {
    List<DokumentDateiJson> dokumentDatei;
    
    @JsonProperty("DokumentDatei")
    public List<DokumentDateiJson> getDokumentDatei() { return dokumentDatei; }

    public void setDokumentDatei(List<DokumentDateiJson> dokumentDatei) { this.dokumentDatei = dokumentDatei; }
}
