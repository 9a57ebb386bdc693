/*
 * Defines a data object for one checklist entry that Jackson serializes to JSON in a fixed
 * property order and that is persisted through ChecklisteDS. save, update, insert and read each
 * build a new ChecklisteDS from the stored Context and pass this object to it. delete,
 * deleteByAuftragNr and isExist are static and take the Context as an argument. Every persistence
 * method catches exceptions, hands them to af.msgErr with the Context, and then returns 0 or
 * false.
 */
package de.bradadex.pn_mobil_gemas.Checkliste;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.Date;

/**
 * Fixes the JSON property order, so serialized output lists the properties in this sequence
 * whatever the declaration or getter order.
 */
@JsonPropertyOrder(
        { "ChecklisteGUID", "AuftragNr", "Art", "Grp", "UserBez", "Tab", "Feld", "Wert", "Beschreibung", "kzGesperrt", "DatErstellt", "LastUpdate" }
)
class AutoCode_Checkliste
{
    protected String mChecklisteGUID;
    protected String mAuftragNr;
    protected String mArt;
    protected String mGrp;
    protected String mUserBez;
    protected String mTab;
    protected String mFeld;
    protected String mWert;
    protected String mBeschreibung;
    // Stored in an INTEGER column; no range is enforced here.
    protected int mkzGesperrt;
    protected Date mDatErstellt;
    protected Date mLastUpdate;
    // Needed by the instance persistence methods to open the database and to report errors; only
    // the constructor sets it.
    protected Context mContext;

    public AutoCode_Checkliste(Context pContext)
    {
        try
        {
            mContext = pContext;
        }catch(Exception ex)
        {
            af.msgErr(mContext, ex);
        }
    }

    // Only getters carry @JsonProperty, which gives each property the column spelling; without it
    // Jackson would derive checklisteGUID from this getter.
    @JsonProperty("ChecklisteGUID")
    public String getChecklisteGUID()
    {
        // String getters return af.c_str of the field rather than the raw value, while setters
        // store whatever they receive, including null.
        return af.c_str(mChecklisteGUID);
    }

    public void setChecklisteGUID(String pChecklisteGUID)
    {
        mChecklisteGUID = pChecklisteGUID;
    }

    @JsonProperty("AuftragNr")
    public String getAuftragNr()
    {
        return af.c_str(mAuftragNr);
    }

    public void setAuftragNr(String pAuftragNr)
    {
        mAuftragNr = pAuftragNr;
    }

    @JsonProperty("Art")
    public String getArt()
    {
        return af.c_str(mArt);
    }

    public void setArt(String pArt)
    {
        mArt = pArt;
    }

    @JsonProperty("Grp")
    public String getGrp()
    {
        return af.c_str(mGrp);
    }

    public void setGrp(String pGrp)
    {
        mGrp = pGrp;
    }

    @JsonProperty("UserBez")
    public String getUserBez()
    {
        return af.c_str(mUserBez);
    }

    public void setUserBez(String pUserBez)
    {
        mUserBez = pUserBez;
    }

    @JsonProperty("Tab")
    public String getTab()
    {
        return af.c_str(mTab);
    }

    public void setTab(String pTab)
    {
        mTab = pTab;
    }

    @JsonProperty("Feld")
    public String getFeld()
    {
        return af.c_str(mFeld);
    }

    public void setFeld(String pFeld)
    {
        mFeld = pFeld;
    }

    @JsonProperty("Wert")
    public String getWert()
    {
        return af.c_str(mWert);
    }

    public void setWert(String pWert)
    {
        mWert = pWert;
    }

    @JsonProperty("Beschreibung")
    public String getBeschreibung()
    {
        return af.c_str(mBeschreibung);
    }

    public void setBeschreibung(String pBeschreibung)
    {
        mBeschreibung = pBeschreibung;
    }

    @JsonProperty("kzGesperrt")
    public int getkzGesperrt()
    {
        return mkzGesperrt;
    }

    public void setkzGesperrt(int pkzGesperrt)
    {
        mkzGesperrt = pkzGesperrt;
    }

    @JsonProperty("DatErstellt")
    public Date getDatErstellt()
    {
        return mDatErstellt;
    }

    public void setDatErstellt(Date pDatErstellt)
    {
        mDatErstellt = pDatErstellt;
    }

    @JsonProperty("LastUpdate")
    public Date getLastUpdate()
    {
        return mLastUpdate;
    }

    public void setLastUpdate(Date pLastUpdate)
    {
        mLastUpdate = pLastUpdate;
    }

    // Returns ChecklisteDS.save's result, or 0 when an exception is thrown.
    public long save()
    {
        long result = 0;
        try {
            ChecklisteDS DS = new ChecklisteDS(mContext);
            result = DS.save(this);
        }catch(Exception ex)
        {
            af.msgErr(mContext, ex);
        }
        return result;
    }

    // Same pattern as save, but it calls ChecklisteDS.update.
    public long update()
    {
        long result = 0;
        try {
            ChecklisteDS DS = new ChecklisteDS(mContext);
            result = DS.update(this);
        }catch(Exception ex)
        {
            af.msgErr(mContext, ex);
        }
        return result;
    }

    public long insert()
    {
        long result = 0;
        try {
            ChecklisteDS DS = new ChecklisteDS(mContext);
            result = DS.insert(this);
        }catch(Exception ex)
        {
            af.msgErr(mContext, ex);
        }
        return result;
    }
    
    // Static, so a row can be removed by its GUID without loading it first; false also when
    // ChecklisteDS.delete throws.
    public static boolean delete(Context ctx, String pChecklisteGUID)
    {
        boolean result = false;
        try {
            result = ChecklisteDS.delete(ctx, pChecklisteGUID);
        }catch(Exception ex)
        {
            af.msgErr(ctx, ex);
        }
        return result;
    }
    
    public static boolean deleteByAuftragNr(Context ctx, String pAuftragNr)
    {
        boolean result = false;
        try {
            result = ChecklisteDS.deleteByAuftragNr(ctx, pAuftragNr);
        }catch(Exception ex)
        {
            af.msgErr(ctx, ex);
        }
        return result;
    }

    public static boolean isExist(Context ctx, String pChecklisteGUID)
    {
        boolean result = false;
        try {
            result = ChecklisteDS.isExist(ctx, pChecklisteGUID);
        }catch(Exception ex)
        {
            af.msgErr(ctx, ex);
        }
        return result;
    }

    // Passes this object to ChecklisteDS.read so the loaded values land in its own fields; false
    // when the read reports failure or throws.
    public boolean read(String pChecklisteGUID)
    {
        boolean result = false;
        try {
            ChecklisteDS DS = new ChecklisteDS(mContext);
            result = DS.read(this, pChecklisteGUID);
        }catch(Exception ex)
        {
            af.msgErr(mContext, ex);
        }
        return result;
    }

    // Returns the same value as getChecklisteGUID.
    @Override
    public String toString()
    {
        return af.c_str(mChecklisteGUID);
    }
}
