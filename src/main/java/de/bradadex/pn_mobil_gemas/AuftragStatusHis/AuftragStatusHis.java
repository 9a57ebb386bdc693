/*
 * Adds display formatting and history-writing helpers to the status-history record inherited from
 * AutoCode_AuftragStatusHis. The two Save methods build a fresh record and persist it through
 * save(): one from an Auftrag with the current time, the other from explicit values.
 * insertFromFirma instead inserts the current record only when no entry with the same order number
 * and timestamp is stored yet.
 */
package de.bradadex.pn_mobil_gemas.AuftragStatusHis;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.Auftrag.Auftrag;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

import java.util.Date;

public class AuftragStatusHis extends AutoCode_AuftragStatusHis {

    public AuftragStatusHis(Context context){
        super(context);
    }

    public String getDisplay_StatusDatumZeit(){
        return afDate.getDisplay_DateTime(getStatusDatumZeit());
    }

    public String getDisplay_Wiedervorlage(){
        return afDate.getDisplay_Date(getWiedervorlage());
    }

    /**
     * Records the order's current status as a new history entry stamped with afDate.Now(). When a
     * Wiedervorlage later than afDate.nullDate() is set, the note gets a prefix: Notiz "call back"
     * with Sachbearbeiter "AB" becomes "WV AB call back". The entry's Sachbearbeiter comes from
     * getMitarbText, while the prefix uses getSachbearbeiter. Returns true only when save()
     * returns a positive value.
     */
    public static boolean Save (Context context, Auftrag item){
        boolean result = false;
        try{
            AuftragStatusHis his = new AuftragStatusHis(context);
            his.setGUID(af.GUID_Create());
            his.setAuftragNr(item.getAuftragNr());
            his.setStatus(item.getStatus());
            his.setStatusU(item.getStatusU());
            his.setStatusDatumZeit(afDate.Now());
            his.setSachbearbeiter(item.getMitarbText());
            his.setWiedervorlage(item.getWiedervorlage());
            String StatusBemerkungen = item.getNotiz();
            if (afDate.Date1_AfterDate2(his.getWiedervorlage(), afDate.nullDate()))
                StatusBemerkungen = "WV " + item.getSachbearbeiter() + " " + StatusBemerkungen;

            his.setStatusBemerkungen(StatusBemerkungen);
            his.setKategorie(item.getKategorie());
            if (his.save() > 0)
                result = true;
        } catch (Exception e){
            af.msgErr(context, e);
        }
        return result;
    }

    public static boolean Save (Context context,
                                String GUID,
                                String AuftragNr,
                                String Status,
                                String StatusU,
                                Date StatusDatumZeit,
                                String Sachbearbeiter,
                                String StatusBemerkungen,
                                Date Wiedervorlage,
                                String Kategorie){
        boolean result = false;
        try{
            AuftragStatusHis his = new AuftragStatusHis(context);
            // An empty GUID is replaced by a newly created one; a non-empty GUID is stored exactly
            // as passed.
            if (af.c_len(GUID) == 0)
                GUID = af.GUID_Create();
            his.setGUID(GUID);
            his.setAuftragNr(AuftragNr);
            his.setStatus(Status);
            his.setStatusU(StatusU);
            his.setStatusDatumZeit(StatusDatumZeit);
            his.setSachbearbeiter(Sachbearbeiter);
            his.setStatusBemerkungen(StatusBemerkungen);
            his.setWiedervorlage(Wiedervorlage);
            his.setKategorie(Kategorie);
            if (his.save() > 0)
                result = true;
        } catch (Exception e){
            af.msgErr(context, e);
        }
        return result;
    }

    public long insertFromFirma(){
        long result = 0;
        try{
            // The timestamp is turned into its database text form so FindGUID can compare it with
            // the stored column. A found GUID means the entry already exists, and 0 is returned
            // without inserting.
            String StatusDatumZeit	= afDate.DateTime2DBStr(getStatusDatumZeit());
            String GUID = AuftragStatusHisDS.FindGUID(mContext, getAuftragNr(), StatusDatumZeit);
            if (af.c_len(GUID) <= 0) {
                result = insert();
            }
        } catch (Exception e){
            af.msgErr(mContext, e);
        }
        return result;
    }
}
