#!/usr/bin/env python3
"""Stand-in for the office's "transfer web service" (the WCF service TransferServiceREST, JSON over
HTTP) that PN-Mobil syncs with, for running and testing the app here. It is not the real service:
it keeps its own small store (loaded from data.json at start, then in memory) and does the work the
app expects from it, call by call as in the app's WCF/*.java.

Start:  python3 stubs/server/server.py --port N [--data stubs/server/data.json] [--quiet]
        (127.0.0.1 only; --port 0 picks a free port; prints "listening on http://127.0.0.1:N")
Base:   http://127.0.0.1:N/ws/TransferServiceREST/TransferServiceRest.svc, the path of the app's
        default WSUrl. Any prefix, or none, works too: a request is routed on its last segments,
        "<Operation>/<parameters>", each segment percent-decoded.
Extra, for tests only (not used by the app):
        GET  {base}/_admin/State   the whole store as JSON (file contents shown as their size)
Python 3 standard library only.
"""
import argparse
import base64
import binascii
import datetime as dt
import hashlib
import io
import json
import os
import re
import sqlite3
import sys
import tempfile
import threading
import traceback
import uuid
import zipfile
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import unquote, urlsplit

BASE_PATH = "/ws/TransferServiceREST/TransferServiceRest.svc"
ERR_LOGIN = "Anmeldung ist nicht korrekt"                           # GET texts the app compares
ERR_LOGIN_POST = "Anmeldedaten des Mitarbeiters sind nicht korrekt"  # POST text the app compares
ISO = "%Y-%m-%dT%H:%M:%S"
NULL_DATE = "1900-02-01 00:00:00"   # the app's afDate.nullDate() as DB text
DATE_FIELDS = set("""Datum AbgeschlossenDat StatusDatumZeit Wiedervorlage LastUpdateFirma LastUpdateMobil
    VonDatumZeit BisDatumZeit MeldeDatumZeit LastUpdate Pause AnlLetzteWartung AnlLastUpdateMobil MesswDatum
    MesswLastUpdateMobil KdnLastUpdateMobil ObjLastUpdateMobil DatumZeit DatErstellt""".split())
# Einst names that are the device's own; sent by the server they would overwrite its login etc.
LOCAL_EINST = re.compile(r"^(AnmeldungOK|DataGUID_.*|StammID_.*|FirmaNr|MitarbeiterNr|MitarbeiterPasswort|"
                         r"WSUrl|EinstID|StatusID|Refresh_.*|StopSync|ServiceStatus|Current_UnterschriftNr)$")
# Sub-tables of an order and the columns a row is upserted by (None: only identical rows merge).
ORDER_TABLES = {"AuftragPos": ("PosGUID",), "AuftragPosMat": ("PosGUID",), "Termin": ("TerminGUID",),
                "Arbeitszeit": ("ArbeitszeitGUID",), "AuftragStatusHis": ("GUID",), "AuftragAddData": ("FeldName",),
                "BelegHis": None, "Checkliste": ("ChecklisteGUID",)}
# Company-wide address tables (adressen.db) and their primary keys.
ADR_TABLES = {"Kdn": ("KdnNr",), "KdnObj": ("ObjKdnNr", "Objekt"), "Anlagen": ("AnlGUID",),
              "AnlagenMesswerte": ("MesswGUID",), "AnlagenTypen": ("AnlTypeBez",)}
_ADR = "Suchbegriff Anrede Name1 Name2 Name3 Strasse PLZ Ort Ansprechpartner Tel1 Tel2 Tel3 Mail".split()
AUFTRAG_FROM_KDN = ["Kdn" + c for c in _ADR] + ["Obj" + c for c in _ADR + ["Laengengrad", "Breitengrad"]]
_N60 = ["%02d" % i for i in range(1, 61)]
ADR_COLS = {  # column order as in the app's AutoCode_*DS.TblCreate
    "Kdn": ["KdnNr"] + ["Kdn" + c for c in _ADR] + ["KdnBemerkungen", "KdnHinweis", "KdnLastUpdateMobil"],
    "KdnObj": ["ObjKdnNr", "Objekt"] + ["Obj" + c for c in _ADR] +
              ["ObjBemerkungen", "ObjHinweis", "ObjBreitengrad", "ObjLaengengrad", "ObjLastUpdateMobil"],
    "Anlagen": "AnlGUID AnlKdnNr AnlObjekt AnlTypeBez AnlHinweis AnlSpezielles AnlLetzteWartung".split() +
               ["Anl" + n for n in _N60] + ["AnlLastUpdateMobil"],
    "AnlagenMesswerte": "MesswGUID MesswAnlGUID MesswDatum MesswBemerkung MesswKurzBemerkung MesswMitarbeiterNr".split()
                        + ["Messw" + n for n in _N60] + ["MesswLastUpdateMobil"],
    "AnlagenTypen": ["AnlTypeBez"] + ["AnlFld" + n for n in _N60] + ["MesswFld" + n for n in _N60]}
ART_COLS = "IdentNr LfKennz ArtikelNr PosArt Kurztext Langtext VPE ME EK Aufschlag VK EAN".split()
FTS_COLS = "IdentNr LfKennz ArtikelNr Kurztext Langtext EAN".split()
MATERIAL_SQL = """
CREATE TABLE android_metadata (locale TEXT);
CREATE TABLE Artikel (ID INTEGER PRIMARY KEY AUTOINCREMENT, IdentNr Text, LfKennz Text, ArtikelNr Text,
  PosArt Text, Kurztext Text, Langtext Text, VPE REAL, ME Text, EK REAL, Aufschlag REAL, VK REAL, EAN Text);
CREATE TABLE ArtikelTree (ID INTEGER PRIMARY KEY, ParentID INTEGER, Text Text);
CREATE TABLE ArtikelTreeArtikel (ID INTEGER PRIMARY KEY AUTOINCREMENT, ArtikelTreeID INTEGER, IdentNr Text);
CREATE VIRTUAL TABLE fts_artikel USING fts4(IdentNr, LfKennz, ArtikelNr, Kurztext, Langtext, EAN);
CREATE INDEX Artikel_IdentNr ON Artikel (IdentNr COLLATE NOCASE);
PRAGMA user_version = 7;"""   # DBHelperMat.DB_VERSION; higher would make the app refuse the file
ADRESSEN_VERSION = 2         # DBHelperAdr.DB_VERSION
LIST_OPS = {"GetAuftraegeMobil", "GetAuftraegeNrChangesMobil", "GetDokumenteMobil"}
GET_OPS = dict({op: 3 for op in ["CheckMitarbCredentials", "GetDataGUID", "GetStammListMobile"] + sorted(LIST_OPS)},
               **{op: 4 for op in """AuftragFromServerToMobil SetMobilAuftragAbgeholtOK AuftragNrChangesFromServerToMobil
                  SetMobilAuftragNrChangesAbgeholtOK DokumentFromServerToMobil SetMobilDokumentAbgeholtOK
                  EinstFromServerToMobil StammFromServerToMobil StatusFromServerToMobil DownloadFileMeta
                  DownloadFile""".split()}, _admin=1)
POST_OPS = {op: 0 for op in "AuftragFromMobilToServer DokumentFromMobilToServer ErrLogFromMobilToServer "
            "SetMobileAppVersion".split()}


def s(v):
    return "" if v is None else str(v)


def dumps(obj):
    return json.dumps(obj, ensure_ascii=False, separators=(",", ":"))


def nested(v):
    """A payload the app sends as JSON text inside a string (or, tolerated, as an object)."""
    return json.loads(v) if isinstance(v, str) and v.strip() else v if isinstance(v, dict) else None


def new_guid():
    return str(uuid.uuid4())


def now():
    return dt.datetime.now().strftime(ISO)


def norm_date(v):
    """Any date form in use -> 'yyyy-MM-ddTHH:mm:ss', the one the app parses (None for no date).
    Knows data.json's '@+N HH:MM' (today + N days), the app's 'dd.MM.yyyy HH:mm:ss', ISO, epoch ms."""
    if v is None or v == "" or isinstance(v, bool):
        return None
    if isinstance(v, (int, float)):
        return dt.datetime.fromtimestamp(v / 1000).strftime(ISO)
    if not isinstance(v, str):
        return v
    m = re.match(r"@([+-]?\d+) (\d\d):(\d\d)$", v)
    if m:
        day = dt.date.today() + dt.timedelta(days=int(m[1]))
        return dt.datetime.combine(day, dt.time(int(m[2]), int(m[3]))).strftime(ISO)
    m = re.match(r"(\d\d)\.(\d\d)\.(\d{4})(?: (\d\d):(\d\d)(?::(\d\d))?)?", v)
    if m:
        return f"{m[3]}-{m[2]}-{m[1]}T{m[4] or '00'}:{m[5] or '00'}:{m[6] or '00'}"
    m = re.match(r"(\d{4}-\d\d-\d\d)(?:[T ](\d\d:\d\d)(:\d\d)?)?", v)
    return f"{m[1]}T{m[2] or '00:00'}{m[3] or ':00'}" if m else v


def norm_row(row):
    return {k: norm_date(v) if k in DATE_FIELDS else v for k, v in row.items()}


def upsert(rows, row, key):
    """Insert row, or merge it into the row with the same key (without a key: into an identical row)."""
    k = tuple(s(row.get(c)) for c in key) if key else None
    for i, r in enumerate(rows):
        if (tuple(s(r.get(c)) for c in key) == k) if k and all(k) else r == row:
            rows[i] = {**r, **row}
            return
    rows.append(row)


def b64decode(text):
    """Base64 as the app sends it (android.util.Base64.DEFAULT: line breaks every 76 chars)."""
    return base64.b64decode(re.sub(r"\s+", "", text or ""), validate=True)


def fail(op, x, text, nr=99):
    """An error answer of a GET call, with every key the app reads before it looks at ErrorNr."""
    extra = {"GetDataGUID": {"FirmaGUID": "", "MitarbeiterGUID": ""},
             "AuftragFromServerToMobil": {"Storno": "False", "AuftragNr": s(x), "Daten": None},
             "AuftragNrChangesFromServerToMobil": {"AuftragNr": s(x), "AuftragNrNew": ""},
             "GetStammListMobile": {"ListID": None, "ListTable": None, "ListKzSQL": None},
             "StammFromServerToMobil": {"Tabelle": "", "Daten": None},
             "DownloadFileMeta": {"Filelength": 0}}.get(op, {})
    if op in LIST_OPS:
        extra = {"List": None}
    if op in ("DokumentFromServerToMobil", "EinstFromServerToMobil", "StatusFromServerToMobil"):
        extra = {"Daten": None}
    return dict(extra, ErrorNr=nr, ErrorText=text)


def ok(**kw):
    return dict(kw, ErrorNr=0, ErrorText="")


class Store:
    """All companies with their employees, orders, documents, settings and master data."""

    def __init__(self, data):
        self.lock = threading.RLock()
        self.firmen, self.zips = {}, {}
        self.demo = data.get("DemoZugang")   # the app's demo login (Artikel.download), downloads only
        for firma in data.get("Firmen", []):
            self.apply(firma)

    # ----- loading the data (data.json at start)
    def apply(self, part):
        with self.lock:
            nr = s(part["FirmaNr"])
            F = self.firmen.setdefault(nr, dict(
                FirmaNr=nr, Name="", Mitarbeiter={}, Einst={"ID": 0, "Werte": None}, Status={"ID": 0, "Daten": None},
                StammDaten={}, Stamm={}, StammIDs={}, NextStammID=1, Auftraege={}, Alias={}, Dokumente={},
                ErrLog=[], GUID="", Artikel=[], ArtikelTree=[], ArtikelTreeArtikel=[], **{t: [] for t in ADR_TABLES}))
            F["Name"] = part.get("Name", F["Name"])
            changed = False
            for m in part.get("Mitarbeiter", []):
                e = F["Mitarbeiter"].setdefault(s(m["MitarbeiterNr"]), dict(
                    Auftraege=[], NrChanges=[], Dokumente=[], GUID=new_guid(), AppVersion=None))
                e.update({k: s(v) for k, v in m.items()})
            if "Einst" in part:
                werte = [dict(w, Wert=s(w.get("Wert")), DateiTyp=s(w.get("DateiTyp"))) for w in part["Einst"]]
                for w in werte:
                    if LOCAL_EINST.match(w["Name"]):
                        print(f"Einst {w['Name']} is the device's own and is not sent", file=sys.stderr)
                werte = [w for w in werte if not LOCAL_EINST.match(w["Name"])]
                if werte != F["Einst"]["Werte"]:
                    F["Einst"], changed = {"ID": F["Einst"]["ID"] + 1, "Werte": werte}, True
            if "Status" in part:
                daten = {t: part["Status"].get(t, []) for t in ("Status", "StatusU", "StatusFolge")}
                if daten != F["Status"]["Daten"]:
                    F["Status"], changed = {"ID": F["Status"]["ID"] + 1, "Daten": daten}, True
            F["StammDaten"].update(part.get("Stamm", {}))
            for t, key in ADR_TABLES.items():
                for row in part.get(t, []):
                    upsert(F[t], norm_row(row), key)
            for t in ("Artikel", "ArtikelTree", "ArtikelTreeArtikel"):
                F[t] = part.get(t, F[t])
            for a in part.get("Auftraege", []):
                nr_a, o = self.put_order(F, a)
                for m in self.staff(F, o):
                    self.queue(F, m, "Auftraege", nr_a)
            for d in part.get("Dokumente", []):
                self.put_document(F, d, b64decode(d.get("Daten")))
            if self.refresh_stamm(F) or changed or not F["GUID"]:
                F["GUID"] = new_guid()

    def refresh_stamm(self, F):
        """Master data tables, each with a RequestID that is new whenever its rows change."""
        tables = dict(F["StammDaten"])
        staff = sorted(F["Mitarbeiter"].items())
        tables["Mitarb"] = [{"Nr": n, "Name1": e.get("Name", ""), "Buero": e.get("Buero", "")} for n, e in staff]
        for buero in sorted({e.get("Buero", "") for _, e in staff} - {""}):   # BuO: "Mitarb|<Büro>"
            tables["Mitarb|" + buero] = [r for r in tables["Mitarb"] if r["Buero"] == buero]
        changed = False
        for t, rows in tables.items():
            if t not in F["Stamm"] or F["Stamm"][t]["Rows"] != rows:
                F["Stamm"][t] = {"ID": F["NextStammID"], "Rows": rows}
                F["StammIDs"][F["NextStammID"]] = t
                F["NextStammID"] += 1
                changed = True
        return changed

    def put_order(self, F, a):
        row = norm_row(a["Auftrag"])
        nr = s(row["AuftragNr"])
        o = F["Auftraege"].setdefault(nr, dict(Auftrag={}, Storno=False, NrNach=None, **{t: [] for t in ORDER_TABLES}))
        o["Auftrag"].update(row, AuftragNr=nr)
        o["Storno"] = bool(a.get("Storno", o["Storno"]))
        o["NrNach"] = a.get("NeueAuftragNrNachAbholung", o["NrNach"])
        for t, key in ORDER_TABLES.items():
            for r in a.get(t) or []:
                upsert(o[t], dict(norm_row(r), AuftragNr=nr), key)
        return nr, o

    def put_document(self, F, d, data, by=None):
        guid = s(d["DateiGUID"])
        doc = F["Dokumente"].setdefault(guid, {})
        doc.update({k: norm_date(v) if k in DATE_FIELDS else s(v) for k, v in d.items() if k != "Daten"})
        doc.update(DateiGUID=guid, AuftragNr=F["Alias"].get(doc.get("AuftragNr"), doc.get("AuftragNr", "")),
                   Bytes=data, DateiKByte=doc.get("DateiKByte") or str(max(1, (len(data) + 1023) // 1024)))
        o = F["Auftraege"].get(doc["AuftragNr"])
        for m in self.staff(F, o) - {by} if o else ():
            self.queue(F, m, "Dokumente", guid)

    def staff(self, F, o):
        """The employees an order belongs to: its MitarbNr and those of its appointments."""
        nrs = {s(o["Auftrag"].get("MitarbNr"))} | {s(t.get("MitarbNr")) for t in o["Termin"]}
        return {n for n in nrs if n in F["Mitarbeiter"]}

    def queue(self, F, m, kind, item):
        e = F["Mitarbeiter"][m]
        if item not in e[kind]:
            e[kind].append(item)
            e["GUID"] = new_guid()   # the app fetches only when MitarbeiterGUID changed

    def renumber(self, F, old, new, by):
        """The office gives an order a new number; devices that have it get a number change."""
        o = F["Auftraege"].pop(old)
        o["NrNach"] = None
        o["Auftrag"]["AuftragNr"] = new
        for t in ORDER_TABLES:
            for r in o[t]:
                r["AuftragNr"] = new
        F["Auftraege"][new] = o
        F["Alias"] = {k: (new if v == old else v) for k, v in F["Alias"].items()}
        F["Alias"][old] = new
        for d in F["Dokumente"].values():
            if d.get("AuftragNr") == old:
                d["AuftragNr"] = new
        for m, e in F["Mitarbeiter"].items():
            if old in e["Auftraege"]:           # not picked up yet: hand it out under the new number
                e["Auftraege"][e["Auftraege"].index(old)] = new
                e["GUID"] = new_guid()
            elif m in self.staff(F, o) | {by}:
                self.queue(F, m, "NrChanges", old)

    def login(self, f, m, pw, demo=False):
        if demo and self.demo and (s(f), s(m), s(pw)) == (self.demo["FirmaNr"], self.demo["MitarbeiterNr"],
                                                          self.demo["Passwort"]):
            return self.firmen.get(s(self.demo["DatenVonFirmaNr"])), {"MitarbeiterNr": s(m)}
        F = self.firmen.get(s(f))
        e = F and F["Mitarbeiter"].get(s(m))
        return (F, e) if e and e.get("Passwort") == s(pw) else (None, None)

    # ----- GET calls: each returns the content of {"<Operation>Result": ...}
    def get(self, op, f, m, pw, x=None):
        with self.lock:
            F, e = self.login(f, m, pw, demo=op.startswith("Download"))
            if e is None:
                return (403, fail(op, x, ERR_LOGIN)) if op == "DownloadFile" else fail(op, x, ERR_LOGIN)
            return getattr(self, "op_" + op)(F, e, x)

    def op_CheckMitarbCredentials(self, F, e, x):
        return ok()

    def op_GetDataGUID(self, F, e, x):
        return ok(FirmaGUID=F["GUID"], MitarbeiterGUID=e["GUID"])

    def op_GetAuftraegeMobil(self, F, e, x):
        return ok(List=list(e["Auftraege"]) or None)

    def op_AuftragFromServerToMobil(self, F, e, x):
        o = F["Auftraege"].get(x)
        if o is None:
            return fail("AuftragFromServerToMobil", x, f"Auftrag {x} wurde in {F['Alias'][x]} umnummeriert"
                        if x in F["Alias"] else f"Auftrag {x} ist unbekannt")
        if o["Storno"]:
            return ok(Storno="True", AuftragNr=x, Daten=None)
        a = dict(o["Auftrag"])
        kdn = next((r for r in F["Kdn"] if r.get("KdnNr") == a.get("KdnNr")), None)
        obj = next((r for r in F["KdnObj"] if (r.get("ObjKdnNr"), s(r.get("Objekt"))) ==
                    (a.get("KdnNr"), s(a.get("Objekt")))), None)
        for c in AUFTRAG_FROM_KDN:   # the order's address fields, from the customer/object if not set
            src = kdn if c.startswith("Kdn") else obj
            if a.get(c) in (None, "") and src:
                a[c] = src.get(c, "")
        d = {"Auftrag": [a], **{t: [dict(r) for r in o[t]] for t in ORDER_TABLES if t != "Checkliste"}}
        for r in d["AuftragPos"] + d["AuftragPosMat"]:
            r["ME"] = s(r.get("ME"))   # read with getString: must be present and not null
        anl = [r for r in F["Anlagen"] if (r.get("AnlKdnNr"), s(r.get("AnlObjekt"))) == (a.get("KdnNr"), s(a.get("Objekt")))]
        d.update(Kdn=[kdn] if kdn else [], KdnObj=[obj] if obj else [], Anlagen=anl,
                 AnlagenMesswerte=[r for r in F["AnlagenMesswerte"] if r.get("MesswAnlGUID") in {r["AnlGUID"] for r in anl}],
                 AnlagenTypen=[r for r in F["AnlagenTypen"] if r.get("AnlTypeBez") in {r.get("AnlTypeBez") for r in anl}])
        return ok(Storno="False", AuftragNr=x, Daten=dumps(d))

    def ack(self, F, e, kind, x, known):
        if x in e[kind]:
            e[kind].remove(x)
        elif not known:
            return fail("", x, f"{x} ist unbekannt")
        return ok()

    def op_SetMobilAuftragAbgeholtOK(self, F, e, x):
        res = self.ack(F, e, "Auftraege", x, x in F["Auftraege"] or x in F["Alias"])
        o = F["Auftraege"].get(x)
        if o and o["NrNach"] and o["NrNach"] not in F["Auftraege"]:
            self.renumber(F, x, o["NrNach"], e["MitarbeiterNr"])
        return res

    def op_GetAuftraegeNrChangesMobil(self, F, e, x):
        return ok(List=list(e["NrChanges"]) or None)

    def op_AuftragNrChangesFromServerToMobil(self, F, e, x):
        if x not in F["Alias"]:
            return fail("AuftragNrChangesFromServerToMobil", x, f"Keine Nummernänderung für Auftrag {x}")
        return ok(AuftragNr=x, AuftragNrNew=F["Alias"][x])

    def op_SetMobilAuftragNrChangesAbgeholtOK(self, F, e, x):
        return self.ack(F, e, "NrChanges", x, x in F["Alias"])

    def op_GetDokumenteMobil(self, F, e, x):
        return ok(List=list(e["Dokumente"]) or None)

    def op_DokumentFromServerToMobil(self, F, e, x):
        d = F["Dokumente"].get(x)
        if d is None:
            return fail("DokumentFromServerToMobil", x, f"Dokument {x} ist unbekannt")
        row = {k: d.get(k, "") for k in ("DateiGUID", "AuftragNr", "DateiBez", "DateiEndung", "DateiKByte", "DatumZeit")}
        row["Daten"] = base64.b64encode(d["Bytes"]).decode("ascii")   # strict: no line breaks, padded
        return ok(Daten=dumps({"DokumentDatei": [row]}))

    def op_SetMobilDokumentAbgeholtOK(self, F, e, x):
        return self.ack(F, e, "Dokumente", x, x in F["Dokumente"])

    def op_EinstFromServerToMobil(self, F, e, x):
        E = F["Einst"]
        if not E["Werte"] or s(x) == s(E["ID"]):
            return ok(Daten=None)   # unchanged
        return ok(Daten=dumps({"Einst": [dict(ID=E["ID"], Name=w["Name"], Wert=w["Wert"], DateiTyp=w["DateiTyp"])
                                         for w in E["Werte"]]}))

    def op_GetStammListMobile(self, F, e, x):
        t = sorted(F["Stamm"], key=lambda n: F["Stamm"][n]["ID"])
        if not t:
            return ok(ListID=None, ListTable=None, ListKzSQL=None)
        return ok(ListID=[F["Stamm"][n]["ID"] for n in t], ListTable=t, ListKzSQL=["False"] * len(t))

    def op_StammFromServerToMobil(self, F, e, x):
        t = F["StammIDs"].get(int(x) if s(x).isdigit() else -1)
        if t is None:
            return fail("StammFromServerToMobil", x, f"Stammdaten {x} sind unbekannt")
        return ok(Tabelle=t, Daten=dumps({t: F["Stamm"][t]["Rows"]}))

    def op_StatusFromServerToMobil(self, F, e, x):
        S = F["Status"]
        if not S["Daten"] or s(x) == s(S["ID"]):
            return ok(Daten=None)
        return ok(Daten=dumps({t: [dict(r, ID=S["ID"]) if t == "Status" else r for r in rows]
                               for t, rows in S["Daten"].items()}))

    def op_DownloadFileMeta(self, F, e, x):
        z = self.zip(F, x)
        return ok(Filelength=len(z)) if z else fail("DownloadFileMeta", x, f"Datei {x} gibt es nicht")

    def op_DownloadFile(self, F, e, x):
        return self.zip(F, x) or (404, fail("DownloadFile", x, f"Datei {x} gibt es nicht"))

    # ----- POST calls: each returns (ErrorNr, ErrorText)
    def post(self, op, body):
        with self.lock:
            F, e = self.login(body.get("FirmaNr"), body.get("MitarbeiterNr"), body.get("MitarbeiterPW"))
            if e is None:
                return {"ErrorNr": 99, "ErrorText": ERR_LOGIN_POST}
            try:
                nr, text = getattr(self, "post_" + op)(F, e, body)
            except (ValueError, AttributeError, KeyError, IndexError, TypeError) as ex:
                nr, text = 98, f"Daten nicht lesbar: {ex}"
            return {"ErrorNr": nr, "ErrorText": text}

    def post_AuftragFromMobilToServer(self, F, e, body):
        nr = F["Alias"].get(s(body.get("AuftragNr")), s(body.get("AuftragNr")))
        daten = nested(body.get("Daten")) or {}
        rows = daten.get("Auftrag") or []
        if not rows and nr not in F["Auftraege"]:
            return 2, f"Auftrag {nr} ist unbekannt und es kamen keine Auftragsdaten"
        a = dict({t: daten.get(t) for t in ORDER_TABLES}, Auftrag=dict(rows[-1] if rows else {}, AuftragNr=nr))
        for k in ("Status", "StatusU"):
            if body.get(k) is not None:
                a["Auftrag"][k] = s(body[k])
        nr, o = self.put_order(F, a)
        for t, key in ADR_TABLES.items():
            for row in daten.get(t) or []:
                upsert(F[t], norm_row(row), key)
        for m in self.staff(F, o) - {e["MitarbeiterNr"]}:   # the others get the changed order
            self.queue(F, m, "Auftraege", nr)
        return 0, ""

    def post_DokumentFromMobilToServer(self, F, e, body):
        rows = (nested(body.get("Daten")) or {}).get("DokumentDatei") or []
        if not rows:
            return 2, "Keine Dokumentdaten"
        for r in rows:
            try:
                data = b64decode(r.get("Daten"))
            except (binascii.Error, ValueError):
                return 3, f"Dokument {s(r.get('DateiGUID'))}: Daten sind kein gültiges Base64"
            r = dict(r, DateiGUID=s(r.get("DateiGUID")) or s(body.get("DateiNr")),
                     AuftragNr=s(r.get("AuftragNr")) or s(body.get("AuftragNr")), Von=e["MitarbeiterNr"])
            self.put_document(F, {k: v for k, v in r.items() if k not in ("DateiName", "KzImage")}, data,
                              by=e["MitarbeiterNr"])
        return 0, ""

    def post_ErrLogFromMobilToServer(self, F, e, body):
        for r in (nested(body.get("Daten")) or {}).get("ErrLog") or []:
            r = dict(norm_row(r), Geraet=e["MitarbeiterNr"], Empfangen=now())
            key = (r["Geraet"], s(r.get("ID")), r.get("DatumZeit"))
            if all((x["Geraet"], s(x.get("ID")), x.get("DatumZeit")) != key for x in F["ErrLog"]):
                F["ErrLog"].append(r)
        return 0, ""

    def post_SetMobileAppVersion(self, F, e, body):
        e.update(AppVersion=s(body.get("Daten")), AppVersionZeit=now())
        return 0, ""

    # ----- material.zip / adressen.zip: one SQLite file at the zip's root
    def zip(self, F, name):
        if name == "material.zip":
            src = {t: F[t] for t in ("Artikel", "ArtikelTree", "ArtikelTreeArtikel")}
            db, fill = "material.db", self.fill_material
        elif name == "adressen.zip":
            src, db, fill = {t: F[t] for t in ADR_TABLES}, "adressen.db", self.fill_adressen
        else:
            return None
        key = hashlib.sha1(json.dumps(src, sort_keys=True, default=str).encode()).hexdigest()
        cached = self.zips.get((F["FirmaNr"], name))
        if not cached or cached[0] != key:
            with tempfile.TemporaryDirectory() as tmp:
                path = os.path.join(tmp, db)
                con = sqlite3.connect(path)
                fill(con, src)
                con.commit()
                con.execute("VACUUM")
                con.close()
                with open(path, "rb") as fh:
                    content = fh.read()
            buf = io.BytesIO()
            with zipfile.ZipFile(buf, "w") as z:
                info = zipfile.ZipInfo(db, date_time=(2020, 1, 1, 0, 0, 0))
                info.external_attr = 0o644 << 16
                z.writestr(info, content, compress_type=zipfile.ZIP_DEFLATED)
            cached = self.zips[(F["FirmaNr"], name)] = (key, buf.getvalue())
        return cached[1]

    @staticmethod
    def fill_material(con, src):
        con.executescript(MATERIAL_SQL)
        con.execute("INSERT INTO android_metadata VALUES ('de_DE')")
        for a in src["Artikel"]:
            cur = con.execute(f"INSERT INTO Artikel ({','.join(ART_COLS)}) VALUES ({','.join('?' * len(ART_COLS))})",
                              [a.get(c, 0 if c in ("VPE", "EK", "Aufschlag", "VK") else "") for c in ART_COLS])
            con.execute(f"INSERT INTO fts_artikel (docid,{','.join(FTS_COLS)}) VALUES (?{',?' * len(FTS_COLS)})",
                        [cur.lastrowid] + [s(a.get(c)) for c in FTS_COLS])
        con.executemany("INSERT INTO ArtikelTree (ID, ParentID, Text) VALUES (?,?,?)",
                        [(t["ID"], t.get("ParentID", 0), s(t.get("Text"))) for t in src["ArtikelTree"]])
        con.executemany("INSERT INTO ArtikelTreeArtikel (ArtikelTreeID, IdentNr) VALUES (?,?)",
                        [(t["ArtikelTreeID"], s(t.get("IdentNr"))) for t in src["ArtikelTreeArtikel"]])

    @staticmethod
    def fill_adressen(con, src):
        con.execute("CREATE TABLE android_metadata (locale TEXT)")
        con.execute("INSERT INTO android_metadata VALUES ('de_DE')")
        for t, cols in ADR_COLS.items():
            con.execute(f"CREATE TABLE {t} ({', '.join(c + ' Text' for c in cols)}, PRIMARY KEY ({', '.join(ADR_TABLES[t])}))")
            for r in src[t]:
                vals = [NULL_DATE if c.endswith("LastUpdateMobil")      # office data: no local change
                        else (norm_date(r.get(c)) or "").replace("T", " ") if c in DATE_FIELDS else s(r.get(c))
                        for c in cols]
                con.execute(f"INSERT OR REPLACE INTO {t} VALUES ({','.join('?' * len(cols))})", vals)
        con.execute(f"PRAGMA user_version = {ADRESSEN_VERSION}")

    def state(self):
        with self.lock:
            return json.dumps(self.firmen, ensure_ascii=False, indent=1, default=lambda b: f"<{len(b)} Bytes>")


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"     # keep-alive; every answer has a Content-Length
    server_version = "TransferServiceStandIn/1.0"

    def route(self, ops):
        """(operation, parameters) from the path's last segments, or (None, None)."""
        segs = [unquote(p) for p in urlsplit(self.path).path.split("/")[1:]]
        for i, seg in enumerate(segs):
            if seg in ops and len(segs) - i - 1 == ops[seg]:
                return seg, segs[i + 1:]
        return None, None

    def send(self, code, body, ctype="application/json; charset=utf-8"):
        if not isinstance(body, bytes):
            body = dumps(body).encode("utf-8")   # one line: the app reads POST answers with readLine()
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def read_body(self):
        if "chunked" in (self.headers.get("Transfer-Encoding") or "").lower():
            data = b""
            while True:
                n = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
                if n == 0:
                    while self.rfile.readline().strip():
                        pass
                    return data
                data += self.rfile.read(n)
                self.rfile.readline()
        return self.rfile.read(int(self.headers.get("Content-Length") or 0))

    def do_GET(self):
        try:
            op, p = self.route(GET_OPS)
            if op is None:
                return self.send(404, {"ErrorNr": 404, "ErrorText": f"Unbekannte Operation: {self.path}"})
            if op == "_admin":
                if p[0] != "State":
                    return self.send(404, {"ErrorNr": 404, "ErrorText": "Unbekannt"})
                return self.send(200, self.server.store.state().encode("utf-8"))
            res = self.server.store.get(op, *p)
            if isinstance(res, bytes):
                self.send(200, res, "application/octet-stream")
            elif isinstance(res, tuple):
                self.send(*res)
            else:
                self.send(200, {op + "Result": res})
        except Exception as ex:  # answer something the app can parse, and keep serving
            traceback.print_exc()
            self.send(500, {"ErrorNr": 99, "ErrorText": f"Serverfehler: {ex}"})

    def do_POST(self):
        try:
            op, _ = self.route(POST_OPS)
            raw = self.read_body()
            if op is None:
                return self.send(404, {"ErrorNr": 404, "ErrorText": f"Unbekannte Operation: {self.path}"})
            try:
                body = json.loads(raw.decode("utf-8") if raw else "{}")
                assert isinstance(body, dict)
            except (ValueError, AssertionError):
                return self.send(200, {"ErrorNr": 98, "ErrorText": "Anfrage ist kein JSON-Objekt"})
            self.send(200, self.server.store.post(op, body))
        except Exception as ex:
            traceback.print_exc()
            self.send(500, {"ErrorNr": 99, "ErrorText": f"Serverfehler: {ex}"})

    def log_message(self, fmt, *args):
        if not self.server.quiet:
            sys.stderr.write("%s %s\n" % (self.log_date_time_string(), fmt % args))


class Server(ThreadingHTTPServer):
    request_queue_size = 128   # the app fires many calls at once; the default backlog of 5 stalls them
    daemon_threads = True


def main():
    here = os.path.dirname(os.path.abspath(__file__))
    ap = argparse.ArgumentParser(description="Stand-in for the office's transfer web service (PN-Mobil).")
    ap.add_argument("--port", type=int, default=8080, help="port on 127.0.0.1; 0 picks a free one")
    ap.add_argument("--data", default=os.path.join(here, "data.json"), help="start data (JSON)")
    ap.add_argument("--quiet", action="store_true", help="do not log each request to stderr")
    args = ap.parse_args()
    with open(args.data, encoding="utf-8") as fh:
        store = Store(json.load(fh))
    srv = Server(("127.0.0.1", args.port), Handler)
    srv.store, srv.quiet = store, args.quiet
    port = srv.server_address[1]
    print(f"listening on http://127.0.0.1:{port}", flush=True)
    print(f"base URL for the app: http://127.0.0.1:{port}{BASE_PATH}", file=sys.stderr, flush=True)
    try:
        srv.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        srv.server_close()


if __name__ == "__main__":
    main()
