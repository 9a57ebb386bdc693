/*
 * Holds one order record as a flat set of customer, site, status, timing and sync fields, and
 * forwards persistence to AuftragDS. Callers fill the record through setters, then call save,
 * insert or update; each builds a new AuftragDS from the stored Context and hands it this object.
 * read works the other way round and lets AuftragDS fill this instance for a given ID. The static
 * delete and existence checks need no instance and take their own Context. Each database method
 * catches any exception, passes it with the context to af.msgErr, and returns 0 or false, so a
 * failure reaches the caller only as that neutral value.
 */
package de.bradadex.pn_mobil_gemas.Auftrag;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.Date;

/**
 * Package-private, so only classes in the Auftrag package can use or extend it directly; the
 * protected fields let a subclass in that package work on the raw values without going through the
 * getters.
 */
class AutoCode_Auftrag {

    /**
     * Every instance database method (save, update, insert, read) builds its AuftragDS from this
     * field, so it must hold a usable Context before any of them is called; the static methods
     * ignore it.
     */
    protected Context mContext;

    /**
     * Only stores the context; all other fields keep their Java defaults until a setter or read
     * assigns them.
     */
    public AutoCode_Auftrag(Context context) {
        try {
            mContext = context;
        } catch (Exception ex) {
            // The field was just assigned from the parameter, so the error handler receives the
            // same context that was passed in.
            af.msgErr(mContext, ex);
        }
    }
	
	// Attribute
	
    //region Member

    protected Date mDatum;
    /**
     * Date fields start as null and have no conversion in their getters, so callers must handle a
     * null date themselves.
     */
    protected Date mAbgeschlossenDat;
    /**
     * String fields also start as null; unlike dates, their getters pass the stored value through
     * af.c_str before returning it.
     */
    protected String mKategorie;
    protected String mAuftragText;
    protected String mAuftragTextDurchgef;
    protected String mNotiz;
    protected String mSachbearbeiter;
    protected String mMitarbNr;
    protected String mAuftragErteiltdurch;
    protected String mKdnSuchbegriff;
    protected String mKdnName1;
    protected String mKdnName2;
    protected String mKdnName3;
    protected String mKdnStrasse;
    protected String mKdnPLZ;
    protected String mKdnOrt;
    protected String mKdnAnsprechpartner;
    protected String mObjekt;
    protected String mMontagestelle;
    protected String mObjSuchbegriff;
    protected String mObjName1;
    protected String mObjName2;
    protected String mObjName3;
    protected String mObjStrasse;
    protected String mObjPLZ;
    protected String mObjOrt;
    protected String mObjAnsprechpartner;
    protected String mAnlGUID;
    protected String mNrTempMobil;
    protected String mStatus;
    protected String mStatusU;
    protected Date mStatusDatumZeit;
    protected Date mWiedervorlage;
    /**
     * An int field, so an unset value reads as 0 and cannot be told apart from a stored 0.
     */
    protected int mRptNr;
    protected Date mLastUpdateFirma;
    protected Date mLastUpdateMobil;
    /**
     * The record carries both a GUID and a separate order number (mAuftragNr); toString and
     * deleteByAuftragNr work with the number, not the GUID.
     */
    protected String mAuftragGUID;
    protected String mObjLaengengrad;
    protected String mObjBreitengrad;
    protected String mAuftragNr;
    protected String mAuftragErteiltdurchTel;
    /**
     * Both flags default to false until set.
     */
    protected boolean mKzGesperrt;
    protected boolean mKzNotfall;
    protected String mAuftragTyp;
    protected String mSachbearbeiterTel;
    protected String mProjekt;
    protected String mMitarbText;
    protected String mKdnAnrede;
    protected String mKdnTel1;
    protected String mKdnTel2;
    protected String mKdnTel3;
    protected String mKdnMail;
    protected String mObjAnrede;
    protected String mObjTel1;
    protected String mObjTel2;
    protected String mObjTel3;
    protected String mObjMail;
    protected String mKdnNr;
    /**
     * Another int field that reads as 0 when never set.
     */
    protected int mArtikelTreeID;
    protected String mBuchungskreis;

    //endregion

    //region Eigenschaften

    public Date getDatum(){ return mDatum; }
    /**
     * The setter stores the caller's Date reference as is, so changing that Date object afterwards
     * also changes this record.
     */
    public void setDatum(Date Datum){ mDatum = Datum; }

    public Date getAbgeschlossenDat(){ return mAbgeschlossenDat; }
    public void setAbgeschlossenDat(Date AbgeschlossenDat){ mAbgeschlossenDat = AbgeschlossenDat; }

    /**
     * Each String getter returns af.c_str of the field rather than the field itself, while each
     * setter stores its argument unchanged; the value read back may therefore differ from the one
     * stored.
     */
    public String getKategorie(){ return af.c_str(mKategorie); }
    public void setKategorie(String Kategorie){ mKategorie = Kategorie; }

    public String getAuftragText(){ return af.c_str(mAuftragText); }
    public void setAuftragText(String AuftragText){ mAuftragText = AuftragText; }

    public String getAuftragTextDurchgef(){ return af.c_str(mAuftragTextDurchgef); }
    public void setAuftragTextDurchgef(String AuftragTextDurchgef){ mAuftragTextDurchgef = AuftragTextDurchgef; }

    public String getNotiz(){ return af.c_str(mNotiz); }
    public void setNotiz(String Notiz){ mNotiz = Notiz; }

    public String getSachbearbeiter(){ return af.c_str(mSachbearbeiter); }
    public void setSachbearbeiter(String Sachbearbeiter){ mSachbearbeiter = Sachbearbeiter; }

    public String getMitarbNr(){ return af.c_str(mMitarbNr); }
    public void setMitarbNr(String MitarbNr){ mMitarbNr = MitarbNr; }

    public String getAuftragErteiltdurch(){ return af.c_str(mAuftragErteiltdurch); }
    public void setAuftragErteiltdurch(String AuftragErteiltdurch){ mAuftragErteiltdurch = AuftragErteiltdurch; }

    public String getKdnSuchbegriff(){ return af.c_str(mKdnSuchbegriff); }
    public void setKdnSuchbegriff(String KdnSuchbegriff){ mKdnSuchbegriff = KdnSuchbegriff; }

    public String getKdnName1(){ return af.c_str(mKdnName1); }
    public void setKdnName1(String KdnName1){ mKdnName1 = KdnName1; }

    public String getKdnName2(){ return af.c_str(mKdnName2); }
    public void setKdnName2(String KdnName2){ mKdnName2 = KdnName2; }

    public String getKdnName3(){ return af.c_str(mKdnName3); }
    public void setKdnName3(String KdnName3){ mKdnName3 = KdnName3; }

    public String getKdnStrasse(){ return af.c_str(mKdnStrasse); }
    public void setKdnStrasse(String KdnStrasse){ mKdnStrasse = KdnStrasse; }

    public String getKdnPLZ(){ return af.c_str(mKdnPLZ); }
    public void setKdnPLZ(String KdnPLZ){ mKdnPLZ = KdnPLZ; }

    public String getKdnOrt(){ return af.c_str(mKdnOrt); }
    public void setKdnOrt(String KdnOrt){ mKdnOrt = KdnOrt; }

    public String getKdnAnsprechpartner(){ return af.c_str(mKdnAnsprechpartner); }
    public void setKdnAnsprechpartner(String KdnAnsprechpartner){ mKdnAnsprechpartner = KdnAnsprechpartner; }

    public String getObjekt(){ return af.c_str(mObjekt); }
    public void setObjekt(String Objekt){ mObjekt = Objekt; }

    public String getMontagestelle(){ return af.c_str(mMontagestelle); }
    public void setMontagestelle(String Montagestelle){ mMontagestelle = Montagestelle; }

    public String getObjSuchbegriff(){ return af.c_str(mObjSuchbegriff); }
    public void setObjSuchbegriff(String ObjSuchbegriff){ mObjSuchbegriff = ObjSuchbegriff; }

    public String getObjName1(){ return af.c_str(mObjName1); }
    public void setObjName1(String ObjName1){ mObjName1 = ObjName1; }

    public String getObjName2(){ return af.c_str(mObjName2); }
    public void setObjName2(String ObjName2){ mObjName2 = ObjName2; }

    public String getObjName3(){ return af.c_str(mObjName3); }
    public void setObjName3(String ObjName3){ mObjName3 = ObjName3; }

    public String getObjStrasse(){ return af.c_str(mObjStrasse); }
    public void setObjStrasse(String ObjStrasse){ mObjStrasse = ObjStrasse; }

    public String getObjPLZ(){ return af.c_str(mObjPLZ); }
    public void setObjPLZ(String ObjPLZ){ mObjPLZ = ObjPLZ; }

    public String getObjOrt(){ return af.c_str(mObjOrt); }
    public void setObjOrt(String ObjOrt){ mObjOrt = ObjOrt; }

    public String getObjAnsprechpartner(){ return af.c_str(mObjAnsprechpartner); }
    public void setObjAnsprechpartner(String ObjAnsprechpartner){ mObjAnsprechpartner = ObjAnsprechpartner; }

    public String getAnlGUID(){ return af.c_str(mAnlGUID); }
    public void setAnlGUID(String AnlGUID){ mAnlGUID = AnlGUID; }

    public String getNrTempMobil(){ return af.c_str(mNrTempMobil); }
    public void setNrTempMobil(String NrTempMobil){ mNrTempMobil = NrTempMobil; }

    public String getStatus(){ return af.c_str(mStatus); }
    public void setStatus(String Status){ mStatus = Status; }

    public String getStatusU(){ return af.c_str(mStatusU); }
    public void setStatusU(String StatusU){ mStatusU = StatusU; }

    /**
     * Returns the stored Date object itself, so a caller that mutates it alters this record's
     * status time as well.
     */
    public Date getStatusDatumZeit(){ return mStatusDatumZeit; }
    public void setStatusDatumZeit(Date StatusDatumZeit){ mStatusDatumZeit = StatusDatumZeit; }

    public Date getWiedervorlage(){ return mWiedervorlage; }
    public void setWiedervorlage(Date Wiedervorlage){ mWiedervorlage = Wiedervorlage; }

    /**
     * Plain pass-through: the int is returned and stored without any conversion.
     */
    public int getRptNr(){ return mRptNr; }
    public void setRptNr(int RptNr){ mRptNr = RptNr; }

    public Date getLastUpdateFirma(){ return mLastUpdateFirma; }
    public void setLastUpdateFirma(Date LastUpdateFirma){ mLastUpdateFirma = LastUpdateFirma; }

    public Date getLastUpdateMobil(){ return mLastUpdateMobil; }
    public void setLastUpdateMobil(Date LastUpdateMobil){ mLastUpdateMobil = LastUpdateMobil; }

    public String getAuftragGUID(){ return af.c_str(mAuftragGUID); }
    public void setAuftragGUID(String AuftragGUID){ mAuftragGUID = AuftragGUID; }

    public String getObjLaengengrad(){ return af.c_str(mObjLaengengrad); }
    public void setObjLaengengrad(String ObjLaengengrad){ mObjLaengengrad = ObjLaengengrad; }

    public String getObjBreitengrad(){ return af.c_str(mObjBreitengrad); }
    public void setObjBreitengrad(String ObjBreitengrad){ mObjBreitengrad = ObjBreitengrad; }

    public String getAuftragNr(){ return af.c_str(mAuftragNr); }
    public void setAuftragNr(String AuftragNr){ mAuftragNr = AuftragNr; }

    public String getAuftragErteiltdurchTel(){ return af.c_str(mAuftragErteiltdurchTel); }
    public void setAuftragErteiltdurchTel(String AuftragErteiltdurchTel){ mAuftragErteiltdurchTel = AuftragErteiltdurchTel; }

    /**
     * Boolean accessors use the get prefix rather than is, and neither direction converts the
     * value.
     */
    public boolean getKzGesperrt(){ return mKzGesperrt; }
    public void setKzGesperrt(boolean KzGesperrt){ mKzGesperrt = KzGesperrt; }

    public boolean getKzNotfall(){ return mKzNotfall; }
    public void setKzNotfall(boolean KzNotfall){ mKzNotfall = KzNotfall; }

    public String getAuftragTyp(){ return af.c_str(mAuftragTyp); }
    public void setAuftragTyp(String AuftragTyp){ mAuftragTyp = AuftragTyp; }

    public String getSachbearbeiterTel(){ return af.c_str(mSachbearbeiterTel); }
    public void setSachbearbeiterTel(String SachbearbeiterTel){ mSachbearbeiterTel = SachbearbeiterTel; }

    public String getProjekt(){ return af.c_str(mProjekt); }
    public void setProjekt(String Projekt){ mProjekt = Projekt; }

    public String getMitarbText(){ return af.c_str(mMitarbText); }
    public void setMitarbText(String MitarbText){ mMitarbText = MitarbText; }

    public String getKdnAnrede(){ return af.c_str(mKdnAnrede); }
    public void setKdnAnrede(String KdnAnrede){ mKdnAnrede = KdnAnrede; }

    public String getKdnTel1(){ return af.c_str(mKdnTel1); }
    public void setKdnTel1(String KdnTel1){ mKdnTel1 = KdnTel1; }

    public String getKdnTel2(){ return af.c_str(mKdnTel2); }
    public void setKdnTel2(String KdnTel2){ mKdnTel2 = KdnTel2; }

    public String getKdnTel3(){ return af.c_str(mKdnTel3); }
    public void setKdnTel3(String KdnTel3){ mKdnTel3 = KdnTel3; }

    public String getKdnMail(){ return af.c_str(mKdnMail); }
    public void setKdnMail(String KdnMail){ mKdnMail = KdnMail; }

    public String getObjAnrede(){ return af.c_str(mObjAnrede); }
    public void setObjAnrede(String ObjAnrede){ mObjAnrede = ObjAnrede; }

    public String getObjTel1(){ return af.c_str(mObjTel1); }
    public void setObjTel1(String ObjTel1){ mObjTel1 = ObjTel1; }

    public String getObjTel2(){ return af.c_str(mObjTel2); }
    public void setObjTel2(String ObjTel2){ mObjTel2 = ObjTel2; }

    public String getObjTel3(){ return af.c_str(mObjTel3); }
    public void setObjTel3(String ObjTel3){ mObjTel3 = ObjTel3; }

    public String getObjMail(){ return af.c_str(mObjMail); }
    public void setObjMail(String ObjMail){ mObjMail = ObjMail; }

    public String getKdnNr(){ return af.c_str(mKdnNr); }
    public void setKdnNr(String KdnNr){ mKdnNr = KdnNr; }

    /**
     * Plain int accessors with no range check; any value, including negative ones, is stored.
     */
    public int getArtikelTreeID(){ return mArtikelTreeID; }
    public void setArtikelTreeID(int ArtikelTreeID){ mArtikelTreeID = ArtikelTreeID; }

    public String getBuchungskreis(){ return af.c_str(mBuchungskreis); }
    public void setBuchungskreis(String Buchungskreis){ mBuchungskreis = Buchungskreis; }

    //endregion

    //region DB-Methoden

    public long save() {
        // Stays 0 if building the data source or the save call throws, so 0 is also what the
        // caller sees on failure.
        long _result = 0;
        try {
            AuftragDS _ds = new AuftragDS(mContext);
            // Passes this whole object, so the data source reads the current field values at call
            // time; set all fields before calling.
            _result = _ds.save(this);
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
        return _result;
    }
    public long update() {
        // Same pattern as save: a fresh data source per call, result 0 when an exception is
        // caught.
        long _result = 0;
        try {
            AuftragDS _ds = new AuftragDS(mContext);
            _result = _ds.update(this);
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
        return _result;
    }
    public long insert() {
        long _result = 0;
        try {
            AuftragDS _ds = new AuftragDS(mContext);
            // insert, update and save each return the long that AuftragDS gives back for this
            // object; which one to call depends on the data source's own rules for new and
            // existing records.
            _result = _ds.insert(this);
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
        return _result;
    }
    /**
     * Static so a record can be removed by ID without loading it first; the parameter named
     * Context hides the type name inside this method, which is why it is passed straight on.
     */
    public static boolean delete(Context Context, String ID) {
        boolean _result = false;
        try {
            // Returns whatever AuftragDS.delete reports; false both when that call returns false
            // and when it throws.
            _result = AuftragDS.delete(Context, ID);
        } catch (Exception ex) {
            af.msgErr(Context, ex);
        }
        return _result;
    }
    /**
     * Removes records by order number rather than by ID, delegating to the matching static method
     * on AuftragDS.
     */
    public static boolean deleteByAuftragNr(Context Context, String ID_Parent) {
        boolean _result = false;
        try {
            _result = AuftragDS.deleteByAuftragNr(Context, ID_Parent);
        } catch (Exception ex) {
            af.msgErr(Context, ex);
        }
        return _result;
    }

    /**
     * Existence check by key without building an instance; a thrown exception is reported and
     * reads as false, the same as not found.
     */
    public static boolean isExist(Context Context, String Key) {
        boolean _result = false;
        try {
            _result = AuftragDS.isExist(Context, Key);
        } catch (Exception ex) {
            af.msgErr(Context, ex);
        }
        return _result;
    }

    /**
     * Fills this instance in place from the record with the given ID; fields the data source does
     * not assign keep their earlier values.
     */
    public boolean read(String ID) {
        boolean _result = false;
        try {
            AuftragDS _ds = new AuftragDS(mContext);
            // Passes this so AuftragDS writes the loaded values into the current object instead of
            // returning a new one.
            _result = _ds.read(this, ID);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }

        // true only when AuftragDS.read reported success without an exception; on false the object
        // may still hold values from before the call.
        return _result;
    }

    //endregion

    //region Overrides

    @Override
    public String toString() {
        // String conversion shows the order number through af.c_str, so code that prints or lists
        // this object displays mAuftragNr rather than the GUID.
        return af.c_str(mAuftragNr);
    }

    //endregion
}
