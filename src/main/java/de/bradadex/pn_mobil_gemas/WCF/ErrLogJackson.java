/*
 * Jackson holder for error log entries under the JSON key ErrLog; the list stays null until it is
 * assigned.
 */
package de.bradadex.pn_mobil_gemas.WCF;

import com.fasterxml.jackson.annotation.JsonProperty;

import de.bradadex.pn_mobil_gemas.ErrLog.ErrLogJson;

import java.util.List;

public class ErrLogJackson {
    List<ErrLogJson> errLog;

    @JsonProperty("ErrLog")
    public List<ErrLogJson> getErrLog() {
        return errLog;
    }

    public void setErrLog(List<ErrLogJson> errLog) { this.errLog = errLog; }

}
